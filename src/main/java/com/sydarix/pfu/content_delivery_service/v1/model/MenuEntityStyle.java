/*
 * Style of one menu item, made only of background images given as BaseImage url and identifier
 * pairs. The list may be null or empty.
 */
package com.sydarix.pfu.content_delivery_service.v1.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;
import lombok.experimental.Accessors;
import lombok.experimental.SuperBuilder;

/**
 * Look of a menu item.
 */
@Data
@EqualsAndHashCode(callSuper = false)
@ToString(callSuper = false)
@Accessors(chain = true)
@NoArgsConstructor
@SuperBuilder
@JsonInclude
public class MenuEntityStyle implements Serializable {
  private static final long serialVersionUID = 1L;

  @JsonProperty("backgroundImages")
  private List<BaseImage> backgroundImages;

  public List<BaseImage> getBackgroundImages() {
    return backgroundImages;
  }
}
