/*
 * Lets the user bind a bank card by picking a bank from a fixed list, entering the card number and
 * the holder's name, and confirming. exInitView builds the picker, fills the fields from any
 * launch extras and attaches a watcher that regroups the number into blocks of four as it is
 * typed. The binding button checks the digit count, asks for confirmation and starts the
 * useraddbankcard request, whose parameters onStart builds with the spaces removed. On success,
 * onSuccess returns the bank name and last four digits to the caller and closes after a dialog.
 */
package com.cyrozo.loopers.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.bigkoo.pickerview.OptionsPickerView;
import com.example.library.ible.NetIble;
import com.example.library.utils.Ex;
import com.example.library.widget.AlertDialog;
import com.cyrozo.loopers.R;
import com.cyrozo.loopers.base.BaseActivity;
import com.cyrozo.loopers.base.NetTask;
import com.cyrozo.loopers.util.Utils;
import com.cyrozo.loopers.widget.TitleBar;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 银行卡
 */

public class BankCard extends BaseActivity implements NetIble, View.OnClickListener {
    @Bind(R.id.pub_title)
    TitleBar pubTitle;
    @Bind(R.id.binding)
    Button binding;
    @Bind(R.id.bank_name)
    TextView bank_name;
    @Bind(R.id.card_num)
    EditText card_num;
    @Bind(R.id.username)
    EditText username;
    @Bind(R.id.choose_bank)
    LinearLayout choose_bank;
    /**
     * Request code that ties the startTask call in onClick to the matching branches in onStart and
     * onSuccess.
     */
    public static final int WHAT_ADDBANDCARD = 0;//添加银行卡
    OptionsPickerView pvOptions;
    /**
     * Bank names shown by the picker; the selected index is looked up in this same list.
     */
    ArrayList<String> bank_data = new ArrayList<String>();

    @Override
    protected void exInitBundle() {
        super.exInitBundle();
        initIble(this);
    }

    @Override
    protected int exInitLayout() {
        return R.layout.bank_card;
    }

