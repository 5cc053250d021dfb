/*
 * Jackson-mapped ad settings: size strings for phones and for tablets, and a string map of
 * targeting context. Lombok adds chained setters, equals, hashCode, toString and a builder, but
 * not the getters, which are written out here. @JsonInclude keeps null fields when the object is
 * written.
 */
package com.sydarix.pfu.content_delivery_service.v1.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;
import lombok.experimental.Accessors;
import lombok.experimental.SuperBuilder;

/**
 * Ad slot of an entity: ad sizes per device and the targeting context.
 */
@Data
@EqualsAndHashCode(callSuper = false)
@ToString(callSuper = false)
@Accessors(chain = true)
@NoArgsConstructor
@SuperBuilder
@JsonInclude
public class Advertisement implements Serializable {
  /**
   * Fixed, so the serialized form's UID does not change when members are added.
   */
  private static final long serialVersionUID = 1L;

  @JsonProperty("mobileSizes")
  private List<String> mobileSizes;

  @JsonProperty("tabletSizes")
  private List<String> tabletSizes;

  @JsonProperty("context")
  private Map<String, String> context;

  public List<String> getMobileSizes() {
    return mobileSizes;
  }

  public List<String> getTabletSizes() {
    return tabletSizes;
  }

  public Map<String, String> getContext() {
    return context;
  }
}
