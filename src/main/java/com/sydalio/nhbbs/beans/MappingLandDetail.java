/*
 * Holds a single MappingLand, with no logic beyond its getter and setter.
 */
package com.sydalio.nhbbs.beans;

public class MappingLandDetail {
    private MappingLand mappingLand;

    public MappingLand getMappingLand() {
        return this.mappingLand;
    }

    public void setMappingLand(MappingLand mappingLand) {
        this.mappingLand = mappingLand;
    }
}
