/*
 * Enumerates the entity typologies, from audio and video items to pages, carousels, widgets and
 * recipes, with JSON text identical to each constant name. getValue feeds Jackson on output;
 * fromValue maps incoming text back and returns null for anything not listed.
 */
package com.sydarix.pfu.mobile.service.v2.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum EntityTypology {
  
  AUDIO("AUDIO"), AUDIO_SEASON("AUDIO_SEASON"), AUDIO_STREAM("AUDIO_STREAM"), AUDIO_SHOW("AUDIO_SHOW"), AUDIO_SHOW_RADIO_SCHEDULE("AUDIO_SHOW_RADIO_SCHEDULE"), BOOK_VARIANT("BOOK_VARIANT"), RADIO_BLOCK("RADIO_BLOCK"), CHANNEL("CHANNEL"), LINK("LINK"), EXTERNAL_LINK("EXTERNAL_LINK"), PAGE("PAGE"), POSTER("POSTER"), STORY("STORY"), VIDEO("VIDEO"), VIDEO_SEASON("VIDEO_SEASON"), VIDEO_SHOW("VIDEO_SHOW"), VIDEO_PARENT("VIDEO_PARENT"), VIDEO_STREAM("VIDEO_STREAM"), CAROUSEL("CAROUSEL"), FEED("FEED"), CUSTOM_PAGE("CUSTOM_PAGE"), CONTEST("CONTEST"), WIDGET("WIDGET"), TOPIC("TOPIC"), RECIPE("RECIPE");

  private String value;

  EntityTypology(String v) {
      value = v;
  }

  @JsonValue
  public String getValue() {
      return value;
  }

  @JsonCreator
  public static EntityTypology fromValue(String v) {
      // Scans all twenty-five constants in declaration order until one matches exactly, e.g.
      // "VIDEO_SHOW" returns VIDEO_SHOW, while "video_show" returns null.
      for (EntityTypology b : EntityTypology.values()) {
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
