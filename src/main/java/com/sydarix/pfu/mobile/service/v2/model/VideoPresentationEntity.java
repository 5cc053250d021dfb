/*
 * Card form of a video as a PresentationEntity subclass with a sub-typology, episode number,
 * reference id, duration, url, external URL and offline flag. Equality includes superclass fields,
 * and Jackson writes a type name and all fields.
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
 * Card of a video.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
@Accessors(chain = true)
@NoArgsConstructor
@SuperBuilder
@JsonInclude
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME)
public class VideoPresentationEntity extends PresentationEntity {
  private static final long serialVersionUID = 1L;

  @JsonProperty("subTypology")
  private VideoSubTypology subTypology;

  /**
   * An Integer here but a String in VideoEntity, so a value such as "12" must be parsed when a
   * card is built from a full video.
   */
  @JsonProperty("episodeNumber")
  private Integer episodeNumber;

  @JsonProperty("referenceId")
  private String referenceId;

  @JsonProperty("durationMillis")
  private Long durationMillis;

  @JsonProperty("url")
  private String url;

  @JsonProperty("externalUrl")
  private String externalUrl;

  /**
   * A Boolean wrapper that can be null, true or false, so callers that unbox it need a null check.
   */
  @JsonProperty("offlineEnabled")
  private Boolean offlineEnabled;

  public VideoSubTypology getSubTypology() {
    return subTypology;
  }

  public Integer getEpisodeNumber() {
    return episodeNumber;
  }

  public String getReferenceId() {
    return referenceId;
  }

  public Long getDurationMillis() {
    return durationMillis;
  }

  public String getUrl() {
    return url;
  }

  public String getExternalUrl() {
    return externalUrl;
  }

  public Boolean getOfflineEnabled() {
    return offlineEnabled;
  }
}
