/*
 * Lets the user withdraw their balance to a bank card and replace that card. When the views are
 * set up it requests the current card (WHAT_SEEBANKCARD), and onSuccess fills in the bank name,
 * the last four digits and a bank logo. It also keeps the card fields so they can be passed to the
 * edit screen. The withdraw button sends WHAT_WITHDRAWALS, with a local positive-balance check
 * first when a money extra was passed in. The card row opens BankCard after a confirmation dialog,
 * and the result from BankCard triggers a fresh card request. Both requests carry the stored
 * token, added in onStart.
 */
package com.cyrozo.loopers.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.example.library.ible.NetIble;
import com.example.library.utils.Ex;
import com.example.library.widget.AlertDialog;
import com.cyrozo.loopers.R;
import com.cyrozo.loopers.base.BaseActivity;
import com.cyrozo.loopers.base.NetTask;
import com.cyrozo.loopers.util.NumberUtil;
import com.cyrozo.loopers.widget.TitleBar;

import java.io.InputStream;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class WithdrawalsActivity extends BaseActivity implements NetIble, View.OnClickListener {
    @Bind(R.id.pub_title)
    TitleBar pubTitle;
    @Bind(R.id.withdrawals)
    Button withdrawals;
    @Bind(R.id.add_bankcard)
    LinearLayout add_bankcard;
    @Bind(R.id.bank_name)
    TextView bankName;
    @Bind(R.id.card_num)
    TextView cardNum;
    @Bind(R.id.bank_img)
    ImageView bank_img;
    /**
     * These three fields hold the latest card data and are passed to BankCard, so the edit screen
     * starts from the current values.
     */
    String username;
    String bank_name;
    String card_num;

    @Override
    protected void exInitBundle() {
        super.exInitBundle();
        initIble(this);
    }

    @Override
    protected int exInitLayout() {
        return R.layout.withdrawals;
    }

    @Override
    protected void exInitView() {
        super.exInitView();
        pubTitle.setBack("", true);
        pubTitle.setTitle("提现", true);
        add_bankcard.setOnClickListener(this);
        withdrawals.setOnClickListener(this);

        // Fetches the card as soon as the views exist; the card fields stay unset until the reply
        // arrives.
        startTask("https://www.app-server.example:9530", WHAT_SEEBANKCARD, true, NetTask.TYPE_FORM, false);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.withdrawals:
                // Opened without the balance (MoneyFragment's 提现): the server checks the balance itself.
                if (!getIntent().hasExtra("money")) {
                    startTask("https://www.app-server.example:9530", WHAT_WITHDRAWALS, true, NetTask.TYPE_FORM, false);
                    break;
                }
                String money = getIntent().getExtras().getString("money");
                // The extra is parsed as a double, passed through NumberUtil.keepTwoDecimal and
                // compared as a BigDecimal. For example, "12.5" is above zero and sends the
                // request, while "0" or a negative amount shows the insufficient-balance toast. A
                // non-numeric extra makes Double.valueOf throw NumberFormatException.
                BigDecimal d_money = new BigDecimal(NumberUtil.keepTwoDecimal(Double.valueOf(money)));
                BigDecimal zero = new BigDecimal(0);
                if (d_money.compareTo(zero) > 0) {
                    startTask("https://www.app-server.example:9530", WHAT_WITHDRAWALS, true, NetTask.TYPE_FORM, false);
                } else {
                    Toast.makeText(this, "用户余额不足", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.add_bankcard:
                // The button labelled 取消 has an empty handler. 確定 opens BankCard with the current
                // card fields and request code 1, which onActivityResult matches.
                new AlertDialog(this).builder().setTitle("提示").setMsg("是否更新银行卡信息")
                        .setPositiveButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        }).setNegativeButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(WithdrawalsActivity.this, BankCard.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("bank_name", bank_name);
                        bundle.putString("card_num", card_num);
                        bundle.putString("username", username);
                        intent.putExtras(bundle);
                        startActivityForResult(intent, 1);
                    }
                }).show();
                break;
        }
    }

    /**
     * The request code passed to startTask selects the method in onStart and the reply branch in
     * onSuccess.
     */
    public static final int WHAT_WITHDRAWALS = 0;
    public static final int WHAT_SEEBANKCARD = 1;

    @Override
    public Map<String, String> onStart(int what) {
        // Each request sends only the method name and the stored token. Any other code returns
        // null.
        Map<String, String> map = new HashMap<>();
        String token = Ex.Perference(mActivity).getString("token");
        switch (what) {
            case WHAT_WITHDRAWALS:
                map.put("method", "loopers.admin.usercash");
                map.put("token", token);
                break;
            case WHAT_SEEBANKCARD:
                map.put("method", "loopers.admin.checkuserbankcard");
                map.put("token", token);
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
    public void onSuccess(int what, String result, boolean hashCache) {
        Log.v("TAG", "成功");
        try {
            JSONObject jsonObject = new JSONObject(result);
            // A nonzero error_code only shows the server's error_msg; this screen stays open
            // either way.
            if (jsonObject.optInt("error_code") != 0) {
                Ex.Toast(mContext).show(jsonObject.optString("error_msg"));
            } else {
                switch (what) {
                    case WHAT_WITHDRAWALS:
                        if (jsonObject.optInt("error_code") == 0) {
                            Toast.makeText(this, "提现成功", Toast.LENGTH_SHORT).show();
                        }
                        break;
                    case WHAT_SEEBANKCARD:
                        if (jsonObject.optInt("error_code") == 0) {
                            JSONObject jo = jsonObject.optJSONObject("loopers.admin.checkuserbankcard").optJSONObject("content");
                            bank_name = jo.optString("bank_name");
                            // bc_number is stored as card_num and bc_name as username, and both
                            // are passed on to BankCard later.
                            card_num = jo.optString("bc_number");
                            username = jo.optString("bc_name");
                            bankName.setText(bank_name);
                            // Shows only the last four characters. For example, bc_number
                            // 6222021234567890 is displayed as 尾号:7890.
                            cardNum.setText("尾号:" + card_num.substring(card_num.length() - 4, card_num.length()));
                            SetBankImg();
                        }
                        break;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSuccess(int what, InputStream result, HashMap<String, String> cookies, boolean hashCache) {

    }

    @Override
    public void onError(int what, int e, String message) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Request code 1 is the one used when BankCard is opened. A null data intent leaves
            // the screen as it was.
            case 1:
                if (data != null) {
                    bank_name = data.getExtras().getString("bank_name");
                    // This local card_num is shown exactly as returned, with no colon and no
                    // trimming, and the field is left untouched. The WHAT_SEEBANKCARD request
                    // below then refreshes the fields and text from the server.
                    String card_num = data.getExtras().getString("card_num");
                    bankName.setText(bank_name);
                    cardNum.setText("尾号" + card_num);
                    SetBankImg();
                    startTask("https://www.app-server.example:9530", WHAT_SEEBANKCARD, true, NetTask.TYPE_FORM, false);
                }
                break;
        }
    }

    /**
     * Picks the logo by exact match on the bank name string. A name not in the list leaves the
     * previous image in place.
     */
    private void SetBankImg() {
        if (bank_name.equals("中国工商银行")) {
            bank_img.setImageResource(R.mipmap.icbc);
        } else if (bank_name.equals("中国农业银行")) {
            bank_img.setImageResource(R.mipmap.abc);
        } else if (bank_name.equals("中国银行")) {
            bank_img.setImageResource(R.mipmap.bc);
        } else if (bank_name.equals("中国建设银行")) {
            bank_img.setImageResource(R.mipmap.ccb);
        } else if (bank_name.equals("中国民生银行")) {
            bank_img.setImageResource(R.mipmap.cmb);
        } else if (bank_name.equals("中国光大银行")) {
            bank_img.setImageResource(R.mipmap.ceb);
        } else if (bank_name.equals("中信银行")) {
            bank_img.setImageResource(R.mipmap.ccb2);
        } else if (bank_name.equals("上海浦东发展银行")) {
            bank_img.setImageResource(R.mipmap.spdb);
        } else if (bank_name.equals("交通银行")) {
            bank_img.setImageResource(R.mipmap.boc);
        } else if (bank_name.equals("上海银行")) {
            bank_img.setImageResource(R.mipmap.bos);
        } else if (bank_name.equals("浙商银行")) {
            bank_img.setImageResource(R.mipmap.czb);
        } else if (bank_name.equals("兴业银行")) {
            bank_img.setImageResource(R.mipmap.ib);
        } else if (bank_name.equals("深圳发展银行")) {
            bank_img.setImageResource(R.mipmap.sdb);
        } else if (bank_name.equals("招商银行")) {
            bank_img.setImageResource(R.mipmap.cmb2);
        } else if (bank_name.equals("广东发展银行")) {
            bank_img.setImageResource(R.mipmap.cgb);
        } else if (bank_name.equals("中国邮政储蓄银行")) {
            bank_img.setImageResource(R.mipmap.psboc);
        }
    }
}
