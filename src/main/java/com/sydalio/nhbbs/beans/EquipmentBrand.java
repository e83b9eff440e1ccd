package com.sydalio.nhbbs.beans;

import java.util.List;

/**
 * Machine brands of one equipment category (api getEquipmentBrands).
 */
public class EquipmentBrand {

    private List<BrandsBean> brands;

    public List<BrandsBean> getBrands() {
        return brands;
    }

    /**
     * One brand; click is the brand grid's selection, not sent by the backend.
     */
    public static class BrandsBean {

        private long id;
        private String name;
        private boolean click;

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public boolean isClick() {
            return click;
        }

        public void setClick(boolean click) {
            this.click = click;
        }
    }
}
