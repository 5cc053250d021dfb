/*
 * Maps the two custom page sub-kinds to their JSON text: Jackson writes each constant through
 * getValue and reads text back through fromValue.
 */
package com.sydarix.pfu.mobile.service.v2.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum CustomPageSubTypology {
  IFRAME("IFRAME"), PLACEHOLDER("PLACEHOLDER");

  private String value;

  CustomPageSubTypology(String v) {
      value = v;
  }

  @JsonValue
  public String getValue() {
      return value;
  }

  @JsonCreator
  public static CustomPageSubTypology fromValue(String v) {
      // Exact, case-sensitive match, so "iframe" or null finds nothing and yields null.
      for (CustomPageSubTypology b : CustomPageSubTypology.values()) {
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
