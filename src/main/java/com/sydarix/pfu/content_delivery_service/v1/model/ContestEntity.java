/*
 * Full form of a contest, adding a strapline and an outside URL to Entity.
 * ContestPresentationEntity uses the same two JSON keys, so the same values can fill either form.
 * Type naming comes from @JsonTypeInfo.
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
 * A contest.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
@Accessors(chain = true)
@NoArgsConstructor
@SuperBuilder
@JsonInclude
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME)
public class ContestEntity extends Entity {
  private static final long serialVersionUID = 1L;

  @JsonProperty("strapline")
  private String strapline;

  @JsonProperty("externalUrl")
  private String externalUrl;

  public String getStrapline() {
    return strapline;
  }

  public String getExternalUrl() {
    return externalUrl;
  }
}
