/*
 * Base card model that extends BaseEntity and is extended by the card classes here. @JsonTypeInfo
 * with Id.NAME writes a type name with each card, so fields declared as this type, such as
 * LinkPresentationEntity.associatedPresentationEntity and InstantStoryEntity.stories, can hold any
 * subclass. The subclasses' equals, hashCode and toString build on these fields through callSuper.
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
 * Card form of an entity, as shown in lists: labels, images, previews.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
@Accessors(chain = true)
@NoArgsConstructor
@SuperBuilder
@JsonInclude
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME)
public class PresentationEntity extends BaseEntity {
  private static final long serialVersionUID = 1L;

  /**
   * The three label slots and secondarySlug are independent strings; none is derived from another,
   * so each must be set on its own.
   */
  @JsonProperty("label")
  private String label;

  @JsonProperty("secondaryLabel")
  private String secondaryLabel;

  @JsonProperty("tertiaryLabel")
  private String tertiaryLabel;

  @JsonProperty("secondarySlug")
  private String secondarySlug;

  @JsonProperty("description")
  private String description;

  @JsonProperty("mainImage")
  private Image mainImage;

  @JsonProperty("subImage")
  private Image subImage;

  /**
   * The horizontal and vertical previews are separate cards, and either may be null. Lombok's
   * equals and hashCode compare them deeply through their own equals.
   */
  @JsonProperty("videoPreviewHorizontal")
  private VideoPresentationEntity videoPreviewHorizontal;

  @JsonProperty("videoPreviewVertical")
  private VideoPresentationEntity videoPreviewVertical;

  @JsonProperty("displayableTag")
  private String displayableTag;

  public String getLabel() {
    return label;
  }

  public String getSecondaryLabel() {
    return secondaryLabel;
  }

  public String getTertiaryLabel() {
    return tertiaryLabel;
  }

  public String getSecondarySlug() {
    return secondarySlug;
  }

  public String getDescription() {
    return description;
  }

  public Image getMainImage() {
    return mainImage;
  }

  public Image getSubImage() {
    return subImage;
  }

  public VideoPresentationEntity getVideoPreviewHorizontal() {
    return videoPreviewHorizontal;
  }

  public VideoPresentationEntity getVideoPreviewVertical() {
    return videoPreviewVertical;
  }

  public String getDisplayableTag() {
    return displayableTag;
  }
}
