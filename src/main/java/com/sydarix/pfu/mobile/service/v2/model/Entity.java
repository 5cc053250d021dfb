/*
 * Data model for a named item with a next value, a personalized flag, linked reference entities
 * and region numbers. Lombok generates the builder, setters that return this, and equals, hashCode
 * and toString that include the superclass's; Jackson writes a type name beside the fields. The
 * two clear methods reset the list fields after construction.
 */
package com.sydarix.pfu.mobile.service.v2.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeName;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import annotations.Searchable;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.Singular;
import lombok.ToString;
import lombok.experimental.Accessors;
import lombok.experimental.SuperBuilder;

@JsonInclude
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME)
@JsonTypeName
@JsonIgnoreProperties
@Data
@SuperBuilder
@NoArgsConstructor
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
@Accessors(chain = true)
public class Entity extends BaseEntity {

  private static final long serialVersionUID = 1L;

  @JsonProperty
  @Searchable
  private String name;

  @JsonProperty
  @Searchable
  private String next;

  @JsonProperty
  @Searchable
  private Boolean personalized;
	

  /**
   * Items added one by one through the builder end up in an unmodifiable list, so the clear
   * methods below replace the field with a fresh mutable list rather than emptying it in place.
   */
  @Singular("associatedEntities")
  @JsonProperty
  @Searchable
  private List<ReferenceEntity> associatedEntities;

  @Singular("administrativeRegions")
  @JsonProperty
  @Searchable
  private List<Integer> administrativeRegions;

  /**
   * Empties the list and returns this for chaining.
   */
  public Entity clearAdministrativeRegions() {
      administrativeRegions = new ArrayList<>();
      return this;
  }

  /**
   * Same clear as above, for the associated entities.
   */
  public Entity clearAssociatedEntities() {
      associatedEntities = new ArrayList<>();
      return this;
  }

  public String getName() {
    return name;
  }

  public String getNext() {
    return next;
  }

  public List<ReferenceEntity> getAssociatedEntities() {
    return associatedEntities;
  }

}
