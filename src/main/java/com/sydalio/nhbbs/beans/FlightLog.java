/*
 * Holds a total actual area together with a list of flight log entries, each with its own area,
 * start, end and update times, and ids. The total is kept as a double but handed out only as text,
 * while entry areas are returned raw.
 */
package com.sydalio.nhbbs.beans;

import com.sydalio.nhbbs.utils.DecimalMath;

import java.util.List;

public class FlightLog {

    private double actualArea;

    private List<FlightLogsBean> flightLogs;

    /**
     * Returns the total formatted by DecimalMath.formatMoney rather than the double passed to
     * setActualArea, so the getter and setter types differ.
     */
    public String getActualArea() {
        return DecimalMath.formatMoney(actualArea);
    }

    public List<FlightLogsBean> getFlightLogs() {
        return flightLogs;
    }

    public void setActualArea(double actualArea) {
        this.actualArea = actualArea;
    }

    public void setFlightLogs(List<FlightLogsBean> flightLogs) {
        this.flightLogs = flightLogs;
    }

    /**
     * One log entry; its times are plain strings and are never parsed here.
     */
    public static class FlightLogsBean {

        private double area;
        private String updateTime;
        private String startTime;
        private String endTime;
        private long id;
        private long orderId;

        public double getArea() {
            return area;
        }

        public String getEndTime() {
            return endTime;
        }

        public long getId() {
            return id;
        }

        public long getOrderId() {
            return orderId;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setArea(double area) {
            this.area = area;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setOrderId(long orderId) {
            this.orderId = orderId;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }
    }
}
