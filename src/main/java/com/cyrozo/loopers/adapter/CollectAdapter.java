/*
 * Binds a list of parking entries to swipeable list rows showing name, favorite state, address,
 * distance from a stored position, occupancy status with a matching icon and colour, and hourly
 * price. generateView builds a row once: it allows a left-edge drag only and adds a tap handler
 * that posts EventBus events. fillValues rebinds a row for a position and stores the item as the
 * row's tag, which that tap handler reads back. Distance needs two coordinate strings stored in
 * preferences under weidu and jingdu.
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
import com.cyrozo.loopers.core.EventCategory;
import com.cyrozo.loopers.util.NumberUtil;
import com.cyrozo.loopers.util.Utils;

import de.greenrobot.event.EventBus;

import java.util.List;

public class CollectAdapter extends BaseSwipeAdapter {
	 
	private Context mContext;
	private List<CarstopInfo> mList;
	private LayoutInflater mInflater;
	
	private ViewHolder holder;
	private boolean open=false;
	
	/**
	 * The list is kept by reference, not copied, so the caller's later edits show up once the
	 * adapter is told the data changed. The inflater and context serve every bind, for layouts,
	 * resources and preferences.
	 */
	public CollectAdapter(Context mContext, List<CarstopInfo> mList) {
		super();
		this.mContext = mContext;
		this.mList = mList;
		this.mInflater = LayoutInflater.from(this.mContext);
	}
  
	@Override
    public int getSwipeLayoutResourceId(int position) {
        // The same id serves every position because all rows inflate one layout.
        return R.id.swipe;
    }

	@Override
	public View generateView(final int position, ViewGroup parent) {
		View convertView = mInflater.inflate(R.layout.item_carstop_huadong,null);  
        final SwipeLayout swipeLayout = (SwipeLayout)convertView.findViewById(getSwipeLayoutResourceId(position));
        // With right swipe off and ll_left registered for the left edge, a row can only be dragged
        // to reveal the ll_left panel, whose background fillValues picks from the favorite flag.
        swipeLayout.setRightSwipeEnabled(false);
        swipeLayout.addDrag(SwipeLayout.DragEdge.Left, swipeLayout.findViewById(R.id.ll_left));
        // A tap on the first child posts event 3 with the SwipeLayout when the item is not a
        // favorite, and event 4 with only the item otherwise. The item is the one fillValues last
        // bound to the row (the row's tag), so a recycled row acts on the item it shows.
        swipeLayout.getChildAt(0).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				CarstopInfo carstopInfo = (CarstopInfo) swipeLayout.getTag();
				if(!carstopInfo.isIs_favorite()){
					EventBus.getDefault().post(new EventCategory(3,swipeLayout,carstopInfo));
				}else{
					EventBus.getDefault().post(new EventCategory(4,carstopInfo));
				}
			}
		});
		return convertView;
	}

	@Override
	public void fillValues(final int position, View convertView) {
		LinearLayout llLeft = (LinearLayout)convertView.findViewById(R.id.ll_left);
		TextView tvCstopname = (TextView)convertView.findViewById(R.id.tv_cstopname);
		TextView tvStateCollect = (TextView)convertView.findViewById(R.id.tv_state_collect);
		TextView tvAddr = (TextView)convertView.findViewById(R.id.tv_addr);
		TextView tvDis = (TextView)convertView.findViewById(R.id.tv_dis);
		TextView tvState = (TextView)convertView.findViewById(R.id.tv_state);
		TextView tvPriceTime = (TextView)convertView.findViewById(R.id.tv_price_time);
		ImageView imgPicCarstop = (ImageView)convertView.findViewById(R.id.img_pic_carstop);
		final CarstopInfo carstopInfo = mList.get(position);
		convertView.setTag(carstopInfo);
		
		// Views are looked up again on each bind. A null item leaves every view showing what the
		// recycled row showed before.
		if (carstopInfo != null) {
			
				// An empty name leaves the text unchanged, so a recycled row keeps its earlier
				// name.
				if(Utils.isNotEmpty(carstopInfo.getParking_name())){
					tvCstopname.setTag(carstopInfo.getParking_name());
					if(tvCstopname.getTag()!=null&&tvCstopname.getTag().equals(carstopInfo.getParking_name()))tvCstopname.setText(carstopInfo.getParking_name());
				}
				// The favorite flag drives both the label text and the ll_left background: list_51
				// when favorite, list_50 otherwise.
				tvStateCollect.setTag(carstopInfo.isIs_favorite());
				if(tvStateCollect.getTag()!=null&&tvStateCollect.getTag().equals(carstopInfo.isIs_favorite()))tvStateCollect.setText(carstopInfo.isIs_favorite()?"已收藏":"未收藏");
				llLeft.setTag(carstopInfo.isIs_favorite());
				if (carstopInfo.isIs_favorite()) {
					if(llLeft.getTag()!=null&&llLeft.getTag().equals(carstopInfo.isIs_favorite()))llLeft.setBackgroundResource(R.mipmap.list_51);
				} else {
					if(llLeft.getTag()!=null&&llLeft.getTag().equals(carstopInfo.isIs_favorite()))llLeft.setBackgroundResource(R.mipmap.list_50);
				}
				// Each tag is set to the value and then compared with it, so the view is written
				// whenever the value is non-null. A null address, for example, leaves the previous
				// text in place.
				tvAddr.setTag(carstopInfo.getParking_address());
				if(tvAddr.getTag()!=null&&tvAddr.getTag().equals(carstopInfo.getParking_address()))tvAddr.setText(carstopInfo.getParking_address());
				LatLng p1 = new LatLng(carstopInfo.getLatitude(),
						carstopInfo.getLongitude());
				// weidu is passed as the latitude and jingdu as the longitude. Double.parseDouble
				// throws NumberFormatException if either stored string is not a number.
				LatLng p2 = new LatLng(Double.parseDouble(Ex
						.Perference(mContext).getString(
								"weidu")),
						Double.parseDouble(Ex.Perference(mContext).getString(
								"jingdu")));
				// distance in kilometres
				String dis = NumberUtil.keepTwoDecimal(DistanceUtil
						.getDistance(p1, p2) / 1000.0);
				// DistanceUtil returns metres, so a 1534 m gap becomes 1.534 before
				// NumberUtil.keepTwoDecimal formats it. The label then wraps that string in the
				// fixed prefix and suffix.
				tvDis.setTag(dis);
				if(tvDis.getTag()!=null&&tvDis.getTag().equals(dis))tvDis.setText("距离" + dis + "公里");
				// The status string picks one of four sets of icon, image background and colour,
				// and the first set covers two strings. Any other status leaves drawable null, so
				// the icon, image and colour stay as the recycled row had them. getStatus_ must
				// not be null, since equals is called on it.
				Drawable drawable = null;
				if (carstopInfo.getStatus_().equals("普通")||carstopInfo.getStatus_().equals("未知")) {
					drawable = mContext.getResources().getDrawable(
							R.mipmap.list_33);
					imgPicCarstop.setTag(R.mipmap.list_18);
					if(imgPicCarstop.getTag()!=null&&imgPicCarstop.getTag().equals(R.mipmap.list_18))imgPicCarstop.setBackgroundResource(R.mipmap.list_18);
					tvState.setTag(mContext.getResources().getColor(
							R.color.putong));
					if(tvState.getTag()!=null&&tvState.getTag().equals(mContext.getResources().getColor(R.color.putong)))tvState.setTextColor(mContext.getResources().getColor(
							R.color.putong));
				} else if (carstopInfo.getStatus_().equals("空闲")) {
					drawable = mContext.getResources().getDrawable(
							R.mipmap.list_39);
					imgPicCarstop.setTag(R.mipmap.list_36);
					if(imgPicCarstop.getTag()!=null&&imgPicCarstop.getTag().equals(R.mipmap.list_36))imgPicCarstop.setBackgroundResource(R.mipmap.list_36);
					tvState.setTag(mContext.getResources().getColor(
							R.color.kongxian));
					if(tvState.getTag()!=null&&tvState.getTag().equals(mContext.getResources().getColor(R.color.kongxian)))tvState.setTextColor(mContext.getResources().getColor(
							R.color.kongxian));
				} else if (carstopInfo.getStatus_().equals("紧张")) {
					drawable = mContext.getResources().getDrawable(
							R.mipmap.list_43_14);
					imgPicCarstop.setTag(R.mipmap.list_43_11);
					if(imgPicCarstop.getTag()!=null&&imgPicCarstop.getTag().equals(R.mipmap.list_43_11))imgPicCarstop.setBackgroundResource(R.mipmap.list_43_11);
					tvState.setTag(mContext.getResources().getColor(
							R.color.jinzhang));
					if(tvState.getTag()!=null&&tvState.getTag().equals(mContext.getResources().getColor(R.color.jinzhang)))tvState.setTextColor(mContext.getResources().getColor(
							R.color.jinzhang));
				} else if (carstopInfo.getStatus_().equals("满员")) {
					drawable = mContext.getResources().getDrawable(
							R.mipmap.list_28);
					imgPicCarstop.setTag(R.mipmap.list_26);
					if(imgPicCarstop.getTag()!=null&&imgPicCarstop.getTag().equals(R.mipmap.list_26))imgPicCarstop.setBackgroundResource(R.mipmap.list_26);
					tvState.setTag(mContext.getResources().getColor(
							R.color.manyuan));
					if(tvState.getTag()!=null&&tvState.getTag().equals(mContext.getResources().getColor(R.color.manyuan)))tvState.setTextColor(mContext.getResources().getColor(
							R.color.manyuan));
				}
				// setCompoundDrawables draws nothing unless the drawable has bounds, so they are
				// set here to its minimum size.
				if (drawable != null) {
					drawable.setBounds(0, 0, drawable.getMinimumWidth(),
							drawable.getMinimumHeight());
					tvState.setCompoundDrawables(null, null, drawable, null);
				}
				// tvState's tag held a colour until now. It is replaced by the status text, which
				// is the tag left on the view after binding.
				tvState.setTag(carstopInfo.getStatus_());
				if(tvState.getTag()!=null&&tvState.getTag().equals(carstopInfo.getStatus_()))tvState.setText(carstopInfo.getStatus_());
				tvPriceTime.setTag(carstopInfo.getEvery_hour());
				if(tvPriceTime.getTag()!=null&&tvPriceTime.getTag().equals(carstopInfo.getEvery_hour()))tvPriceTime.setText(carstopInfo.getEvery_hour());

			mInflater.inflate(R.layout.item_carstop_huadong,
					null);
		}
	}

	@Override
	public int getCount() {
		// A null list yields no rows rather than failing.
		return (mList == null)?0:mList.size();
	}

	@Override
	public Object getItem(int position) {
		return (mList == null)?0:mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids follow list order and shift when items are
		// inserted or removed.
		return position;
	}
	
	public class ViewHolder {
		TextView tvCstopname;
		TextView tvStateCollect;
		TextView tvAddr;
		TextView tvDis;
		TextView tvState;
		TextView tvPriceTime;
		ImageView imgPicCarstop;
		LinearLayout llLeft;
	}

}
