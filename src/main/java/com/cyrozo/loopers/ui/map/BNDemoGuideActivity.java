/*
 * Builds its only view in code: centred text naming the route plan node passed in the extras under
 * DaoHangUtils.ROUTE_PLAN_NODE, with its latitude and longitude.
 */
package com.cyrozo.loopers.ui.map;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.baidu.navisdk.adapter.BNRoutePlanNode;
import com.cyrozo.loopers.ui.main.DaoHangUtils;

/** The guidance screen that navigation opens: it shows where the planned route leads. */
public class BNDemoGuideActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BNRoutePlanNode node = (BNRoutePlanNode) getIntent().getExtras().getSerializable(DaoHangUtils.ROUTE_PLAN_NODE);
        TextView view = new TextView(this);
        view.setGravity(Gravity.CENTER);
        // The one-argument setTextSize uses scaled sp units.
        view.setTextSize(18);
        view.setText("导航至：" + node.getName() + "\n(" + node.getLatitude() + ", " + node.getLongitude() + ")");
        setContentView(view);
    }
}
