/*
 * Runs a three-page sign-up flow in a pager. The user moves forward only through validating
 * buttons and backward only through the back key. Page one collects phone and password, page two
 * an email and a plate number built from a wheel-picked prefix plus typed text, and page three a
 * verification code that its send button requests. Both network calls go through startTask with a
 * request code: onStart turns that code into form parameters from the saved fields, and onSuccess
 * routes the reply back by the same code. A successful registration stores the returned profile in
 * preferences, shows a tutorial overlay and one second later opens MainActivity, while an
 * indicator view slides with every page change.
 */
package com.cyrozo.loopers.ui.main;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.braunster.tutorialview.object.TutorialBuilder;
import com.braunster.tutorialview.object.TutorialIntentBuilder;
import com.braunster.tutorialview.view.TutorialView;
import com.example.library.ible.NetIble;
import com.example.library.utils.Ex;
import com.example.library.widget.MyDialog;
import com.example.library.widget.wheelview.WheelView;
import com.google.gson.Gson;
import com.cyrozo.loopers.R;
import com.cyrozo.loopers.base.BaseSwipeActivity;
import com.cyrozo.loopers.base.NetTask;
import com.cyrozo.loopers.util.Utils;
import com.cyrozo.loopers.widget.FixedSpeedScroller;
import com.cyrozo.loopers.widget.NoScrollViewPager;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class RegisterActivity extends BaseSwipeActivity implements
        View.OnClickListener, NetIble {


    private NoScrollViewPager viewPager;
    private RelativeLayout btn_next, rl_next2, rl_go, rl_vp;
    private LayoutInflater inflater;
    private View view1, view2, view3;
    /**
     * The three inflated page views in pager order; the adapter maps any position onto this list
     * modulo its size.
     */
    ArrayList<View> list_four_item;
    /**
     * Scroller injected into the pager by reflection in exInitView; every button or back-key page
     * change also sets its duration to 400.
     */
    private FixedSpeedScroller mScroller;
    /**
     * Request codes handed to startTask and switched on in onStart and onSuccess to pick the
     * parameters and the reply handling.
     */
    public static final int WHAT_GETCODE = 0;
    public static final int WHAT_REGISTER = 1;
    /**
     * Form values carried between pages: phone and pwd are set on page one, email and carpai on
     * page two, and code_str on page three.
     */
    private String phone, code_str, pwd, email, carpai;
    private Button btn_send;
    private TextView tv_car;
    EditText et_code;
    private MyDialog dialog;
    private WheelView mWheelView;
    /**
     * Last text chosen on the plate-prefix wheel, copied into tv_car on the UI thread.
     */
    private String content;
    private TextView tv_tip;
    /**
     * Created afresh on each successful code request; onDestroy cancels it so no tick runs after
     * the activity is gone.
     */
    private SafeCountTimer mCountTimer;
    @Bind(R.id.img_01) ImageView img01;
    /**
     * The indicator view that the four translate animations slide across as the page changes.
     */
    @Bind(R.id.rl_anim)
    RelativeLayout rlAnim;
    @Bind(R.id.img_02) ImageView img02;
    @Bind(R.id.img_03) ImageView img03;
    /**
     * Built in exInitView: the first two move the indicator forward from page 0 to 1 and from 1 to
     * 2, the last two move it back from 1 to 0 and from 2 to 1.
     */
    private Animation translateAnimation = null;
    private Animation translateAnimation1 = null;
    private Animation translateAnimation2 = null;
    private Animation translateAnimation3 = null;


    /**
     * Serves the three page views; views are added once and never removed, since destroyItem does
     * nothing.
     */
    class MyAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return list_four_item.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // Identity check works because instantiateItem returns the page view itself as the key
            // object.
            return arg0 == arg1;
        }

        @Override
        public int getItemPosition(Object object) {
            return super.getItemPosition(object);
        }

        @Override
        public void destroyItem(View arg0, int arg1, Object arg2) {
        }

        @Override
        public Object instantiateItem(View arg0, int arg1) {
            // Any exception from addView is swallowed, for example when a page that destroyItem
            // left attached is added again, and the same view is still returned.
            try {
                ((ViewPager) arg0).addView(list_four_item.get(arg1
                        % list_four_item.size()), 0);
            } catch (Exception e) {
            }
            // With three pages, position 4 maps to 4 % 3 = 1, the second page.
            return list_four_item.get(arg1 % list_four_item.size());
        }

        @Override
        public void restoreState(Parcelable arg0, ClassLoader arg1) {
        }

        @Override
        public Parcelable saveState() {
            // No pager state is saved, so restoreState has nothing to restore.
            return null;
        }

        @Override
        public void startUpdate(View arg0) {
        }

        @Override
        public void finishUpdate(View arg0) {
        }
    }

    @Override
    protected void exInitAfter() {
        super.exInitAfter();

    }


    @Override
    protected void exInitBundle() {
        super.exInitBundle();
        // Passes this activity, which implements the NetIble callbacks below, to initIble.
        this.initIble(this);
    }

    @Override
    public int exInitLayout() {
        return R.layout.activity_register;
    }

    @Override
    protected void exInitView() {
        super.exInitView();
        // Inflates the three pages itself and picks their buttons out of each page view rather
        // than the activity layout.
        viewPager = (NoScrollViewPager) findViewById(R.id.viewPager);
        rl_vp = (RelativeLayout) findViewById(R.id.rl_vp);
        list_four_item = new ArrayList<View>();
        inflater = mActivity.getLayoutInflater();
        view1 = inflater.inflate(R.layout.vp_login1, null);
        view2 = inflater.inflate(R.layout.vp_login2, null);
        view3 = inflater.inflate(R.layout.vp_login3, null);
        list_four_item.add(view1);
        list_four_item.add(view2);
        list_four_item.add(view3);
        btn_next = (RelativeLayout) view1.findViewById(R.id.btn_next);
        rl_next2 = (RelativeLayout) view2.findViewById(R.id.rl_next2);
        rl_go = (RelativeLayout) view3.findViewById(R.id.rl_go);
        // The tutorial view lives on page three; its setup only configures colors, bars, typeface
        // and text and does not show it.
        tutorialView = (TutorialView) view3.findViewById(R.id.tutorial_view);
        if (getActionBar() != null)
            getActionBar().setBackgroundDrawable(new ColorDrawable(Color.DKGRAY));
        tutorialView.setActionBarRestoreColor(Color.DKGRAY);
        tutorialView.changeActionBarColor(true);
        tutorialView.setActionBar(getActionBar());
        tutorialView.setHasActionBar(false);
        tutorialView.setTutorialTextTypeFace("fonts/roboto_light.ttf");
        tutorialView.setHasStatusBar(true);
        tutorialView.setTutorialText("This is some general text that is not that long but also not so short.");
        btn_send = (Button) view3.findViewById(R.id.btn_send);
        tv_tip=(TextView) view3.findViewById(R.id.tv_tip);
        // Requests a code for the phone saved on page one; onStart supplies the parameters and a
        // zero error_code in the reply starts the 60-second countdown.
        btn_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startTask("https://www.register-server.example:9530", WHAT_GETCODE, true, NetTask.TYPE_FORM, false);
            }
        });
        // Tapping this page-two label opens the wheel dialog that picks the plate prefix.
        tv_car = (TextView) view2.findViewById(R.id.tv_car);
        viewPager.setAdapter(new MyAdapter());
        // Swap the pager's private scroller so page changes use a custom duration
        try {
            Field mField;
            mField = ViewPager.class.getDeclaredField("mScroller");
            mField.setAccessible(true);
            mScroller = new FixedSpeedScroller(
                    viewPager.getContext(), new AccelerateInterpolator());
            mField.set(viewPager, mScroller);
        } catch (Exception e) {
            e.printStackTrace();
        }
        viewPager.setOnPageChangeListener(new MyListener());
        viewPager.setCurrentItem(0);
        btn_next.setOnClickListener(this);
        rl_next2.setOnClickListener(this);
        tv_car.setOnClickListener(this);
        rl_go.setOnClickListener(this);
        int img1 = rlAnim.getLeft();
        int img2 = img02.getLeft();
        int img3 = img03.getLeft();

        // Half the screen width after a 60-pixel margin; for a 1080-pixel-wide screen this gives
        // (1080 - 60) / 2 = 510.
        float slideWidth = (Ex.Device(mActivity).getResolutionWidth() - 60) / 2;

        Ex.Log().d(slideWidth + "");

        // With slideWidth 510 the indicator moves from x 10 to 440; setFillAfter keeps it there
        // after the second the animation takes.
        translateAnimation = new TranslateAnimation(10, slideWidth - 70, 0, 0);
        translateAnimation.setDuration(1000);
        translateAnimation.setFillAfter(true);

        // Continues from 440 to 2 * 510 - 175 = 845, the position for page three.
        translateAnimation1 = new TranslateAnimation(slideWidth - 70, 2 * slideWidth - 175, 0, 0);
        translateAnimation1.setDuration(1000);
        translateAnimation1.setFillAfter(true);

        // Reverses the first move, from 440 back to 10.
        translateAnimation2 = new TranslateAnimation(slideWidth - 70, 10, 0, 0);
        translateAnimation2.setDuration(1000);
        translateAnimation2.setFillAfter(true);

        // Reverses the second move, from 845 back to 440.
        translateAnimation3 = new TranslateAnimation(2 * slideWidth - 175, slideWidth - 70, 0, 0);
        translateAnimation3.setDuration(1000);
        translateAnimation3.setFillAfter(true);

    }


    private TutorialView tutorialView;

    /**
     * Chooses between startActivityForResult and startActivity for the tutorial; it is declared
     * false.
     */
    private boolean startTutorialForResult = false;


    @Override
    protected void onActivityResult( int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only tutorial results are handled; the extras say whether a walkthrough ran and how many
        // tutorials were viewed before a skip.
        if (requestCode == TUTORIAL_REQUEST) {
            boolean isWalkThrough = data.getBooleanExtra("is_tutorial", false);
            if (resultCode == RESULT_OK) {
                if (isWalkThrough)
                    Toast.makeText(this, "The walkthrough was viewed fully", Toast.LENGTH_SHORT).show();
                else
                    Toast.makeText(this, "The user GotIt", Toast.LENGTH_SHORT).show();
            } else if (resultCode == RESULT_CANCELED) {
                if (isWalkThrough)
                    Toast.makeText(this, String.format("Tutorial was skipped, User viewed %s Tutorials",
                            data.getIntExtra("viewed_tutorials", 0)), Toast.LENGTH_SHORT).show();
                else
                    Toast.makeText(this, "Tutorial was skipped", Toast.LENGTH_SHORT).show();

            }
        }
    }

    /**
     * Request code that links the tutorial launched in onSuccess to onActivityResult.
     */
    private static final int TUTORIAL_REQUEST = 1991;

    /**
     * Returns the same opaque color, with alpha 255, red 252, green 144 and blue 3, on every call.
     */
    private int randomColor() {
        Random rnd = new Random();
        return Color.argb(255, 252, 144, 3);
    }

    // Overriding onBackPressed in order to close the tutorial if it is shown.
    @Override
    public void onBackPressed() {
        if (tutorialView.isShowing())
            tutorialView.closeTutorial();
        else
            super.onBackPressed();
    }

    /**
     * Builds a tutorial that surrounds the given view with an empty title, that color, a font
     * asset and a 500 ms animation.
     */
    private TutorialBuilder getBasicBuilderForTest(View v) {
        TutorialBuilder tBuilder = new TutorialBuilder();
        tBuilder.setTitle("")
                .setViewToSurround(v)
                .setBackgroundColor(randomColor())
                .setTutorialTextTypeFaceName("fonts/olivier.ttf")
                .setAnimationDuration(500l);
        return tBuilder;
    }

    /**
     * Copies the jianchen string array into a mutable list for the wheel view.
     */
    private ArrayList<String> getData1() {
        ArrayList<String> mDatas = new ArrayList<String>();

        String[] jianchen = getResources().getStringArray(R.array.jianchen);
        List<String> mDatas1 = Arrays.asList(jianchen);
        for (int i=0;i<mDatas1.size();i++){
            mDatas.add(mDatas1.get(i));
        }
        return mDatas;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_car:
                showLoginDialog();
                break;
            case R.id.btn_next:
                EditText et_phone = (EditText) view1.findViewById(R.id.et_phone);
                EditText et_pwd = (EditText) view1.findViewById(R.id.et_pwd);
                EditText et_pwd2 = (EditText) view1.findViewById(R.id.et_pwd2);
                // Checks run in order: all three fields filled, both passwords equal, then a phone
                // of exactly 11 characters; a 10-digit entry reaches the third check and is
                // rejected.
                if (StringUtils.isEmpty(et_phone.getText().toString()) || StringUtils.isEmpty(et_pwd.getText().toString()) || StringUtils.isEmpty(et_pwd2.getText().toString())) {
                    Ex.Toast(mActivity).show("请输入完整");
                } else if (!et_pwd.getText().toString().equals(et_pwd2.getText().toString())) {
                    Ex.Toast(mActivity).show("两次密码输入不一致");
                }else if(et_phone.getText().toString().length()!=11){
                	
                	Ex.Toast(mActivity).show("请输入正确的手机号码");
                } else {
                    phone = et_phone.getText().toString();
                    pwd = et_pwd.getText().toString();
                    // Values are saved and the indicator starts sliding only after all checks
                    // pass; the page guard keeps a second tap from skipping ahead.
                    rlAnim.startAnimation(translateAnimation);
                    if (viewPager.getCurrentItem() == 0) {
                        viewPager.setCurrentItem(1);
                        mScroller.setmDuration(400);
                    }
                }
                break;
            case R.id.rl_next2:
                EditText et_email = (EditText) view2.findViewById(R.id.et_email);
                EditText et_carpai = (EditText) view2.findViewById(R.id.et_carpai);
                // Email format is checked before emptiness, so an empty email gets the format
                // message.
                if(!Ex.String().isEmailValid(et_email.getText().toString())){
                	 Ex.Toast(mActivity).show("请输入正确的邮箱");
                }else{
                if (StringUtils.isEmpty(et_email.getText().toString()) || StringUtils.isEmpty(et_carpai.getText().toString())) {
                    Ex.Toast(mActivity).show("请输入完整");
                } else {
                	
                	// The typed plate part must contain no Chinese characters and must pass
                	// Utils.checkFirst; both failures show the same message.
                	if(Utils.isContainChinese( et_carpai.getText().toString())){
                		 Ex.Toast(mActivity).show("车牌输入格式有误");
                    }else{
                    	
                    	if(!Utils.checkFirst( et_carpai.getText().toString())){
                    		 Ex.Toast(mActivity).show("车牌输入格式有误");
                        }else{


                    email = et_email.getText().toString();
                    // The plate is the wheel-chosen prefix shown in tv_car followed by the typed
                    // part; prefix "X" and input "AB123" give "XAB123".
                    carpai = tv_car.getText().toString() +et_carpai.getText().toString();
                    rlAnim.startAnimation(translateAnimation1);
                    if (viewPager.getCurrentItem() == 1) {
                        viewPager.setCurrentItem(2);
                        mScroller.setmDuration(400);
                    }
                 }
                }
                }
                }
                break;
            case R.id.rl_go:
                // et_code is kept in a field because onStart reads the verification code straight
                // from it when building the register request.
                et_code = (EditText) view3.findViewById(R.id.et_code);
                if (StringUtils.isEmpty(et_code.getText().toString())) {
                    Ex.Toast(mActivity).show("请输入您的验证码");
                } else {
                    code_str = et_code.getText().toString();
                    startTask("https://www.register-server.example:9530", WHAT_REGISTER, true, NetTask.TYPE_FORM, false);
                }
                break;
            default:
                break;
        }

    }


    /**
     * Fills the wheel from the string array and shows it in a dialog; the selection listener is
     * attached after the dialog is shown.
     */
    private void showLoginDialog() {
        View view = getLayoutInflater().inflate(R.layout.wheel_carfirst,
                null);
        mWheelView = (WheelView) view.findViewById(R.id.wheelView);
        mWheelView.setData(getData1());
        dialog = new MyDialog(mActivity,
                0, 0,
                view, R.style.dialog);
        dialog.show();
        
        
        
        mWheelView.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void endSelect(int id, final String text) {
                content = text;
                // The selection is posted to the UI thread before updating tv_car, since the
                // listener's calling thread is not fixed by this code.
                runOnUiThread(new Runnable(){

					@Override
					public void run() {
						
						 tv_car.setText(content);
					}
                });
            }
            @Override
            public void selecting(int id, String text) {

            }
        });
    }

    @Override
    public void onError(int what, int e, String message) {
        // Failures are only logged with the request code, error code and message; no message is
        // shown to the user.
        Ex.Log().e("Exception=e{" + e + "},mesaage{" + message + "},what{" + what
                + "}");
    }

    @Override
    public Map<String, String> onStart(int what) {
        Gson gson = new Gson();
        switch (what) {
            case WHAT_GETCODE:
                Map<String, String> map = new HashMap<String, String>();
                map.put("method", "loopers.sms.verifycode");
                map.put("phone", phone);

                return map;
            case WHAT_REGISTER:
                // The phone doubles as the account name, and the code comes from the live EditText
                // rather than code_str.
                Map<String, String> reg_map = new HashMap<String, String>();
                reg_map.put("method", "loopers.user.register");
                reg_map.put("name", phone);
                reg_map.put("password", pwd);
                reg_map.put("verify_code", et_code.getText().toString());
                reg_map.put("phone", phone);
                reg_map.put("user_email", email);
                reg_map.put("plate_number", carpai);
                return  reg_map;
            default:
                return null;
        }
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
        Log.v("TAG", "验证码请求成功");
        try {
            JSONObject jsonObject = new JSONObject(result);
            // optInt gives 0 when error_code is absent, so a reply without it counts as success;
            // any nonzero code shows error_msg and stops there.
            if(jsonObject.optInt("error_code")!=0  ){
                Ex.Toast(mContext).show( jsonObject.optString("error_msg"));
            }else{
                switch (what) {
                    case WHAT_GETCODE:
                        if (jsonObject.optInt("error_code") == 0) {
                            // Counts down 60000 ms in 1000 ms ticks, locking the send button until
                            // it finishes.
                            mCountTimer = new SafeCountTimer(60000, 1000);
                            mCountTimer.start();

                        }
                        break;
                    case WHAT_REGISTER:
                        if (jsonObject.optInt("error_code") == 0) {
                            // The profile sits under the method name and then under content;
                            // getJSONObject throws when content is missing, which lands in the
                            // catch below with nothing stored.
                            JSONObject jsonObject1=jsonObject.optJSONObject("loopers.user.register");
                            JSONObject jsonObject2=jsonObject1.getJSONObject("content");
                            String user_name=jsonObject2.optString("user_name");
                            String user_area=jsonObject2.optString("user_area");
                            String token=jsonObject2.optString("token");
                            String status=jsonObject2.optString("status");
                            String user_id=jsonObject2.optString("user_id");
                            String user_sex=jsonObject2.optString("user_sex");
                            String user_image=jsonObject2.optString("user_image");
                            String qrcode_url=jsonObject2.optString("qrcode_url");
                            String plate_number=jsonObject2.optString("plate_number");
                            String user_phone=jsonObject2.optString("user_phone");
                            String user_email=jsonObject2.optString("user_email");
                            // Each profile field is stored under its own key, followed by the
                            // login name and password from page one.
                            Ex.Perference(mActivity).putString("user_name", user_name);
                            Ex.Perference(mActivity).putString("user_area", user_area);
                            Ex.Perference(mActivity).putString("token", token);
                            Ex.Perference(mActivity).putString("status", status);
                            Ex.Perference(mActivity).putString("user_id", user_id);
                            Ex.Perference(mActivity).putString("user_sex", user_sex);
                            Ex.Perference(mActivity).putString("user_image", user_image);
                            Ex.Perference(mActivity).putString("plate_number", plate_number);
                            Ex.Perference(mActivity).putString("qrcode_url", qrcode_url);
                            Ex.Perference(mActivity).putString("user_phone", user_phone);
                            Ex.Perference(mActivity).putString("user_email", user_email);
                            Ex.Perference(mActivity).putString("login_name", phone);
                            Ex.Perference(mActivity).putString("login_pwd", pwd);
                            // Here we create an intent and assign the tutorial.
                            TutorialIntentBuilder builder = new TutorialIntentBuilder(mActivity);
                            builder.changeSystemUiColor(true);
                            // The tutorial highlights the page-three register button.
                            final TutorialBuilder tBuilder = getBasicBuilderForTest(rl_go);
                            builder.setTutorial(tBuilder.build());
                            if (startTutorialForResult)
                                startActivityForResult(builder.getIntent(), TUTORIAL_REQUEST);
                            else
                                startActivity(builder.getIntent());
                            overridePendingTransition(R.anim.dummy, R.anim.dummy);
                            // MainActivity opens 1000 ms after the tutorial starts, and finishing
                            // removes the sign-up screen from the back stack.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                	Log.v("TAG", "33333333333333");
                                    startActivity(new Intent(mActivity, MainActivity.class));
                                    finish();
                                }
                            }, 1000);
                        }

                        break;
                }

            }

        } catch (JSONException e) {
            // Malformed replies are only printed; the user sees no message.
            e.printStackTrace();
        }
    }

    @Override
    public void onSuccess(int what, InputStream result,
                          HashMap<String, String> cookies, boolean hashCache) {
    }

    /**
     * Registered on the pager, but each callback is empty, so page changes trigger nothing here.
     */
    class MyListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageSelected(int arg0) {

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back press is handled here; repeats from a held key fall through to the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            // Back steps one page toward the start and plays the matching reverse slide; on page
            // one it finishes the activity, and true marks the key as consumed.
            if (viewPager.getCurrentItem() == 2) {
                viewPager.setCurrentItem(1);
                mScroller.setmDuration(400);
                rlAnim.startAnimation(translateAnimation3);
            }  else if (viewPager.getCurrentItem() == 1) {
                viewPager.setCurrentItem(0);
                mScroller.setmDuration(400);
                rlAnim.startAnimation(translateAnimation2);
            }else {
                finish();
            }
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        if (mCountTimer != null) mCountTimer.cancel();
        super.onDestroy();
    }

    /**
     * Drives the resend countdown shown on page three's send button.
     */
    public class SafeCountTimer extends CountDownTimer {

        public SafeCountTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            tv_tip.setVisibility(View.VISIBLE);
            // Shows whole seconds left; 45300 ms remaining displays 45.
            btn_send.setText((millisUntilFinished / 1000) + "秒后重发");
            btn_send.setBackgroundResource(R.mipmap.l);
            btn_send.setEnabled(false);
        }

        @Override
        public void onFinish() {
            // Hides the tip and restores the send button so a new code can be requested.
            tv_tip.setVisibility(View.GONE);
            btn_send.setEnabled(true);
            btn_send.setText("发送");
            btn_send.setBackgroundResource(R.mipmap.login_2_03);
        }
    }
}
