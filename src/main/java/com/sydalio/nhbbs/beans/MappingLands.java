/*
 * Holds a list of MappingLand objects, which stays null until setMappingLands is called.
 */
package com.sydalio.nhbbs.beans;

import java.util.List;

public class MappingLands {
    private List<MappingLand> mappingLands;

    public List<MappingLand> getMappingLands() {
        return this.mappingLands;
    }

    public void setMappingLands(List<MappingLand> mappingLands) {
        this.mappingLands = mappingLands;
    }
}
