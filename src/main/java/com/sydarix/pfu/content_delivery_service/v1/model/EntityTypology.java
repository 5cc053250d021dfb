/*
 * Lists the entity kinds, each with a wire string equal to its constant name. @JsonValue writes
 * that string, and @JsonCreator routes reading through fromValue.
 */
package com.sydarix.pfu.content_delivery_service.v1.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

/**
 * Entity typologies; every constant serialises as its own name.
 */
public enum EntityTypology {
  AUDIO("AUDIO"),

  AUDIO_SEASON("AUDIO_SEASON"),

  AUDIO_STREAM("AUDIO_STREAM"),

  AUDIO_SHOW("AUDIO_SHOW"),

  AUDIO_SHOW_RADIO_SCHEDULE("AUDIO_SHOW_RADIO_SCHEDULE"),

  BOOK_VARIANT("BOOK_VARIANT"),

  RADIO_BLOCK("RADIO_BLOCK"),

  CHANNEL("CHANNEL"),

  LINK("LINK"),

  EXTERNAL_LINK("EXTERNAL_LINK"),

  PAGE("PAGE"),

  POSTER("POSTER"),

  STORY("STORY"),

  VIDEO("VIDEO"),

  VIDEO_SEASON("VIDEO_SEASON"),

  VIDEO_SHOW("VIDEO_SHOW"),

  VIDEO_PARENT("VIDEO_PARENT"),

  VIDEO_STREAM("VIDEO_STREAM"),

  CAROUSEL("CAROUSEL"),

  FEED("FEED"),

  CUSTOM_PAGE("CUSTOM_PAGE"),

  CONTEST("CONTEST"),

  WIDGET("WIDGET"),

  TOPIC("TOPIC"),

  RECIPE("RECIPE");

  private String value;

  EntityTypology(String value) {
    this.value = value;
  }

  /**
   * Jackson emits this string in place of the constant name; for these constants the two are
   * identical.
   */
  @JsonValue
  public String getValue() {
    return value;
  }

  @Override
  public String toString() {
    return String.valueOf(value);
  }

  /**
   * Scans all constants with an exact, case-sensitive comparison. For example, "VIDEO" returns
   * VIDEO, while "video" or any unknown text returns null instead of throwing. A null argument
   * also returns null, since equals(null) is false.
   */
  @JsonCreator
  public static EntityTypology fromValue(String value) {
    for (EntityTypology b : EntityTypology.values()) {
      if (b.value.equals(value)) {
        return b;
      }
    }
    return null;
  }
}
