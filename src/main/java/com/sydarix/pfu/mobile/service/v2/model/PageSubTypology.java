/*
 * Enum of page kinds whose JSON string matches the constant name, written through getValue and
 * read through fromValue.
 */
package com.sydarix.pfu.mobile.service.v2.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

/**
 * Sub-typologies of a page.
 */
public enum PageSubTypology {
  HOMEPAGE("HOMEPAGE"),

  SEARCH_SUGGESTIONS("SEARCH_SUGGESTIONS"),

  LATEST_VIDEOS("LATEST_VIDEOS");

  private String value;

  PageSubTypology(String value) {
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
  public static PageSubTypology fromValue(String value) {
    for (PageSubTypology b : PageSubTypology.values()) {
      if (b.value.equals(value)) {
        return b;
      }
    }
    return null;
  }
}
