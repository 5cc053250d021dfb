/*
 * Enum of media type names; the JSON form of each constant is its stored string, which here
 * matches the constant name.
 */
package com.sydarix.pfu.mobile.service.v2.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

/**
 * Media types of a library entry.
 */
public enum MediaTypeEnum {
  SHOW("SHOW"),

  VIDEO_PARENT_SHOW("VIDEO_PARENT_SHOW"),

  VIDEO_PARENT_DOCUMENTARY("VIDEO_PARENT_DOCUMENTARY"),

  VIDEO_PARENT_MOVIE("VIDEO_PARENT_MOVIE"),

  VIDEO_PARENT_PERFORMANCE("VIDEO_PARENT_PERFORMANCE"),

  VIDEO("VIDEO"),

  EPISODE("EPISODE"),

  ARTICLE("ARTICLE"),

  PODCAST_EPISODE("PODCAST_EPISODE"),

  PODCAST("PODCAST"),

  POSTER("POSTER"),

  FEED("FEED"),

  UNKNOWN("UNKNOWN");

  private String value;

  MediaTypeEnum(String value) {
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
  public static MediaTypeEnum fromValue(String value) {
    for (MediaTypeEnum b : MediaTypeEnum.values()) {
      if (b.value.equals(value)) {
        return b;
      }
    }
    return null;
  }
}
