/*
 * Style model for an instant story set that holds only a SourceImageFormat; because callSuper is
 * false, equals and hashCode compare just that field.
 */
package com.sydarix.pfu.mobile.service.v2.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;
import lombok.experimental.Accessors;
import lombok.experimental.SuperBuilder;

/**
 * Look of an instant story set.
 */
@Data
@EqualsAndHashCode(callSuper = false)
@ToString(callSuper = false)
@Accessors(chain = true)
@NoArgsConstructor
@SuperBuilder
@JsonInclude
public class InstantStoryStyle implements Serializable {
  private static final long serialVersionUID = 1L;

  @JsonProperty("sourceImageFormat")
  private SourceImageFormat sourceImageFormat;

  public SourceImageFormat getSourceImageFormat() {
    return sourceImageFormat;
  }
}
