/*
 * Style model for a header, holding a TextColor, a list of background BaseImages and a single
 * header BaseImage. Because callSuper is false, equals and hashCode compare only these three
 * fields.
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
 * Look of a page header.
 */
@Data
@EqualsAndHashCode(callSuper = false)
@ToString(callSuper = false)
@Accessors(chain = true)
@NoArgsConstructor
@SuperBuilder
@JsonInclude
public class HeaderStyle implements Serializable {
  /**
   * Kept fixed at 1 so that Java serialization streams stay readable; changing it makes earlier
   * streams fail to deserialize.
   */
  private static final long serialVersionUID = 1L;

  @JsonProperty("textColor")
  private TextColor textColor;

  @JsonProperty("backgroundImages")
  private List<BaseImage> backgroundImages;

  @JsonProperty("headerImage")
  private BaseImage headerImage;

  public TextColor getTextColor() {
    return textColor;
  }

  public List<BaseImage> getBackgroundImages() {
    return backgroundImages;
  }

  public BaseImage getHeaderImage() {
    return headerImage;
  }
}
