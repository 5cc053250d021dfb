/*
 * Maps each container sub-type to the string Jackson writes and reads for it, through @JsonValue
 * on output and the @JsonCreator lookup on input.
 */
package com.sydarix.pfu.mobile.service.v2.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

/**
 * Sub-types of the container entity
 */
public enum ContainerEntitySubType {
  COMBO("COMBO"),

  CONTAINER_PARENT("CONTAINER_PARENT"),

  HERO("HERO"),

  LIST("LIST"),

  DYNAMIC_LIST("DYNAMIC_LIST"),

  MOSAIC("MOSAIC"),

  STANDARD("STANDARD"),

  REGIONALIZED("REGIONALIZED");

  private String value;

  ContainerEntitySubType(String value) {
    this.value = value;
  }

  @JsonValue
  public String getValue() {
    return value;
  }

  @Override
  public String toString() {
    return String.valueOf(value);
  }

  @JsonCreator
  public static ContainerEntitySubType fromValue(String value) {
    // A case-sensitive scan: "HERO" gives HERO, and "hero" gives null.
    for (ContainerEntitySubType b : ContainerEntitySubType.values()) {
      if (b.value.equals(value)) {
        return b;
      }
    }
    // No match, including null input, returns null rather than throwing.
    return null;
  }
}
