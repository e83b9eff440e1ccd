/*
 * Holds one period label and a list of entries for it. Each entry, a nested StatisticsBean, is a
 * pair of a name and a float number.
 */
package com.sydalio.nhbbs.beans;

import java.util.List;

public class Statistic {

    private String period;
    /**
     * null until setStatistics is called; the setter keeps the caller's list by reference rather
     * than copying it.
     */
    private List<StatisticsBean> statistics;

    public String getPeriod() {
        return period;
    }

    public List<StatisticsBean> getStatistics() {
        return statistics;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public void setStatistics(List<StatisticsBean> statistics) {
        this.statistics = statistics;
    }

    /**
     * Static nested, so entries can be built without a Statistic instance; num defaults to 0.
     */
    public static class StatisticsBean {

        private String name;
        private float num;

        public String getName() {
            return name;
        }

        public float getNum() {
            return num;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNum(float num) {
            this.num = num;
        }
    }
}
