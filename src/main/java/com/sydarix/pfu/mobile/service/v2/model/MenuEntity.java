/*
 * Menu model that extends Entity with an ordered list of MenuItem entries, each holding a title, a
 * style and a ReferenceEntity.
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
 * A menu: its items each open an entity.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
@Accessors(chain = true)
@NoArgsConstructor
@SuperBuilder
@JsonInclude
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME)
public class MenuEntity extends Entity {
  private static final long serialVersionUID = 1L;

  /**
   * Uses the same MenuItem type as Header.menuItems. The getter returns the stored list itself,
   * and equals treats a null list as different from an empty one.
   */
  @JsonProperty("menuItems")
  private List<MenuItem> menuItems;

  public List<MenuItem> getMenuItems() {
    return menuItems;
  }
}
