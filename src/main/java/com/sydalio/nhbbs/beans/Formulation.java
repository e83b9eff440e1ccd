/*
 * Wraps one formulation record holding height, velocity, spraying swath, dosage, name, order
 * numbers and a list of Pesticide entries. Only getOrderNos changes what it returns, turning a
 * null or empty value into an empty string; every other getter hands back the stored field
 * unchanged.
 */
package com.sydalio.nhbbs.beans;

import android.text.TextUtils;

import java.util.List;

public class Formulation {

    /**
     * Null until set; getFormulation does not create one.
     */
    private FormulationBean formulation;

    public FormulationBean getFormulation() {
        return formulation;
    }

    public void setFormulation(FormulationBean formulation) {
        this.formulation = formulation;
    }

    public static class FormulationBean {

        private double height;

        private double velocity;

        private double sprayingSwath;

        private long id;

        private String name;

        private double dosageMu;

        private String orderNos;

        private List<Pesticide> pesticides;

        public double getDosageMu() {
            return dosageMu;
        }

        public double getHeight() {
            return height;
        }

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getOrderNos() {
            // TextUtils.isEmpty is true for both null and a zero-length string, so callers always
            // get a non-null value; for example, a null orderNos comes back as an empty string.
            if (TextUtils.isEmpty(orderNos)) {
                return "";
            }
            return orderNos;
        }

        public List<Pesticide> getPesticides() {
            // May be null; unlike getOrderNos, no empty default is supplied.
            return pesticides;
        }

        public double getSprayingSwath() {
            return sprayingSwath;
        }

        public double getVelocity() {
            return velocity;
        }

        public void setDosageMu(double dosageMu) {
            this.dosageMu = dosageMu;
        }

        public void setHeight(double height) {
            this.height = height;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOrderNos(String orderNos) {
            this.orderNos = orderNos;
        }

        public void setPesticides(List<Pesticide> pesticides) {
            this.pesticides = pesticides;
        }

        public void setSprayingSwath(double sprayingSwath) {
            this.sprayingSwath = sprayingSwath;
        }

        public void setVelocity(double velocity) {
            this.velocity = velocity;
        }

    }
}
