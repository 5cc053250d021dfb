/*
 * Card model that adds a URL and a call-to-action text to the PresentationEntity fields; equals,
 * hashCode and toString also cover the parent's fields because callSuper is true.
 */
package com.sydarix.pfu.mobile.service.v2.model;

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
 * Card that opens an outside page.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
@Accessors(chain = true)
@NoArgsConstructor
@SuperBuilder
@JsonInclude
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME)
public class ExternalLinkPresentationEntity extends PresentationEntity {
  private static final long serialVersionUID = 1L;

  /**
   * Kept as a raw string, so nothing here parses or checks the URL and a malformed value passes
   * through unchanged.
   */
  @JsonProperty("url")
  private String url;

  @JsonProperty("callToActionMessage")
  private String callToActionMessage;

  public String getUrl() {
    return url;
  }

  public String getCallToActionMessage() {
    return callToActionMessage;
  }
}
