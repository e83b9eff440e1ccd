package com.sydalio.nhbbs.beans;

import java.util.List;

/**
 * The helper's machines (api myEquipments); autoImport tells whether machines can be imported
 * automatically.
 */
public class MyEquipment {

    private boolean autoImport;
    private List<EquipmentList> equipments;

    public boolean isAutoImport() {
        return autoImport;
    }

    public List<EquipmentList> getEquipments() {
        return equipments;
    }
}
