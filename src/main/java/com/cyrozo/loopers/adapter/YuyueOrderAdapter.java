/*
 * Binds each YuyueOrder to a row of yuyue_order_item: booking code, parking name, plate, address,
 * match time and fee as labelled text, plus the user's picture loaded from its URL.
 */
package com.cyrozo.loopers.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.library.utils.Ex;
import com.example.library.utils.ImageLoaderUtil;
import com.cyrozo.loopers.R;
import com.cyrozo.loopers.bean.YuyueOrder;

import org.apache.commons.lang3.StringUtils;

import java.util.List;

/**
 * 我的预约 rows (ball-game parking bookings) inflated from yuyue_order_item, laid out like the
 * order history rows.
 */
public class YuyueOrderAdapter extends RowAdapter<YuyueOrder> {
    public YuyueOrderAdapter(Context context, List<YuyueOrder> list) {
        super(context, list, R.layout.yuyue_order_item);
    }

    @Override
    protected void bindRow(View convertView, YuyueOrder order) {
        // Views are looked up through Ex on every bind; the row itself comes from RowAdapter,
        // which inflates it once and then reuses it.
        TextView ordernum = Ex.Android(mContext).getViewHolder(convertView, R.id.tv_ordernum);
        ImageView head = Ex.Android(mContext).getViewHolder(convertView, R.id.img_head);
        TextView name = Ex.Android(mContext).getViewHolder(convertView, R.id.tv_name);
        TextView carpai = Ex.Android(mContext).getViewHolder(convertView, R.id.tv_carpai);
        TextView address = Ex.Android(mContext).getViewHolder(convertView, R.id.address);
        TextView starttime = Ex.Android(mContext).getViewHolder(convertView, R.id.tv_starttime);
        TextView money = Ex.Android(mContext).getViewHolder(convertView, R.id.tv_money);
        // A null entry sets nothing, so a reused row keeps the previous booking's content.
        if (order != null) {
            ordernum.setText("预约单号:" + order.getEorder_code());
            name.setText(order.getParking_name());
            carpai.setText(order.getPlate_number());
            address.setText(order.getAddress());
            starttime.setText("比赛时间:" + order.getEvent_start_time());
            // Example: an amount of 30 shows as the fee label followed by 30元.
            money.setText("预约费用:" + order.getAmount() + "元");
            // The picture is cleared when there is no URL, so a reused row does not keep another
            // booking's head image.
            if (StringUtils.isEmpty(order.getUser_img())) {
                head.setImageDrawable(null);
            } else {
                ImageLoaderUtil.displayImageByUrl(head, order.getUser_img());
            }
        }
    }
}
