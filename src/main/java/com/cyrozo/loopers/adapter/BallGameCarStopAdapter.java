package com.cyrozo.loopers.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.library.utils.Ex;
import com.cyrozo.loopers.R;
import com.cyrozo.loopers.bean.BallList;

import java.util.List;

/**
 * 球赛附近停车场 rows inflated from ballgamecarstop_item. The list is the caller's own, so rows
 * added to it show after notifyDataSetChanged().
 */
public class BallGameCarStopAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private Context mContext;
    private List<BallList> mList;

    public BallGameCarStopAdapter(Context context, List<BallList> list) {
        mInflater = LayoutInflater.from(context);
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.ballgamecarstop_item, parent, false);
        }
        TextView title = Ex.Android(mContext).getViewHolder(convertView, R.id.title);
        TextView address = Ex.Android(mContext).getViewHolder(convertView, R.id.address);
        TextView distance = Ex.Android(mContext).getViewHolder(convertView, R.id.distance);
        TextView price = Ex.Android(mContext).getViewHolder(convertView, R.id.price);
        ImageView img = Ex.Android(mContext).getViewHolder(convertView, R.id.img);
        BallList ball = mList.get(position);
        if (ball != null) {
            title.setText(ball.getParking_name());
            address.setText(ball.getParking_address());
            distance.setText("距离:" + ball.getDistance());
            price.setText("￥" + ball.getEvery_hour() + "/h");
            // The ball badge marks lots that take bookings for the match.
            img.setVisibility(ball.getIs_book_events() == 1 ? View.VISIBLE : View.INVISIBLE);
        }
        return convertView;
    }
}
