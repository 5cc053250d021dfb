/*
 * Holds the full form of a TV channel: its live stream as a nested VideoStreamEntity, four images
 * and a description, on top of the shared Entity fields. Jackson reads and writes it with a
 * class-name type tag.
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
 * A TV channel.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
@Accessors(chain = true)
@NoArgsConstructor
@SuperBuilder
@JsonInclude
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME)
public class ChannelEntity extends Entity {
  private static final long serialVersionUID = 1L;

  @JsonProperty("videoStream")
  private VideoStreamEntity videoStream;

  /**
   * There are four separate Image slots, each of which may be null on its own, and nothing here
   * picks a fallback between them.
   */
  @JsonProperty("mainImage")
  private Image mainImage;

  @JsonProperty("secondaryImage")
  private Image secondaryImage;

  @JsonProperty("logo")
  private Image logo;

  @JsonProperty("whiteLogo")
  private Image whiteLogo;

  @JsonProperty("description")
  private String description;

  /**
   * Hand-written getters replace Lombok's for these fields.
   */
  public VideoStreamEntity getVideoStream() {
    return videoStream;
  }

  public Image getMainImage() {
    return mainImage;
  }

  public Image getSecondaryImage() {
    return secondaryImage;
  }

  public Image getLogo() {
    return logo;
  }

  public Image getWhiteLogo() {
    return whiteLogo;
  }

  public String getDescription() {
    return description;
  }
}
