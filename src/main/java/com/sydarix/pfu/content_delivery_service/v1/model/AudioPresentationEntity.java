/*
 * The card form of an audio: the PresentationEntity fields plus the file or external URL, the
 * duration and the sub-typology. It has none of the description, image or known entities that
 * AudioEntity carries. Jackson maps the fields by their JSON names and writes a type name, and
 * Lombok's equality also calls PresentationEntity's.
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
 * Card of an audio.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
@Accessors(chain = true)
@NoArgsConstructor
@SuperBuilder
@JsonInclude
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME)
public class AudioPresentationEntity extends PresentationEntity {
  private static final long serialVersionUID = 1L;

  @JsonProperty("fileUrl")
  private String fileUrl;

  /**
   * Milliseconds as a boxed Long, null when absent; 30000 is half a minute.
   */
  @JsonProperty("durationMillis")
  private Long durationMillis;

  @JsonProperty("subTypology")
  private AudioSubTypology subTypology;

  @JsonProperty("externalUrl")
  private String externalUrl;

  public String getFileUrl() {
    return fileUrl;
  }

  public Long getDurationMillis() {
    return durationMillis;
  }

  public AudioSubTypology getSubTypology() {
    return subTypology;
  }

  public String getExternalUrl() {
    return externalUrl;
  }
}
