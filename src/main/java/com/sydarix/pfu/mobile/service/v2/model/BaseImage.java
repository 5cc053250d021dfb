/*
 * Pairs an image URL with an identifier string as a small Serializable value, which Jackson writes
 * with nulls included and Lombok compares on both fields.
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
 * An image URL and its aspect ratio identifier (e.g. "16x9").
 */
@Data
@EqualsAndHashCode(callSuper = false)
@ToString(callSuper = false)
@Accessors(chain = true)
@NoArgsConstructor
@SuperBuilder
@JsonInclude
public class BaseImage implements Serializable {
  private static final long serialVersionUID = 1L;

  @JsonProperty("url")
  private String url;

  /**
   * A free-form string; nothing here checks it against a set of ratio names.
   */
  @JsonProperty("identifier")
  private String identifier;

  public String getUrl() {
    return url;
  }

  public String getIdentifier() {
    return identifier;
  }
}
