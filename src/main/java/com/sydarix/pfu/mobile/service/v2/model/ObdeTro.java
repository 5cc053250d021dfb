/*
 * Enum whose constants map to label strings. The Java names replace characters that identifiers
 * cannot hold, so _13_V is written as "13+V" through getValue.
 */
package com.sydarix.pfu.mobile.service.v2.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

/**
 * Viewer ratings; the JSON value is the rating label (e.g. "13+"), read by ObdeTroAdapter.
 */
public enum ObdeTro {
  G("G"),

  PG("PG"),

  _8_("8+"),

  _13_("13+"),

  _16_("16+"),

  _13_E("13+E"),

  _13_H("13+H"),

  _13_L("13+L"),

  _13_V("13+V"),

  _16_V("16+V"),

  _13_EL("13+EL"),

  _13_VH("13+VH"),

  _13_VL("13+VL"),

  G_DEC("G-Dec"),

  E("E"),

  G2021("G2021");

  private String value;

  ObdeTro(String value) {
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
  public static ObdeTro fromValue(String value) {
    for (ObdeTro b : ObdeTro.values()) {
      if (b.value.equals(value)) {
        return b;
      }
    }
    return null;
  }
}
