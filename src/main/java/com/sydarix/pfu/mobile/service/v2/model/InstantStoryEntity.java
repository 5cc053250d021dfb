/*
 * Model for a set of instant stories, made of a style and a list of cards. The list is typed as
 * PresentationEntity, which carries @JsonTypeInfo, so each element is written with a type id next
 * to the fields of its runtime class, including subclass cards.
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
 * A set of instant stories.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
@Accessors(chain = true)
@NoArgsConstructor
@SuperBuilder
@JsonInclude
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME)
public class InstantStoryEntity extends Entity {
  private static final long serialVersionUID = 1L;

  @JsonProperty("style")
  private InstantStoryStyle style;

  @JsonProperty("stories")
  private List<PresentationEntity> stories;

  public InstantStoryStyle getStyle() {
    return style;
  }

  public List<PresentationEntity> getStories() {
    return stories;
  }
}
