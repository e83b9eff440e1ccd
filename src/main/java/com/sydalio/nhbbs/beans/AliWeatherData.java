/*
 * Models a weather response: a status, a message, and a ResultBean with one city's current
 * conditions, an air-quality block, and lists of daily, hourly and index entries. Every leaf value
 * is a String, including temperatures, humidity, pressure and pollutant readings, so callers must
 * parse numbers themselves. Any field absent from the input stays null. The nested static classes
 * only hold data, and their getters return the stored objects and lists directly, so changes made
 * through them affect this instance.
 */
package com.sydalio.nhbbs.beans;

import java.util.List;

public class AliWeatherData {

    /**
     * Status and message are stored as given. Nothing here checks them before result is read, so
     * callers decide whether result is usable.
     */
    private String msg;
    /**
     * Can be null, so check it before reaching into any nested block.
     */
    private ResultBean result;
    private String status;

    public String getMsg() {
        return msg;
    }

    public ResultBean getResult() {
        return result;
    }

    public String getStatus() {
        return status;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Current conditions and forecasts for one place. The place is named by three separate strings
     * (city, citycode, cityid), none of which is derived from another.
     */
    public static class ResultBean {

        /**
         * Null when the air-quality block is absent. Guard it before calling any of its getters.
         */
        private AqiBean aqi;
        private String city;
        private String citycode;
        private String cityid;
        /**
         * date, updatetime and week are plain text. No format is checked or parsed in this class.
         */
        private String date;
        private String humidity;
        private String img;
        private String pressure;
        /**
         * temp, temphigh and templow are strings, so comparing them as text misorders values: "10"
         * sorts before "9". Convert them to numbers before comparing or sorting.
         */
        private String temp;
        private String temphigh;
        private String templow;
        private String updatetime;
        private String weather;
        private String week;
        /**
         * The three wind fields are independent strings, and the code does not compute any one
         * from the others.
         */
        private String winddirect;
        private String windpower;
        private String windspeed;
        /**
         * Each entry covers one date and has separate day and night halves. The list can be null
         * as well as empty.
         */
        private List<DailyBean> daily;
        /**
         * Each entry is one time point. The order is kept exactly as the list was supplied.
         */
        private List<HourlyBean> hourly;
        /**
         * A list of name, value and detail triples. It is null when absent.
         */
        private List<IndexBean> index;

        public AqiBean getAqi() {
            return aqi;
        }

        public String getCity() {
            return city;
        }

        public String getCitycode() {
            return citycode;
        }

        public String getCityid() {
            return cityid;
        }

        public String getDate() {
            return date;
        }

        public String getHumidity() {
            return humidity;
        }

        public String getImg() {
            return img;
        }

        public String getPressure() {
            return pressure;
        }

        public String getTemp() {
            return temp;
        }

        public String getTemphigh() {
            return temphigh;
        }

        public String getTemplow() {
            return templow;
        }

        public String getUpdatetime() {
            return updatetime;
        }

        public String getWeather() {
            return weather;
        }

        public String getWeek() {
            return week;
        }

        public String getWinddirect() {
            return winddirect;
        }

        public String getWindpower() {
            return windpower;
        }

        public String getWindspeed() {
            return windspeed;
        }

        public List<DailyBean> getDaily() {
            // Returns the stored list itself, so adding or removing entries changes this result.
            return daily;
        }

        public List<HourlyBean> getHourly() {
            return hourly;
        }

        public List<IndexBean> getIndex() {
            return index;
        }

        public void setAqi(AqiBean aqi) {
            this.aqi = aqi;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setCitycode(String citycode) {
            this.citycode = citycode;
        }

        public void setCityid(String cityid) {
            this.cityid = cityid;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setHumidity(String humidity) {
            this.humidity = humidity;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setPressure(String pressure) {
            this.pressure = pressure;
        }

        public void setTemp(String temp) {
            this.temp = temp;
        }

        public void setTemphigh(String temphigh) {
            this.temphigh = temphigh;
        }

        public void setTemplow(String templow) {
            this.templow = templow;
        }

        public void setUpdatetime(String updatetime) {
            this.updatetime = updatetime;
        }

        public void setWeather(String weather) {
            this.weather = weather;
        }

        public void setWeek(String week) {
            this.week = week;
        }

        public void setWinddirect(String winddirect) {
            this.winddirect = winddirect;
        }

        public void setWindpower(String windpower) {
            this.windpower = windpower;
        }

        public void setWindspeed(String windspeed) {
            this.windspeed = windspeed;
        }

        public void setDaily(List<DailyBean> daily) {
            // Keeps the caller's list reference, not a copy, so later edits to that list show up
            // here.
            this.daily = daily;
        }

        public void setHourly(List<HourlyBean> hourly) {
            this.hourly = hourly;
        }

        public void setIndex(List<IndexBean> index) {
            this.index = index;
        }

        /**
         * Air-quality data: an overall aqi, a quality label, a primary pollutant, and readings for
         * several pollutants, each in several named variants. Every variant is its own string
         * field, and none is calculated from another.
         */
        public static class AqiBean {

            private String aqi;
            /**
             * A nested descriptive block that is null when absent. Its four fields are all text.
             */
            private AqiinfoBean aqiinfo;
            private String co;
            private String co24;
            private String ico;
            private String ino2;
            private String io3;
            private String io38;
            private String ipm10;
            private String ipm2_5;
            private String iso2;
            private String no2;
            private String no224;
            private String o3;
            private String o324;
            private String o38;
            private String pm10;
            private String pm1024;
            private String pm2_5;
            private String pm2_524;
            private String primarypollutant;
            /**
             * quality and primarypollutant are text labels, held separately from the
             * numeric-looking strings above.
             */
            private String quality;
            private String so2;
            private String so224;
            private String timepoint;

            /**
             * Like every getter in this class, it returns the raw string without checking or
             * converting it.
             */
            public String getAqi() {
                return aqi;
            }

            public AqiinfoBean getAqiinfo() {
                return aqiinfo;
            }

            public String getCo() {
                return co;
            }

            public String getCo24() {
                return co24;
            }

            public String getIco() {
                return ico;
            }

            public String getIno2() {
                return ino2;
            }

            public String getIo3() {
                return io3;
            }

            public String getIo38() {
                return io38;
            }

            public String getIpm10() {
                return ipm10;
            }

            public String getIpm2_5() {
                return ipm2_5;
            }

            public String getIso2() {
                return iso2;
            }

            public String getNo2() {
                return no2;
            }

            public String getNo224() {
                return no224;
            }

            public String getO3() {
                return o3;
            }

            public String getO324() {
                return o324;
            }

            public String getO38() {
                return o38;
            }

            public String getPm10() {
                return pm10;
            }

            public String getPm1024() {
                return pm1024;
            }

            public String getPm2_5() {
                return pm2_5;
            }

            public String getPm2_524() {
                return pm2_524;
            }

            public String getPrimarypollutant() {
                return primarypollutant;
            }

            public String getQuality() {
                return quality;
            }

            public String getSo2() {
                return so2;
            }

            public String getSo224() {
                return so224;
            }

            public String getTimepoint() {
                return timepoint;
            }

            /**
             * Like every setter here, it accepts null or any text and validates nothing.
             */
            public void setAqi(String aqi) {
                this.aqi = aqi;
            }

            public void setAqiinfo(AqiinfoBean aqiinfo) {
                this.aqiinfo = aqiinfo;
            }

            public void setCo(String co) {
                this.co = co;
            }

            public void setCo24(String co24) {
                this.co24 = co24;
            }

            public void setIco(String ico) {
                this.ico = ico;
            }

            public void setIno2(String ino2) {
                this.ino2 = ino2;
            }

            public void setIo3(String io3) {
                this.io3 = io3;
            }

            public void setIo38(String io38) {
                this.io38 = io38;
            }

            public void setIpm10(String ipm10) {
                this.ipm10 = ipm10;
            }

            public void setIpm2_5(String ipm2_5) {
                this.ipm2_5 = ipm2_5;
            }

            public void setIso2(String iso2) {
                this.iso2 = iso2;
            }

            public void setNo2(String no2) {
                this.no2 = no2;
            }

            public void setNo224(String no224) {
                this.no224 = no224;
            }

            public void setO3(String o3) {
                this.o3 = o3;
            }

            public void setO324(String o324) {
                this.o324 = o324;
            }

            public void setO38(String o38) {
                this.o38 = o38;
            }

            public void setPm10(String pm10) {
                this.pm10 = pm10;
            }

            public void setPm1024(String pm1024) {
                this.pm1024 = pm1024;
            }

            public void setPm2_5(String pm2_5) {
                this.pm2_5 = pm2_5;
            }

            public void setPm2_524(String pm2_524) {
                this.pm2_524 = pm2_524;
            }

            public void setPrimarypollutant(String primarypollutant) {
                this.primarypollutant = primarypollutant;
            }

            public void setQuality(String quality) {
                this.quality = quality;
            }

            public void setSo2(String so2) {
                this.so2 = so2;
            }

            public void setSo224(String so224) {
                this.so224 = so224;
            }

            public void setTimepoint(String timepoint) {
                this.timepoint = timepoint;
            }

            /**
             * affect, color, level and measure are all strings. color is not a parsed colour
             * value, so convert it before using it as one.
             */
            public static class AqiinfoBean {

                private String affect;
                private String color;
                private String level;
                private String measure;

                public String getAffect() {
                    return affect;
                }

                public String getColor() {
                    return color;
                }

                public String getLevel() {
                    return level;
                }

                public String getMeasure() {
                    return measure;
                }

                public void setAffect(String affect) {
                    this.affect = affect;
                }

                public void setColor(String color) {
                    this.color = color;
                }

                public void setLevel(String level) {
                    this.level = level;
                }

                public void setMeasure(String measure) {
                    this.measure = measure;
                }
            }
        }

        /**
         * One forecast day. date, week, sunrise and sunset are stored as text, and the day and
         * night conditions are kept in their own types.
         */
        public static class DailyBean {

            private String date;
            /**
             * The day half carries temphigh and the night half carries templow. Both share img,
             * weather, winddirect and windpower, so the two types differ only in that temperature
             * field.
             */
            private DayBean day;
            private NightBean night;
            /**
             * sunrise and sunset are plain strings. Any time arithmetic on them needs parsing
             * first.
             */
            private String sunrise;
            private String sunset;
            private String week;

            public String getDate() {
                return date;
            }

            public DayBean getDay() {
                return day;
            }

            public NightBean getNight() {
                return night;
            }

            public String getSunrise() {
                return sunrise;
            }

            public String getSunset() {
                return sunset;
            }

            public String getWeek() {
                return week;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public void setDay(DayBean day) {
                this.day = day;
            }

            public void setNight(NightBean night) {
                this.night = night;
            }

            public void setSunrise(String sunrise) {
                this.sunrise = sunrise;
            }

            public void setSunset(String sunset) {
                this.sunset = sunset;
            }

            public void setWeek(String week) {
                this.week = week;
            }

            /**
             * Daytime conditions for one DailyBean. It has only the high temperature, so it offers
             * no getTemplow.
             */
            public static class DayBean {

                private String img;
                private String temphigh;
                private String weather;
                private String winddirect;
                private String windpower;

                public String getImg() {
                    return img;
                }

                public String getTemphigh() {
                    return temphigh;
                }

                public String getWeather() {
                    return weather;
                }

                public String getWinddirect() {
                    return winddirect;
                }

                public String getWindpower() {
                    return windpower;
                }

                public void setImg(String img) {
                    this.img = img;
                }

                public void setTemphigh(String temphigh) {
                    this.temphigh = temphigh;
                }

                public void setWeather(String weather) {
                    this.weather = weather;
                }

                public void setWinddirect(String winddirect) {
                    this.winddirect = winddirect;
                }

                public void setWindpower(String windpower) {
                    this.windpower = windpower;
                }
            }

            /**
             * Night-time conditions for one DailyBean. It has only the low temperature, so read
             * the high from DayBean.
             */
            public static class NightBean {

                private String img;
                private String templow;
                private String weather;
                private String winddirect;
                private String windpower;

                public String getImg() {
                    return img;
                }

                public String getTemplow() {
                    return templow;
                }

                public String getWeather() {
                    return weather;
                }

                public String getWinddirect() {
                    return winddirect;
                }

                public String getWindpower() {
                    return windpower;
                }

                public void setImg(String img) {
                    this.img = img;
                }

                public void setTemplow(String templow) {
                    this.templow = templow;
                }

                public void setWeather(String weather) {
                    this.weather = weather;
                }

                public void setWinddirect(String winddirect) {
                    this.winddirect = winddirect;
                }

                public void setWindpower(String windpower) {
                    this.windpower = windpower;
                }
            }
        }

        /**
         * One hourly entry with a time, a temperature, weather text and an img string. All four
         * are strings, and time is not parsed here.
         */
        public static class HourlyBean {

            /**
             * Stored as received. Turning it into a picture is left to the caller.
             */
            private String img;
            private String temp;
            private String time;
            private String weather;

            public String getImg() {
                return img;
            }

            public String getTemp() {
                return temp;
            }

            public String getTime() {
                return time;
            }

            public String getWeather() {
                return weather;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public void setTemp(String temp) {
                this.temp = temp;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public void setWeather(String weather) {
                this.weather = weather;
            }
        }

        /**
         * One named index entry: iname is its name, ivalue its value and detail a longer text.
         * Entries keep the order of the index list.
         */
        public static class IndexBean {

            private String detail;
            private String iname;
            private String ivalue;

            public String getDetail() {
                return detail;
            }

            public String getIname() {
                return iname;
            }

            public String getIvalue() {
                return ivalue;
            }

            /**
             * Stores the text exactly as given. Empty or null values are kept as they are.
             */
            public void setDetail(String detail) {
                this.detail = detail;
            }

            public void setIname(String iname) {
                this.iname = iname;
            }

            public void setIvalue(String ivalue) {
                this.ivalue = ivalue;
            }
        }
    }
}
