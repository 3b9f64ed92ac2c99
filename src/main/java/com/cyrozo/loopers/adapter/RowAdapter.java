package com.cyrozo.loopers.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * A list whose rows are all inflated from one layout. The list is the caller's own, so its changes
 * show after notifyDataSetChanged().
 */
abstract class RowAdapter<T> extends BaseAdapter {
    protected final Context mContext;
    protected final List<T> mList;
    private final LayoutInflater mInflater;
    private final int mLayout;

    RowAdapter(Context context, List<T> list, int layout) {
        mInflater = LayoutInflater.from(context);
        mContext = context;
        mList = list;
        mLayout = layout;
    }

    /** Shows the item in the row (a recycled row keeps its looked-up views). */
    protected abstract void bindRow(View row, T item);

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
            convertView = mInflater.inflate(mLayout, parent, false);
        }
        bindRow(convertView, mList.get(position));
        return convertView;
    }
}
