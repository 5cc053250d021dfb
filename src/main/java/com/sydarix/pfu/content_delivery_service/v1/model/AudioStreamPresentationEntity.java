/*
 * The card form of a radio stream: PresentationEntity's fields plus the station name, broadcaster
 * key and mount, without the image that AudioStreamEntity carries. Jackson maps the fields by
 * their JSON names and writes a type name, and Lombok's equality also calls PresentationEntity's.
 */
package com.sydarix.pfu.content_delivery_service.v1.model;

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
 * Card of a radio station stream.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
@Accessors(chain = true)
@NoArgsConstructor
@SuperBuilder
@JsonInclude
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME)
public class AudioStreamPresentationEntity extends PresentationEntity {
  private static final long serialVersionUID = 1L;

  /**
   * All three fields are optional strings, null when the JSON leaves them out.
   */
  @JsonProperty("stationName")
  private String stationName;

  @JsonProperty("broadcasterKey")
  private String broadcasterKey;

  @JsonProperty("mount")
  private String mount;

  public String getStationName() {
    return stationName;
  }

  public String getBroadcasterKey() {
    return broadcasterKey;
  }

  public String getMount() {
    return mount;
  }
}
