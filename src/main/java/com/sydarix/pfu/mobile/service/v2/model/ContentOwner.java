/*
 * Lists the content owners as enum constants, each serialized as its exact name string and read
 * back by a case-sensitive lookup.
 */
package com.sydarix.pfu.mobile.service.v2.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

/**
 * Content owner
 */
public enum ContentOwner {
  VRAI("VRAI"),

  RADIO("RADIO"),

  INFO("INFO"),

  LIVRE("LIVRE"),

  JDM("JDM"),

  JDQ("JDQ"),

  TVAN("TVAN"),

  TVAPLUS("TVAPLUS"),

  TVAS("TVAS"),

  CLUB_ILLICO("CLUB_ILLICO"),

  COUP_DE_POUCE("COUP_DE_POUCE");

  private String value;

  ContentOwner(String value) {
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
  public static ContentOwner fromValue(String value) {
    // "RADIO" returns RADIO, while "Radio" matches nothing.
    for (ContentOwner b : ContentOwner.values()) {
      if (b.value.equals(value)) {
        return b;
      }
    }
    // Unknown owners become null, not an exception.
    return null;
  }
}
