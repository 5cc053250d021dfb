/*
 * Feed model that extends Entity with a sub-typology, a source string, a header with its style and
 * menu, a title, a sticky-story flag and an image. Jackson reads and writes it with a type name,
 * the Lombok builder or chained setters fill it, and the getters return each field as stored.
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
 * A news feed page.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
@Accessors(chain = true)
@NoArgsConstructor
@SuperBuilder
@JsonInclude
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME)
public class FeedEntity extends Entity {
  private static final long serialVersionUID = 1L;

  @JsonProperty("subTypology")
  private FeedSubTypology subTypology;

  @JsonProperty("feedSource")
  private String feedSource;

  @JsonProperty("header")
  private Header header;

  @JsonProperty("headerTitle")
  private String headerTitle;

  /**
   * A boxed Boolean, so it stays null when the key is missing, and unboxing it into a boolean then
   * throws NullPointerException.
   */
  @JsonProperty("hasStickyStory")
  private Boolean hasStickyStory;

  @JsonProperty("image")
  private Image image;

  public FeedSubTypology getSubTypology() {
    return subTypology;
  }

  public String getFeedSource() {
    return feedSource;
  }

  public Header getHeader() {
    return header;
  }

  public String getHeaderTitle() {
    return headerTitle;
  }

  public Boolean getHasStickyStory() {
    return hasStickyStory;
  }

  public Image getImage() {
    return image;
  }
}
