/*
 * Lists the audio sub-typologies, split by podcast and radio prefixes, each with the exact string
 * Jackson writes and reads for it.
 */
package com.sydarix.pfu.mobile.service.v2.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

/**
 * Sub-typologies of an audio.
 */
public enum AudioSubTypology {
  PODCAST_BONUS("PODCAST_BONUS"),

  PODCAST_EPISODE("PODCAST_EPISODE"),

  PODCAST_TRAILER("PODCAST_TRAILER"),

  RADIO_BONUS("RADIO_BONUS"),

  RADIO_SEGMENT("RADIO_SEGMENT"),

  RADIO_TRAILER("RADIO_TRAILER"),

  RADIO_UNCUT("RADIO_UNCUT");

  private String value;

  AudioSubTypology(String value) {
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
  public static AudioSubTypology fromValue(String value) {
    // A case-sensitive linear scan over all constants: "RADIO_UNCUT" returns RADIO_UNCUT, and
    // "radio_uncut" returns null.
    for (AudioSubTypology b : AudioSubTypology.values()) {
      if (b.value.equals(value)) {
        return b;
      }
    }
    // Unknown or null input yields null instead of an error.
    return null;
  }
}
