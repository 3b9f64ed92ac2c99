/*
 * Mutable holder for one order's details: each field is read and written directly by its getter
 * and setter, with no validation or computation. Fields carry no access modifier, so other classes
 * in the same package can read and assign them directly, bypassing the setters. With no declared
 * constructor, instances start with null strings and zero ints.
 */
package com.cyrozo.loopers.bean;

public class OrderDetails {
	String parking_name;
	String end_scan_time;
	String parking_address;
	/**
	 * amount is an int while every_hour stays a string, and nothing here converts or relates them,
	 * so any total must be worked out by the caller.
	 */
	int amount;
	String every_hour;
	int first_free;
	String end_time;
	String plate_number;

	int parking_id;
	int pay_way;
	/**
	 * All times are stored as strings with no parsing, so the order of insert, scan and end times
	 * is never checked.
	 */
	String insert_time;
	/**
	 * status_ and pay_way are ints here, unlike the String status_ and pay_way in the parking
	 * classes.
	 */
	int status_;
	int user_id;
	String start_scan_time;
	String order_code;

	public String getParking_name() {
		return parking_name;
	}

	public void setParking_name(String parking_name) {
		this.parking_name = parking_name;
	}

	public String getParking_address() {
		return parking_address;
	}

	public void setParking_address(String parking_address) {
		this.parking_address = parking_address;
	}

	public String getEnd_scan_time() {
		return end_scan_time;
	}

	public void setEnd_scan_time(String end_scan_time) {
		this.end_scan_time = end_scan_time;
	}

	public int getAmount() {
		return amount;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public String getEvery_hour() {
		return every_hour;
	}

	public void setEvery_hour(String every_hour) {
		this.every_hour = every_hour;
	}

	public int getFirst_free() {
		return first_free;
	}

	public void setFirst_free(int first_free) {
		this.first_free = first_free;
	}

	public String getEnd_time() {
		return end_time;
	}

	public void setEnd_time(String end_time) {
		this.end_time = end_time;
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

	public String getInsert_time() {
		return insert_time;
	}

	public void setInsert_time(String insert_time) {
		this.insert_time = insert_time;
	}

	public int getStatus_() {
		return status_;
	}

	public void setStatus_(int status_) {
		this.status_ = status_;
	}

	public int getUser_id() {
		return user_id;
	}

	public void setUser_id(int user_id) {
		this.user_id = user_id;
	}

	public String getStart_scan_time() {
		return start_scan_time;
	}

	public void setStart_scan_time(String start_scan_time) {
		this.start_scan_time = start_scan_time;
	}

	public String getPlate_number() {
		return plate_number;
	}

	public void setPlate_number(String plate_number) {
		this.plate_number = plate_number;
	}

	public String getOrder_code() {
		return order_code;
	}

	public void setOrder_code(String order_code) {
		this.order_code = order_code;
	}
}
