/*
 * Full article Entity: headlines, bodies, authors, categories, links and photos. With name-based
 * type info, Jackson picks this class from the type name. Almost every field is a nullable
 * reference, and the bodies and categories are passed through unparsed. StoryPresentationEntity
 * carries a subset of these fields for the card view.
 */
package com.sydarix.pfu.content_delivery_service.v1.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;
import lombok.experimental.Accessors;
import lombok.experimental.SuperBuilder;

import org.threeten.bp.Instant;

/**
 * An article.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
@Accessors(chain = true)
@NoArgsConstructor
@SuperBuilder
@JsonInclude
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME)
public class StoryEntity extends Entity {
  private static final long serialVersionUID = 1L;

  /**
   * Read through StorySubTypology.fromValue, so a value outside the four constants gives null here
   * instead of an error.
   */
  @JsonProperty("subTypology")
  private StorySubTypology subTypology;

  /**
   * The headline levels, lead and strapline are independent strings. Any may be absent.
   */
  @JsonProperty("smallHeadline")
  private String smallHeadline;

  @JsonProperty("headline")
  private String headline;

  @JsonProperty("subHeadline")
  private String subHeadline;

  @JsonProperty("lead")
  private String lead;

  @JsonProperty("strapline")
  private String strapline;

  /**
   * authoringInfo is a free-text credit line kept apart from the structured authors list, so the
   * two can disagree.
   */
  @JsonProperty("authoringInfo")
  private String authoringInfo;

  @JsonProperty("authors")
  private List<Author> authors;

  /**
   * There are two separate bodies for web and mobile. Neither is derived from the other, and
   * either may be null.
   */
  @JsonProperty("webBodyContent")
  private String webBodyContent;

  @JsonProperty("mobileBodyContent")
  private String mobileBodyContent;

  /**
   * This is the ThreeTen backport Instant.
   */
  @JsonProperty("lastUpdateDate")
  private Instant lastUpdateDate;

  /**
   * Maps a category key to its list of values, for example one key to two value strings. The map
   * and its lists are returned as stored.
   */
  @JsonProperty("categories")
  private java.util.Map<String, List<String>> categories;

  @JsonProperty("qubContexts")
  private List<QubContext> qubContexts;

  /**
   * contentUrl and externalUrl are separate strings. No rule here chooses between them.
   */
  @JsonProperty("contentUrl")
  private String contentUrl;

  @JsonProperty("externalUrl")
  private String externalUrl;

  /**
   * Unlike the card's mainImage and subImage, these photos belong to the full article.
   */
  @JsonProperty("mainPhoto")
  private Image mainPhoto;

  @JsonProperty("secondaryPhoto")
  private Image secondaryPhoto;

  public StorySubTypology getSubTypology() {
    return subTypology;
  }

  public String getSmallHeadline() {
    return smallHeadline;
  }

  public String getHeadline() {
    return headline;
  }

  public String getSubHeadline() {
    return subHeadline;
  }

  public String getLead() {
    return lead;
  }

  public String getStrapline() {
    return strapline;
  }

  public String getAuthoringInfo() {
    return authoringInfo;
  }

  public List<Author> getAuthors() {
    return authors;
  }

  public String getWebBodyContent() {
    return webBodyContent;
  }

  public String getMobileBodyContent() {
    return mobileBodyContent;
  }

  public Instant getLastUpdateDate() {
    return lastUpdateDate;
  }

  public java.util.Map<String, List<String>> getCategories() {
    return categories;
  }

  public List<QubContext> getQubContexts() {
    return qubContexts;
  }

  public String getContentUrl() {
    return contentUrl;
  }

  public String getExternalUrl() {
    return externalUrl;
  }

  public Image getMainPhoto() {
    return mainPhoto;
  }

  public Image getSecondaryPhoto() {
    return secondaryPhoto;
  }
}
