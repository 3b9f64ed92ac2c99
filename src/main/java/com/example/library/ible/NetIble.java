/*
 * Callback contract for network tasks: each method takes an integer task id so one implementer can
 * tell requests apart, and success arrives as a string or as a stream with headers, flagged as
 * cached or not.
 */
package com.example.library.ible;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

public interface NetIble {

	public static final String NET_PARAM_OBJECT = "param_object";
	public static final String NET_PARAM_CACHE_KEY = "param_cache_key";
	public static final String NET_PARAM_COOKIE_STR = "param_cookie_str";
	Map<String,String> onStart(int taskId);
	
	Map<String,Object> onStartNetParam(int taskId);
	
	void onSuccess(int taskId,String result,boolean isCache);
	
	void onSuccess(int taskId,InputStream stream,HashMap<String, String> headerMap,boolean isCache);
	
	void onError(int taskId,int errorCode,String error);
	
	String onStartWithJson(int taskId);
}
