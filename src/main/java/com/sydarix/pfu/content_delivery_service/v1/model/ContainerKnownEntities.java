/*
 * Holds the entity referenced as a container's context. It is serializable, has chaining setters
 * and a builder, and Jackson maps its one field by the name "context".
 */
package com.sydarix.pfu.content_delivery_service.v1.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import annotations.Searchable;

import java.io.Serializable;

import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;
import lombok.experimental.SuperBuilder;

@Data
@Accessors(chain = true)
@SuperBuilder
@NoArgsConstructor
@JsonInclude
@JsonIgnoreProperties
public class ContainerKnownEntities  implements Serializable {
  private static final long serialVersionUID = 1L;

  /**
   * Typed as the base Entity, so whether a subclass is rebuilt from JSON depends on Entity's
   * Jackson type settings.
   */
  @JsonProperty("context")
  @Searchable
  private Entity context;

  /**
   * Get context
   * @return context
   **/
    public Entity getContext() {
    return context;
  }


}
