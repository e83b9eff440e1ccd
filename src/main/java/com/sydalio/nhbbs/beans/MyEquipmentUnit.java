/*
 * Holds a list of equipment units, each carrying its own id, a name, a manage flag, an equipment
 * id and a nested equipment record with brand, detailed category, id and image string. The classes
 * only store and return values: no conversion, validation or copying happens, so the list given to
 * the setter is the same one the getter returns.
 */
package com.sydalio.nhbbs.beans;

import java.util.List;

public class MyEquipmentUnit {
    /**
     * Null until setEquipmentUnits is called; the getter hands out the stored reference, so a
     * caller that changes the list changes this object's state.
     */
    private List<EquipmentUnitsBean> equipmentUnits;

    public List<EquipmentUnitsBean> getEquipmentUnits() {
        return equipmentUnits;
    }

    public void setEquipmentUnits(List<EquipmentUnitsBean> equipmentUnits) {
        this.equipmentUnits = equipmentUnits;
    }

    public static class EquipmentUnitsBean {
        private EquipmentBean equipment;
        /**
         * Kept apart from the nested equipment's own id; no setter keeps the two in step, and a
         * long that was never set reads as 0.
         */
        private long equipmentId;
        private long id;
        /**
         * Read through isManage() and written through setManage(), so the accessor names drop the
         * field's "is" prefix.
         */
        private boolean isManage;
        private String name;

        public EquipmentBean getEquipment() {
            return equipment;
        }

        public long getEquipmentId() {
            return equipmentId;
        }

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public boolean isManage() {
            return isManage;
        }

        public void setEquipment(EquipmentBean equipment) {
            this.equipment = equipment;
        }

        public void setEquipmentId(long equipmentId) {
            this.equipmentId = equipmentId;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setManage(boolean manage) {
            isManage = manage;
        }

        public void setName(String name) {
            this.name = name;
        }

        public static class EquipmentBean {
            private String brand;
            private String detailedCategory;
            private long id;
            private String img;

            public String getBrand() {
                return brand;
            }

            public String getDetailedCategory() {
                return detailedCategory;
            }

            public long getId() {
                return id;
            }

            public String getImg() {
                return img;
            }

            public void setBrand(String brand) {
                this.brand = brand;
            }

            public void setDetailedCategory(String detailedCategory) {
                this.detailedCategory = detailedCategory;
            }

            public void setId(long id) {
                this.id = id;
            }

            public void setImg(String img) {
                this.img = img;
            }
        }
    }
}
