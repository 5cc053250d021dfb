/*
 * Groups the lock texts by device kind. Each field is a whole PermissionDetails, so one device's
 * texts can differ entirely from the other's.
 */
package com.sydarix.pfu.content_delivery_service.v1.model;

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
 * Lock texts per device type.
 */
@Data
@EqualsAndHashCode(callSuper = false)
@ToString(callSuper = false)
@Accessors(chain = true)
@NoArgsConstructor
@SuperBuilder
@JsonInclude
public class PermissionInformation implements Serializable {
  private static final long serialVersionUID = 1L;

  /**
   * Either entry may be null when the JSON gives no texts for that device. Readers must check for
   * null before they reach into the details.
   */
  @JsonProperty("mobileAndroid")
  private PermissionDetails mobileAndroid;

  @JsonProperty("tvAndroid")
  private PermissionDetails tvAndroid;

  public PermissionDetails getMobileAndroid() {
    return mobileAndroid;
  }

  public PermissionDetails getTvAndroid() {
    return tvAndroid;
  }
}
