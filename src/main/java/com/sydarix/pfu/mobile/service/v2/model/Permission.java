/*
 * Permission model that holds an id, a list of group names and a teaser flag.
 */
package com.sydarix.pfu.mobile.service.v2.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;
import lombok.experimental.Accessors;
import lombok.experimental.SuperBuilder;

/**
 * Permission of an entity: id, the groups that may see it, and teaser mode.
 */
@Data
@EqualsAndHashCode(callSuper = false)
@ToString(callSuper = false)
@Accessors(chain = true)
@NoArgsConstructor
@SuperBuilder
@JsonInclude
public class Permission implements Serializable {
  private static final long serialVersionUID = 1L;

  @JsonProperty("id")
  private String id;

  /**
   * The group strings are kept exactly as given, so duplicates and order are preserved, and equals
   * compares the lists in order.
   */
  @JsonProperty("groups")
  private List<String> groups;

  /**
   * A boxed Boolean with three states; a missing key leaves it null, and unboxing that throws
   * NullPointerException.
   */
  @JsonProperty("teaserMode")
  private Boolean teaserMode;

  public String getId() {
    return id;
  }

  public List<String> getGroups() {
    return groups;
  }

  public Boolean getTeaserMode() {
    return teaserMode;
  }
}
