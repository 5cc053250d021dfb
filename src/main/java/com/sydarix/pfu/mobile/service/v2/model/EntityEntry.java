/*
 * Serializable pair of an id and a media type, marked @Indexed, with both fields @Searchable.
 * Lombok supplies accessors, chaining setters, a builder, and equals and hashCode over just these
 * two fields, since callSuper is not set.
 */
package com.sydarix.pfu.mobile.service.v2.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import annotations.Indexed;
import annotations.Searchable;

import java.io.Serializable;

import lombok.AccessLevel;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;
import lombok.experimental.Accessors;
import lombok.experimental.FieldDefaults;
import lombok.experimental.SuperBuilder;

@JsonInclude
@JsonIgnoreProperties
@Data
@SuperBuilder
@NoArgsConstructor
@EqualsAndHashCode
@ToString
@FieldDefaults(level = AccessLevel.PRIVATE)
@Accessors(chain = true)
@Indexed
public class EntityEntry implements Serializable {

  /**
   * A fixed serial version lets instances serialized before compatible field changes still
   * deserialize.
   */
  private static final long serialVersionUID = 1L;
	
  @JsonProperty
  @Searchable
  private String id;
	
  @JsonProperty
  @Searchable
  private MediaTypeEnum mediaType;

}
