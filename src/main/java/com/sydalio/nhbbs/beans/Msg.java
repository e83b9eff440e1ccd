package com.sydalio.nhbbs.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A pushed message kept in the per-user message table (ORMLite) and handed to the detail screen as
 * a Parcelable. flag 1 is a system message; 2, 3 and 4 are order messages, which also carry the
 * order's id, job type, crops type, extra (days or mu) and order time. unread is 0 until the
 * message has been opened, then 1.
 */
@DatabaseTable(tableName = "msg")
public class Msg implements Parcelable {

    @DatabaseField(generatedId = true, columnName = "id")
    private int id;
    @DatabaseField(columnName = "title")
    private String title;
    @DatabaseField(columnName = "content")
    private String content;
    /**
     * Arrival time in epoch milliseconds; the list is ordered by this column.
     */
    @DatabaseField(columnName = "timestamp")
    private long timestamp;
    @DatabaseField(columnName = "flag")
    private int flag;
    @DatabaseField(columnName = "unread")
    private int unread;
    @DatabaseField(columnName = "orderId")
    private long orderId;
    @DatabaseField(columnName = "orderJobType")
    private String orderJobType;
    @DatabaseField(columnName = "orderCropsType")
    private String orderCropsType;
    @DatabaseField(columnName = "orderExtra")
    private String orderExtra;
    @DatabaseField(columnName = "time")
    private String time;

    public Msg() {
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public int getFlag() {
        return flag;
    }

    public int getUnread() {
        return unread;
    }

    public void setUnread(int unread) {
        this.unread = unread;
    }

    public long getOrderId() {
        return orderId;
    }

    public String getOrderJobType() {
        return orderJobType;
    }

    public String getOrderCropsType() {
        return orderCropsType;
    }

    public String getOrderExtra() {
        return orderExtra;
    }

    public String getTime() {
        return time;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as the Parcel constructor reads; id goes along so the detail screen updates
        // the same row.
        dest.writeInt(this.id);
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeLong(this.timestamp);
        dest.writeInt(this.flag);
        dest.writeInt(this.unread);
        dest.writeLong(this.orderId);
        dest.writeString(this.orderJobType);
        dest.writeString(this.orderCropsType);
        dest.writeString(this.orderExtra);
        dest.writeString(this.time);
    }

    protected Msg(Parcel in) {
        this.id = in.readInt();
        this.title = in.readString();
        this.content = in.readString();
        this.timestamp = in.readLong();
        this.flag = in.readInt();
        this.unread = in.readInt();
        this.orderId = in.readLong();
        this.orderJobType = in.readString();
        this.orderCropsType = in.readString();
        this.orderExtra = in.readString();
        this.time = in.readString();
    }

    public static final Creator<Msg> CREATOR = new Creator<Msg>() {
        @Override
        public Msg createFromParcel(Parcel source) {
            return new Msg(source);
        }

        @Override
        public Msg[] newArray(int size) {
            return new Msg[size];
        }
    };
}
