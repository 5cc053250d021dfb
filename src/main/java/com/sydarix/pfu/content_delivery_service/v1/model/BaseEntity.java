/*
 * Adds to ReferenceEntity the fields its subclasses share: origin (source, sourceReference,
 * absoluteUrl), interests, an activation-to-expiration window, advertisement, permissions, owner
 * and sponsors. Jackson maps each field by its JSON name and writes a type name. Lombok adds
 * chained setters, a builder that subclass builders extend, and an equality that also calls
 * ReferenceEntity's.
 */
package com.sydarix.pfu.content_delivery_service.v1.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import java.util.List;
import java.util.Map;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;
import lombok.experimental.Accessors;
import lombok.experimental.SuperBuilder;

import org.threeten.bp.OffsetDateTime;

/**
 * Fields that entities and presentations share: source, dates, permissions, owner, ads.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
@Accessors(chain = true)
@NoArgsConstructor
@SuperBuilder
@JsonInclude
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME)
public class BaseEntity extends ReferenceEntity {
  /**
   * Fixed, so the serialized form's UID does not change when members are added.
   */
  private static final long serialVersionUID = 1L;

  @JsonProperty("source")
  private String source;

  @JsonProperty("sourceReference")
  private SourceReference sourceReference;

  @JsonProperty("interests")
  private Interests interests;

  /**
   * OffsetDateTime keeps each date's UTC offset; either end of the window may be null when the
   * JSON leaves it out.
   */
  @JsonProperty("activationDate")
  private OffsetDateTime activationDate;

  @JsonProperty("expirationDate")
  private OffsetDateTime expirationDate;

  @JsonProperty("advertisement")
  private Advertisement advertisement;

  @JsonProperty("permission")
  private Permission permission;

  /**
   * Keyed by string, next to the single permission above; null, not an empty map, when absent.
   */
  @JsonProperty("permissionsInformation")
  private Map<String, PermissionInformation> permissionsInformation;

  @JsonProperty("absoluteUrl")
  private String absoluteUrl;

  @JsonProperty("owner")
  private ContentOwner owner;

  /**
   * Sponsors are ExternalLinkEntity items, kept in JSON order.
   */
  @JsonProperty("sponsors")
  private List<ExternalLinkEntity> sponsors;

  public String getSource() {
    return source;
  }

  public SourceReference getSourceReference() {
    return sourceReference;
  }

  public Interests getInterests() {
    return interests;
  }

  public OffsetDateTime getActivationDate() {
    return activationDate;
  }

  public OffsetDateTime getExpirationDate() {
    return expirationDate;
  }

  public Advertisement getAdvertisement() {
    return advertisement;
  }

  public Permission getPermission() {
    return permission;
  }

  public Map<String, PermissionInformation> getPermissionsInformation() {
    return permissionsInformation;
  }

  public String getAbsoluteUrl() {
    return absoluteUrl;
  }

  public ContentOwner getOwner() {
    return owner;
  }

  public List<ExternalLinkEntity> getSponsors() {
    return sponsors;
  }
}
