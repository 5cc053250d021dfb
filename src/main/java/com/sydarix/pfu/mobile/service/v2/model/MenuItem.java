/*
 * Menu entry model that ties a display title and a MenuEntityStyle to the ReferenceEntity it
 * opens; MenuEntity and Header both hold lists of it.
 */
package com.sydarix.pfu.mobile.service.v2.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;
import lombok.experimental.Accessors;
import lombok.experimental.SuperBuilder;

/**
 * A menu item: title, style and the entity it opens.
 */
@Data
@EqualsAndHashCode(callSuper = false)
@ToString(callSuper = false)
@Accessors(chain = true)
@NoArgsConstructor
@SuperBuilder
@JsonInclude
public class MenuItem implements Serializable {
  private static final long serialVersionUID = 1L;

  @JsonProperty("title")
  private String title;

  @JsonProperty("style")
  private MenuEntityStyle style;

  /**
   * Any of the three fields may be null. Nothing here requires an entity, so code that follows the
   * item must check for one first.
   */
  @JsonProperty("entity")
  private ReferenceEntity entity;

  public String getTitle() {
    return title;
  }

  public MenuEntityStyle getStyle() {
    return style;
  }

  public ReferenceEntity getEntity() {
    return entity;
  }
}
