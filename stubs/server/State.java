// Stand-in for the Loopers backend server, which can't be had here: its in-memory state
// (users, tokens, verification codes, car parks, favourites, trades, coupons, wallet, notices,
// ball-game events and bookings). Car parks, events and the app version come from carparks.json.
package server;

import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.imageio.ImageIO;

class State {

    /** A refusal: the reply carries this error_code and error_msg. */
    static class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }

        Fail(String msg) {
            this(1, msg);
        }
    }

    // ---- what carparks.json holds ----
    static class City { String name; double latitude, longitude; }
    static class Version { String app_type, version, file; }
    static class CouponTemplate { String name; int amount, days; }
    static class NoticeTemplate { String title, content; }

    static class Carpark {
        int id, every_hour, every_day, every_month, first_free, total, free;
        String name, baidu_name, address, parking_type, parking_nature, pay_way, open_time, close_time,
                inouts, telephone, charge_rule, m_company, remarks;
        double latitude, longitude, limit_height;
        double[][] outline; // corners as [longitude, latitude]
        boolean upload_status, book_events;

        /** 普通 when the car park does not report its places, else from the share of free places. */
        String status() {
            if (!upload_status) return "普通";
            if (free <= 0) return "满员";
            if (free * 5 < total) return "紧张";
            return "空闲";
        }
    }

    /** A ball game; the data file dates it `in_days` days from the server's start, at `start_clock`. */
    static class Event {
        int id, parking_id, amount, total_order_count, status_, in_days, minutes;
        String title, address, start_clock, event_img, start_time, end_time, insert_time;
        double latitude, longtitude;
    }

    static class Data {
        City city;
        Version app_version;
        double welcome_balance;
        List<CouponTemplate> welcome_coupons = new ArrayList<>();
        NoticeTemplate welcome_notice;
        List<Carpark> carparks = new ArrayList<>();
        List<Event> events = new ArrayList<>();
    }

    // ---- state built at run time ----
    static class User {
        int id;
        String phone, name, password, payPassword = "", email = "", plate = "", sex = "", area = "", city = "",
                image = "", registerTime, token, qrcodeFile;
        int status = 1;
        double balance;
        BankCard card;
        final List<Coupon> coupons = new ArrayList<>();
        final List<Notice> notices = new ArrayList<>();
        final List<Favourite> favourites = new ArrayList<>();
        final List<Withdrawal> withdrawals = new ArrayList<>();
    }

    static class Coupon { int id, amount; String name, start_time, end_time; boolean used; }
    static class Notice { int id; String title, content, insert_time; boolean read; }
    static class BankCard { String bankName, holder, number; }
    static class Withdrawal { double amount; String time, cardNumber; }

    static class Favourite {
        int type; // 0 a car park of ours, 1 a Baidu place
        int parkingId;
        String name, address;
        double lat, lng;
        boolean active;
    }

    static class Trade {
        int id, status, payWay; // status: 1 parking, 2 awaiting payment, 0 done
        String orderCode, plate, insertTime, updateTime;
        User user;
        Carpark lot;
        long start, end;
        double amount;
    }

    static class Booking {
        int id, status = 1;
        String code, plate, insertTime;
        User user;
        Event event;
        Carpark lot;
    }

    static class Code { String code; long expires; }

    static final long CODE_LIFETIME_MS = 10 * 60 * 1000;

    final Data data;
    final Map<String, User> usersByPhone = new LinkedHashMap<>();
    final Map<String, User> usersByToken = new LinkedHashMap<>();
    final Map<String, Code> codes = new LinkedHashMap<>();
    final Map<String, String> lastCodes = new LinkedHashMap<>();
    final List<Trade> trades = new ArrayList<>();
    final List<Booking> bookings = new ArrayList<>();
    final SecureRandom random = new SecureRandom();
    User lastUser; // the most recently authenticated user: the app sends no identity on some calls
    private int nextId = 1;

    State(Data data) {
        this.data = data;
        for (Event e : data.events) {
            long start = LocalDate.now().plusDays(e.in_days).atTime(LocalTime.parse(e.start_clock))
                    .atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
            e.start_time = time(start);
            e.end_time = time(start + e.minutes * 60000L);
            e.insert_time = now();
        }
    }

    static State load() {
        try (InputStream in = open()) {
            Data d = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Data.class);
            return new State(d);
        } catch (IOException e) {
            throw new IllegalStateException("cannot read carparks.json", e);
        }
    }

    private static InputStream open() throws IOException {
        InputStream in = LoopersServer.class.getResourceAsStream("/server/carparks.json");
        return in != null ? in : Files.newInputStream(Path.of("stubs/server/carparks.json"));
    }

    int nextId() {
        return nextId++;
    }

    static String now() {
        return time(System.currentTimeMillis());
    }

    static String time(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ms));
    }

    static String day(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(ms));
    }

    // ---- users and codes ----

    String issueCode(String phone) {
        Code c = new Code();
        int digits = 4 + random.nextInt(3);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < digits; i++) sb.append(random.nextInt(10));
        c.code = sb.toString();
        c.expires = System.currentTimeMillis() + CODE_LIFETIME_MS;
        codes.put(phone, c);
        lastCodes.put(phone, c.code);
        return c.code;
    }

    /** Checks and uses up the code issued for the phone. */
    void useCode(String phone, String code) {
        if (code == null || code.isEmpty()) throw new Fail("请输入验证码");
        Code c = codes.get(phone);
        if (c == null || !c.code.equals(code.trim())) throw new Fail("验证码错误");
        if (c.expires < System.currentTimeMillis()) {
            codes.remove(phone);
            throw new Fail("验证码已过期,请重新获取");
        }
        codes.remove(phone);
    }

    User newUser(String phone, String password, String email, String plate) {
        User u = new User();
        u.id = nextId();
        u.phone = phone;
        u.name = phone;
        u.password = password;
        u.email = email;
        u.plate = plate;
        u.registerTime = now();
        u.balance = data.welcome_balance;
        u.token = UUID.randomUUID().toString().replace("-", "");
        long t = System.currentTimeMillis();
        for (CouponTemplate ct : data.welcome_coupons) {
            Coupon c = new Coupon();
            c.id = nextId();
            c.amount = ct.amount;
            c.name = ct.name;
            c.start_time = day(t);
            c.end_time = day(t + ct.days * 86400000L);
            u.coupons.add(c);
        }
        if (data.welcome_notice != null) {
            Notice n = new Notice();
            n.id = nextId();
            n.title = data.welcome_notice.title;
            n.content = data.welcome_notice.content;
            n.insert_time = now();
            u.notices.add(n);
        }
        usersByPhone.put(phone, u);
        usersByToken.put(u.token, u);
        return u;
    }

    User userById(String id) {
        for (User u : usersByPhone.values()) if (String.valueOf(u.id).equals(id)) return u;
        return null;
    }

    User userByPhone(String phone) {
        User u = phone == null ? null : usersByPhone.get(phone.trim());
        if (u == null) u = userNamed(phone);
        if (u == null) throw new Fail("用户不存在");
        return u;
    }

    /** The user whose user_name this is, or null: the app sends user_name as the login name too. */
    User userNamed(String name) {
        for (User u : usersByPhone.values()) if (u.name.equals(name)) return u;
        return null;
    }

    // ---- car parks, trades, events ----

    Carpark carpark(int id) {
        for (Carpark c : data.carparks) if (c.id == id) return c;
        return null;
    }

    Event event(int id) {
        for (Event e : data.events) if (e.id == id) return e;
        return null;
    }

    int bookedCount(Event e) {
        int n = 0;
        for (Booking b : bookings) if (b.event == e && b.status == 1) n++;
        return n;
    }

    /** The user's newest trade with the given status (or any of 1/2 when status is -1). */
    Trade latestTrade(User u, int status) {
        for (int i = trades.size() - 1; i >= 0; i--) {
            Trade t = trades.get(i);
            if (t.user != u) continue;
            if (status == -1 ? (t.status == 1 || t.status == 2) : t.status == status) return t;
        }
        return null;
    }

    Trade trade(String idOrCode) {
        if (idOrCode == null) return null;
        for (Trade t : trades) {
            if (t.orderCode.equals(idOrCode) || String.valueOf(t.id).equals(idOrCode)) return t;
        }
        return null;
    }

    Trade startTrade(User u, Carpark lot) {
        if (latestTrade(u, 1) != null) throw new Fail("该用户已在停车中");
        if (lot.upload_status && lot.free <= 0) throw new Fail("车位已满");
        Trade t = new Trade();
        t.id = nextId();
        t.user = u;
        t.lot = lot;
        t.plate = u.plate;
        t.status = 1;
        t.start = System.currentTimeMillis();
        t.orderCode = "LP" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(t.start)) + String.format("%04d", t.id);
        t.insertTime = time(t.start);
        t.updateTime = t.insertTime;
        if (lot.upload_status) lot.free--;
        trades.add(t);
        return t;
    }

    /** Ends the open trade: every started hour past the free minutes costs the hourly price. */
    Trade endTrade(User u) {
        Trade t = latestTrade(u, 1);
        if (t == null) throw new Fail("该用户没有进行中的停车");
        t.end = Math.max(System.currentTimeMillis(), t.start);
        long billable = minutes(t) - t.lot.first_free;
        t.amount = billable <= 0 ? 0 : Math.ceil(billable / 60.0) * t.lot.every_hour;
        t.status = t.amount > 0 ? 2 : 0;
        t.updateTime = time(t.end);
        if (t.lot.upload_status) t.lot.free = Math.min(t.lot.total, t.lot.free + 1);
        return t;
    }

    /** Whole minutes parked, at least one. */
    static long minutes(Trade t) {
        long end = t.end > 0 ? t.end : System.currentTimeMillis();
        return Math.max(1, (end - t.start + 59999) / 60000);
    }

    static String totalTime(Trade t) {
        long m = minutes(t);
        return (m / 60) + "小时" + (m % 60) + "分钟";
    }

    /** Distance in metres between two points (haversine). */
    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double r = 6371000, dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * r * Math.asin(Math.sqrt(a));
    }

    /** The text as a QR code, a black and white PNG: the user's code shown to the gate scanner. */
    static byte[] codeImage(String text) {
        BitMatrix code;
        try {
            code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 184, 184);
        } catch (WriterException e) {
            throw new IllegalStateException(e);
        }
        BufferedImage img = new BufferedImage(code.getWidth(), code.getHeight(), BufferedImage.TYPE_BYTE_BINARY);
        for (int y = 0; y < code.getHeight(); y++) for (int x = 0; x < code.getWidth(); x++) {
            img.setRGB(x, y, code.get(x, y) ? 0x000000 : 0xFFFFFF);
        }
        return png(img);
    }

    /** A 64x64 PNG of one colour taken from the name: a plain placeholder for the pictures the app links to. */
    static byte[] solidImage(String name) {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int colour = Color.HSBtoRGB(Math.floorMod(name.hashCode(), 360) / 360f, 0.6f, 0.8f);
        for (int y = 0; y < 64; y++) for (int x = 0; x < 64; x++) img.setRGB(x, y, colour);
        return png(img);
    }

    private static byte[] png(BufferedImage img) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
