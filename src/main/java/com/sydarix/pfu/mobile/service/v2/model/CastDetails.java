/*
 * Stores a director name and a list of cast member names as plain Serializable data, which Jackson
 * writes with nulls kept and Lombok compares field by field.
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
 * Director and cast of a video parent.
 */
@Data
@EqualsAndHashCode(callSuper = false)
@ToString(callSuper = false)
@Accessors(chain = true)
@NoArgsConstructor
@SuperBuilder
@JsonInclude
public class CastDetails implements Serializable {
  private static final long serialVersionUID = 1L;

  @JsonProperty("director")
  private String director;

  /**
   * Names are kept in the order received, and the list may be null or empty when no cast is sent.
   */
  @JsonProperty("castMembers")
  private List<String> castMembers;

  public String getDirector() {
    return director;
  }

  public List<String> getCastMembers() {
    return castMembers;
  }
}
