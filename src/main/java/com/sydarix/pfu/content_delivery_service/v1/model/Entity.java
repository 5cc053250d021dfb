/*
 * Common full form that the page, feed, channel, menu and other entity classes extend. It adds a
 * display name, a paging link, the list of referenced entities and a presentation format to
 * BaseEntity. Because callSuper is true in every subclass, equality runs from the leaf class up
 * through here to BaseEntity.
 */
package com.sydarix.pfu.content_delivery_service.v1.model;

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
 * Full form of an entity: name, paging link and the entities it holds.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
@Accessors(chain = true)
@NoArgsConstructor
@SuperBuilder
@JsonInclude
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME)
public class Entity extends BaseEntity {
  private static final long serialVersionUID = 1L;

  @JsonProperty("name")
  private String name;

  /**
   * The next-page link is stored as text; nothing in this class follows or checks it.
   */
  @JsonProperty("next")
  private String next;

  /**
   * Holds references, not full entities, so a page lists what it contains without embedding every
   * full object.
   */
  @JsonProperty("associatedEntities")
  private List<ReferenceEntity> associatedEntities;

  @JsonProperty("presentationFormat")
  private PresentationFormatEnum presentationFormat;

  public String getName() {
    return name;
  }

  public String getNext() {
    return next;
  }

  public List<ReferenceEntity> getAssociatedEntities() {
    return associatedEntities;
  }

  public PresentationFormatEnum getPresentationFormat() {
    return presentationFormat;
  }
}
