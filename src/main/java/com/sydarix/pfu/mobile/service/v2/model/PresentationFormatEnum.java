/*
 * Enum of card formats whose JSON string is either a ratio text such as "16x9" or a word such as
 * "HERO"; the leading underscore lets the ratio names be Java identifiers.
 */
package com.sydarix.pfu.mobile.service.v2.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

/**
 * Card formats; the JSON value is the ratio text (e.g. "16x9"), read by PresentationFormatAdapter.
 */
public enum PresentationFormatEnum {
  _16X9("16x9"),

  _4X3("4x3"),

  _2X3("2x3"),

  _1X1("1x1"),

  HERO("HERO"),

  MULTI("MULTI");

  private String value;

  PresentationFormatEnum(String value) {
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
  public static PresentationFormatEnum fromValue(String value) {
    for (PresentationFormatEnum b : PresentationFormatEnum.values()) {
      if (b.value.equals(value)) {
        return b;
      }
    }
    return null;
  }
}
