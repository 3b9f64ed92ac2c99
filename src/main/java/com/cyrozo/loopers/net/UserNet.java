/*
 * Turns each user action into a fresh map of request parameters; nothing is sent here. Most
 * methods add the stored session token and user id read through LoopersApplication, then the
 * action's own fields. register and login add only the typed-in values, order_details adds the
 * session but no user id, and alipay uses neither. Keys are passed on exactly as written, so
 * spelling and case matter.
 */
package com.cyrozo.loopers.net;

import com.cyrozo.loopers.core.LoopersApplication;

import java.util.HashMap;

public class UserNet {

    //注册
    public HashMap<String, String> register(String name, String pwd, String email, String carpai) {
        // Only the four supplied values go in; unlike the update methods, no SessionID or User_ID
        // is added.
        HashMap<String, String> map = new HashMap();
        map.put("Phone_Number", name);
        map.put("Password", pwd);
        map.put("Email", email);
        map.put("Plate_Number", carpai);
        return map;
    }

    //登录
    public HashMap<String, String> login(String name, String pwd) {
        // Credentials only; the user id and token the other methods read come from preferences,
        // not from this map.
        HashMap<String, String> map = new HashMap();
        map.put("Phone_Number", name);
        map.put("Password", pwd);
        return map;
    }

    //忘记密码-重置
    public HashMap<String, String> update_pwd2(String code) {
        HashMap<String, String> map = new HashMap();
        // The verification code is the only user input; identity comes from the stored token and
        // user id.
        map.put("SessionID", LoopersApplication.getInstance().getSessionId());
        map.put("User_ID", LoopersApplication.getInstance().getUserId_2());
        map.put("Verify_Code", code);
        return map;
    }

    //修改密码
    public HashMap<String, String> update_pwd(String pwd) {
        // Same two header keys that BaseNet.base_param produces, written out here rather than
        // taken from it.
        HashMap<String, String> map = new HashMap();
        map.put("SessionID", LoopersApplication.getInstance().getSessionId());
        map.put("User_ID", LoopersApplication.getInstance().getUserId_2());
        map.put("Password", pwd);
        return map;
    }

    //修改支付密码
    public HashMap<String, String> update_zhifupwd(String pwd) {
        HashMap<String, String> map = new HashMap();
        map.put("SessionID", LoopersApplication.getInstance().getSessionId());
        map.put("User_ID", LoopersApplication.getInstance().getUserId_2());
        // Uses the key Pay_Password, separate from the login Password that update_pwd sends.
        map.put("Pay_Password", pwd);
        return map;
    }

    //修改我的姓名
    public HashMap<String, String> update_name(String content) {
        // update_name, update_email, update_sex and update_add differ only in their single field
        // key: Username, Email, Sex or Address.
        HashMap<String, String> map = new HashMap();
        map.put("SessionID", LoopersApplication.getInstance().getSessionId());
        map.put("User_ID", LoopersApplication.getInstance().getUserId_2());
        map.put("Username", content);
        return map;
    }

    //修改我的邮箱
    public HashMap<String, String> update_email(String content) {
        HashMap<String, String> map = new HashMap();
        map.put("SessionID", LoopersApplication.getInstance().getSessionId());
        map.put("User_ID", LoopersApplication.getInstance().getUserId_2());
        map.put("Email", content);
        return map;
    }

    //修改我的性别
    public HashMap<String, String> update_sex(String content) {
        HashMap<String, String> map = new HashMap();
        map.put("SessionID", LoopersApplication.getInstance().getSessionId());
        map.put("User_ID", LoopersApplication.getInstance().getUserId_2());
        map.put("Sex", content);
        return map;
    }

    //修改我的地址
    public HashMap<String, String> update_add(String content) {
        HashMap<String, String> map = new HashMap();
        map.put("SessionID", LoopersApplication.getInstance().getSessionId());
        map.put("User_ID", LoopersApplication.getInstance().getUserId_2());
        map.put("Address", content);
        return map;
    }

    //历史订单详情
    public HashMap<String, String> order_details(String orderId) {
        HashMap<String, String> map = new HashMap();
        // Sends no User_ID, only the session and the trade id.
        map.put("SessionID", LoopersApplication.getInstance().getSessionId());
        map.put("Trade_ID", orderId);
        return map;
    }

    //自有收藏
    public HashMap<String, String> shoucang(String Parking_ID, String type) {
        HashMap<String, String> map = new HashMap();
        map.put("SessionID", LoopersApplication.getInstance().getSessionId());
        map.put("User_ID", LoopersApplication.getInstance().getUserId_2());
        map.put("Parking_ID", Parking_ID);
        // type is passed unchanged as Is_Favorite; no value check is done here.
        map.put("Is_Favorite", type);
        return map;
    }

    //百度收藏
    public HashMap<String, String> baiDu_shoucang(String Parking_ID, String name, String latitude, String longtitude, String type) {
        // Builds on the shoucang fields with a place name and GPS coordinates, all strings;
        // latitude comes before longitude in the argument order.
        HashMap<String, String> map = new HashMap();
        map.put("SessionID", LoopersApplication.getInstance().getSessionId());
        map.put("User_ID", LoopersApplication.getInstance().getUserId_2());
        map.put("Parking_ID", Parking_ID);
        map.put("BDname", name);
        map.put("GPS_Latitude", latitude);
        map.put("GPS_Longitude", longtitude);
        map.put("Is_Favorite", type);
        return map;
    }

    //阿里支付
    public HashMap<String, String> alipay(String orderId) {
        // No session or user id: only the order id and a fixed method string.
        HashMap<String, String> map = new HashMap();
        map.put("order_id", orderId);
        map.put("method", "loopers.user.updatetradestatus");
        return map;
    }
}
