/*
 * Side drawer menu of the main screen. When the view is created and again on each resume, it shows
 * the user's name and avatar from preferences. Taps act only while MainActivity's sliding menu is
 * open. Each menu row opens its screen with request code 0, and when any of those screens returns,
 * onActivityResult reopens the left drawer. Signing out clears the saved login state, finishes the
 * host activity and opens LoginActivity.
 */
package com.cyrozo.loopers.ui.main;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.library.utils.Ex;
import com.example.library.utils.ImageLoaderUtil;
import com.example.library.utils.ZTDeviceInfo;
import com.cyrozo.loopers.R;
import com.cyrozo.loopers.base.BaseFragment;
import com.cyrozo.loopers.ui.chouti.CollectActivity;
import com.cyrozo.loopers.ui.chouti.GuanYuActivity;
import com.cyrozo.loopers.ui.chouti.NoticeActivity;
import com.cyrozo.loopers.ui.chouti.OrderActivity;
import com.cyrozo.loopers.ui.chouti.SettingActivity;
import com.cyrozo.loopers.ui.chouti.UserInfoActivity;

import org.apache.commons.lang3.StringUtils;

//菜单界面
public class LeftFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Looked up in exInitView; sin_out is the sign-out row, and all eight rows share onClick.
     */
    RelativeLayout rlZiliao,rlDingdan,rlShoucang,rlNotice,rlYue,rlSetting,rlAbout,sin_out;
    private TextView tv_name;
    private ImageView img_head;

    @Override
    protected void exInitAfter() {
        super.exInitAfter();
    }

    @Override
    protected void exInitBundle() {
        super.exInitBundle();
    }

    @Override
    protected int exInitLayout() {
        return R.layout.layout_chouti;
    }

    @Override
    protected void exInitView(View root) {
        super.exInitView(root);
        tv_name= (TextView) root.findViewById(R.id.tv_name);
        img_head= (ImageView) root.findViewById(R.id.img_head);
        sin_out= (RelativeLayout) root.findViewById(R.id.sin_out);
        //显示姓名和头像
        tv_name.setText(Ex.Perference(mActivity).getString("user_name"));
        // The tag is set to the image URL and then compared with the same preference value, so the
        // check passes whenever that value is not null; the image loads only if the value is also
        // non-empty.
        img_head.setTag(Ex.Perference(mActivity).getString("user_image"));
        if (img_head.getTag()!=null&&img_head.getTag().equals(Ex.Perference(mActivity).getString("user_image"))){
            if (!StringUtils.isEmpty(Ex.Perference(mActivity).getString("user_image"))){
                ImageLoaderUtil.displayImageByUrl(img_head, Ex.Perference(mActivity).getString("user_image"), 8, 2);
            }
        }

        rlZiliao= (RelativeLayout) root.findViewById(R.id.rl_ziliao);
        rlDingdan= (RelativeLayout) root.findViewById(R.id.rl_dingdan);
        rlShoucang= (RelativeLayout) root.findViewById(R.id.rl_shoucang);
        rlNotice= (RelativeLayout) root.findViewById(R.id.rl_notice);
        rlYue= (RelativeLayout) root.findViewById(R.id.rl_yue);
        rlSetting= (RelativeLayout) root.findViewById(R.id.rl_setting);
        rlAbout= (RelativeLayout) root.findViewById(R.id.rl_about);

        rlZiliao.setOnClickListener(this);
        rlDingdan.setOnClickListener(this);
        rlShoucang.setOnClickListener(this);
        rlNotice.setOnClickListener(this);
        rlYue.setOnClickListener(this);
        rlSetting.setOnClickListener(this);
        rlAbout.setOnClickListener(this);
        sin_out.setOnClickListener(this);

        ((TextView)root.findViewById(R.id.tvVersion)).setText("版本号：" + ZTDeviceInfo.getInstance().getAppVersionName());

    }

    @Override
    public void onResume() {
        // Repeats the name and avatar display from exInitView, so values changed while another
        // screen was in front appear when this fragment resumes.
        super.onResume();
        //显示姓名和头像
        tv_name.setText(Ex.Perference(mActivity).getString("user_name"));
        img_head.setTag(Ex.Perference(mActivity).getString("user_image"));
        if (img_head.getTag()!=null&&img_head.getTag().equals(Ex.Perference(mActivity).getString("user_image"))){
            if (!StringUtils.isEmpty(Ex.Perference(mActivity).getString("user_image"))){
                ImageLoaderUtil.displayImageByUrl(img_head, Ex.Perference(mActivity).getString("user_image"), 8, 2);
            }
        }

    }

    @Override
    public void onClick(View v) {
        // Taps arriving while the sliding menu is closed are ignored.
        if (MainActivity.mSlidingMenu.isOpened()){
            switch (v.getId()){
                case R.id.rl_ziliao:
                    //个人资料
                    startActivityForResult(new Intent(mActivity,UserInfoActivity.class), 0);
                    break;
                case R.id.rl_dingdan:
                    //我的订单
                    startActivityForResult(new Intent(mActivity,OrderActivity.class), 0);
                    break;
                case R.id.rl_shoucang:
                    //我的收藏
                    startActivityForResult(new Intent(mActivity,CollectActivity.class), 0);
                    break;
                case R.id.rl_notice:
                    //通知
                    startActivityForResult(new Intent(mActivity,NoticeActivity.class), 0);
                    break;
                case R.id.rl_yue:
                    //余额账单
                    startActivityForResult(new Intent(mActivity,AccountActivity.class), 0);
                    break;
                case R.id.rl_setting:
                    //设置
                    startActivityForResult(new Intent(mActivity,SettingActivity.class), 0);
                    break;
                case R.id.rl_about:
                    //关于
                    startActivityForResult(new Intent(mActivity,GuanYuActivity.class), 0);
                    break;
                case R.id.sin_out:
                    //退出
                    Log.v("TAG", "注销");
                    // Sign-out overwrites the token and saved credentials with empty strings and
                    // sets HasLogin to false, rather than removing the keys.
                    Ex.Perference(mActivity).putString("token", "");
                    Ex.Perference(mActivity).putBoolean("HasLogin", false);
                    Ex.Perference(mActivity).putString("login_name", "");
                    Ex.Perference(mActivity).putString("login_pwd", "");
                    // The host activity is finished first, then LoginActivity is started with
                    // request code 0.
                    getActivity().finish();
                    Log.v("TAG", "跳转");
                    startActivityForResult(new Intent(getActivity(), LoginActivity.class), 0);
                    break;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every returning request reopens the left view, whatever the request or result code.
        MainActivity.mSlidingMenu.showLeftView();
    }
}
