/*
 * A holder for the single telraFen reference of an audio, mapped by Jackson, with Lombok's
 * setters, builder, equals and toString; the field is null when the JSON leaves it out.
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
 * Entities an audio refers to.
 */
@Data
@EqualsAndHashCode(callSuper = false)
@ToString(callSuper = false)
@Accessors(chain = true)
@NoArgsConstructor
@SuperBuilder
@JsonInclude
public class AudioKnownEntities implements Serializable {
  private static final long serialVersionUID = 1L;

  /**
   * Equality of the holder rests on this field alone, since callSuper is false and the class
   * extends only Object.
   */
  @JsonProperty("telraFen")
  private TelraFenEntity telraFen;

  public TelraFenEntity getTelraFen() {
    return telraFen;
  }
}
