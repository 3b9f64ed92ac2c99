// Stand-in for the Loopers backend server, which can't be had here: the work behind each method
// name (type 103 form requests) and each cs_*.php file (type 105 JSON requests) of shared/server-api.md.
// Each handler returns the reply's `content`; a refusal is thrown as State.Fail.
package server;

import server.State.Booking;
import server.State.Carpark;
import server.State.Coupon;
import server.State.Event;
import server.State.Fail;
import server.State.Favourite;
import server.State.Notice;
import server.State.Trade;
import server.State.User;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class Api {
    private final State st;
    private final LoopersServer server;

    Api(State st, LoopersServer server) {
        this.st = st;
        this.server = server;
    }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1] == null ? "" : kv[i + 1]);
        return map;
    }

    /** A sum of money: an integer number when it is whole (Gson int fields take it), else a decimal. */
    static Number money(double v) {
        return v == Math.rint(v) && Math.abs(v) < 1e9 ? (Number) (int) v : (Number) v;
    }

    static String s(Map<String, String> p, String key) {
        String v = p.get(key);
        return v == null ? "" : v.trim();
    }

    static int i(Map<String, String> p, String key, int dflt) {
        try {
            return (int) Double.parseDouble(s(p, key));
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    static double d(Map<String, String> p, String key, double dflt) {
        try {
            double v = Double.parseDouble(s(p, key));
            return Double.isNaN(v) ? dflt : v;
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    /** The caller named by `token`; every method that sends a token needs a valid one. */
    User auth(Map<String, String> p) {
        String token = s(p, "token");
        if (token.isEmpty()) throw new Fail(2, "请先登录");
        User u = st.usersByToken.get(token);
        if (u == null) throw new Fail(2, "登录已失效,请重新登录");
        st.lastUser = u;
        return u;
    }

    /** For calls that carry no usable identity: user id, token, else the last user; or null. */
    User optUser(Map<String, String> p) {
        User u = st.userById(s(p, "user_id"));
        if (u == null) u = st.userById(s(p, "User_ID"));
        if (u == null) u = st.usersByToken.get(s(p, "token"));
        return u != null ? u : st.lastUser;
    }

    User anyUser(Map<String, String> p) {
        User u = optUser(p);
        if (u == null) throw new Fail(2, "请先登录");
        return u;
    }

    /** Type 103: dispatch on `method`. */
    Object call(String method, Map<String, String> p) {
        switch (method) {
            case "loopers.sms.verifycode": return verifyCode(p);
            case "loopers.user.register": return register(p);
            case "loopers.user.login": return login(p);
            case "loopers.user.forgetpassword": return forgetPassword(p);
            case "loopers.admin.userupdatepassword": return updatePassword(p);
            case "loopers.user.updateuserinfo": return updateUserInfo(p);
            case "loopers.user.usercheckmoney": return m("money", money(auth(p).balance));
            case "loopers.admin.checkuserbankcard": return bankCard(p);
            case "loopers.admin.useraddbankcard": return addBankCard(p);
            case "loopers.admin.usercash": return cash(p);
            case "loopers.user.checkusercoupons": return coupons(p);
            case "loopers.user.getpayinfo": return payInfo(p);
            case "loopers.user.updatetradestatus": return payTrade(p);
            case "showparking": return showParking(p);
            case "getparkinginfo": return parkingInfo(p);
            case "loopers.admin.collectparking": return collect(p);
            case "loopers.admin.getusercollectparking": return favourites(p);
            case "loopers.admin.checkuserorder": return orders(p);
            case "loopers.admin.checkorderinfo": return orderInfo(p);
            case "loopers.admin.checkuserorderstatus": return orderStatus(p);
            case "loopers.admin.checkallevents": return events();
            case "loopers.admin.bookevent": return bookEvent(p);
            case "loopers.admin.checkusereventorder": return bookings(p);
            case "loopers.app.getappversion": return appVersion(p);
            default: throw new Fail("未知的请求: " + method);
        }
    }

    /** Type 105: dispatch on the PHP file name (without .php). */
    Object php(String name, Map<String, String> p) {
        switch (name) {
            case "cs_isTradeStart": return tradeStarted(p);
            case "cs_filterParking": return filterParking(p);
            case "cs_IsNoticed": return hasNewNotice(p);
            case "cs_userFavorite": return phpFavourite(p);
            case "cs_userFavoriteForBaidu": return phpBaiduFavourite(p);
            case "cs_userPayPWset": return payPassword(p);
            case "cs_userNotice": return notices(p);
            default: throw new Fail("未知的请求: " + name + ".php");
        }
    }

    // ---- accounts ----

    private static String checkPhone(String phone) {
        if (phone.isEmpty()) throw new Fail("请输入手机号");
        if (!phone.matches("1\\d{10}")) throw new Fail("手机号格式不正确");
        return phone;
    }

    private Object verifyCode(Map<String, String> p) {
        String given = s(p, "phone").isEmpty() ? s(p, "name") : s(p, "phone");
        User named = st.userNamed(given); // YanZheng sends user_name
        String phone = checkPhone(named != null ? named.phone : given);
        String code = st.issueCode(phone);
        System.out.println("SMS to " + phone + ": " + code);
        return m("phone", phone);
    }

    /** YanZheng's next step (JSON with no method: SessionID, User_ID, Verify_Code): uses up the code sent to that user. */
    Object checkCode(Map<String, String> p) {
        User u = st.usersByToken.get(s(p, "SessionID"));
        if (u == null) throw new Fail(2, "登录已失效,请重新登录");
        st.useCode(u.phone, s(p, "Verify_Code"));
        return m();
    }

    private Object register(Map<String, String> p) {
        String phone = checkPhone(s(p, "phone").isEmpty() ? s(p, "name") : s(p, "phone"));
        String password = s(p, "password");
        if (st.usersByPhone.containsKey(phone)) throw new Fail("该手机号已注册");
        if (password.isEmpty()) throw new Fail("请输入密码");
        st.useCode(phone, s(p, "verify_code"));
        User u = st.newUser(phone, password, s(p, "user_email"), s(p, "plate_number"));
        u.qrcodeFile = "qrcode_" + u.id + ".png";
        server.putFile(u.qrcodeFile, State.codeImage(u.token));
        st.lastUser = u;
        return userInfo(u);
    }

    private Object login(Map<String, String> p) {
        User u;
        if (!s(p, "token").isEmpty() && s(p, "password").isEmpty()) {
            u = st.usersByToken.get(s(p, "token"));
            if (u == null) throw new Fail(2, "登录已失效,请重新登录");
        } else {
            String name = s(p, "phone").isEmpty() ? s(p, "name") : s(p, "phone");
            if (name.isEmpty()) throw new Fail("请输入手机号");
            if (s(p, "password").isEmpty()) throw new Fail("请输入密码");
            u = st.userByPhone(name);
            if (!u.password.equals(s(p, "password"))) throw new Fail("密码错误");
        }
        st.lastUser = u;
        return userInfo(u);
    }

    Map<String, Object> userInfo(User u) {
        return m("user_id", u.id, "user_name", u.name, "user_phone", u.phone, "user_sex", u.sex,
                "user_email", u.email, "user_image", u.image, "user_area", u.area, "user_city", u.city,
                "register_time", u.registerTime, "qrcode_url", server.url() + "/files/" + u.qrcodeFile,
                "plate_number", u.plate, "token", u.token, "status", u.status);
    }

    private Object forgetPassword(Map<String, String> p) {
        String phone = s(p, "phone").isEmpty() ? s(p, "name") : s(p, "phone");
        User u = st.userByPhone(phone);
        if (s(p, "password").isEmpty()) throw new Fail("请输入新密码");
        st.useCode(u.phone, s(p, "verify_code"));
        u.password = s(p, "password");
        return m();
    }

    private Object updatePassword(Map<String, String> p) {
        User u = st.usersByToken.get(s(p, "token"));
        if (u == null) u = st.userByPhone(s(p, "name"));
        if (!u.password.equals(s(p, "password"))) throw new Fail("原密码错误");
        if (s(p, "new_password").isEmpty()) throw new Fail("请输入新密码");
        u.password = s(p, "new_password");
        return m();
    }

    private Object updateUserInfo(Map<String, String> p) {
        User u = auth(p);
        if (p.containsKey("sex")) {
            String sex = s(p, "sex");
            if (!sex.equals("男") && !sex.equals("女")) throw new Fail("性别只能是男或女");
            u.sex = sex;
        }
        String address = s(p, "address");
        if (!address.isEmpty() && !address.contains("null")) {
            u.area = address;
            String[] parts = address.split("--");
            u.city = parts[parts.length - 1];
        }
        if (!s(p, "user_email").isEmpty()) u.email = s(p, "user_email");
        if (!s(p, "user_name").isEmpty()) u.name = s(p, "user_name");
        if (p.containsKey("plate_number")) {
            if (s(p, "plate_number").length() < 2) throw new Fail("请输入车牌号");
            u.plate = s(p, "plate_number");
        }
        return userInfo(u);
    }

    private Object payPassword(Map<String, String> p) {
        User u = anyUser(p);
        String pw = s(p, "Pay_Password");
        if (!pw.matches("\\d{6}")) throw new Fail("支付密码必须是6位数字");
        u.payPassword = pw;
        return m();
    }

    // ---- wallet ----

    private Object bankCard(Map<String, String> p) {
        User u = auth(p);
        if (u.card == null) throw new Fail("您还没有绑定银行卡");
        return m("bank_name", u.card.bankName, "bc_name", u.card.holder, "bc_number", u.card.number);
    }

    private Object addBankCard(Map<String, String> p) {
        User u = auth(p);
        String number = s(p, "bc_number").replace(" ", "");
        if (s(p, "bank_name").isEmpty()) throw new Fail("请选择银行");
        if (s(p, "bc_name").isEmpty()) throw new Fail("请输入持卡人姓名");
        if (!number.matches("\\d{16,20}")) throw new Fail("银行卡号格式不正确");
        State.BankCard c = new State.BankCard();
        c.bankName = s(p, "bank_name");
        c.holder = s(p, "bc_name");
        c.number = number;
        u.card = c;
        return bankCard(p);
    }

    private Object cash(Map<String, String> p) {
        User u = auth(p);
        if (u.card == null) throw new Fail("请先绑定银行卡");
        if (u.balance <= 0) throw new Fail("余额不足");
        State.Withdrawal w = new State.Withdrawal();
        w.amount = u.balance;
        w.time = State.now();
        w.cardNumber = u.card.number;
        u.withdrawals.add(w);
        u.balance = 0;
        return m("money", money(w.amount), "bc_number", w.cardNumber, "insert_time", w.time);
    }

    private Object coupons(Map<String, String> p) {
        List<Object> list = new ArrayList<>();
        for (Coupon c : anyUser(p).coupons) {
            if (!c.used) list.add(m("id", c.id, "amount", c.amount, "name", c.name, "start_time", c.start_time, "end_time", c.end_time));
        }
        return list;
    }

    // ---- car parks and favourites ----

    private Map<String, Object> listItem(Carpark c, double lat, double lng, User u) {
        int ev = c.book_events ? 1 : 0;
        return m("parking_id", c.id, "parking_name", c.name, "parking_address", c.address,
                "every_hour", String.valueOf(c.every_hour), "first_free", c.first_free, "is_book_events", ev,
                "is_show_events_img", ev, "is_upload_status", c.upload_status ? 1 : 0,
                "distance", String.valueOf(Math.round(State.distance(lat, lng, c.latitude, c.longitude))),
                "status_", c.status(), "longitude", c.longitude, "latitude", c.latitude,
                "is_favorite", u != null && favourite(u, c.id) != null);
    }

    private Favourite favourite(User u, int parkingId) {
        for (Favourite f : u.favourites) if (f.active && f.type == 0 && f.parkingId == parkingId) return f;
        return null;
    }

    /** Car parks within `distance` (km when at most 100, else metres) of the point, nearest first. */
    private List<Object> nearby(Map<String, String> p, String latKey, String lngKey, String distKey, boolean nearFirst) {
        double lat = d(p, latKey, st.data.city.latitude), lng = d(p, lngKey, st.data.city.longitude);
        double dist = d(p, distKey, 2);
        double metres = dist <= 100 ? dist * 1000 : dist;
        int num = i(p, "num", 20);
        List<Carpark> lots = new ArrayList<>();
        for (Carpark c : st.data.carparks) {
            if (State.distance(lat, lng, c.latitude, c.longitude) <= metres) lots.add(c);
        }
        Comparator<Carpark> near = Comparator.comparingDouble(c -> State.distance(lat, lng, c.latitude, c.longitude));
        lots.sort(nearFirst ? near : near.reversed());
        User u = optUser(p);
        List<Object> out = new ArrayList<>();
        for (Carpark c : lots) {
            if (out.size() >= num) break;
            out.add(listItem(c, lat, lng, u));
        }
        return out;
    }

    private Object showParking(Map<String, String> p) {
        return nearby(p, "latitude", "longitude", "distance", true);
    }

    /** cs_filterParking: distance, status and ground/underground flags; the other flags have no data. */
    private Object filterParking(Map<String, String> p) {
        List<Object> all = nearby(p, "GPS_Latitude", "GPS_Longitude", "Distance", !"0".equals(s(p, "Neartofar")));
        if ("1".equals(s(p, "All"))) return all;
        boolean free = "1".equals(s(p, "Status_Free")), tight = "1".equals(s(p, "Status_Nervous")), full = "1".equals(s(p, "Status_Full"));
        boolean out = "1".equals(s(p, "Outdoors")), under = "1".equals(s(p, "Underground"));
        List<Object> list = new ArrayList<>();
        for (Object o : all) {
            @SuppressWarnings("unchecked") Map<String, Object> item = (Map<String, Object>) o;
            Carpark c = st.carpark((Integer) item.get("parking_id"));
            String status = c.status();
            if ((free || tight || full) && !(free && status.equals("空闲") || tight && status.equals("紧张") || full && status.equals("满员"))) continue;
            if ((out || under) && !(out && c.parking_type.equals("地面") || under && c.parking_type.equals("地下"))) continue;
            list.add(item);
        }
        return list;
    }

    private Object parkingInfo(Map<String, String> p) {
        Carpark c = st.carpark(i(p, "parking_id", -1));
        if (c == null) throw new Fail("停车场不存在");
        StringBuilder points = new StringBuilder("[");
        for (double[] pt : c.outline) {
            if (points.length() > 1) points.append(',');
            points.append('{').append(pt[0]).append(',').append(pt[1]).append('}');
        }
        points.append(']');
        return m("parking_id", c.id, "parking_name", c.name, "baidu_name", c.baidu_name, "parking_address", c.address,
                "every_hour", String.valueOf(c.every_hour), "every_day", String.valueOf(c.every_day),
                "every_month", String.valueOf(c.every_month), "pay_way", c.pay_way, "remarks", c.remarks,
                "parking_nature", c.parking_nature, "parking_type", c.parking_type, "limit_height", c.limit_height,
                "all_parking_spot", c.total, "open_time", c.open_time, "close_time", c.close_time, "inouts", c.inouts,
                "telephone", c.telephone, "charge_rule", c.charge_rule, "m_company", c.m_company,
                "longitude", c.longitude, "latitude", c.latitude, "status_", c.status(), "points", points.toString());
    }

    /** Adds (status 1) or cancels (status 0) a favourite: a car park of ours, or a Baidu place by name and position. */
    private Object setFavourite(User u, int type, boolean on, int parkingId, String name, String address, double lat, double lng) {
        Favourite f = null;
        if (type == 0 && parkingId > 0) {
            Carpark c = st.carpark(parkingId);
            if (c == null) throw new Fail("停车场不存在");
            name = c.name;
            address = c.address;
            lat = c.latitude;
            lng = c.longitude;
            for (Favourite x : u.favourites) if (x.type == 0 && x.parkingId == parkingId) f = x;
        } else {
            type = 1;
            parkingId = 0;
            if (name.isEmpty()) throw new Fail("停车场名称不能为空");
            for (Favourite x : u.favourites) {
                if (x.type == 1 && x.name.equals(name)
                        && (Double.isNaN(lat) || Math.abs(x.lat - lat) < 5e-4 && Math.abs(x.lng - lng) < 5e-4)) f = x;
            }
        }
        if (!on) {
            if (f == null || !f.active) throw new Fail("您还没有收藏该停车场");
            f.active = false;
            return m();
        }
        if (f != null && f.active) throw new Fail("您已收藏过该停车场");
        if (Double.isNaN(lat)) throw new Fail("缺少停车场位置");
        if (f == null) {
            f = new Favourite();
            u.favourites.add(f);
        }
        f.type = type;
        f.parkingId = parkingId;
        f.name = name;
        f.address = address;
        f.lat = lat;
        f.lng = lng;
        f.active = true;
        return m();
    }

    private Object collect(Map<String, String> p) {
        User u = auth(p);
        return setFavourite(u, i(p, "collect_type", 0), "1".equals(s(p, "collect_status")), i(p, "parking_id", 0),
                s(p, "parking_name"), s(p, "address"), d(p, "parking_latitude", Double.NaN), d(p, "parking_longitude", Double.NaN));
    }

    private Object phpFavourite(Map<String, String> p) {
        return setFavourite(anyUser(p), 0, "1".equals(s(p, "Is_Favorite")), i(p, "Parking_ID", 0), "", "", Double.NaN, Double.NaN);
    }

    /** Is_Favorite "1" collects the Baidu place, "0" cancels it. */
    private Object phpBaiduFavourite(Map<String, String> p) {
        User u = anyUser(p);
        String name = s(p, "BDname");
        double lat = d(p, "GPS_Latitude", Double.NaN), lng = d(p, "GPS_Longitude", Double.NaN);
        boolean on = "1".equals(s(p, "Is_Favorite"));
        return setFavourite(u, 1, on, 0, name, "", lat, lng);
    }

    private Object favourites(Map<String, String> p) {
        User u = auth(p);
        List<Object> list = new ArrayList<>();
        for (Favourite f : u.favourites) {
            if (!f.active) continue;
            Carpark c = f.type == 0 ? st.carpark(f.parkingId) : null;
            list.add(m("parking_id", f.parkingId, "parking_name", f.name, "address", f.address,
                    "status_", c != null ? c.status() : "未知", "is_favorite", true,
                    "distance", String.valueOf(Math.round(State.distance(st.data.city.latitude, st.data.city.longitude, f.lat, f.lng))),
                    "every_hour", c != null ? String.valueOf(c.every_hour) : "",
                    "parking_latitude", f.lat, "parking_longitude", f.lng));
        }
        return list;
    }

    // ---- trades ----

    private Map<String, Object> orderItem(Trade t) {
        return m("id", t.id, "order_code", t.orderCode, "parking_id", t.lot.id, "user_id", t.user.id, "admin_id", 0,
                "user_name", t.user.phone, "user_img", t.user.image, "plate_number", t.plate, "status_", t.status,
                "park_status", t.status == 1 ? 1 : 0, "pay_way", t.payWay, "g_money", (int) Math.round(t.amount),
                "start_scan_time", State.time(t.start), "end_scan_time", t.end > 0 ? State.time(t.end) : "",
                "end_time", t.end > 0 ? State.time(t.end) : "", "insert_time", t.insertTime, "update_time", t.updateTime);
    }

    private Map<String, Object> orderDetails(Trade t) {
        Map<String, Object> o = orderItem(t);
        o.put("parking_name", t.lot.name);
        o.put("parking_address", t.lot.address);
        o.put("every_hour", t.lot.every_hour);
        o.put("first_free", t.lot.first_free);
        o.put("amount", money(t.amount));
        o.put("total_time", State.totalTime(t));
        return o;
    }

    private Object orders(Map<String, String> p) {
        User u = auth(p);
        int status = i(p, "order_status", 0);
        List<Object> list = new ArrayList<>();
        for (int k = st.trades.size() - 1; k >= 0; k--) {
            Trade t = st.trades.get(k);
            if (t.user == u && (status == 0 || t.status == status)) list.add(orderItem(t));
        }
        return list;
    }

    private Object orderInfo(Map<String, String> p) {
        User u = auth(p);
        Trade t = st.trade(s(p, "order_code"));
        if (t == null || t.user != u) t = st.latestTrade(u, -1);
        if (t == null) throw new Fail("订单不存在");
        return orderDetails(t);
    }

    /** The QR panel poll: error 1 (silent) until the user has a trade parking or awaiting payment. */
    private Object orderStatus(Map<String, String> p) {
        Trade t = st.latestTrade(auth(p), -1);
        if (t == null) throw new Fail(1, "");
        return orderDetails(t);
    }

    private Object tradeStarted(Map<String, String> p) {
        User u = optUser(p);
        Trade t = u == null ? null : st.latestTrade(u, 1);
        if (t == null) throw new Fail(1, "");
        return m("Trade_ID", t.id, "order_code", t.orderCode);
    }

    /** The Daojishi2 poll: what is owed once the trade has ended; error 1 (silent) while it runs. */
    private Object payInfo(Map<String, String> p) {
        Trade t = st.trade(s(p, "trade_id"));
        User u = optUser(p);
        if (t == null && u != null) {
            t = st.latestTrade(u, 2);
            if (t == null) t = st.latestTrade(u, 1);
        }
        if (t == null) throw new Fail(1, "订单不存在");
        if (t.status == 1) throw new Fail(1, "停车中");
        if (t.status == 0) throw new Fail(3, "订单已支付");
        return m("money", money(t.amount), "total_time", State.totalTime(t), "trade_id", t.id, "order_code", t.orderCode);
    }

    /** UserNet.alipay: marks an ended trade paid. */
    private Object payTrade(Map<String, String> p) {
        Trade t = st.trade(s(p, "order_id"));
        if (t == null) throw new Fail("订单不存在");
        if (t.status != 2) throw new Fail(t.status == 1 ? "停车尚未结束" : "订单已支付");
        t.status = 0;
        t.payWay = 1;
        t.updateTime = State.now();
        return orderItem(t);
    }

    // ---- events and bookings ----

    private Object events() {
        List<Object> list = new ArrayList<>();
        for (Event e : st.data.events) {
            String img = e.event_img.startsWith("/") ? server.url() + e.event_img : e.event_img;
            list.add(m("id", e.id, "title", e.title, "address", e.address, "latitude", e.latitude, "longtitude", e.longtitude,
                    "parking_id", e.parking_id, "amount", e.amount, "start_time", e.start_time, "end_time", e.end_time,
                    "event_img", img, "status_", e.status_, "total_order_count", e.total_order_count,
                    "available_order_count", Math.max(0, e.total_order_count - st.bookedCount(e)),
                    "insert_time", e.insert_time, "update_time", e.insert_time));
        }
        return list;
    }

    private Object bookEvent(Map<String, String> p) {
        User u = auth(p);
        Event e = st.event(i(p, "event_id", -1));
        if (e == null) throw new Fail("赛事不存在");
        Carpark c = st.carpark(i(p, "parking_id", -1));
        if (c == null) throw new Fail("停车场不存在");
        if (!c.book_events) throw new Fail("该停车场不支持赛事预约");
        for (Booking b : st.bookings) if (b.user == u && b.event == e && b.status == 1) throw new Fail("您已预约过该赛事");
        if (st.bookedCount(e) >= e.total_order_count) throw new Fail("车位已约满");
        Booking b = new Booking();
        b.id = st.nextId();
        b.user = u;
        b.event = e;
        b.lot = c;
        b.plate = s(p, "plate_number").isEmpty() ? u.plate : s(p, "plate_number");
        b.insertTime = State.now();
        b.code = "YY" + b.insertTime.replaceAll("\\D", "") + String.format("%04d", b.id);
        st.bookings.add(b);
        return bookingItem(b);
    }

    private Map<String, Object> bookingItem(Booking b) {
        return m("id", b.id, "eorder_code", b.code, "event_id", b.event.id, "parking_id", b.lot.id,
                "parking_name", b.lot.name, "address", b.lot.address, "amount", b.event.amount,
                "event_start_time", b.event.start_time, "plate_number", b.plate, "user_id", b.user.id,
                "user_img", b.user.image, "status_", b.status, "insert_time", b.insertTime, "update_time", b.insertTime);
    }

    private Object bookings(Map<String, String> p) {
        User u = auth(p);
        List<Object> list = new ArrayList<>();
        for (int k = st.bookings.size() - 1; k >= 0; k--) {
            Booking b = st.bookings.get(k);
            if (b.user == u) list.add(bookingItem(b));
        }
        return list;
    }

    // ---- notices and the app version ----

    private Object hasNewNotice(Map<String, String> p) {
        User u = optUser(p);
        if (u == null) return 0;
        for (Notice n : u.notices) if (!n.read) return 1;
        return 0;
    }

    private Object notices(Map<String, String> p) {
        List<Object> list = new ArrayList<>();
        List<Notice> all = anyUser(p).notices;
        for (int k = all.size() - 1; k >= 0; k--) {
            Notice n = all.get(k);
            list.add(m("id", n.id, "title", n.title, "content", n.content, "insert_time", n.insert_time, "status_", n.read ? 1 : 0));
            n.read = true;
        }
        return list;
    }

    private Object appVersion(Map<String, String> p) {
        State.Version v = st.data.app_version;
        if (!s(p, "app_type").isEmpty() && !s(p, "app_type").equals(v.app_type)) throw new Fail("没有该类型的应用");
        return m("version", v.version, "url", server.url() + "/files/" + v.file);
    }
}
