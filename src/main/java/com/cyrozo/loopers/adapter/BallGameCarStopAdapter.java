/*
 * Binds each BallList parking lot to a row of ballgamecarstop_item: name, address, distance,
 * hourly price, and a booking badge that is shown only when getIs_book_events() is 1.
 */
package com.cyrozo.loopers.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.library.utils.Ex;
import com.cyrozo.loopers.R;
import com.cyrozo.loopers.bean.BallList;

import java.util.List;

/**
 * 球赛附近停车场 rows inflated from ballgamecarstop_item.
 */
public class BallGameCarStopAdapter extends RowAdapter<BallList> {
    public BallGameCarStopAdapter(Context context, List<BallList> list) {
        super(context, list, R.layout.ballgamecarstop_item);
    }

    @Override
    protected void bindRow(View convertView, BallList ball) {
        TextView title = Ex.Android(mContext).getViewHolder(convertView, R.id.title);
        TextView address = Ex.Android(mContext).getViewHolder(convertView, R.id.address);
        TextView distance = Ex.Android(mContext).getViewHolder(convertView, R.id.distance);
        TextView price = Ex.Android(mContext).getViewHolder(convertView, R.id.price);
        ImageView img = Ex.Android(mContext).getViewHolder(convertView, R.id.img);
        // A null entry sets nothing, so a reused row keeps what it showed before.
        if (ball != null) {
            title.setText(ball.getParking_name());
            address.setText(ball.getParking_address());
            // The distance is shown after a label with no unit added.
            distance.setText("距离:" + ball.getDistance());
            // Example: an hourly value of 5 shows as ￥5/h, because the value is concatenated
            // exactly as returned.
            price.setText("￥" + ball.getEvery_hour() + "/h");
            // The ball badge marks lots that take bookings for the match.
            img.setVisibility(ball.getIs_book_events() == 1 ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
