/*
 * Names three entity schema kinds, each serialized by Jackson as its own uppercase text and parsed
 * back through fromValue.
 */
package com.sydarix.pfu.mobile.service.v2.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum EntitySchema {
  
  PRESENTATION("PRESENTATION"), ENTITY("ENTITY"), REFERENCE("REFERENCE");

    private String value;

    EntitySchema(String v) {
        value = v;
    }

    @JsonValue
    public String getValue() {
        return value;
    }

    @JsonCreator
    public static EntitySchema fromValue(String v) {
        // Unknown or null input returns null rather than throwing, so callers need to check the
        // result.
        for (EntitySchema b : EntitySchema.values()) {
            if (b.value.equals(v)) {
                return b;
            }
        }
        return null;
    }

    @Override
    public String toString() {
      
        return String.valueOf(value);
    }
}
