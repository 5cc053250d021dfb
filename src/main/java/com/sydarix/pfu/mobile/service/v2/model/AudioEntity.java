/*
 * Holds the full form of one audio item: an optional nested TelraFenEntity, file and external
 * URLs, a duration, a sub-typology, a description and an image, on top of the shared Entity
 * fields. Jackson fills it from JSON and writes a type tag naming the class. Lombok adds the
 * builder, the chained setters, and an equality check that includes the parent's fields.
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
 * An audio episode, segment or clip.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
@Accessors(chain = true)
@NoArgsConstructor
@SuperBuilder
@JsonInclude
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME)
public class AudioEntity extends Entity {
  private static final long serialVersionUID = 1L;

  @JsonProperty("telraFen")
  private TelraFenEntity telraFen;

  @JsonProperty("fileUrl")
  private String fileUrl;

  /**
   * Length is in milliseconds as a boxed Long, so an unknown duration stays null; 90 seconds is
   * stored as 90000.
   */
  @JsonProperty("durationMillis")
  private Long durationMillis;

  @JsonProperty("subTypology")
  private AudioSubTypology subTypology;

  @JsonProperty("externalUrl")
  private String externalUrl;

  @JsonProperty("description")
  private String description;

  @JsonProperty("image")
  private Image image;

  public TelraFenEntity getTelraFen() {
    return telraFen;
  }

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

  public String getDescription() {
    return description;
  }

  public Image getImage() {
    return image;
  }
}
