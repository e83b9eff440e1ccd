/*
 * Describes one product specification with three price tiers, a stock count and a selection flag,
 * and can be passed between Android components as a Parcelable. Each price has a raw double getter
 * and a String getter that passes the value to DecimalMath.formatMoney for display. The Parcel
 * writes and reads follow the same field order.
 */
package com.sydalio.nhbbs.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.sydalio.nhbbs.utils.DecimalMath;

public class Specs implements Parcelable {

    private long id;
    private String name;
    /**
     * The three prices are independent fields; nothing here relates them to each other or checks
     * them against stock or productId.
     */
    private double price1;
    private double price2;
    private double price3;
    private long productId;
    private int stock;
    /**
     * The flag is carried through the Parcel like the data fields, so its state survives being
     * passed between components.
     */
    private boolean isSelect;

    public Specs() {
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public double getPrice1() {
        return price1;
    }

    /**
     * Formats on each call through DecimalMath.formatMoney and leaves price1 itself unchanged; the
     * price2 and price3 string getters work the same way.
     */
    public String getPrice1String() {
        return DecimalMath.formatMoney(price1);
    }

    public double getPrice2() {
        return price2;
    }

    public String getPrice2String() {
        return DecimalMath.formatMoney(price2);
    }

    public double getPrice3() {
        return price3;
    }

    public String getPrice3String() {
        return DecimalMath.formatMoney(price3);
    }

    public long getProductId() {
        return productId;
    }

    public int getStock() {
        return stock;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrice1(double price1) {
        this.price1 = price1;
    }

    public void setPrice2(double price2) {
        this.price2 = price2;
    }

    public void setPrice3(double price3) {
        this.price3 = price3;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The sequence is id, name, the three prices, productId, stock, and then the flag as a
        // byte. The Parcel constructor must read in this same sequence.
        dest.writeLong(this.id);
        dest.writeString(this.name);
        dest.writeDouble(this.price1);
        dest.writeDouble(this.price2);
        dest.writeDouble(this.price3);
        dest.writeLong(this.productId);
        dest.writeInt(this.stock);
        dest.writeByte(this.isSelect ? (byte) 1 : (byte) 0);
    }

    protected Specs(Parcel in) {
        this.id = in.readLong();
        this.name = in.readString();
        this.price1 = in.readDouble();
        this.price2 = in.readDouble();
        this.price3 = in.readDouble();
        this.productId = in.readLong();
        this.stock = in.readInt();
        // Any non-zero byte reads back as true.
        this.isSelect = in.readByte() != 0;
    }

    /**
     * Android finds this CREATOR field by name when unparceling a Specs value or an array of them.
     */
    public static final Parcelable.Creator<Specs> CREATOR = new Parcelable.Creator<Specs>() {
        @Override
        public Specs createFromParcel(Parcel source) {
            return new Specs(source);
        }

        @Override
        public Specs[] newArray(int size) {
            return new Specs[size];
        }
    };
}
