/*
 * Maps the video parent sub-typology names used in JSON to enum constants, and back.
 */
package com.sydarix.pfu.content_delivery_service.v1.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

/**
 * Sub-typologies of a video parent.
 */
public enum VideoParentSubTypology {
  SHOW("SHOW"),

  MOVIE("MOVIE"),

  DOCUMENTARY("DOCUMENTARY"),

  PERFORMANCE("PERFORMANCE");

  private String value;

  VideoParentSubTypology(String value) {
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
   * A case-sensitive linear scan. An unmatched or null input returns null, so a new value sent by
   * the server arrives as a null field.
   */
  @JsonCreator
  public static VideoParentSubTypology fromValue(String value) {
    for (VideoParentSubTypology b : VideoParentSubTypology.values()) {
      if (b.value.equals(value)) {
        return b;
      }
    }
    return null;
  }
}
