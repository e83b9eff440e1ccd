/*
 * Single-field holder for an equipment id, which stays 0 until setEquipmentId is called.
 */
package com.sydalio.nhbbs.beans;

public class EquipmentId {
    private long equipmentId;

    public long getEquipmentId() {
        return equipmentId;
    }

    public void setEquipmentId(long equipmentId) {
        this.equipmentId = equipmentId;
    }
}
