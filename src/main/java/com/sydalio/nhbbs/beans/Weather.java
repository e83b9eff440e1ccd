/*
 * Holds a city's current conditions plus two nested forecast lists. All three types are
 * Parcelable, so a whole forecast can travel in an Intent or Bundle as one object. Each
 * writeToParcel writes its fields in a fixed order, and its Parcel constructor reads them back one
 * for one. The outer type hands its lists to writeTypedList and rebuilds them through the nested
 * CREATORs. The fields have getters but no setters, so their values come from deserialisation or
 * from a parcel.
 */
package com.sydalio.nhbbs.beans;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A city's weather (api getWeather): now, by hour for today, and by day for the week. img is the
 * weather code the icon tables map to a drawable. Temperatures are text as sent.
 */
public class Weather implements Parcelable {

    private String img;
    private String weather;
    private String temp;
    private String tempHigh;
    private String tempLow;
    private String week;
    private String windDirect;
    private String windPower;
    /**
     * Today's hourly entries and the week's daily entries. If either list is null, it stays null
     * through a parcel round trip rather than becoming empty.
     */
    private List<HourlyListBean> hourlyList;
    private List<DailyListBean> dailyList;

    public String getImg() {
        return img;
    }

    public String getWeather() {
        return weather;
    }

    public String getTemp() {
        return temp;
    }

    public String getTempHigh() {
        return tempHigh;
    }

    public String getTempLow() {
        return tempLow;
    }

    public String getWeek() {
        return week;
    }

    public String getWindDirect() {
        return windDirect;
    }

    public String getWindPower() {
        return windPower;
    }

    public List<HourlyListBean> getHourlyList() {
        return hourlyList;
    }

    public List<DailyListBean> getDailyList() {
        return dailyList;
    }

    /**
     * One hour of today's forecast; time is "H:mm".
     */
    public static class HourlyListBean implements Parcelable {

        private String time;
        private String temp;
        private String img;

        public String getTime() {
            return time;
        }

        public String getTemp() {
            return temp;
        }

        public String getImg() {
            return img;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // This write order must match the HourlyListBean(Parcel) constructor exactly: time,
            // temp, img.
            dest.writeString(this.time);
            dest.writeString(this.temp);
            dest.writeString(this.img);
        }

        /**
         * Protected, so code outside this package and its subclasses rebuilds an entry from a
         * parcel through CREATOR.
         */
        protected HourlyListBean(Parcel in) {
            this.time = in.readString();
            this.temp = in.readString();
            this.img = in.readString();
        }

        /**
         * Weather(Parcel) calls this through createTypedArrayList for each hourly entry.
         * Unparcelling a Weather depends on this field being present.
         */
        public static final Creator<HourlyListBean> CREATOR = new Creator<HourlyListBean>() {
            @Override
            public HourlyListBean createFromParcel(Parcel source) {
                return new HourlyListBean(source);
            }

            @Override
            public HourlyListBean[] newArray(int size) {
                return new HourlyListBean[size];
            }
        };
    }

    /**
     * One day of the week's forecast.
     */
    public static class DailyListBean implements Parcelable {

        private String week;
        private String tempHigh;
        private String tempLow;
        private String img;

        public String getWeek() {
            return week;
        }

        public String getTempHigh() {
            return tempHigh;
        }

        public String getTempLow() {
            return tempLow;
        }

        public String getImg() {
            return img;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // A parcel carries no field names, so DailyListBean(Parcel) must read these four
            // strings in this same order: week, tempHigh, tempLow, img.
            dest.writeString(this.week);
            dest.writeString(this.tempHigh);
            dest.writeString(this.tempLow);
            dest.writeString(this.img);
        }

        protected DailyListBean(Parcel in) {
            this.week = in.readString();
            this.tempHigh = in.readString();
            this.tempLow = in.readString();
            this.img = in.readString();
        }

        /**
         * Used by Weather(Parcel) to rebuild dailyList entry by entry.
         */
        public static final Creator<DailyListBean> CREATOR = new Creator<DailyListBean>() {
            @Override
            public DailyListBean createFromParcel(Parcel source) {
                return new DailyListBean(source);
            }

            @Override
            public DailyListBean[] newArray(int size) {
                return new DailyListBean[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as the Parcel constructor reads.
        dest.writeString(this.img);
        dest.writeString(this.weather);
        dest.writeString(this.temp);
        dest.writeString(this.tempHigh);
        dest.writeString(this.tempLow);
        dest.writeString(this.week);
        dest.writeString(this.windDirect);
        dest.writeString(this.windPower);
        // The two lists go last, after the eight strings, each written as a length followed by its
        // entries.
        dest.writeTypedList(this.hourlyList);
        dest.writeTypedList(this.dailyList);
    }

    /**
     * Reads eight strings and then two lists, in exactly the order writeToParcel wrote them.
     * Swapping two string reads would silently put, for example, tempLow into tempHigh with no
     * error.
     */
    protected Weather(Parcel in) {
        this.img = in.readString();
        this.weather = in.readString();
        this.temp = in.readString();
        this.tempHigh = in.readString();
        this.tempLow = in.readString();
        this.week = in.readString();
        this.windDirect = in.readString();
        this.windPower = in.readString();
        this.hourlyList = in.createTypedArrayList(HourlyListBean.CREATOR);
        this.dailyList = in.createTypedArrayList(DailyListBean.CREATOR);
    }

    /**
     * Lets Android rebuild a Weather from a parcel, for example an Intent extra; newArray supplies
     * typed arrays.
     */
    public static final Creator<Weather> CREATOR = new Creator<Weather>() {
        @Override
        public Weather createFromParcel(Parcel source) {
            return new Weather(source);
        }

        @Override
        public Weather[] newArray(int size) {
            return new Weather[size];
        }
    };
}
