/*
 * Holds the update verdict sent for an app version as three nullable fields, serialized by Jackson
 * with nulls kept and built through the Lombok builder or chained setters.
 */
package com.sydarix.pfu.mobile.service.model;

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
 * Update status of an app version: forceUpdate blocks the app until it is updated, suggestUpdate
 * proposes suggestedVersion.
 */
@Data
@EqualsAndHashCode(callSuper = false)
@ToString(callSuper = false)
@Accessors(chain = true)
@NoArgsConstructor
@SuperBuilder
@JsonInclude
public class VersionStatus implements Serializable {
  private static final long serialVersionUID = 1L;

  /**
   * The flag is a boxed Boolean, so a missing value stays null rather than false, and callers must
   * handle all three states.
   */
  @JsonProperty("forceUpdate")
  private Boolean forceUpdate;

  @JsonProperty("suggestUpdate")
  private Boolean suggestUpdate;

  /**
   * A plain string with no format checking here.
   */
  @JsonProperty("suggestedVersion")
  private String suggestedVersion;

  public Boolean getForceUpdate() {
    return forceUpdate;
  }

  public Boolean getSuggestUpdate() {
    return suggestUpdate;
  }

  public String getSuggestedVersion() {
    return suggestedVersion;
  }
}
