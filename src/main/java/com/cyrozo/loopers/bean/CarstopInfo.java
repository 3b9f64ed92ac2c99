/*
 * Serializable value object for one parking entry, with the same fields as BallList plus two
 * constructors. The nine-argument constructor fills identity, location, fee, distance, status and
 * favourite. first_free and the three is_ flags are left at 0 and must be set afterwards through
 * their setters.
 */
package com.cyrozo.loopers.bean;

import java.io.Serializable;

/**
 * Implementing Serializable means every non-transient field, including the coordinates and
 * is_favorite, is written when an instance is serialized, and adding a field of a non-serializable
 * type would make serialization fail.
 */
public class CarstopInfo implements Serializable {
	private int parking_id;
	private String parking_address;
	private String every_hour;//每小时费用
	private int first_free;//首小时免费时长
	private int is_book_events;
	private int is_show_events_img;
	private int is_upload_status;
	private String parking_name;
	private String distance;
	private String status_;//状态
	private double longitude;//经度
	private  double latitude;//纬度
	private boolean is_favorite;//是否被收藏了

	/**
	 * Declaring the nine-argument constructor removes Java's implicit no-arg one, so this empty
	 * constructor is what allows building an instance and filling it only through setters.
	 */
	public CarstopInfo()
	{

	}

	/**
	 * Parameters do not follow field order: latitude is the fifth argument and longitude the
	 * ninth, and since both are doubles the compiler cannot catch a caller that swaps them.
	 */
	public CarstopInfo(String parking_address, String status_, boolean is_favorite, String distance, double latitude, int parking_id, String parking_name, String every_hour, double longitude) {
		this.parking_address = parking_address;
		this.status_ = status_;
		this.is_favorite = is_favorite;
		this.distance = distance;
		this.latitude = latitude;
		this.parking_id = parking_id;
		this.parking_name = parking_name;
		this.every_hour = every_hour;
		this.longitude = longitude;
	}


	


	public String getEvery_hour() {
		return every_hour;
	}

	public void setEvery_hour(String every_hour) {
		this.every_hour = every_hour;
	}

	public String getDistance() {
		return distance;
	}

	public void setDistance(String distance) {
		this.distance = distance;
	}

	public int getFirst_free() {
		return first_free;
	}

	public void setFirst_free(int first_free) {
		this.first_free = first_free;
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

	public int getIs_book_events() {
		return is_book_events;
	}

	public void setIs_book_events(int is_book_events) {
		this.is_book_events = is_book_events;
	}

	public String getStatus_() {
		return status_;
	}

	public void setStatus_(String status_) {
		this.status_ = status_;
	}

	public double getLongitude() {
		return longitude;
	}

	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}

	public double getLatitude() {
		return latitude;
	}

	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public int getIs_show_events_img() {
		return is_show_events_img;
	}

	public void setIs_show_events_img(int is_show_events_img) {
		this.is_show_events_img = is_show_events_img;
	}

	public String getParking_address() {
		return parking_address;
	}

	public void setParking_address(String parking_address) {
		this.parking_address = parking_address;
	}

	public int getIs_upload_status() {
		return is_upload_status;
	}

	public void setIs_upload_status(int is_upload_status) {
		this.is_upload_status = is_upload_status;
	}

	/**
	 * The boolean accessor is isIs_favorite(), while CollectInfo exposes the same value as
	 * getIs_favorite().
	 */
	public boolean isIs_favorite() {
		return is_favorite;
	}

	public void setIs_favorite(boolean is_favorite) {
		this.is_favorite = is_favorite;
	}

}
