/*
 * Carries the display strings for one locked entity on one device. It is a flat Lombok and Jackson
 * bean with no logic or validation, so every field is an independent, nullable string.
 * @JsonInclude at its default still writes nulls, so all twelve keys always appear in the output.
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
 * Texts shown on a locked entity for one device type.
 */
@Data
@EqualsAndHashCode(callSuper = false)
@ToString(callSuper = false)
@Accessors(chain = true)
@NoArgsConstructor
@SuperBuilder
@JsonInclude
public class PermissionDetails implements Serializable {
  private static final long serialVersionUID = 1L;

  /**
   * Title, image and message are separate plain strings. lockImage is a String, not an Image, so
   * whatever it holds is passed through without being parsed.
   */
  @JsonProperty("lockTitle")
  private String lockTitle;

  @JsonProperty("lockImage")
  private String lockImage;

  @JsonProperty("lockMessage")
  private String lockMessage;

  /**
   * unlockMessage and unlockLink are not checked against each other, so a message may arrive with
   * a null link, or the reverse.
   */
  @JsonProperty("unlockMessage")
  private String unlockMessage;

  @JsonProperty("unlockLink")
  private String unlockLink;

  @JsonProperty("helpText")
  private String helpText;

  /**
   * The help fields follow the same text, link and message triple as the user-status fields below.
   * Each may be null on its own.
   */
  @JsonProperty("helpLink")
  private String helpLink;

  @JsonProperty("helpMessage")
  private String helpMessage;

  /**
   * The user-status texts sit beside the lock texts. Nothing here decides which of the two sets a
   * client shows.
   */
  @JsonProperty("userStatusText")
  private String userStatusText;

  @JsonProperty("userStatusMessageLink")
  private String userStatusMessageLink;

  @JsonProperty("userStatusMessage")
  private String userStatusMessage;

  /**
   * A single string with no companion link field.
   */
  @JsonProperty("multiDeviceWarningMessage")
  private String multiDeviceWarningMessage;

  public String getLockTitle() {
    return lockTitle;
  }

  public String getLockImage() {
    return lockImage;
  }

  public String getLockMessage() {
    return lockMessage;
  }

  public String getUnlockMessage() {
    return unlockMessage;
  }

  public String getUnlockLink() {
    return unlockLink;
  }

  public String getHelpText() {
    return helpText;
  }

  public String getHelpLink() {
    return helpLink;
  }

  public String getHelpMessage() {
    return helpMessage;
  }

  public String getUserStatusText() {
    return userStatusText;
  }

  public String getUserStatusMessageLink() {
    return userStatusMessageLink;
  }

  public String getUserStatusMessage() {
    return userStatusMessage;
  }

  public String getMultiDeviceWarningMessage() {
    return multiDeviceWarningMessage;
  }
}
