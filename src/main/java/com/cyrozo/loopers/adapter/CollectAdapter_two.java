/*
 * Binds a list of saved parking lots to swipeable rows. generateView inflates a row whose
 * SwipeLayout opens only from its left edge to reveal ll_left, and fillValues fills that row from
 * the CollectInfo at the position. Each row shows the lot's name, address and price text, a status
 * with its own icon and text color, and the distance in kilometres from the lot to a point read
 * from stored preferences. Tapping the lot image posts an EventCategory carrying a CarstopInfo,
 * and tapping the revealed left panel posts an EventCollect with the item, both on the default
 * EventBus, so the screen that reacts must be subscribed there.
 */
package com.cyrozo.loopers.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.BaseSwipeAdapter;
import com.example.library.utils.Ex;
import com.cyrozo.loopers.R;
import com.cyrozo.loopers.bean.CarstopInfo;
import com.cyrozo.loopers.bean.CollectInfo;
import com.cyrozo.loopers.core.EventCategory;
import com.cyrozo.loopers.core.EventCollect;
import com.cyrozo.loopers.util.NumberUtil;

import de.greenrobot.event.EventBus;

import java.util.List;

public class CollectAdapter_two extends BaseSwipeAdapter {

    private boolean open = false;
    private LayoutInflater mInflater;
    private List<CollectInfo> mList;
    private Context mContext;
    private ViewHolder holder;

    public CollectAdapter_two(Context context, List<CollectInfo> list) {
        mContext = context;
        mList = list;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        return R.id.swipe;
    }

    @Override
    public View generateView(final int position, ViewGroup parent) {
        // Inflated without a parent, so the layout params on the XML root are not resolved against
        // the list.
        View v = mInflater.inflate(R.layout.item_carstop_huadong, null);
        SwipeLayout swipeLayout = (SwipeLayout) v.findViewById(getSwipeLayoutResourceId(position));
        // Only the left drag edge stays active, and ll_left is registered as the view shown from
        // that edge; it is the panel whose click posts EventCollect in fillValues.
        swipeLayout.setRightSwipeEnabled(false);
        swipeLayout.addDrag(SwipeLayout.DragEdge.Left, swipeLayout.findViewById(R.id.ll_left));
        return v;
    }

