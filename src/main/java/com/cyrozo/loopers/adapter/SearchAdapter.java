package com.cyrozo.loopers.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.library.utils.Ex;
import com.cyrozo.loopers.R;

import java.util.List;

/**
 * Search history / suggestion rows (one text each) inflated from search_item. The list is the
 * caller's own, so its changes show after notifyDataSetChanged().
 */
public class SearchAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private Context mContext;
    private List<String> mList;

    public SearchAdapter(Context context, List<String> list) {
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
            convertView = mInflater.inflate(R.layout.search_item, parent, false);
        }
        TextView content = Ex.Android(mContext).getViewHolder(convertView, R.id.content);
        content.setText(mList.get(position));
        return convertView;
    }
}
