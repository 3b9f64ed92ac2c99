/*
 * Hosts the main screen: initView fills a SlidingMenu's left and center frames with a LeftFragment
 * and a MapFragment. The back key either calls showLeftView on an opened menu or runs a two-press
 * exit. The menu and the activity are kept in static fields so other classes can reach the current
 * instance.
 */
package com.cyrozo.loopers.ui.main;

import android.app.Activity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cyrozo.loopers.R;
import com.cyrozo.loopers.base.BaseActivity;

import java.util.Timer;
import java.util.TimerTask;

public class  MainActivity extends BaseActivity {


    private ImageView img_head;
    private int screenWidth;
    private TextView tv_name;
    RelativeLayout rlDingdan, rlShoucang, rlYue, rlZiliao, rlNotice, rlAbout, rlSetting;
    public static SlidingMenu mSlidingMenu;
    private MapFragment mapFragment;
    LeftFragment leftFragment;
    /**
     * Static, so the double-press state is shared by every instance; the timer in exitBy2Click
     * resets it.
     */
    private static Boolean isExit = false;

    public static Activity activity;




    @Override
    protected void exInitAfter() {
        super.exInitAfter();
    }

    @Override
    protected int exInitLayout() {
        return R.layout.main;
    }

    @Override
    protected void exInitBundle() {
        super.exInitBundle();
    }

    @Override
    protected void exInitView() {
        super.exInitView();
        initView();
        activity = this;


    }

    public static SlidingMenu menu;

    public void initView() {


        mSlidingMenu = (SlidingMenu) findViewById(R.id.slidingMenu);
        // The left_frame and center_frame containers used by the transaction below come from these
        // inflated layouts, so they are set on the menu first.
        mSlidingMenu.setLeftView(getLayoutInflater().inflate(R.layout.left_frame, null));
        mSlidingMenu.setCenterView(getLayoutInflater().inflate(R.layout.center_frame, null));
        mSlidingMenu.setCanSliding(false, false);


        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction f_transaction = fragmentManager.beginTransaction();

        leftFragment = new LeftFragment();
        f_transaction.replace(R.id.left_frame, leftFragment);
        mapFragment = new MapFragment();
        f_transaction.replace(R.id.center_frame, mapFragment);

        // commitAllowingStateLoss lets the commit go through even after the activity's state has
        // been saved, at the cost of losing the change if that state is restored.
        f_transaction.commitAllowingStateLoss();

    }




    public void showLeft() {
        mSlidingMenu.showLeftView();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back event counts; repeats from a held key have a non-zero repeat count
        // and go to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (mSlidingMenu.isOpened()) {
                mSlidingMenu.showLeftView();
            } else {
                exitBy2Click();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void exitBy2Click() {
        // The first press arms isExit for 2000 ms: presses at 0 s and 1.5 s exit, while presses at
        // 0 s and 2.5 s only show the toast again. The timer runs on its own thread and cancels
        // itself after clearing the flag.
        if (!isExit) {
            isExit = true;
            Toast.makeText(mActivity, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            final Timer tExit = new Timer();
            tExit.schedule(new TimerTask() {
                @Override
                public void run() {
                    isExit = false;
                    tExit.cancel();
                }
            }, 2000);
        } else {
            mActivity.finish();
            System.exit(0);
        }

    }



}
