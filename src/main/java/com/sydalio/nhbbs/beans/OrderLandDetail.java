/*
 * Holds a single MappingLand through a getter and setter, with no other state.
 */
package com.sydalio.nhbbs.beans;

public class OrderLandDetail {
    private MappingLand mappingLand;

    public MappingLand getMappingLand() {
        return mappingLand;
    }

    public void setMappingLand(MappingLand mappingLand) {
        this.mappingLand = mappingLand;
    }
}
