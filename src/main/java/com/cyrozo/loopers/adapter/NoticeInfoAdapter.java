package com.cyrozo.loopers.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.library.utils.Ex;
import com.cyrozo.loopers.R;
import com.cyrozo.loopers.bean.NoticeInfo;

import org.apache.commons.lang3.StringUtils;

import java.util.List;

/**
 * 通知 rows inflated from item_notice: the title, the text and the time, each line only when it
 * is present.
 */
public class NoticeInfoAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private Context mContext;
    private List<NoticeInfo> mList;

    public NoticeInfoAdapter(Context context, List<NoticeInfo> list) {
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
            convertView = mInflater.inflate(R.layout.item_notice, parent, false);
        }
        TextView content = Ex.Android(mContext).getViewHolder(convertView, R.id.tv_content);
        NoticeInfo notice = mList.get(position);
        if (notice != null) {
            StringBuilder text = new StringBuilder();
            if (StringUtils.isNotEmpty(notice.getTitle())) {
                text.append(notice.getTitle());
            }
            if (StringUtils.isNotEmpty(notice.getContent())) {
                text.append(text.length() > 0 ? "\n" : "").append(notice.getContent());
            }
            if (StringUtils.isNotEmpty(notice.getInsert_time())) {
                text.append(text.length() > 0 ? "\n" : "").append(notice.getInsert_time());
            }
            content.setText(text);
        }
        return convertView;
    }
}
