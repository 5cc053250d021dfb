/*
 * Models a full on-demand video as an Entity subclass. It holds the sub-typology, episode number,
 * channel, ObdeTro data, parent show links, duration, a next video, a vamContext map and display
 * fields. Jackson builds it through the no-argument constructor and setters and writes a type
 * name. VideoPresentationEntity carries a card-sized subset of these fields.
 */
package com.sydarix.pfu.mobile.service.v2.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import java.util.Map;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;
import lombok.experimental.Accessors;
import lombok.experimental.SuperBuilder;

/**
 * A video on demand.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
@Accessors(chain = true)
@NoArgsConstructor
@SuperBuilder
@JsonInclude
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME)
public class VideoEntity extends Entity {
  private static final long serialVersionUID = 1L;

  @JsonProperty("subTypology")
  private VideoSubTypology subTypology;

  /**
   * Kept as a String here, while VideoPresentationEntity.episodeNumber is an Integer, so copying
   * between them needs parsing.
   */
  @JsonProperty("episodeNumber")
  private String episodeNumber;

  @JsonProperty("channel")
  private ChannelEntity channel;

  @JsonProperty("obdeTro")
  private ObdeTro obdeTro;

  /**
   * Both videoShow and videoParent can link this video to a parent. VideoShowEntity and
   * VideoParentEntity declare the same fields, and each can embed a VideoEntity through trailer or
   * mainVideo.
   */
  @JsonProperty("videoShow")
  private VideoShowEntity videoShow;

  @JsonProperty("videoParent")
  private VideoParentEntity videoParent;

  @JsonProperty("referenceId")
  private String referenceId;

  /**
   * Duration in milliseconds as a Long, and null when absent. For example, 5400000 ms is 90
   * minutes (5400000 / 60000).
   */
  @JsonProperty("durationMillis")
  private Long durationMillis;

  /**
   * Self-typed link: each VideoEntity can hold another, and Jackson writes the chain until it
   * reaches a null nextVideo.
   */
  @JsonProperty("nextVideo")
  private VideoEntity nextVideo;

  @JsonProperty("vamContext")
  private Map<String, String> vamContext;

  @JsonProperty("genre")
  private String genre;

  @JsonProperty("externalUrl")
  private String externalUrl;

  @JsonProperty("offlineEnabled")
  private Boolean offlineEnabled;

  @JsonProperty("longDescription")
  private String longDescription;

  @JsonProperty("thumbnailImage")
  private Image thumbnailImage;

  public VideoSubTypology getSubTypology() {
    return subTypology;
  }

  public String getEpisodeNumber() {
    return episodeNumber;
  }

  public ChannelEntity getChannel() {
    return channel;
  }

  public ObdeTro getObdeTro() {
    return obdeTro;
  }

  public VideoShowEntity getVideoShow() {
    return videoShow;
  }

  public VideoParentEntity getVideoParent() {
    return videoParent;
  }

  public String getReferenceId() {
    return referenceId;
  }

  public Long getDurationMillis() {
    return durationMillis;
  }

  public VideoEntity getNextVideo() {
    return nextVideo;
  }

  public Map<String, String> getVamContext() {
    return vamContext;
  }

  public String getGenre() {
    return genre;
  }

  public String getExternalUrl() {
    return externalUrl;
  }

  public Boolean getOfflineEnabled() {
    return offlineEnabled;
  }

  public String getLongDescription() {
    return longDescription;
  }

  public Image getThumbnailImage() {
    return thumbnailImage;
  }
}
