/*
 * Holds the full form of a radio station stream: a station name, a broadcaster key, a mount, a
 * list of TelraFen radio schedule cards and an image, on top of the Entity fields. Jackson reads
 * and writes it with a class-name type tag.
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
 * A radio station stream.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
@Accessors(chain = true)
@NoArgsConstructor
@SuperBuilder
@JsonInclude
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME)
public class AudioStreamEntity extends Entity {
  private static final long serialVersionUID = 1L;

  @JsonProperty("stationName")
  private String stationName;

  @JsonProperty("broadcasterKey")
  private String broadcasterKey;

  /**
   * The mount string is kept as received; nothing here builds a stream URL from it.
   */
  @JsonProperty("mount")
  private String mount;

  /**
   * List order is kept as it was received from JSON, and the list is null when the key is absent.
   */
  @JsonProperty("telraFenRadioSchedules")
  private List<TelraFenRadioSchedulePresentationEntity> telraFenRadioSchedules;

  @JsonProperty("image")
  private Image image;

  public String getStationName() {
    return stationName;
  }

  public String getBroadcasterKey() {
    return broadcasterKey;
  }

  public String getMount() {
    return mount;
  }

  public List<TelraFenRadioSchedulePresentationEntity> getTelraFenRadioSchedules() {
    return telraFenRadioSchedules;
  }

  public Image getImage() {
    return image;
  }
}
