/*
 * Full form of a page that the client draws itself. customPageId selects what to draw, and
 * externalUrl optionally points elsewhere; both are plain strings that this class does not check.
 * The remaining state comes from Entity, and a type name is written with the JSON.
 */
package com.sydarix.pfu.content_delivery_service.v1.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;
import lombok.experimental.Accessors;
import lombok.experimental.SuperBuilder;

/**
 * A page the app draws itself, named by customPageId.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
@Accessors(chain = true)
@NoArgsConstructor
@SuperBuilder
@JsonInclude
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME)
public class CustomPageEntity extends Entity {
  private static final long serialVersionUID = 1L;

  @JsonProperty("customPageId")
  private String customPageId;

  @JsonProperty("externalUrl")
  private String externalUrl;

  public String getCustomPageId() {
    return customPageId;
  }

  public String getExternalUrl() {
    return externalUrl;
  }
}