    @Override
    protected void exInitView() {
        super.exInitView();
        pvOptions = new OptionsPickerView(this);
        bank_data.add("中国工商银行");
        bank_data.add("中国农业银行");
        bank_data.add("中国银行");
        bank_data.add("中国建设银行");
        bank_data.add("中国民生银行");
        bank_data.add("中国光大银行");
        bank_data.add("中信银行");
        bank_data.add("上海浦东发展银行");

        bank_data.add("交通银行");
        bank_data.add("上海银行");
        bank_data.add("浙商银行");
        bank_data.add("兴业银行");
        bank_data.add("深圳发展银行");
        bank_data.add("招商银行");
        bank_data.add("广东发展银行");
        bank_data.add("中国邮政储蓄银行");
        pvOptions.setPicker(bank_data);
        pvOptions.setTitle("选择银行");
        pvOptions.setCyclic(false);
        pvOptions.setSelectOptions(1, 1, 1);
        pvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // options1 is the index into bank_data; the other two picker columns are not used.
                String tx = bank_data.get(options1);
                bank_name.setText(tx);
            }
        });
        pubTitle.setTitle("银行卡", true);
        binding.setOnClickListener(this);
        choose_bank.setOnClickListener(this);
        // When extras are present, they prefill the bank name, the grouped card number and the
        // holder name.
        Bundle bundle = getIntent().getExtras();
        if (Utils.isNotEmpty(bundle)) {
            bank_name.setText(bundle.getString("bank_name"));
            // The number is split into four-digit groups joined by two spaces. For "1234567890"
            // the loop runs 10/4+1 = 3 times and gives "1234  5678  90". When the length is a
            // multiple of four, the last group is empty, so the separator stays after the final
            // block.
            String str = bundle.getString("card_num", "");
            //卡号每四位一组显示
            for (int i = 0; i < str.length() / 4 + 1; i++) {
                if (i == str.length() / 4) {
                    s = s + str.substring((i * 4), i * 4 + str.length() % 4);
                } else {
                    s = s + str.substring((i * 4), i * 4 + 4) + "  ";
                }
            }
            // s is the instance field declared below, which starts as an empty string, so the
            // groups are appended to whatever it already holds.
            card_num.setText(s);
            username.setText(bundle.getString("username"));
        }
        card_num.addTextChangedListener(new TextWatcher() {

            // For each edit, beforeTextChanged, onTextChanged and afterTextChanged run in that
            // order and share these fields: the lengths before and after, the new text, and the
            // space count before the edit.
            int beforeTextLength = 0;
            int onTextLength = 0;
            boolean isChanged = false;

            int location = 0;//记录光标的位置
            private char[] tempChar;
            private StringBuffer buffer = new StringBuffer();
            // Spaces present before the edit; afterTextChanged compares this with the count after
            // regrouping to move the cursor.
            int konggeNumberB = 0;

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                onTextLength = s.length();

                // buffer was emptied in beforeTextChanged, so it now holds the whole new text.
                buffer.append(s.toString());
                // isChanged turns on only when the length changed and is over 3, and it flips
                // rather than sets. The nested callback caused by setText in afterTextChanged
                // arrives while isChanged is still true, so it turns the flag off and does not
                // reformat again.
                if (onTextLength != beforeTextLength) {
                    if (onTextLength > 3) {
                        if (isChanged == false) {
                            isChanged = true;
                        } else {
                            isChanged = false;
                        }
                    } else {
                        isChanged = false;
                    }
                } else {
                    isChanged = false;
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                beforeTextLength = s.length();
                if (buffer.length() > 0) {
                    buffer.delete(0, buffer.length());
                }
                konggeNumberB = 0;
                for (int i = 0; i < s.length(); i++) {
                    if (s.charAt(i) == ' ') {
                        konggeNumberB++;
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

                if (isChanged == true) {
                    // Cursor position before regrouping; it is adjusted below by the change in the
                    // number of spaces.
                    location = card_num.getSelectionEnd();
                    int index = 0;
                    // Strips every space first, advancing only when no character was removed, so
                    // runs of adjacent spaces are all caught.
                    while (index < buffer.length()) {
                        if (buffer.charAt(index) == ' ') {
                            buffer.deleteCharAt(index);
                        } else {
                            index++;
                        }
                    }

                    index = 0;
                    int konggeNumberC = 0;
                    while (index < buffer.length()) {
                        // Inserts a space wherever index % 5 == 4, which counts the spaces already
                        // inserted. "12345678" becomes "1234 5678", because after the insert at 4
                        // the index moves past the new space.
                        if (index % 5 == 4) {

                            buffer.insert(index, ' ');
                            konggeNumberC++;
                        }
                        index++;
                    }

                    // The cursor moves right only by the spaces added. Typing a fifth digit after
                    // "1234" produces one space where there were none, so the cursor goes from 5
                    // to 6; fewer spaces do not move it left.
                    if (konggeNumberC > konggeNumberB) {
                        location += (konggeNumberC - konggeNumberB);

                    }

                    tempChar = new char[buffer.length()];
                    buffer.getChars(0, buffer.length(), tempChar, 0);
                    String str = buffer.toString();
                    // Clamped to the new text so that setSelection receives an index inside it.
                    if (location > str.length()) {
                        location = str.length();
                    } else if (location < 0) {
                        location = 0;
                    }

                    card_num.setText(str);
                    Editable etable = card_num.getText();
                    Selection.setSelection(etable, location);
                    // Reset after setText so the next edit by the user starts with the flag
                    // cleared.
                    isChanged = false;
                }

            }
        });
    }

    String s = "";


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.choose_bank:
                // Hides the soft keyboard before the picker opens so the keyboard does not sit
                // over it.
                Utils.hideSoftInput(this, choose_bank);
                pvOptions.show();
                break;
            case R.id.binding:
                //添加银行卡
                String s = card_num.getText().toString().replaceAll(" ", "");
                // Accepts 16 to 20 characters: 15 fails, 16 and 20 pass, and 21 fails.
                if (15 < s.length() && s.length() <= 20) {
                    new AlertDialog(this).builder().setTitle("提示").setMsg("是否更新银行卡信息").setPositiveButton("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    }).setNegativeButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The request is sent only from the button labelled 确定, which is set
                            // through setNegativeButton; the button labelled 取消 does nothing.
                            startTask("https://api.parking-app.example:9530", WHAT_ADDBANDCARD, true, NetTask.TYPE_FORM, false);
                        }
                    }).show();
                } else {
                    Toast.makeText(this, "银行卡卡号长度16到20位", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public Map<String, String> onStart(int what) {
        Map<String, String> map = new HashMap<String, String>();
        String token = Ex.Perference(mActivity).getString("token");
        switch (what) {
            case WHAT_ADDBANDCARD:
                // bc_name takes the holder-name input, and bc_number takes the card number with
                // its grouping spaces removed.
                map.put("method", "loopers.admin.useraddbankcard");
                map.put("token", token);
                map.put("bank_name", bank_name.getText().toString());
                map.put("bc_name", username.getText().toString());
                map.put("bc_number", card_num.getText().toString().replaceAll(" ", ""));
                break;
            default:
                map = null;
                break;
        }
        return map;
    }


    @Override
    public String onStartWithJson(int what) {
        return null;
    }

    @Override
    public Map<String, Object> onStartNetParam(int what) {
        return null;
    }

    @Override
    public void onSuccess(int what, String result, boolean isCache) {
        JSONObject jsonObject = null;
        Log.v("TAG", "成功");
        try {
            jsonObject = new JSONObject(result);
            if (jsonObject.optInt("error_code") != 0) {
                Ex.Toast(mContext).show(jsonObject.optString("error_msg"));
            } else {
                switch (what) {
                    case WHAT_ADDBANDCARD:
                        if (jsonObject.optInt("error_code") == 0) {
                            // The bank name and last four digits are returned to the caller only
                            // when a bank name has been chosen.
                            if (Utils.isNotEmpty(bank_name.getText().toString())) {
                                Intent intent = new Intent();
                                intent.putExtra("bank_name", bank_name.getText().toString());
                                String num = card_num.getText().toString().replaceAll(" ", "");
                                // Taking the last four characters needs at least four of them; the
                                // 16-to-20 check in onClick ensured that when the request was
                                // sent.
                                Log.v("TAG", "后四位:" + num.substring(num.length() - 4, num.length()));
                                intent.putExtra("card_num", num.substring(num.length() - 4, num.length()));
                                setResult(RESULT_OK, intent);
                            }
                            // finish runs only when the dialog's 确定 button is pressed, after
                            // setResult has already been called.
                            new AlertDialog(this).builder().setTitle("提示").setMsg("绑定成功").setNegativeButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    finish();
                                }
                            }).show();
                        }
                        break;
                    default:
                        break;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSuccess(int what, InputStream result, HashMap<String, String> cookies, boolean isCache) {

    }

    @Override
    public void onError(int what, int statusCode, String message) {

    }
}
