/*
 * Carries one side-menu event: an int tag plus, depending on the constructor used, the swiped row
 * and the parking record it shows. Each constructor sets only the fields it takes, so the view and
 * record stay null when left out until their setters fill them in.
 */
package com.cyrozo.loopers.core;

import com.daimajia.swipe.SwipeLayout;
import com.cyrozo.loopers.bean.CarstopInfo;

// 侧滑栏事件类别
public class EventCategory {
    private String content;
    private int tag;
    private SwipeLayout view;
    private CarstopInfo carstopInfo;

    /**
     * Tag-only form: getView and getCarstopInfo return null until setView or setCarstopInfo is
     * called.
     */
    public EventCategory(int tag) {
        super();
        this.tag = tag;
    }

    public EventCategory(int tag, SwipeLayout item, CarstopInfo carstopInfo) {
        super();
        this.tag = tag;
        this.view = item;
        this.carstopInfo = carstopInfo;
    }

    public EventCategory(int tag, CarstopInfo carstopInfo) {
        super();
        this.tag = tag;
        this.carstopInfo = carstopInfo;
    }

    public CarstopInfo getCarstopInfo() {
        return carstopInfo;
    }

    public void setCarstopInfo(CarstopInfo carstopInfo) {
        this.carstopInfo = carstopInfo;
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public SwipeLayout getView() {
        return view;
    }

    public void setView(SwipeLayout view) {
        this.view = view;
    }
}
