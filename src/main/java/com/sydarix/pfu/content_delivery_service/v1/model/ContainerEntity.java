/*
 * Models a container entity as an Entity subtype that Jackson reads and writes by the JSON names
 * on its fields. Lombok adds setters that return this for chaining, a builder that carries
 * Entity's builder fields, and equals, hashCode and toString that include Entity's state. The two
 * enum fields turn strings into constants through fromValue, and because JsonInclude has no
 * arguments, null fields are still written out.
 */
package com.sydarix.pfu.content_delivery_service.v1.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonValue;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import annotations.Searchable;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;
import lombok.experimental.Accessors;
import lombok.experimental.SuperBuilder;

/**
 * With JsonTypeInfo using Id.NAME, Jackson writes a type-name property alongside these fields and
 * reads it back to pick the class.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
@Accessors(chain = true)
@NoArgsConstructor
@SuperBuilder
@JsonInclude
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME)
@JsonIgnoreProperties
public class ContainerEntity extends Entity  {
  private static final long serialVersionUID = 1L;


  /**
   * Enum Main configuration type
   */
  public enum MainConfigurationTypeEnum {
    PROGRESSION("PROGRESSION"),
    
    RECOMMENDATION("RECOMMENDATION"),
    
    STANDARD("STANDARD");

    private String value;
 
    /**
     * Each constant's value matches its own name, so getValue and toString return strings like
     * "PROGRESSION".
     */
    MainConfigurationTypeEnum(String value) {
      this.value = value;
    }

    @JsonValue
    public String getValue() {
      return value;
    }
    
    @Override
    public String toString() {
      return String.valueOf(value);
    }
 
    /**
     * Scans the constants in order and returns the first whose value equals the input. Unknown
     * text or null returns null, since equals(null) is false. Jackson calls this on input, so an
     * unrecognised string leaves the field null instead of failing.
     */
    @JsonCreator
    public static MainConfigurationTypeEnum fromValue(String value) {
      for (MainConfigurationTypeEnum b : MainConfigurationTypeEnum.values()) {
        if (b.value.equals(value)) {
          return b;
        }
      }
      return null;
    } }


  /**
   * Filled through ContainerEntitySubType.fromValue, so an unrecognised subtype string arrives as
   * null.
   */
  @JsonProperty("subType")
  @Searchable
  private ContainerEntitySubType subType;

  /**
   * The Boolean wrapper fields are null when absent from the JSON, and unboxing one to boolean
   * then throws NullPointerException.
   */
  @JsonProperty("lazyFetch")
  @Searchable
  private Boolean lazyFetch;

  @JsonProperty("mosaicRows")
  @Searchable
  private MosaicRows mosaicRows;

  @JsonProperty("linkedContentEntity")
  @Searchable
  private PresentationEntity linkedContentEntity;

  @JsonProperty("knownEntities")
  @Searchable
  private ContainerKnownEntities knownEntities;

  @JsonProperty("useLinkedContentAsSource")
  @Searchable
  private Boolean useLinkedContentAsSource;

  @JsonProperty("isContinuousListeningEnabled")
  @Searchable
  private Boolean isContinuousListeningEnabled;

  @JsonProperty("description")
  @Searchable
  private String description;

  @JsonProperty("useBackground")
  @Searchable
  private Boolean useBackground;

  /**
   * Null when the JSON holds a string that no MainConfigurationTypeEnum constant matches.
   */
  @JsonProperty("mainConfigurationType")
  @Searchable
  private MainConfigurationTypeEnum mainConfigurationType;

  @JsonProperty("canonicalUrl")
  @Searchable
  private String canonicalUrl;

  /**
   * @return subType
   **/
    public ContainerEntitySubType getSubType() {
    // These getters are written out explicitly, so @Data adds no getter of its own for these
    // fields and only supplies the setters.
    return subType;
  }


  /**
   * @return lazyFetch
   **/
    public Boolean getLazyFetch() {
    return lazyFetch;
  }


  /**
   * Get mosaicRows
   * @return mosaicRows
   **/
    public MosaicRows getMosaicRows() {
    return mosaicRows;
  }


  /**
   * Get linkedContentEntity
   * @return linkedContentEntity
   **/
    public PresentationEntity getLinkedContentEntity() {
    return linkedContentEntity;
  }


  /**
   * Get knownEntities
   * @return knownEntities
   **/
    public ContainerKnownEntities getKnownEntities() {
    return knownEntities;
  }


  /**
   * @return useLinkedContentAsSource
   **/
    public Boolean getUseLinkedContentAsSource() {
    return useLinkedContentAsSource;
  }


  /**
   * @return isContinuousListeningEnabled
   **/
    public Boolean getIsContinuousListeningEnabled() {
    return isContinuousListeningEnabled;
  }


  /**
   * description of the object
   * @return description
   **/
    public String getDescription() {
    return description;
  }


  /**
   * @return useBackground
   **/
    public Boolean getUseBackground() {
    return useBackground;
  }


  /**
   * Get mainConfigurationType
   * @return mainConfigurationType
   **/
    public MainConfigurationTypeEnum getMainConfigurationType() {
    return mainConfigurationType;
  }


  /**
   * @return canonicalUrl
   **/
    public String getCanonicalUrl() {
    return canonicalUrl;
  }


}
