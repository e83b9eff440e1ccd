package com.sydalio.nhbbs.beans;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The helper's bank cards and Alipay accounts (api myBanks).
 */
public class MyBanks {

    private List<BanksBean> banks;

    public List<BanksBean> getBanks() {
        return banks;
    }

    /**
     * One card or account: bank is the bank's name, type 1 = debit card, 3 = Alipay. color and
     * ivBank are the card background and icon drawables the screens pick from the bank name;
     * click is the withdraw list's selection. Those three are not sent by the backend.
     */
    public static class BanksBean implements Parcelable {

        private long id;
        private String bank;
        private String cardNo;
        private int type;
        private int color;
        private int ivBank;
        private boolean click;

        public long getId() {
            return id;
        }

        public String getBank() {
            return bank;
        }

        public String getCardNo() {
            return cardNo;
        }

        public int getType() {
            return type;
        }

        public int getColor() {
            return color;
        }

        public void setColor(int color) {
            this.color = color;
        }

        public int getIvBank() {
            return ivBank;
        }

        public void setIvBank(int ivBank) {
            this.ivBank = ivBank;
        }

        public boolean isClick() {
            return click;
        }

        public void setClick(boolean click) {
            this.click = click;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Same order as the Parcel constructor reads.
            dest.writeLong(this.id);
            dest.writeString(this.bank);
            dest.writeString(this.cardNo);
            dest.writeInt(this.type);
            dest.writeInt(this.color);
            dest.writeInt(this.ivBank);
            dest.writeByte(this.click ? (byte) 1 : (byte) 0);
        }

        protected BanksBean(Parcel in) {
            this.id = in.readLong();
            this.bank = in.readString();
            this.cardNo = in.readString();
            this.type = in.readInt();
            this.color = in.readInt();
            this.ivBank = in.readInt();
            this.click = in.readByte() != 0;
        }

        public static final Creator<BanksBean> CREATOR = new Creator<BanksBean>() {
            @Override
            public BanksBean createFromParcel(Parcel source) {
                return new BanksBean(source);
            }

            @Override
            public BanksBean[] newArray(int size) {
                return new BanksBean[size];
            }
        };
    }
}
