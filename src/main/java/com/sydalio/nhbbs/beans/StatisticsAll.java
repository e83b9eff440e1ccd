/*
 * Groups four separate lists of entries, statistics1 through statistics4, and each list has its
 * own getter and setter. The four nested bean types have the same shape, a String name and a float
 * num, but they are distinct types. An entry from one list therefore cannot be added to another
 * list without copying its fields into the other type. Each list is null until its setter is
 * called.
 */
package com.sydalio.nhbbs.beans;

import java.util.List;

public class StatisticsAll {
    /**
     * The setters keep the caller's lists by reference, so later changes to a list show through
     * the matching getter.
     */
    private List<Statistics1Bean> statistics1;
    private List<Statistics2Bean> statistics2;
    private List<Statistics3Bean> statistics3;
    private List<Statistics4Bean> statistics4;

    public List<Statistics1Bean> getStatistics1() {
        return statistics1;
    }

    public List<Statistics2Bean> getStatistics2() {
        return statistics2;
    }

    public List<Statistics3Bean> getStatistics3() {
        return statistics3;
    }

    public List<Statistics4Bean> getStatistics4() {
        return statistics4;
    }

    public void setStatistics1(List<Statistics1Bean> statistics1) {
        this.statistics1 = statistics1;
    }

    public void setStatistics2(List<Statistics2Bean> statistics2) {
        this.statistics2 = statistics2;
    }

    public void setStatistics3(List<Statistics3Bean> statistics3) {
        this.statistics3 = statistics3;
    }

    public void setStatistics4(List<Statistics4Bean> statistics4) {
        this.statistics4 = statistics4;
    }

    /**
     * Has the same two fields as Statistics2Bean through Statistics4Bean. A change to this type's
     * shape is not shared with the others.
     */
    public static class Statistics1Bean {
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

    /**
     * Kept as its own type, so statistics2 accepts only this class even though its fields match
     * those of the other three.
     */
    public static class Statistics2Bean {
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

    public static class Statistics3Bean {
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

    /**
     * The last of the four identical shapes; num defaults to 0 and name to null until their
     * setters run.
     */
    public static class Statistics4Bean {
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
