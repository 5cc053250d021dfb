/*
 * An Entity subtype for an audio show. Its seasons and related audios sit in knownEntities, next
 * to a link, a description and an image. Name-based type info selects this class on read.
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
 * An audio show; knownEntities holds its seasons and audios.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
@Accessors(chain = true)
@NoArgsConstructor
@SuperBuilder
@JsonInclude
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME)
public class TelraFenEntity extends Entity {
  private static final long serialVersionUID = 1L;

  /**
   * May be null. When present, it holds two ContainerEntity groupings, not lists.
   */
  @JsonProperty("knownEntities")
  private TelraFenKnownEntities knownEntities;

  @JsonProperty("externalUrl")
  private String externalUrl;

  @JsonProperty("description")
  private String description;

  /**
   * One Image field of its own, because this class extends Entity, not PresentationEntity.
   */
  @JsonProperty("image")
  private Image image;

  public TelraFenKnownEntities getKnownEntities() {
    return knownEntities;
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
