/*
 * Carries the full set of attributes of one parking location as private fields, each exposed
 * through a plain getter and setter that store or return the value with no checks. Unlike
 * CarstopInfo, it does not implement Serializable and has no explicit constructor. Instances
 * therefore start empty and are filled field by field through setters. Unset strings stay null and
 * numeric fields stay 0 or 0.0.
 */
package com.cyrozo.loopers.bean;

public class CarStopDetailsInfo {
	private int parking_id;
	private String parking_address;
	private String every_hour;
	/**
	 * pay_way is a String here, whereas OrderDetails and OrderInfo store a field of the same name
	 * as an int, so values cannot be copied between them without conversion.
	 */
	private String pay_way;
	private String every_day;
	private String every_month;
	private String parking_name;
	private String baidu_name;
	private String remarks;
	private String parking_nature;
	private String parking_type;
	/**
	 * The height limit is a double and the spot count an int, and neither is range-checked, so
	 * negative or zero values are kept as given.
	 */
	private double limit_height;
	private int all_parking_spot;
	/**
	 * Opening and closing times are plain strings with no parsing or ordering check, so close_time
	 * may hold any text regardless of open_time.
	 */
	private String close_time;
	private String inouts;
	private String telephone;
	private String charge_rule;
	private String open_time;
	private String m_company;
	private double longitude;//经度
	private double latitude;//纬度

	public String getM_company() {
		return m_company;
	}

	public void setM_company(String m_company) {
		this.m_company = m_company;
	}

	/**
	 * status_ and points are declared after the m_company accessors but are ordinary instance
	 * fields like the rest, and their place in the class body has no effect on their initial null
	 * values.
	 */
	private String status_;//状态
	private String points;


	public String getInouts() {
		return inouts;
	}

	public void setInouts(String inouts) {
		this.inouts = inouts;
	}

	public String getCharge_rule() {
		return charge_rule;
	}

	public void setCharge_rule(String charge_rule) {
		this.charge_rule = charge_rule;
	}

	public String getClose_time() {
		return close_time;
	}

	public void setClose_time(String close_time) {
		this.close_time = close_time;
	}

	public String getParking_type() {
		return parking_type;
	}

	public void setParking_type(String parking_type) {
		this.parking_type = parking_type;
	}

	public String getEvery_month() {
		return every_month;
	}

	public void setEvery_month(String every_month) {
		this.every_month = every_month;
	}

	public String getRemarks() {
		return remarks;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

	public String getParking_nature() {
		return parking_nature;
	}

	public void setParking_nature(String parking_nature) {
		this.parking_nature = parking_nature;
	}

	public String getOpen_time() {
		return open_time;
	}

	public void setOpen_time(String open_time) {
		this.open_time = open_time;
	}

	public String getEvery_hour() {
		return every_hour;
	}

	public void setEvery_hour(String every_hour) {
		this.every_hour = every_hour;
	}

	public String getParking_name() {
		return parking_name;
	}

	public void setParking_name(String parking_name) {
		this.parking_name = parking_name;
	}

	public int getParking_id() {
		return parking_id;
	}

	public void setParking_id(int parking_id) {
		this.parking_id = parking_id;
	}

	public String getPay_way() {
		return pay_way;
	}

	public void setPay_way(String pay_way) {
		this.pay_way = pay_way;
	}

	public String getStatus_() {
		return status_;
	}

	public void setStatus_(String status_) {
		this.status_ = status_;
	}

	public int getAll_parking_spot() {
		return all_parking_spot;
	}

	public void setAll_parking_spot(int all_parking_spot) {
		this.all_parking_spot = all_parking_spot;
	}

	public double getLimit_height() {
		return limit_height;
	}

	public void setLimit_height(double limit_height) {
		this.limit_height = limit_height;
	}

	public String getEvery_day() {
		return every_day;
	}

	public void setEvery_day(String every_day) {
		this.every_day = every_day;
	}

	public double getLongitude() {
		return longitude;
	}

	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}

	/**
	 * points is stored and returned as one opaque string, and no splitting or coordinate parsing
	 * happens in this class.
	 */
	public String getPoints() {
		return points;
	}

	public void setPoints(String points) {
		this.points = points;
	}

	public double getLatitude() {
		return latitude;
	}

	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public String getBaidu_name() {
		return baidu_name;
	}

	public void setBaidu_name(String baidu_name) {
		this.baidu_name = baidu_name;
	}

	public String getParking_address() {
		return parking_address;
	}

	public void setParking_address(String parking_address) {
		this.parking_address = parking_address;
	}

	public String getTelephone() {
		return telephone;
	}

	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}
}
