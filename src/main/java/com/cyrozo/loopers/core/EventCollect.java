/*
 * Same shape as the category event but for favourites: a tag, a plain View and a favourite record.
 * The record is read and written through getCarstopInfo and setCarstopInfo even though the field
 * holds a CollectInfo.
 */
package com.cyrozo.loopers.core;

import android.view.View;

import com.cyrozo.loopers.bean.CollectInfo;

// 侧滑栏事件类别
public class EventCollect {
    private String content;
    private int tag;
    private View view;
    private CollectInfo collectinfo;

    public EventCollect(int tag) {
        super();
        this.tag = tag;
    }

    public EventCollect(int tag, View view, CollectInfo carstopInfo) {
        super();
        this.tag = tag;
        this.view = view;
        this.collectinfo = carstopInfo;
    }

    /**
     * Leaves the view null; only the three-argument constructor sets it.
     */
    public EventCollect(int tag, CollectInfo carstopInfo) {
        super();
        this.tag = tag;
        this.collectinfo = carstopInfo;
    }

    public CollectInfo getCarstopInfo() {
        return collectinfo;
    }

    public void setCarstopInfo(CollectInfo carstopInfo) {
        this.collectinfo = carstopInfo;
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public View getView() {
        return view;
    }

    public void setView(View view) {
        this.view = view;
    }
}
