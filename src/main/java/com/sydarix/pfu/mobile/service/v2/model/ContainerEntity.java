/*
 * Holds a container that groups other content. It carries a layout sub-type, a mosaic row setting,
 * a linked card with a flag for using it as the source, flags for lazy loading, continuous
 * listening and background, and the kind of data that feeds it. The nested
 * MainConfigurationTypeEnum maps its three feed kinds to JSON strings through a value getter and a
 * lookup. Every field is a nullable wrapper, so a missing JSON key leaves the field null rather
 * than false or a default.
 */
package com.sydarix.pfu.mobile.service.v2.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonValue;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;
import lombok.experimental.Accessors;
import lombok.experimental.SuperBuilder;

/**
 * A list of entities (carousel, hero, mosaic, ...); subType tells the layout.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
@Accessors(chain = true)
@NoArgsConstructor
@SuperBuilder
@JsonInclude
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME)
public class ContainerEntity extends Entity {
  private static final long serialVersionUID = 1L;

  /**
   * Which data fills the container: progression (continue watching), recommendations, or its own
   * list.
   */
  public enum MainConfigurationTypeEnum {
    PROGRESSION("PROGRESSION"),

    RECOMMENDATION("RECOMMENDATION"),

    STANDARD("STANDARD");

    private String value;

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

    @JsonCreator
    public static MainConfigurationTypeEnum fromValue(String value) {
      // An exact, case-sensitive match on the stored string: "RECOMMENDATION" returns
      // RECOMMENDATION, and "Standard" returns null.
      for (MainConfigurationTypeEnum b : MainConfigurationTypeEnum.values()) {
        if (b.value.equals(value)) {
          return b;
        }
      }
      // Unknown or null values deserialize to null instead of throwing.
      return null;
    }
  }

  @JsonProperty("subType")
  private ContainerEntitySubType subType;

  /**
   * A boxed Boolean, so null, true and false are three distinct states; nothing here maps null to
   * a default.
   */
  @JsonProperty("lazyFetch")
  private Boolean lazyFetch;

  @JsonProperty("mosaicRows")
  private MosaicRows mosaicRows;

  /**
   * Declared as the PresentationEntity base type, so any of its card subtypes can be assigned
   * here.
   */
  @JsonProperty("linkedContentEntity")
  private PresentationEntity linkedContentEntity;

  @JsonProperty("useLinkedContentAsSource")
  private Boolean useLinkedContentAsSource;

  @JsonProperty("isContinuousListeningEnabled")
  private Boolean isContinuousListeningEnabled;

  @JsonProperty("description")
  private String description;

  @JsonProperty("useBackground")
  private Boolean useBackground;

  /**
   * A three-way choice whose absence leaves null, a fourth state that callers must handle.
   */
  @JsonProperty("mainConfigurationType")
  private MainConfigurationTypeEnum mainConfigurationType;

  @JsonProperty("presentationFormat")
  private PresentationFormatEnum presentationFormat;

  public ContainerEntitySubType getSubType() {
    return subType;
  }

  public Boolean getLazyFetch() {
    return lazyFetch;
  }

  public MosaicRows getMosaicRows() {
    return mosaicRows;
  }

  public PresentationEntity getLinkedContentEntity() {
    return linkedContentEntity;
  }

  public Boolean getUseLinkedContentAsSource() {
    return useLinkedContentAsSource;
  }

  public Boolean getIsContinuousListeningEnabled() {
    return isContinuousListeningEnabled;
  }

  public String getDescription() {
    return description;
  }

  public Boolean getUseBackground() {
    return useBackground;
  }

  public MainConfigurationTypeEnum getMainConfigurationType() {
    return mainConfigurationType;
  }

  public PresentationFormatEnum getPresentationFormat() {
    return presentationFormat;
  }
}
