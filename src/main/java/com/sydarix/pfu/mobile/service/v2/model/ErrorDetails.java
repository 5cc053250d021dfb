/*
 * Error payload of a numeric code and a message, built on EntityObject so it also carries the
 * discriminator. Lombok's equals, hashCode and toString include the parent's, and Jackson tags
 * output with the class's default type name.
 */
package com.sydarix.pfu.mobile.service.v2.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import annotations.Searchable;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;
import lombok.experimental.Accessors;
import lombok.experimental.SuperBuilder;

@JsonInclude
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME)
@JsonIgnoreProperties
@Data
@SuperBuilder
@NoArgsConstructor
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
@Accessors(chain = true)
public class ErrorDetails extends EntityObject {

  private static final long serialVersionUID = 1L;

  @JsonProperty
  @Searchable
  private Integer code;

  @JsonProperty
  @Searchable
  private String message;

}
