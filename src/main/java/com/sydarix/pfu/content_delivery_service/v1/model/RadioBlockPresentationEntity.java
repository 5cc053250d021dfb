/*
 * Card form of a radio block. It carries the same uncut audio and segments as
 * RadioBlockKnownEntities, but directly on the card, with no audio show.
 */
package com.sydarix.pfu.content_delivery_service.v1.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;
import lombok.experimental.Accessors;
import lombok.experimental.SuperBuilder;

/**
 * Card of a radio block.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
@Accessors(chain = true)
@NoArgsConstructor
@SuperBuilder
@JsonInclude
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME)
public class RadioBlockPresentationEntity extends PresentationEntity {
  private static final long serialVersionUID = 1L;

  /**
   * Equality includes the superclass, so two cards with the same audio but different labels are
   * not equal.
   */
  @JsonProperty("uncutAudio")
  private AudioPresentationEntity uncutAudio;

  @JsonProperty("segments")
  private List<AudioPresentationEntity> segments;

  public AudioPresentationEntity getUncutAudio() {
    return uncutAudio;
  }

  public List<AudioPresentationEntity> getSegments() {
    return segments;
  }
}
