/*
 * Extends BaseImage with an optional crop rectangle x, y, w, h, a credit line and a list of
 * further crops. Because callSuper is true, two Images are equal only if url and identifier match
 * as well.
 */
package com.sydarix.pfu.content_delivery_service.v1.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;
import lombok.experimental.Accessors;
import lombok.experimental.SuperBuilder;

/**
 * An image with optional crop box (x, y, w, h), credit and other crops.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
@Accessors(chain = true)
@NoArgsConstructor
@SuperBuilder
@JsonInclude
public class Image extends BaseImage {
  private static final long serialVersionUID = 1L;

  /**
   * The crop values are boxed Long values, so any of them may be null. A null value means no crop
   * is set, not zero; unboxing it throws.
   */
  @JsonProperty("x")
  private Long x;

  @JsonProperty("y")
  private Long y;

  @JsonProperty("w")
  private Long w;

  @JsonProperty("h")
  private Long h;

  @JsonProperty("credit")
  private String credit;

  /**
   * Extra crops are plain BaseImages, so they cannot carry their own crop box or credit.
   */
  @JsonProperty("crops")
  private List<BaseImage> crops;

  public Long getX() {
    return x;
  }

  public Long getY() {
    return y;
  }

  public Long getW() {
    return w;
  }

  public Long getH() {
    return h;
  }

  public String getCredit() {
    return credit;
  }

  public List<BaseImage> getCrops() {
    return crops;
  }
}
