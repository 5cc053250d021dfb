/*
 * Lists the sub-typologies of a feed, currently only SOURCE. Reading through fromValue is
 * case-sensitive and returns null for any other string, so "source" returns null.
 */
package com.sydarix.pfu.content_delivery_service.v1.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

/**
 * Sub-typologies of a feed; a SOURCE feed lists one source (feedSource).
 */
public enum FeedSubTypology {
  SOURCE("SOURCE");

  private String value;

  FeedSubTypology(String value) {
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
  public static FeedSubTypology fromValue(String value) {
    for (FeedSubTypology b : FeedSubTypology.values()) {
      if (b.value.equals(value)) {
        return b;
      }
    }
    return null;
  }
}
