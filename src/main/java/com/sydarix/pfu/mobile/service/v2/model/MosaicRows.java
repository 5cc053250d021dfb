/*
 * Model that gives a row count for each of three screen size classes, one boxed Integer per size.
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
 * Rows of a mosaic container per screen size.
 */
@Data
@EqualsAndHashCode(callSuper = false)
@ToString(callSuper = false)
@Accessors(chain = true)
@NoArgsConstructor
@SuperBuilder
@JsonInclude
public class MosaicRows implements Serializable {
  private static final long serialVersionUID = 1L;

  /**
   * No size falls back to another: a missing key leaves its field null, and unboxing that to int
   * throws NullPointerException. The values are not range-checked, so zero or negative counts pass
   * through.
   */
  @JsonProperty("screenSizeXS")
  private Integer screenSizeXS;

  @JsonProperty("screenSizeS")
  private Integer screenSizeS;

  @JsonProperty("screenSizeL")
  private Integer screenSizeL;

  public Integer getScreenSizeXS() {
    return screenSizeXS;
  }

  public Integer getScreenSizeS() {
    return screenSizeS;
  }

  public Integer getScreenSizeL() {
    return screenSizeL;
  }
}
