/*
 * Carries the minimal identity of an entity on top of EntityObject: id, secondary id, slug,
 * typology and a recommendation id. VideoParentEntity and VideoShowEntity hold lists of it for
 * related content. Jackson writes a type name for it, and nulls are serialized as explicit nulls
 * because of the bare JsonInclude.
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
 * Smallest form of any entity: identity, slug and typology. The "discriminator" field names the concrete class (its simple name, e.g. "VideoEntity"); a bare reference is labelled "ReferenceEntity".
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
@Accessors(chain = true)
@NoArgsConstructor
@SuperBuilder
@JsonInclude
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME)
public class ReferenceEntity extends EntityObject {
  /**
   * Fixed version id for Java serialization. Changing it makes previously serialized instances
   * fail to deserialize with an InvalidClassException.
   */
  private static final long serialVersionUID = 1L;

  @JsonProperty("id")
  private String id;

  @JsonProperty("secondaryId")
  private String secondaryId;

  @JsonProperty("slug")
  private String slug;

  @JsonProperty("typology")
  private EntityTypology typology;

  @JsonProperty("recommendationId")
  private String recommendationId;

  public String getId() {
    return id;
  }

  public String getSecondaryId() {
    return secondaryId;
  }

  public String getSlug() {
    return slug;
  }

  public EntityTypology getTypology() {
    return typology;
  }

  public String getRecommendationId() {
    return recommendationId;
  }
}
