/*
 * Models a full video parent as an Entity subclass: sub-typology, channel, genres, cast, ObdeTro
 * data, season and related-video containers, trailer and main video, related references, images,
 * duration, release year and text fields. VideoShowEntity declares the same field names and types,
 * so the same JSON shape can fill either class. VideoParentPresentationEntity keeps the
 * sub-typology, showcase image and external URL for cards.
 */
package com.sydarix.pfu.mobile.service.v2.model;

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

/**
 * A video parent (movie, documentary, performance, show) with its seasons, trailer and main video.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
@Accessors(chain = true)
@NoArgsConstructor
@SuperBuilder
@JsonInclude
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME)
public class VideoParentEntity extends Entity {
  private static final long serialVersionUID = 1L;

  /**
   * Read through VideoParentSubTypology.fromValue, so an unknown string gives null instead of an
   * error.
   */
  @JsonProperty("subTypology")
  private VideoParentSubTypology subTypology;

  @JsonProperty("channel")
  private ChannelEntity channel;

  @JsonProperty("genres")
  private List<String> genres;

  @JsonProperty("cast")
  private CastDetails cast;

  @JsonProperty("obdeTro")
  private ObdeTro obdeTro;

  @JsonProperty("seasons")
  private ContainerEntity seasons;

  /**
   * trailer and mainVideo embed full VideoEntity objects rather than references. Their whole
   * content, including any nextVideo chain, is serialized together with this parent.
   */
  @JsonProperty("trailer")
  private VideoEntity trailer;

  @JsonProperty("mainVideo")
  private VideoEntity mainVideo;

  @JsonProperty("relatedVideos")
  private ContainerEntity relatedVideos;

  /**
   * Related items are bare ReferenceEntity objects that carry only identity, slug and typology.
   */
  @JsonProperty("relatedEntities")
  private List<ReferenceEntity> relatedEntities;

  @JsonProperty("showCaseImage")
  private Image showCaseImage;

  @JsonProperty("image")
  private Image image;

  @JsonProperty("durationMillis")
  private Long durationMillis;

  /**
   * An Integer, so a missing key stays null instead of becoming 0.
   */
  @JsonProperty("releaseYear")
  private Integer releaseYear;

  @JsonProperty("externalUrl")
  private String externalUrl;

  @JsonProperty("description")
  private String description;

  public VideoParentSubTypology getSubTypology() {
    return subTypology;
  }

  public ChannelEntity getChannel() {
    return channel;
  }

  public List<String> getGenres() {
    return genres;
  }

  public CastDetails getCast() {
    return cast;
  }

  public ObdeTro getObdeTro() {
    return obdeTro;
  }

  public ContainerEntity getSeasons() {
    return seasons;
  }

  public VideoEntity getTrailer() {
    return trailer;
  }

  public VideoEntity getMainVideo() {
    return mainVideo;
  }

  public ContainerEntity getRelatedVideos() {
    return relatedVideos;
  }

  public List<ReferenceEntity> getRelatedEntities() {
    return relatedEntities;
  }

  public Image getShowCaseImage() {
    return showCaseImage;
  }

  public Image getImage() {
    return image;
  }

  public Long getDurationMillis() {
    return durationMillis;
  }

  public Integer getReleaseYear() {
    return releaseYear;
  }

  public String getExternalUrl() {
    return externalUrl;
  }

  public String getDescription() {
    return description;
  }
}
