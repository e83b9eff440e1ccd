package com.sydalio.nhbbs.beans;

import java.util.List;

/**
 * One machine model the helper owns (api machine details): the machine and its single units.
 */
public class MachineDetail {

    private EquipmentList equipment;
    private List<EquipmentUnitsBean> equipmentUnits;

    public EquipmentList getEquipment() {
        return equipment;
    }

    public List<EquipmentUnitsBean> getEquipmentUnits() {
        return equipmentUnits;
    }

    /**
     * One unit of the machine and the team member (helper) it is assigned to, null when
     * unassigned. check and managment are list states (picked unit, row in edit mode), not sent
     * by the backend.
     */
    public static class EquipmentUnitsBean {

        private long id;
        private String name;
        private Helper helper;
        private boolean check;
        private boolean managment;

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public Helper getHelper() {
            return helper;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public boolean isManagment() {
            return managment;
        }

        public void setManagment(boolean managment) {
            this.managment = managment;
        }
    }
}
