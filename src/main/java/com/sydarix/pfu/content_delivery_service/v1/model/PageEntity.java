/*
 * Full form of a page, adding a sub-typology, a Header and a header title to Entity. The page's
 * containers come through the inherited associatedEntities. A type name is written with the JSON,
 * and equality runs up through Entity and BaseEntity.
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
 * A page: header and the containers of its associatedEntities.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
@Accessors(chain = true)
@NoArgsConstructor
@SuperBuilder
@JsonInclude
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME)
public class PageEntity extends Entity {
  private static final long serialVersionUID = 1L;

  @JsonProperty("subTypology")
  private PageSubTypology subTypology;

  @JsonProperty("header")
  private Header header;

  /**
   * This is kept apart from the inherited name and from the header, so a page can show a title
   * that differs from its name.
   */
  @JsonProperty("headerTitle")
  private String headerTitle;

  public PageSubTypology getSubTypology() {
    return subTypology;
  }

  public Header getHeader() {
    return header;
  }

  public String getHeaderTitle() {
    return headerTitle;
  }
}
