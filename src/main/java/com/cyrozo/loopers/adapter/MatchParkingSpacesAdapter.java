/*
 * Binds each GameCar event to a row of matchparkingspaces_item: title, start and end time,
 * address, price, remaining spaces against total spaces, and the event picture.
 */
package com.cyrozo.loopers.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.library.utils.Ex;
import com.example.library.utils.ImageLoaderUtil;
import com.cyrozo.loopers.R;
import com.cyrozo.loopers.bean.GameCar;

import org.apache.commons.lang3.StringUtils;

import java.util.List;

/**
 * 球赛车位预约 rows (one per event) inflated from matchparkingspaces_item.
 */
public class MatchParkingSpacesAdapter extends RowAdapter<GameCar> {
    public MatchParkingSpacesAdapter(Context context, List<GameCar> list) {
        super(context, list, R.layout.matchparkingspaces_item);
    }

    @Override
    protected void bindRow(View convertView, GameCar game) {
        ImageView img = Ex.Android(mContext).getViewHolder(convertView, R.id.img);
        TextView title = Ex.Android(mContext).getViewHolder(convertView, R.id.title);
        TextView time = Ex.Android(mContext).getViewHolder(convertView, R.id.tv_time);
        TextView address = Ex.Android(mContext).getViewHolder(convertView, R.id.address);
        TextView price = Ex.Android(mContext).getViewHolder(convertView, R.id.price);
        TextView num = Ex.Android(mContext).getViewHolder(convertView, R.id.tv_num);
        // A null entry sets nothing, so a reused row keeps the previous event's content.
        if (game != null) {
            title.setText(game.getTitle());
            // Both times are strings joined unchanged around a separator, and nothing is parsed.
            time.setText(game.getStart_time() + " 至 " + game.getEnd_time());
            address.setText(game.getAddress());
            price.setText("￥" + game.getAmount());
            // Example: 3 available spaces out of 20 show the label followed by 3/20.
            num.setText("剩余车位:" + game.getAvailable_order_count() + "/" + game.getTotal_order_count());
            // The picture is cleared when the URL is null or empty, so a reused row does not keep
            // another event's image.
            if (StringUtils.isEmpty(game.getEvent_img())) {
                img.setImageDrawable(null);
            } else {
                ImageLoaderUtil.displayImageByUrl(img, game.getEvent_img());
            }
        }
    }
}
