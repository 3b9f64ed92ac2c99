/*
 * Mutable record for one order that adds user, admin, money and park-status fields to those in
 * OrderDetails. Accessors pass values straight through with no checks. Fields are package-private,
 * so same-package code can bypass the accessors, and unset fields stay null or 0.
 */
package com.cyrozo.loopers.bean;

public class OrderInfo {
	/**
	 * id is an int separate from order_code, the string code, and both are stored independently
	 * with nothing here keeping them consistent.
	 */
	int id;
	String end_scan_time;
	String order_code;
	int parking_id;
	String start_scan_time;
	int pay_way;
	String end_time;
	String user_img;
	int user_id;

	String update_time;

	String plate_number;
	/**
	 * status_ and park_status are two distinct int fields with separate accessors, so setting one
	 * never changes the other.
	 */
	int status_;
	int park_status;
	String insert_time;

	String user_name;
	/**
	 * g_money is an int, so it holds whole numbers only, and the class does no rounding or
	 * conversion.
	 */
	int g_money;
	int admin_id;
	public int getAdmin_id() {
		return admin_id;
	}

	public void setAdmin_id(int admin_id) {
		this.admin_id = admin_id;
	}
	public String getEnd_scan_time() {
		return end_scan_time;
	}

	public void setEnd_scan_time(String end_scan_time) {
		this.end_scan_time = end_scan_time;
	}


	public String getEnd_time() {
		return end_time;
	}

	public void setEnd_time(String end_time) {
		this.end_time = end_time;
	}

	public int getG_money() {
		return g_money;
	}

	public void setG_money(int g_money) {
		this.g_money = g_money;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getInsert_time() {
		return insert_time;
	}

	public void setInsert_time(String insert_time) {
		this.insert_time = insert_time;
	}

	public String getOrder_code() {
		return order_code;
	}

	public void setOrder_code(String order_code) {
		this.order_code = order_code;
	}

	public int getPark_status() {
		return park_status;
	}

	public void setPark_status(int park_status) {
		this.park_status = park_status;
	}

	public int getParking_id() {
		return parking_id;
	}

	public void setParking_id(int parking_id) {
		this.parking_id = parking_id;
	}

	public int getPay_way() {
		return pay_way;
	}

	public void setPay_way(int pay_way) {
		this.pay_way = pay_way;
	}

	public String getPlate_number() {
		return plate_number;
	}

	public void setPlate_number(String plate_number) {
		this.plate_number = plate_number;
	}

	public String getStart_scan_time() {
		return start_scan_time;
	}

	public void setStart_scan_time(String start_scan_time) {
		this.start_scan_time = start_scan_time;
	}

	public int getStatus_() {
		return status_;
	}

	public void setStatus_(int status_) {
		this.status_ = status_;
	}

	public String getUpdate_time() {
		return update_time;
	}

	public void setUpdate_time(String update_time) {
		this.update_time = update_time;
	}

	public int getUser_id() {
		return user_id;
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

	public String getUser_name() {
		return user_name;
	}

	public void setUser_name(String user_name) {
		this.user_name = user_name;
	}
}
