/*
 * Enumerates logo variants whose JSON form is the value string. fromValue scans values() with a
 * case-sensitive equals, so "COLOR" maps to COLOR, while "color", null or any unknown text returns
 * null instead of throwing.
 */
package com.sydarix.pfu.mobile.service.v2.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

/**
 * Which variant of a source logo to show.
 */
public enum SourceImageFormat {
  COLOR("COLOR"),

  BLACK("BLACK"),

  WHITE("WHITE"),

  CIRCLE("CIRCLE");

  private String value;

  SourceImageFormat(String value) {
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
  public static SourceImageFormat fromValue(String value) {
    for (SourceImageFormat b : SourceImageFormat.values()) {
      if (b.value.equals(value)) {
        return b;
      }
    }
    return null;
  }
}
