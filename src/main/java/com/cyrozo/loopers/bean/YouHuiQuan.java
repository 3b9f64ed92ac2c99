package com.cyrozo.loopers.bean;

/**
 * 优惠券 (one loopers.user.checkusercoupons entry); a Gson target, so field names are the JSON keys.
 */
public class YouHuiQuan {
    private int id;
    private int amount;//面额
    private String name;
    private String start_time;
    private String end_time;

    public int getId() {
        return id;
    }

    public int getAmount() {
        return amount;
    }

    public String getName() {
        return name;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getEnd_time() {
        return end_time;
    }
}
