/*
 * Video sub-typologies whose wire string equals the constant name; getValue writes that string and
 * fromValue reads it back.
 */
package com.sydarix.pfu.mobile.service.v2.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

/**
 * Sub-typologies of a video.
 */
public enum VideoSubTypology {
  PLAIN("PLAIN"),

  EPISODE("EPISODE"),

  TRAILER("TRAILER"),

  CLIP("CLIP"),

  EXCLUSIVE("EXCLUSIVE"),

  WEB_SERIES("WEB_SERIES"),

  CAPSULE("CAPSULE"),

  EXCLUSIVITY("EXCLUSIVITY"),

  MOVIE("MOVIE"),

  PERFORMANCE("PERFORMANCE"),

  DOCUMENTARY("DOCUMENTARY"),

  PREVIEW("PREVIEW"),

  COMING_SOON("COMING_SOON");

  private String value;

  VideoSubTypology(String value) {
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
   * Exact, case-sensitive scan: "MOVIE" gives MOVIE, but "movie" or null gives null, so Jackson
   * sets a null field instead of failing on an unknown value.
   */
  @JsonCreator
  public static VideoSubTypology fromValue(String value) {
    for (VideoSubTypology b : VideoSubTypology.values()) {
      if (b.value.equals(value)) {
        return b;
      }
    }
    return null;
  }
}
