/*
 * Full Jackson-mapped entity of a live stream that extends Entity rather than PresentationEntity,
 * so it nests the channel as a ChannelEntity where VideoStreamPresentationEntity keeps only a
 * channel source string. The NAME type id makes Jackson read and write the class's logical name,
 * by default its simple name, beside the fields. Lombok adds chained setters and a builder that
 * covers Entity's fields too.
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
 * A live TV stream.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
@Accessors(chain = true)
@NoArgsConstructor
@SuperBuilder
@JsonInclude
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME)
public class VideoStreamEntity extends Entity {
  private static final long serialVersionUID = 1L;

  @JsonProperty("channel")
  private ChannelEntity channel;

  @JsonProperty("referenceId")
  private String referenceId;

  /**
   * getVamContext hands out this map itself, so changes made through it alter the entity.
   */
  @JsonProperty("vamContext")
  private Map<String, String> vamContext;

  @JsonProperty("daiAssetKey")
  private String daiAssetKey;

  @JsonProperty("schedule")
  private TvChannelSchedule schedule;

  @JsonProperty("genre")
  private String genre;

  @JsonProperty("image")
  private Image image;

  public ChannelEntity getChannel() {
    return channel;
  }

  public String getReferenceId() {
    return referenceId;
  }

  public Map<String, String> getVamContext() {
    return vamContext;
  }

  public String getDaiAssetKey() {
    return daiAssetKey;
  }

  public TvChannelSchedule getSchedule() {
    return schedule;
  }

  public String getGenre() {
    return genre;
  }

  public Image getImage() {
    return image;
  }
}
