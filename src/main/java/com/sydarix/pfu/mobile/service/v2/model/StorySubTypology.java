/*
 * Lists article sub-typologies whose JSON form equals the constant name. fromValue matches
 * case-sensitively over values(), so "STORY" gives STORY, while "story", null or unknown text
 * gives null, which leaves StoryEntity.subTypology unset instead of failing.
 */
package com.sydarix.pfu.mobile.service.v2.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

/**
 * Sub-typologies of an article.
 */
public enum StorySubTypology {
  COLUMN("COLUMN"),

  HUBLO("HUBLO"),

  STORY("STORY"),

  IMMERSIVE_STORY("IMMERSIVE_STORY");

  private String value;

  StorySubTypology(String value) {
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
  public static StorySubTypology fromValue(String value) {
    for (StorySubTypology b : StorySubTypology.values()) {
      if (b.value.equals(value)) {
        return b;
      }
    }
    return null;
  }
}
