/*
 * Card for one scheduled slot, as a PresentationEntity subclass with a start Instant and an end
 * Instant.
 */
package com.sydarix.pfu.mobile.service.v2.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;
import lombok.experimental.Accessors;
import lombok.experimental.SuperBuilder;

import org.threeten.bp.Instant;

/**
 * A time slot of an audio show on a radio stream.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
@Accessors(chain = true)
@NoArgsConstructor
@SuperBuilder
@JsonInclude
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME)
public class TelraFenRadioSchedulePresentationEntity extends PresentationEntity {
  private static final long serialVersionUID = 1L;

  /**
   * No check ties the two instants together, so an endDate before startDate or a null bound passes
   * through unchanged. A slot from 10:00 to 11:00 UTC lasts Duration.between(startDate, endDate) =
   * 60 minutes.
   */
  @JsonProperty("startDate")
  private Instant startDate;

  @JsonProperty("endDate")
  private Instant endDate;

  public Instant getStartDate() {
    return startDate;
  }

  public Instant getEndDate() {
    return endDate;
  }
}
