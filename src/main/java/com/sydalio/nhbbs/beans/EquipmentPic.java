package com.sydalio.nhbbs.beans;

import java.util.List;

/**
 * Picture paths offered for a machine brand (api getEquipmentImages).
 */
public class EquipmentPic {

    private List<String> images;

    public List<String> getImages() {
        return images;
    }
}
