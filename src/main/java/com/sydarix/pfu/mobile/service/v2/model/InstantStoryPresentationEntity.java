/*
 * Card form of an instant story set that adds only a SourceImageFormat to the PresentationEntity
 * fields.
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

/**
 * Card of an instant story set.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
@Accessors(chain = true)
@NoArgsConstructor
@SuperBuilder
@JsonInclude
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME)
public class InstantStoryPresentationEntity extends PresentationEntity {
  private static final long serialVersionUID = 1L;

  /**
   * Uses the same key and type as InstantStoryStyle.sourceImageFormat, but nothing here copies one
   * into the other, so whoever builds the card must set it.
   */
  @JsonProperty("sourceImageFormat")
  private SourceImageFormat sourceImageFormat;

  public SourceImageFormat getSourceImageFormat() {
    return sourceImageFormat;
  }
}
