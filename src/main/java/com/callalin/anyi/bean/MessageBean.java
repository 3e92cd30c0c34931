/*
 * Describes one stored message row for the xUtils database layer. The class-level @Table and the
 * per-field annotations tell that library which fields become columns. message_id is the primary
 * key, and id carries a unique constraint. The class holds no logic: each setter stores its
 * argument unchanged and each getter returns the field. Timestamps such as sent, created and
 * updated therefore stay as the text they were given. Int fields read 0 and booleans read false
 * until set.
 */
package com.callalin.anyi.bean;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;
import com.lidroid.xutils.db.annotation.Unique;

@Table
public class MessageBean {

    /**
     * Unique but not the key, since rows are identified by message_id. Two rows that both leave
     * this at its default of 0 share the same value, which the unique constraint does not allow.
     */
    @Unique
    private int id;

    /**
     * Primary key of the table; as a primitive int it reads 0 until setMessage_id is called.
     */
    @Id
    private int message_id;

    @Column
    private String body;
    @Column
    private boolean is_send;
    @Column
    private int target_id;
    /**
     * target_type, data and expired are typed Object, so this class accepts any value and applies
     * no conversion. What reaches the column depends on how the library handles the runtime type
     * of the stored value.
     */
    @Column
    private Object target_type;
    @Column
    private String sent;
    @Column
    private boolean is_read;
    @Column
    private String notification_type;
    @Column
    private Object data;
    @Column
    private int recipient_id;
    @Column
    private String title;
    @Column
    private String notification_group;
    @Column
    private String updated;
    @Column
    private Object expired;
    @Column
    private String created;

    public int getMessage_id() {
        return message_id;
    }

    public void setMessage_id(int message_id) {
        this.message_id = message_id;
    }

    public void setBody(String body) {
         this.body = body;
     }
     public String getBody() {
         return body;
     }

     public void setExpired(Object expired) {
         this.expired = expired;
     }
     public Object getExpired() {
         return expired;
     }

     public void setNotification_type(String notification_type) {
         this.notification_type = notification_type;
     }
     public String getNotification_type() {
         return notification_type;
     }

     public void setData(Object data) {
         this.data = data;
     }
     public Object getData() {
         return data;
     }

     public void setRecipient_id(int recipient_id) {
         this.recipient_id = recipient_id;
     }
     public int getRecipient_id() {
         return recipient_id;
     }

     public void setNotification_group(String notification_group) {
         this.notification_group = notification_group;
     }
     public String getNotification_group() {
         return notification_group;
     }

     public void setIs_send(boolean is_send) {
         this.is_send = is_send;
     }
     public boolean isIs_send() {
         return is_send;
     }

     public void setTarget_id(int target_id) {
         this.target_id = target_id;
     }
     public int getTarget_id() {
         return target_id;
     }

     public void setId(int id) {
         this.id = id;
     }
     public int getId() {
         return id;
     }

     public void setSent(String sent) {
         this.sent = sent;
     }
     public String getSent() {
         return sent;
     }

     public void setTitle(String title) {
         this.title = title;
     }
     public String getTitle() {
         return title;
     }

     public void setUpdated(String updated) {
         this.updated = updated;
     }
     public String getUpdated() {
         return updated;
     }

     public void setCreated(String created) {
         this.created = created;
     }
     public String getCreated() {
         return created;
     }

     public void setIs_read(boolean is_read) {
         this.is_read = is_read;
     }
     public boolean isIs_read() {
         return is_read;
     }

     public void setTarget_type(Object target_type) {
         this.target_type = target_type;
     }
     public Object getTarget_type() {
         return target_type;
     }

    /**
     * Second reader of is_send alongside isIs_send; both return the same field, so the two can
     * never disagree.
     */
    public boolean is_send() {
        return is_send;
    }

    /**
     * Second reader of is_read alongside isIs_read, returning the same field.
     */
    public boolean is_read() {
        return is_read;
    }
}
