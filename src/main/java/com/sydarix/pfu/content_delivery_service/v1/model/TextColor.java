/*
 * Maps the two text colour names used in JSON to enum constants, and back.
 */
package com.sydarix.pfu.content_delivery_service.v1.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

/**
 * Text colour on a header.
 */
public enum TextColor {
  BLACK("BLACK"),

  WHITE("WHITE");

  private String value;

  TextColor(String value) {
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

  /**
   * An exact, case-sensitive match. Any other string, or null, gives null.
   */
  @JsonCreator
  public static TextColor fromValue(String value) {
    for (TextColor b : TextColor.values()) {
      if (b.value.equals(value)) {
        return b;
      }
    }
    return null;
  }
}
