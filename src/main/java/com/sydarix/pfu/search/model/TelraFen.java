/*
 * A Content subtype that adds only an external URL and uses the same Lombok and Jackson setup as
 * Audio, so its class name is stored in the JSON and null fields are still written.
 */
package com.sydarix.pfu.search.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import annotations.Searchable;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;
import lombok.experimental.Accessors;
import lombok.experimental.SuperBuilder;

@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
@Accessors(chain = true)
@SuperBuilder
@NoArgsConstructor
@JsonTypeInfo(use = JsonTypeInfo.Id.CLASS)
@JsonInclude(JsonInclude.Include.ALWAYS)
@JsonIgnoreProperties
public class TelraFen extends Content  {

    private static final long serialVersionUID = 1L;

    /**
     * Counted in equality and in the string form together with Content's fields.
     */
    @Searchable
    @JsonProperty
    private String externalUrl;

}
