/*
 * Holds one parking booking for a match as plain fields, set one by one; YuyueOrderAdapter reads
 * the code, parking name, plate, address, match start time, fee and user picture from it.
 */
package com.cyrozo.loopers.bean;

/**
 * 球赛车位预约订单 (one loopers.admin.checkusereventorder entry), filled by hand in YuyueOrderActivity.
 */
public class YuyueOrder {
    private int id;
    /**
     * Shown after a label prefix as the booking number.
     */
    private String eorder_code;//预约单号
    private int event_id;
    /**
     * Text shown as the match time; it is not parsed.
     */
    private String event_start_time;
    private int parking_id;
    private String parking_name;
    private String address;
    /**
     * A whole-number fee; the row appends a currency suffix, so 30 becomes 30元.
     */
    private int amount;
    /**
     * The plate number is shown as is.
     */
    private String plate_number;
    private int status_;
    private int user_id;
    /**
     * A null or empty value clears the row's head picture.
     */
    private String user_img;
    private String insert_time;
    private String update_time;

    public void setId(int id) {
        this.id = id;
    }

    public String getEorder_code() {
        return eorder_code;
    }

    public void setEorder_code(String eorder_code) {
        this.eorder_code = eorder_code;
    }

    public void setEvent_id(int event_id) {
        this.event_id = event_id;
    }

    public String getEvent_start_time() {
        return event_start_time;
    }

    public void setEvent_start_time(String event_start_time) {
        this.event_start_time = event_start_time;
    }

    public void setParking_id(int parking_id) {
        this.parking_id = parking_id;
    }

    public String getParking_name() {
        return parking_name;
    }

    public void setParking_name(String parking_name) {
        this.parking_name = parking_name;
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

    public String getPlate_number() {
        return plate_number;
    }

    public void setPlate_number(String plate_number) {
        this.plate_number = plate_number;
    }

    public void setStatus_(int status_) {
        this.status_ = status_;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getUser_img() {
        return user_img;
    }

    public void setUser_img(String user_img) {
        this.user_img = user_img;
    }

    public void setInsert_time(String insert_time) {
        this.insert_time = insert_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }
}
