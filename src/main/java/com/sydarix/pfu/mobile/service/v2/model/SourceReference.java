/*
 * Describes a content source by id, name, code, typology and slug as a plain Serializable value.
 * Because callSuper is false, equals and hashCode compare only these five fields, and Jackson
 * writes every field, nulls included.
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
 * The source an entity comes from.
 */
@Data
@EqualsAndHashCode(callSuper = false)
@ToString(callSuper = false)
@Accessors(chain = true)
@NoArgsConstructor
@SuperBuilder
@JsonInclude
public class SourceReference implements Serializable {
  /**
   * Fixed serialization version. Altering it breaks deserialization of instances that were
   * Java-serialized before the change.
   */
  private static final long serialVersionUID = 1L;

  @JsonProperty("id")
  private String id;

  @JsonProperty("name")
  private String name;

  @JsonProperty("code")
  private String code;

  /**
   * Uses the same EntityTypology type as ReferenceEntity.typology, so a typology value can be
   * copied between the two without conversion.
   */
  @JsonProperty("typology")
  private EntityTypology typology;

  @JsonProperty("slug")
  private String slug;

  public String getId() {
    return id;
  }

  public String getName() {
    return name;
  }

  public String getCode() {
    return code;
  }

  public EntityTypology getTypology() {
    return typology;
  }

  public String getSlug() {
    return slug;
  }
}
