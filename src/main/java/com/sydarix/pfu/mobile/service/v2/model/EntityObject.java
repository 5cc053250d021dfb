/*
 * Serializable base model holding a single discriminator string, which ErrorDetails extends.
 * Jackson adds a type-name property when writing it, and @JsonTypeName with no value falls back to
 * the simple class name.
 */
package com.sydarix.pfu.mobile.service.v2.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeName;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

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
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME)
@JsonTypeName
@JsonIgnoreProperties
@Data
@SuperBuilder
@NoArgsConstructor
@EqualsAndHashCode
@ToString
@FieldDefaults(level = AccessLevel.PRIVATE)
@Accessors(chain = true)
public class EntityObject implements Serializable {

  private static final long serialVersionUID = 1L;
	
  @JsonProperty
  @Searchable
  private String discriminator;

}
