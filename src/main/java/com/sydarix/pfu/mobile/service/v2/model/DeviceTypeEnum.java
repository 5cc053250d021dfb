/*
 * Lists the device kinds as constants whose JSON form is the same uppercase text, written by
 * getValue and read back by fromValue.
 */
package com.sydarix.pfu.mobile.service.v2.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum DeviceTypeEnum {
  
  MOBILE("MOBILE"), TV("TV"), CAR("CAR");

  private String value;

  DeviceTypeEnum(String v) {
      value = v;
  }

  @JsonValue
  public String getValue() {
      return value;
  }

  @JsonCreator
  public static DeviceTypeEnum fromValue(String v) {
      // Linear scan over the three constants; a null or differently cased string matches none and
      // yields null.
      for (DeviceTypeEnum b : DeviceTypeEnum.values()) {
          if (b.value.equals(v)) {
              return b;
          }
      }
      return null;
  }

  @Override
  public String toString() {
      return String.valueOf(value);
  }
}
