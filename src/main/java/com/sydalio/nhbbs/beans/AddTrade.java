/*
 * Carries the result of creating a trade: an account type, an order-info string, a success flag, a
 * trade number and, in WxpayBean, a set of signed request fields. Both classes implement
 * Parcelable so they can travel in Intents and Bundles. Each Parcel constructor must read values
 * in exactly the order its writeToParcel wrote them. Gson's SerializedName maps the JSON key
 * "package" onto the field packageX.
 */
package com.sydalio.nhbbs.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AddTrade implements Parcelable {

    /**
     * A primitive int, so it reads 0 when never set rather than null.
     */
    private int accountType;
    private String orderInfo;
    /**
     * A primitive boolean that defaults to false. It is parcelled as a single byte.
     */
    private boolean paySuccess;
    private String tradeNo;
    private WxpayBean wxpay;

    public int getAccountType() {
        return accountType;
    }

    public String getOrderInfo() {
        return orderInfo;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public WxpayBean getWxpay() {
        return wxpay;
    }

    public boolean isPaySuccess() {
        return paySuccess;
    }

    public void setAccountType(int accountType) {
        this.accountType = accountType;
    }

    public void setOrderInfo(String orderInfo) {
        this.orderInfo = orderInfo;
    }

    public void setPaySuccess(boolean paySuccess) {
        this.paySuccess = paySuccess;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    public void setWxpay(WxpayBean wxpay) {
        this.wxpay = wxpay;
    }

    /**
     * Every field is a String, timestamp included. Values pass through exactly as received, with
     * no parsing.
     */
    public static class WxpayBean implements Parcelable {

        private String appid;
        private String noncestr;
        /**
         * package is a Java keyword and cannot be a field name. The annotation binds the JSON key
         * "package" to packageX instead.
         */
        @SerializedName("package")
        private String packageX;
        private String partnerid;
        private String prepayid;
        private String sign;
        private String timestamp;
        private String tradeNo;

        public String getAppid() {
            return appid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getPackageX() {
            return packageX;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getSign() {
            return sign;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getTradeNo() {
            return tradeNo;
        }

        public void setAppid(String appid) {
            this.appid = appid;
        }

        public void setNoncestr(String noncestr) {
            this.noncestr = noncestr;
        }

        public void setPackageX(String packageX) {
            this.packageX = packageX;
        }

        public void setPartnerid(String partnerid) {
            this.partnerid = partnerid;
        }

        public void setPrepayid(String prepayid) {
            this.prepayid = prepayid;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

        public void setTradeNo(String tradeNo) {
            this.tradeNo = tradeNo;
        }

        @Override
        public int describeContents() {
            // Returns 0 because the parcel carries only strings and no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes in the order appid, noncestr, packageX, partnerid, prepayid, sign, timestamp,
            // tradeNo. All eight are strings, so reordering this list without the reader silently
            // swaps values instead of failing.
            dest.writeString(this.appid);
            dest.writeString(this.noncestr);
            dest.writeString(this.packageX);
            dest.writeString(this.partnerid);
            dest.writeString(this.prepayid);
            dest.writeString(this.sign);
            dest.writeString(this.timestamp);
            dest.writeString(this.tradeNo);
        }

        /**
         * A no-argument constructor, kept so an instance can be built without a Parcel.
         */
        public WxpayBean() {
        }

        protected WxpayBean(Parcel in) {
            // Must mirror the write order above field by field, since the Parcel carries no names.
            this.appid = in.readString();
            this.noncestr = in.readString();
            this.packageX = in.readString();
            this.partnerid = in.readString();
            this.prepayid = in.readString();
            this.sign = in.readString();
            this.timestamp = in.readString();
            this.tradeNo = in.readString();
        }

        /**
         * Android looks this field up by the exact name CREATOR when unparceling. writeParcelable
         * in AddTrade relies on it.
         */
        public static final Creator<WxpayBean> CREATOR = new Creator<WxpayBean>() {
            @Override
            public WxpayBean createFromParcel(Parcel source) {
                return new WxpayBean(source);
            }

            @Override
            public WxpayBean[] newArray(int size) {
                return new WxpayBean[size];
            }
        };
    }

    public AddTrade() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The boolean goes out as byte 1 or 0. The reader treats any nonzero byte as true.
        dest.writeByte(this.paySuccess ? (byte) 1 : (byte) 0);
        dest.writeInt(this.accountType);
        dest.writeString(this.orderInfo);
        dest.writeString(this.tradeNo);
        // writeParcelable records the class name before the fields, so a null wxpay is allowed and
        // comes back null.
        dest.writeParcelable(this.wxpay, flags);
    }

    protected AddTrade(Parcel in) {
        // Reads in the same order as the writes above: the success flag, account type, order info,
        // trade number, then the nested bean.
        this.paySuccess = in.readByte() != 0;
        this.accountType = in.readInt();
        this.orderInfo = in.readString();
        this.tradeNo = in.readString();
        // WxpayBean's class loader is passed so the nested class can be resolved by the name
        // written alongside it.
        this.wxpay = in.readParcelable(WxpayBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<AddTrade> CREATOR = new Parcelable.Creator<AddTrade>() {
        @Override
        public AddTrade createFromParcel(Parcel source) {
            // Delegates to the Parcel constructor, so any field added later must be handled in
            // both writeToParcel and that constructor.
            return new AddTrade(source);
        }

        @Override
        public AddTrade[] newArray(int size) {
            return new AddTrade[size];
        }
    };
}
