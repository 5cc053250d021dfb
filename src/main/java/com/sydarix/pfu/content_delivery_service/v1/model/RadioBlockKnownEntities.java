/*
 * Bundles the entities a radio block points to: one full audio, its segment cards, and an audio
 * show. The audio items are stored as cards, not full entities.
 */
package com.sydarix.pfu.content_delivery_service.v1.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;
import lombok.experimental.Accessors;
import lombok.experimental.SuperBuilder;

/**
 * Entities a radio block refers to.
 */
@Data
@EqualsAndHashCode(callSuper = false)
@ToString(callSuper = false)
@Accessors(chain = true)
@NoArgsConstructor
@SuperBuilder
@JsonInclude
public class RadioBlockKnownEntities implements Serializable {
  private static final long serialVersionUID = 1L;

  /**
   * The whole recording as a single card. It is separate from the segments, so the two can differ.
   */
  @JsonProperty("uncutAudio")
  private AudioPresentationEntity uncutAudio;

  /**
   * The list order is kept as the JSON gives it. It may be null or empty.
   */
  @JsonProperty("segments")
  private List<AudioPresentationEntity> segments;

  /**
   * A full TelraFenEntity rather than a card, so its own nested knownEntities come along with it.
   */
  @JsonProperty("telraFen")
  private TelraFenEntity telraFen;

  public AudioPresentationEntity getUncutAudio() {
    return uncutAudio;
  }

  public List<AudioPresentationEntity> getSegments() {
    return segments;
  }

  public TelraFenEntity getTelraFen() {
    return telraFen;
  }
}
