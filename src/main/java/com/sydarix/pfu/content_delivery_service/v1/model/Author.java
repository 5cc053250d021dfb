/*
 * An article author's first and last name as Jackson maps them, with Lombok's chained setters,
 * builder, equals and toString; either name may be null when the JSON leaves it out.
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
 * Author of an article.
 */
@Data
@EqualsAndHashCode(callSuper = false)
@ToString(callSuper = false)
@Accessors(chain = true)
@NoArgsConstructor
@SuperBuilder
@JsonInclude
public class Author implements Serializable {
  private static final long serialVersionUID = 1L;

  /**
   * The names stay separate; nothing here joins them into a full name.
   */
  @JsonProperty("firstName")
  private String firstName;

  @JsonProperty("lastName")
  private String lastName;

  public String getFirstName() {
    return firstName;
  }

  public String getLastName() {
    return lastName;
  }
}