    @Override
    public void fillValues(final int position, View convertView) {
        // Runs each time a row is bound, including rows recycled from another position, so every
        // view is looked up again and rewritten here.
        LinearLayout ll_left = (LinearLayout) convertView.findViewById(R.id.ll_left);
        TextView tv_cstopname = (TextView) convertView.findViewById(R.id.tv_cstopname);
        TextView tv_state_collect = (TextView) convertView.findViewById(R.id.tv_state_collect);
        TextView tv_addr = (TextView) convertView.findViewById(R.id.tv_addr);
        TextView tv_dis = (TextView) convertView.findViewById(R.id.tv_dis);
        TextView tv_state = (TextView) convertView.findViewById(R.id.tv_state);
        TextView tv_price_time = (TextView) convertView.findViewById(R.id.tv_price_time);
        ImageView img_pic_carstop = (ImageView) convertView.findViewById(R.id.img_pic_carstop);

        final CollectInfo collectInfo = mList.get(position);
        if (collectInfo != null) {
            // Each setTag/getTag pair below sets the tag to the very value it then compares, so
            // the check passes exactly when that value is non-null; a null field skips setText and
            // the view keeps the text it last had, for example from a recycled row.
            tv_cstopname.setTag(collectInfo.getParking_name());
            if (tv_cstopname.getTag() != null && tv_cstopname.getTag().equals(collectInfo.getParking_name())) {
                tv_cstopname.setText(collectInfo.getParking_name());
            }
            tv_state_collect.setTag(collectInfo.getStatus_());
            if (tv_state_collect.getTag() != null && tv_state_collect.getTag().equals(collectInfo.getStatus_())) {
                // Every bound item is labelled as saved whatever its status value; the status
                // itself only becomes the tag.
                tv_state_collect.setText("已收藏");
            }
            ll_left.setTag(collectInfo.getStatus_());
            ll_left.setBackgroundResource(R.mipmap.list_50);
            tv_addr.setTag(collectInfo.getParking_address());
            if (tv_addr.getTag() != null && tv_addr.getTag().equals(collectInfo.getParking_address())) {
                tv_addr.setText(collectInfo.getParking_address());
            }
            LatLng startLatLng = new LatLng(collectInfo.getLatitude(), collectInfo.getLongitude());
            // The second point comes from the preference keys weidu and jingdu, used as latitude
            // and longitude in that order; Double.parseDouble throws if either stored string is
            // missing or not a number, so both must be saved before the list is shown.
            LatLng endLatLng = new LatLng(Double.parseDouble(Ex.Perference(mContext).getString("weidu")), Double.parseDouble(Ex.Perference(mContext).getString("jingdu")));
            // DistanceUtil.getDistance returns metres, so dividing by 1000 gives kilometres before
            // NumberUtil.keepTwoDecimal formats it; for example 2500 m becomes 2.5 before
            // formatting.
            String distance = NumberUtil.keepTwoDecimal(DistanceUtil.getDistance(startLatLng, endLatLng) / 1000);
            tv_dis.setTag(distance);
            if (tv_dis.getTag() != null && tv_dis.getTag().equals(distance)) {
                tv_dis.setText("距离" + distance + "公里");
            }
            Drawable drawable = null;
            // getStatus_() must not be null here, since equals is called on it. 普通 and 未知 share
            // one look, and a status matching none of the four branches leaves drawable null, so
            // no icon is attached and tv_state keeps its current color and the image its current
            // background.
            if (collectInfo.getStatus_().equals("普通") || collectInfo.getStatus_().equals("未知")) {
                drawable = mContext.getResources().getDrawable(R.mipmap.list_33);
                img_pic_carstop.setTag(R.mipmap.list_18);
                if (img_pic_carstop.getTag() != null && img_pic_carstop.getTag().equals(R.mipmap.list_18)) {
                    img_pic_carstop.setBackgroundResource(R.mipmap.list_18);
                }
                tv_state.setTag(mContext.getResources().getColor(R.color.putong));
                if (tv_state.getTag() != null && tv_state.getTag().equals(mContext.getResources().getColor(R.color.putong))) {
                    tv_state.setTextColor(mContext.getResources().getColor(R.color.putong));
                }
            } else if (collectInfo.getStatus_().equals("空闲")) {
                drawable = mContext.getResources().getDrawable(R.mipmap.list_39);
                img_pic_carstop.setTag(R.mipmap.list_36);
                if (img_pic_carstop.getTag() != null && img_pic_carstop.getTag().equals(R.mipmap.list_36)) {
                    img_pic_carstop.setBackgroundResource(R.mipmap.list_36);
                }
                tv_state.setTag(mContext.getResources().getColor(R.color.kongxian));
                if (tv_state.getTag() != null && tv_state.getTag().equals(mContext.getResources().getColor(R.color.kongxian))) {
                    tv_state.setTextColor(mContext.getResources().getColor(R.color.kongxian));
                }
            } else if (collectInfo.getStatus_().equals("紧张")) {
                drawable = mContext.getResources().getDrawable(R.mipmap.list_43_14);
                img_pic_carstop.setTag(R.mipmap.list_43_11);
                if (img_pic_carstop.getTag() != null && img_pic_carstop.getTag().equals(R.mipmap.list_43_11)) {
                    img_pic_carstop.setBackgroundResource(R.mipmap.list_43_11);
                }
                tv_state.setTag(mContext.getResources().getColor(R.color.jinzhang));
                if (tv_state.getTag() != null && tv_state.getTag().equals(mContext.getResources().getColor(R.color.jinzhang))) {
                    tv_state.setTextColor(mContext.getResources().getColor(R.color.jinzhang));
                }
            } else if (collectInfo.getStatus_().equals("满员")) {
                drawable = mContext.getResources().getDrawable(R.mipmap.list_28);
                img_pic_carstop.setTag(R.mipmap.list_26);
                if (img_pic_carstop.getTag() != null && img_pic_carstop.getTag().equals(R.mipmap.list_26)) {
                    img_pic_carstop.setBackgroundResource(R.mipmap.list_26);
                }
                tv_state.setTag(mContext.getResources().getColor(R.color.manyuan));
                if (tv_state.getTag() != null && tv_state.getTag().equals(mContext.getResources().getColor(R.color.manyuan))) {
                    tv_state.setTextColor(mContext.getResources().getColor(R.color.manyuan));
                }
            }

            if (drawable != null) {
                // setCompoundDrawables draws with the drawable's existing bounds, so they are set
                // to its minimum size first; without this the icon would have zero size.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tv_state.setCompoundDrawables(null, null, drawable, null);
            }
            // This replaces the color tag set in the branches above, so tv_state ends up tagged
            // with the status string.
            tv_state.setTag(collectInfo.getStatus_());
            if (tv_state.getTag() != null && tv_state.getTag().equals(collectInfo.getStatus_())) {
                tv_state.setText(collectInfo.getStatus_());
            }
            tv_price_time.setTag(collectInfo.getEvery_hour());
            if (tv_price_time.getTag() != null && tv_price_time.getTag().equals(collectInfo.getEvery_hour())) {
                tv_price_time.setText(collectInfo.getEvery_hour());
            }

            img_pic_carstop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The CarstopInfo is built from the stored item with the flag true; its
                    // distance is collectInfo.getDistance(), not the value computed above for
                    // tv_dis.
                    EventBus.getDefault().post(new EventCategory(1, new CarstopInfo(collectInfo.getParking_address(),
                            collectInfo.getStatus_(), true, collectInfo.getDistance(), collectInfo.getLatitude(),
                            collectInfo.getParking_id(), collectInfo.getParking_name(), collectInfo.getEvery_hour(),
                            collectInfo.getLongitude())));
                }
            });
            ll_left.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Hands the whole CollectInfo for this row to EventCollect subscribers.
                    EventBus.getDefault().post(new EventCollect(4, collectInfo));
                }
            });
        }
    }

    @Override
    public int getCount() {
        // A null list shows as an empty list instead of failing.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList == null ? 0 : mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    public class ViewHolder {
        LinearLayout ll_left;
        TextView tv_cstopname, tv_state_collect, tv_addr, tv_dis, tv_state, tv_price_time;
        ImageView img_pic_carstop;
    }

}
