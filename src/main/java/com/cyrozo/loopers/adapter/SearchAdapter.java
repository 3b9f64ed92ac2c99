/*
 * Shows each string of the list in the content TextView of a search_item row, one string per row.
 */
package com.cyrozo.loopers.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.example.library.utils.Ex;
import com.cyrozo.loopers.R;

import java.util.List;

/**
 * Search history / suggestion rows (one text each) inflated from search_item.
 */
public class SearchAdapter extends RowAdapter<String> {
    public SearchAdapter(Context context, List<String> list) {
        super(context, list, R.layout.search_item);
    }

    @Override
    protected void bindRow(View convertView, String text) {
        TextView content = Ex.Android(mContext).getViewHolder(convertView, R.id.content);
        // The text is set on every bind, so a reused row always shows its current string.
        content.setText(text);
    }
}
