/*
 * Joins a notice's title, content and insert time into one TextView of item_notice, one per line,
 * and leaves out any part that is null or empty.
 */
package com.cyrozo.loopers.adapter;

import android.content.Context;
import android.view.View;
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
public class NoticeInfoAdapter extends RowAdapter<NoticeInfo> {
    public NoticeInfoAdapter(Context context, List<NoticeInfo> list) {
        super(context, list, R.layout.item_notice);
    }

    @Override
    protected void bindRow(View convertView, NoticeInfo notice) {
        TextView content = Ex.Android(mContext).getViewHolder(convertView, R.id.tv_content);
        if (notice != null) {
            // The text is built fresh on every bind and set even when it is empty, so a reused row
            // never keeps an older notice.
            StringBuilder text = new StringBuilder();
            if (StringUtils.isNotEmpty(notice.getTitle())) {
                text.append(notice.getTitle());
            }
            if (StringUtils.isNotEmpty(notice.getContent())) {
                // A newline is added only after earlier text, so there is no leading blank line;
                // for example, an empty title, content A and time T give A, a newline, then T.
                text.append(text.length() > 0 ? "\n" : "").append(notice.getContent());
            }
            if (StringUtils.isNotEmpty(notice.getInsert_time())) {
                text.append(text.length() > 0 ? "\n" : "").append(notice.getInsert_time());
            }
            content.setText(text);
        }
    }
}
