/*
 * Jackson-mapped card for a video show, adding a sub-typology, a showcase image and an external
 * URL to the PresentationEntity fields. Lombok supplies setters that return this, a builder that
 * also sets parent fields, and equals and hashCode that include the parent's state. Null fields
 * are still written to JSON.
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
 * Card of a video show.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
@Accessors(chain = true)
@NoArgsConstructor
@SuperBuilder
@JsonInclude
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME)
public class VideoShowPresentationEntity extends PresentationEntity {
  private static final long serialVersionUID = 1L;

  /**
   * Typed as VideoParentSubTypology, not the VideoSubTypology enum in this package.
   */
  @JsonProperty("subTypology")
  private VideoParentSubTypology subTypology;

  @JsonProperty("showCaseImage")
  private Image showCaseImage;

  @JsonProperty("externalUrl")
  private String externalUrl;

  public VideoParentSubTypology getSubTypology() {
    return subTypology;
  }

  public Image getShowCaseImage() {
    return showCaseImage;
  }

  public String getExternalUrl() {
    return externalUrl;
  }
}
