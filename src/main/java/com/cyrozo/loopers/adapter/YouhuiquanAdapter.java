/*
 * Shows coupons from a list of YouHuiQuan, one item_youhuiquan row each: the amount in tv_jiaqian,
 * and in tv_content the name, start time and end time on three lines. Rows are reused whenever the
 * list passes back a convertView.
 */
package com.cyrozo.loopers.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.library.utils.Ex;
import com.cyrozo.loopers.R;
import com.cyrozo.loopers.bean.YouHuiQuan;

import java.util.List;

public class YouhuiquanAdapter extends BaseAdapter {
	private static  final String TAG = YouhuiquanAdapter.class.getSimpleName();
	private LayoutInflater mInfater;//获取LayoutInflater
	private Context mContext;
	private List<YouHuiQuan> mList;
	/**
	 * 0xffffffff is -1 as an int.
	 */
	public static final int RESULT_OK = 0xffffffff;
	public YouhuiquanAdapter(Context context,List<YouHuiQuan> list){
		mInfater = LayoutInflater.from(context);
		mContext = context;
		mList = list;
	}
	//设置item的数目
	@Override
	public int getCount() {
		return mList == null ? 0 : mList.size(); 
	}
	//返回指定位置的item
	@Override
	public Object getItem(int position) {
		return mList == null ? 0 : mList.get(position);   
	}
	
	@Override
	public long getItemId(int position) {
		return position;  
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if(convertView == null){ 
			//自定义加载的view即item_youhuiquan.xml
			convertView = mInfater.inflate(R.layout.item_youhuiquan, null);      
		}
		TextView tv_price  =
				Ex.Android(mContext).getViewHolder(convertView, R.id.tv_jiaqian);
		TextView tv_content =
				Ex.Android(mContext).getViewHolder(convertView, R.id.tv_content);
		YouHuiQuan youHuiQuan = mList.get(position);
		// A null item skips both setText calls, so a recycled row keeps showing the previous
		// coupon.
		if(youHuiQuan != null){
			// Concatenating with "" passes text to setText; if the amount is an int, a bare int
			// would select setText(int) and be read as a string resource id.
			tv_price.setText(youHuiQuan.getAmount()+"");
			// String concatenation writes any null field as the text null.
			tv_content.setText(youHuiQuan.getName()+"\n"+youHuiQuan.getStart_time()+"\n"+"至"+youHuiQuan.getEnd_time());
		}
		return convertView;
	}

}
