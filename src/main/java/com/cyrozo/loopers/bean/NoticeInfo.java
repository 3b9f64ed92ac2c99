package com.cyrozo.loopers.bean;

/**
 * 通知 (one cs_userNotice.php content entry); a Gson target, so field names are the JSON keys
 * (the client never names them: title, content and insert_time are the chosen keys).
 */
public class NoticeInfo {
    private String title;
    private String content;
    private String insert_time;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getInsert_time() {
        return insert_time;
    }
}
