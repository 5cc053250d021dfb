/*
 * Card form of an article. It repeats a subset of StoryEntity fields on top of the shared card
 * fields and adds a hasMainVideo flag. It holds no body text, so showing a full article needs the
 * entity.
 */
package com.sydarix.pfu.content_delivery_service.v1.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;
import lombok.experimental.Accessors;
import lombok.experimental.SuperBuilder;

import org.threeten.bp.Instant;

/**
 * Card of an article.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
@Accessors(chain = true)
@NoArgsConstructor
@SuperBuilder
@JsonInclude
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME)
public class StoryPresentationEntity extends PresentationEntity {
  private static final long serialVersionUID = 1L;

  /**
   * Unknown sub-typology strings become null through StorySubTypology.fromValue.
   */
  @JsonProperty("subTypology")
  private StorySubTypology subTypology;

  @JsonProperty("headline")
  private String headline;

  @JsonProperty("lastUpdateDate")
  private Instant lastUpdateDate;

  /**
   * Same shape as StoryEntity's categories: a key mapped to a list of strings.
   */
  @JsonProperty("categories")
  private java.util.Map<String, List<String>> categories;

  @JsonProperty("qubContexts")
  private List<QubContext> qubContexts;

  @JsonProperty("externalUrl")
  private String externalUrl;

  /**
   * A boxed Boolean, so null means the JSON left it out, not that there is no video.
   */
  @JsonProperty("hasMainVideo")
  private Boolean hasMainVideo;

  public StorySubTypology getSubTypology() {
    return subTypology;
  }

  public String getHeadline() {
    return headline;
  }

  public Instant getLastUpdateDate() {
    return lastUpdateDate;
  }

  public java.util.Map<String, List<String>> getCategories() {
    return categories;
  }

  public List<QubContext> getQubContexts() {
    return qubContexts;
  }

  public String getExternalUrl() {
    return externalUrl;
  }

  public Boolean getHasMainVideo() {
    return hasMainVideo;
  }
}
