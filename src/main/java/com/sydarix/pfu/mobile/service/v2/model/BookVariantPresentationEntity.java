/*
 * Carries the card form of a book: the PresentationEntity fields plus a price, an author list and
 * a qublivreUrl link, read and written by Jackson with a class-name type tag.
 */
package com.sydarix.pfu.mobile.service.v2.model;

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

/**
 * Card of a book.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
@Accessors(chain = true)
@NoArgsConstructor
@SuperBuilder
@JsonInclude
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME)
public class BookVariantPresentationEntity extends PresentationEntity {
  private static final long serialVersionUID = 1L;

  /**
   * The price is a preformatted string, not a number, so no arithmetic or currency handling
   * happens here.
   */
  @JsonProperty("price")
  private String price;

  /**
   * Plain name strings, not structured Author objects.
   */
  @JsonProperty("authors")
  private List<String> authors;

  @JsonProperty("qublivreUrl")
  private String qublivreUrl;

  public String getPrice() {
    return price;
  }

  public List<String> getAuthors() {
    return authors;
  }

  public String getQublivreUrl() {
    return qublivreUrl;
  }
}
