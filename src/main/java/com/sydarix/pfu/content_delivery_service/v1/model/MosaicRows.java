/*
 * Sets how many mosaic rows a container shows at three screen sizes. The JSON keys carry the size
 * suffix, XS, S and L; there is no key for medium.
 */
package com.sydarix.pfu.content_delivery_service.v1.model;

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
   * These are boxed Integer values, so a missing key gives null, not zero. Callers must choose a
   * default before using one as a count.
   */
  @JsonProperty("mosaicRowsXS")
  private Integer mosaicRowsXS;

  @JsonProperty("mosaicRowsS")
  private Integer mosaicRowsS;

  @JsonProperty("mosaicRowsL")
  private Integer mosaicRowsL;

  public Integer getMosaicRowsXS() {
    return mosaicRowsXS;
  }

  public Integer getMosaicRowsS() {
    return mosaicRowsS;
  }

  public Integer getMosaicRowsL() {
    return mosaicRowsL;
  }
}
