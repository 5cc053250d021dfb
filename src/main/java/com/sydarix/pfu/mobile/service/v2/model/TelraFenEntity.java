/*
 * Models a full TelraFen entity as an Entity subclass that links two ContainerEntity collections
 * (seasons and related audios), an external URL, a description and an image. RadioBlockEntity
 * points to it, and TelraFenPresentationEntity keeps only the external URL for cards.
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
 * An audio show (podcast or radio show) with its seasons and audios.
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
   * Seasons and related audios are each a ContainerEntity rather than a list, so their contents
   * are read through that type.
   */
  @JsonProperty("seasons")
  private ContainerEntity seasons;

  @JsonProperty("relatedAudios")
  private ContainerEntity relatedAudios;

  @JsonProperty("externalUrl")
  private String externalUrl;

  @JsonProperty("description")
  private String description;

  @JsonProperty("image")
  private Image image;

  public ContainerEntity getSeasons() {
    return seasons;
  }

  public ContainerEntity getRelatedAudios() {
    return relatedAudios;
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
