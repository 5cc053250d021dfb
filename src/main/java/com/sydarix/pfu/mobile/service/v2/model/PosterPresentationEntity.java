/*
 * Poster card model that adds a subtitle, a call-to-action flag and text, a linked card and a
 * last-update instant to the PresentationEntity fields.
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

import org.threeten.bp.Instant;

/**
 * A poster card, optionally with a call to action opening the linked entity.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
@Accessors(chain = true)
@NoArgsConstructor
@SuperBuilder
@JsonInclude
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME)
public class PosterPresentationEntity extends PresentationEntity {
  private static final long serialVersionUID = 1L;

  @JsonProperty("subTitle")
  private String subTitle;

  /**
   * A boxed Boolean, so null is a third state besides true and false. Nothing here ties it to
   * callToActionText or linkedPresentationEntity, so an enabled action can arrive with either of
   * them null.
   */
  @JsonProperty("callToActionEnabled")
  private Boolean callToActionEnabled;

  @JsonProperty("callToActionText")
  private String callToActionText;

  @JsonProperty("linkedPresentationEntity")
  private PresentationEntity linkedPresentationEntity;

  /**
   * This is a ThreeTen backport Instant, not java.time.Instant, so going to or from java.time
   * needs an explicit conversion.
   */
  @JsonProperty("lastUpdateDate")
  private Instant lastUpdateDate;

  public String getSubTitle() {
    return subTitle;
  }

  public Boolean getCallToActionEnabled() {
    return callToActionEnabled;
  }

  public String getCallToActionText() {
    return callToActionText;
  }

  public PresentationEntity getLinkedPresentationEntity() {
    return linkedPresentationEntity;
  }

  public Instant getLastUpdateDate() {
    return lastUpdateDate;
  }
}
