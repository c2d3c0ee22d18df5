/*
 * Keeps one stored notification as a plain data holder. The constructor fills every text column.
 * The id stays at the int default 0 and unread at "1" until setId and setUnread change them; no
 * other field can change after construction.
 */
package com.norvebex.littlecabrider.notification;

/**
 * One push notification as kept in the notifications table. createdOn holds the arrival time in
 * milliseconds as text; unread is "1" until the row is opened, then "0".
 */
public class NotificationModel {
    /**
     * Row id; 0 means setId has not been called yet, since the constructor never sets it.
     */
    private int id;
    private String title;
    private String message;
    private String imageUrl;
    private String bigImageUrl;
    private String formId;
    private String response;
    private String createdOn;
    private String unread = "1";

    public NotificationModel(String title, String message, String imageUrl, String bigImageUrl, String formId, String response, String createdOn) {
        this.title = title;
        this.message = message;
        this.imageUrl = imageUrl;
        this.bigImageUrl = bigImageUrl;
        this.formId = formId;
        this.response = response;
        this.createdOn = createdOn;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getBigImageUrl() {
        return bigImageUrl;
    }

    public String getFormId() {
        return formId;
    }

    public String getResponse() {
        return response;
    }

    public String getCreatedOn() {
        return createdOn;
    }

    public String getUnread() {
        return unread;
    }

    /**
     * Stores whatever text is passed; nothing here limits it to "1" or "0".
     */
    public void setUnread(String unread) {
        this.unread = unread;
    }
}
