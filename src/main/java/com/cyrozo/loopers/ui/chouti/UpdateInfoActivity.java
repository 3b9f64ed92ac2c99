/*
 * Edits one profile value, picked by the "title" intent extra: email or user name through a text
 * field, gender through two tappable rows, or region through a city picker. exInitView shows the
 * matching panel and wires its controls; each confirm action records the choice in fields and
 * calls startTask with a request code. onStart and onStartWithJson build request data keyed by
 * that code. onSuccess stores the new value in preferences, returns it under "content" and closes
 * the activity.
 */
package com.cyrozo.loopers.ui.chouti;

import android.content.Context;
import android.content.Intent;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.example.library.ible.NetIble;
import com.example.library.utils.Ex;
import com.example.library.utils.mgr.MgrString;
import com.example.library.widget.ClearEditText;
import com.example.library.widget.wheelview.AreaDataUtil;
import com.example.library.widget.wheelview.CityPicker;
import com.google.gson.Gson;
import com.cyrozo.loopers.R;
import com.cyrozo.loopers.base.BaseActivity;
import com.cyrozo.loopers.base.NetTask;
import com.cyrozo.loopers.mgr.MgrNet;
import com.cyrozo.loopers.widget.TitleBar;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateInfoActivity extends BaseActivity implements NetIble {

    @Bind(R.id.pub_title)
    TitleBar pubTitle;
    @Bind(R.id.et_input)
    ClearEditText etInput;
    /**
     * Three alternative panels of the layout; for a recognised title exInitView shows one of them
     * and hides the other two.
     */
    private View view_sex, view_base, view_diquwheel;
    @Bind(R.id.rl_man)
    RelativeLayout rlMan;
    @Bind(R.id.rl_woman)
    RelativeLayout rlWoman;
    @Bind(R.id.img_man)
    ImageView imgMan;
    @Bind(R.id.img_woman)
    ImageView imgWoman;
    @Bind(R.id.linear_sex)
    LinearLayout linearSex;
    /**
     * Gender text sent in the form map and saved to preferences; the row click handlers set it,
     * and it stays empty until one is tapped.
     */
    private String sex = "";
    /**
     * Request codes given to startTask and matched in onStart, onStartWithJson and onSuccess to
     * choose the request body and the success handling.
     */
    public static final int UPDATE_USERSEX = 1;
    public static final int UPDATE_USERADD = 2;
    public static final int UPDATE_EMAIL = 3;
    public static final int UPDATE_NAME = 4;
    /**
     * Text field looked up inside view_base, separate from the bound etInput; it is assigned only
     * for the email and user name titles, and both the send and the success paths read it.
     */
    private ClearEditText et_input;

    @Override
    protected void exInitAfter() {
        super.exInitAfter();
    }

    @Override
    protected void exInitBundle() {
        super.exInitBundle();
        // Hands this activity to initIble as the NetIble whose callbacks below supply request data
        // and handle results.
        initIble(this);
    }

    @Override
    protected int exInitLayout() {
        return R.layout.activity_update_info;
    }

    @Override
    protected void exInitView() {
        super.exInitView();
        pubTitle.setBack("", true);
        // The "title" extra both labels the bar and selects the mode, so it must be present; every
        // comparison below calls equals on it directly.
        pubTitle.setTitle(getIntent().getStringExtra("title"), true);
        view_sex = findViewById(R.id.sex);
        view_base = findViewById(R.id.base_update);
        view_diquwheel = findViewById(R.id.diqu);
        // Email (邮箱) or user name (用户名) mode uses the text panel, and only this mode gets a
        // confirm button on the title bar.
        if (getIntent().getStringExtra("title").equals("邮箱") || getIntent().getStringExtra("title").equals("用户名")) {
            view_base.setVisibility(View.VISIBLE);
            view_sex.setVisibility(View.GONE);
            view_diquwheel.setVisibility(View.GONE);
            et_input = (ClearEditText) view_base.findViewById(R.id.et_input);
            // Show the keyboard after a short delay, once the view is ready
            Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                public void run() {
                    InputMethodManager inputManager = (InputMethodManager) et_input.getContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.showSoftInput(et_input, 0);
                    // Cancelling inside the task ends the Timer's background thread after its
                    // single 300 ms run.
                    timer.cancel();
                }
            }, 300);
            // In email mode only, the input type is switched to the email address variation.
            if (getIntent().getStringExtra("title").equals("邮箱")) {
                et_input.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
            }
            pubTitle.setExt("完成", true, new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Empty input is rejected before any request; an email must also pass
                    // MgrString.isEmailValid, while a user name is sent unchecked.
                    if (Ex.String().isEmpty(et_input.getText().toString())) {
                        Ex.Toast(mActivity).show("修改内容不能为空");
                    } else {
                        if (getIntent().getStringExtra("title").equals("邮箱")) {
                            if (!MgrString.isEmailValid(et_input.getText().toString())) {
                                Ex.Toast(mActivity).show("请输入正确的邮箱");
                            } else {
                                startTask("https://api-server.example:9530", UPDATE_EMAIL, true, NetTask.TYPE_FORM, false);
                            }
                        } else {
                            startTask("https://api-server.example:9530", UPDATE_NAME, true, NetTask.TYPE_FORM, false);
                        }
                    }
                }
            });
        } else {
            // Gender and region modes submit from their own controls, so the title bar's extra
            // button is turned off.
            pubTitle.setExt("", false, null);
        }

        if (getIntent().getStringExtra("title").equals("性别")) {
            view_sex.setVisibility(View.VISIBLE);
            view_base.setVisibility(View.GONE);
            view_diquwheel.setVisibility(View.GONE);
        }
        if (getIntent().getStringExtra("title").equals("地区")) {
            view_sex.setVisibility(View.GONE);
            view_base.setVisibility(View.GONE);
            view_diquwheel.setVisibility(View.VISIBLE);
            // The region panel's finish button and picker are looked up only in this mode, so
            // citypicker, imgbtn_finish and mAreaDataUtil stay null under other titles.
            imgbtn_finish = (ImageButton) view_diquwheel
                    .findViewById(R.id.imgbtn_finish);
            citypicker = (CityPicker) view_diquwheel
                    .findViewById(R.id.citypicker);
            mAreaDataUtil = new AreaDataUtil();
            // The province list is kept so a default city can be found by index when the picker
            // has not reported one.
            mProvinceList = mAreaDataUtil.getProvinces();


            citypicker.setOnGetResult(new CityPicker.OnSelectResult() {
                @Override
                public void OnGetProvinceResult(String selectProvince, int id) {
                    province = selectProvince;
                    provinceId = id;
                }

                @Override
                public void OnGetCityResult(String selectCity) {
                    city = selectCity;

                }

            });

            imgbtn_finish.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    // Fall back to the first province/city when nothing was picked
                    if (Ex.String().isEmpty(province)) {
                        province = "北京";
                        // With no province chosen, the name is fixed to 北京 while a missing city is
                        // taken from the first entry of mProvinceList; a city that was already
                        // picked is kept.
                        if (Ex.String().isEmpty(city)) {
                            city = mAreaDataUtil.getCitysByProvince(mProvinceList.get(0)).get(0);
                        }
                    } else {
                        // A province picked without a city gets the first city of the province at
                        // provinceId.
                        if (Ex.String().isEmpty(city)) {
                            ArrayList<String> citys = mAreaDataUtil.getCitysByProvince(mProvinceList.get(provinceId));
                            city = citys.get(0);
                        }
                    }
                    // The address is sent as province + "--" + city; for example, province P and
                    // city C become "P--C".
                    startTask("https://api-server.example:9530", UPDATE_USERADD, true, NetTask.TYPE_FORM, false);

                }
            });
        }
        // Tapping a row marks it, records both the text (男 or 女) and the code ("0" or "1"), and
        // sends the update at once, with no separate confirm step.
        rlMan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imgWoman.setVisibility(View.INVISIBLE);
                imgMan.setVisibility(View.VISIBLE);
                sex = "男";
                sexTag = "0";
                startTask("https://api-server.example:9530", UPDATE_USERSEX, true, NetTask.TYPE_FORM, false);
            }
        });
        rlWoman.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imgMan.setVisibility(View.INVISIBLE);
                imgWoman.setVisibility(View.VISIBLE);
                sex = "女";
                sexTag = "1";
                startTask("https://api-server.example:9530", UPDATE_USERSEX, true, NetTask.TYPE_FORM, false);
            }
        });
    }


    @Override
    public void onError(int what, int e, String message) {
        // Failures are only logged; the activity stays open and the user sees no message.
        Ex.Log().e("Exception=e{" + e + "},mesaage{" + message + "},what{" + what + "}");
    }

    @Override
    public Map<String, String> onStart(int what) {
        HashMap<String, String> m = new HashMap<>();
        String token = Ex.Perference(mActivity).getString("token");
        switch (what) {
            case UPDATE_USERSEX:
                m.put("method", "loopers.user.updateuserinfo");
                m.put("token", token);
                m.put("sex", sex);

                break;
            case UPDATE_USERADD:
                m.put("method", "loopers.user.updateuserinfo");
                m.put("token", token);
                m.put("address", province + "--" + city);

                break;
            case UPDATE_NAME:
            case UPDATE_EMAIL:
                m.put("method", "loopers.user.updateuserinfo");
                m.put("token", token);
                m.put(what == UPDATE_NAME ? "user_name" : "user_email", et_input.getText().toString());

                break;
            default:
                m = null;
                break;
        }
        return m;
    }

    /**
     * Numeric gender code ("0" for 男, "1" for 女) used in the JSON body, while sex carries the text
     * form.
     */
    private String sexTag = "";

    private CityPicker citypicker;
    private ImageButton imgbtn_finish;
    /**
     * Set by the picker callbacks or by the fallback in the finish handler, then read by onStart,
     * onStartWithJson and onSuccess to build and store the address.
     */
    private String city;
    private String province;
    private int provinceId;
    private AreaDataUtil mAreaDataUtil;
    private ArrayList<String> mProvinceList = new ArrayList<String>();

    @Override
    public String onStartWithJson(int what) {
        Gson gson = new Gson();
        String data = null;
        switch (what) {
            case UPDATE_USERSEX:
                data = gson.toJson(MgrNet.User().update_sex(sexTag));
                break;
            case UPDATE_USERADD:
                data = gson.toJson(MgrNet.User().update_add(province + "--" + city));
                break;
            case UPDATE_EMAIL:
                data = gson.toJson(MgrNet.User().update_email(et_input.getText().toString()));
                break;
        }
        return data;
    }

    @Override
    public Map<String, Object> onStartNetParam(int what) {
        // No extra network parameters are supplied for any request code.
        return null;
    }

    @Override
    public void onSuccess(int what, String result, boolean hashCache) {
        Log.v("TAG", result);
        try {
            JSONObject root = new JSONObject(result);
            if (root.optInt("error_code") != 0) {
                Ex.Toast(mContext).show(root.optString("error_msg"));
            } else {
                // On success the value is stored under user_sex, user_area, user_name or
                // user_email, returned to the caller under "content" with RESULT_OK, and the
                // activity finishes.
                switch (what) {
                    case UPDATE_USERSEX:
                        if (root.optInt("error_code") == 0) {
                            Ex.Perference(mActivity).putString("user_sex", sex);
                            Intent intent = new Intent();
                            intent.putExtra("content", sex);
                            setResult(RESULT_OK, intent);
                            finish();
                        } else {
                            Ex.Toast(mActivity).show(root.optString("error_msg"));
                        }
                        break;
                    case UPDATE_USERADD:
                        if (root.optInt("error_code") == 0) {
                            // The stored and returned area uses the same "province--city" form
                            // that was sent.
                            Ex.Perference(mActivity).putString("user_area", province + "--" + city);
                            Intent intent = new Intent();
                            intent.putExtra("content", province + "--" + city);
                            setResult(RESULT_OK, intent);
                            finish();
                        } else {
                            Ex.Toast(mActivity).show(root.optString("error_msg"));
                        }
                        break;
                    case UPDATE_NAME:
                    case UPDATE_EMAIL:
                        if (root.optInt("error_code") == 0) {
                            Ex.Perference(mActivity).putString(what == UPDATE_NAME ? "user_name" : "user_email", et_input.getText().toString());
                            Intent intent = new Intent();
                            intent.putExtra("content", et_input.getText().toString());
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                        break;
                    default:
                        break;
                }

            }
        } catch (JSONException e) {
            // A reply that is not valid JSON shows the generic failure toast 修改失败 and leaves the
            // activity open.
            e.printStackTrace();
            Ex.Toast(mContext).show("修改失败");
        }
    }

    @Override
    public void onSuccess(int what, InputStream result, HashMap<String, String> cookies, boolean hashCache) {

    }

}
