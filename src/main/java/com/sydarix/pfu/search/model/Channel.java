/*
 * Search hit for a TV channel that adds nothing to Content, so only its class tells it apart.
 * Lombok's generated canEqual still keeps a Channel unequal to a Feed or a plain Content with
 * identical fields, and the CLASS type id picks this class when reading.
 */
package com.sydarix.pfu.search.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import annotations.Searchable;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;
import lombok.experimental.Accessors;
import lombok.experimental.SuperBuilder;

/**
 * A TV channel found by search.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
@Accessors(chain = true)
@SuperBuilder
@NoArgsConstructor
@JsonTypeInfo(use = JsonTypeInfo.Id.CLASS)
@JsonInclude(JsonInclude.Include.ALWAYS)
@JsonIgnoreProperties
public class Channel extends Content {

    private static final long serialVersionUID = 1L;

}
