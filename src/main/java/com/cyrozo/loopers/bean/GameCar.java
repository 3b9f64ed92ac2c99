/*
 * Holds one ball-game parking event as plain fields, set one by one through setters;
 * MatchParkingSpacesAdapter reads the title, times, address, price, space counts and picture to
 * draw a row.
 */
package com.cyrozo.loopers.bean;

/**
 * 球赛活动 (one ball-game event of loopers.admin.checkallevents), filled by hand in MatchParkingSpaces.
 */
public class GameCar {
    private int id;
    private String title;//活动标题
    private String address;
    /**
     * A whole-number price; the row shows it after a currency sign, so 30 shows as ￥30.
     */
    private int amount;//预约价格
    /**
     * Shown over total_order_count as remaining/total; for example, 3 and 20 give 3/20. No check
     * keeps it at or below the total.
     */
    private int available_order_count;//剩余车位
    private int total_order_count;//总车位
    /**
     * Kept as text and shown unchanged, joined to end_time by a separator.
     */
    private String start_time;
    private String end_time;
    /**
     * A null or empty value clears the row's picture instead of loading one.
     */
    private String event_img;//活动图片
    private String insert_time;
    private String update_time;
    /**
     * Coordinates as doubles, only stored and returned here.
     */
    private double latitude;
    private double longtitude;//sic: the server key is misspelt
    private int parking_id;
    private int status_;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public int getAvailable_order_count() {
        return available_order_count;
    }

    public void setAvailable_order_count(int available_order_count) {
        this.available_order_count = available_order_count;
    }

    public int getTotal_order_count() {
        return total_order_count;
    }

    public void setTotal_order_count(int total_order_count) {
        this.total_order_count = total_order_count;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getEvent_img() {
        return event_img;
    }

    public void setEvent_img(String event_img) {
        this.event_img = event_img;
    }

    public void setInsert_time(String insert_time) {
        this.insert_time = insert_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongtitude() {
        return longtitude;
    }

    public void setLongtitude(double longtitude) {
        this.longtitude = longtitude;
    }

    public void setParking_id(int parking_id) {
        this.parking_id = parking_id;
    }

    public void setStatus_(int status_) {
        this.status_ = status_;
    }
}
