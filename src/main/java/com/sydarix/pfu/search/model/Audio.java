/*
 * Carries an audio item's search data on top of Content's fields. Lombok generates accessors,
 * chained setters, a builder, and equality and string forms that include the parent's fields.
 * Jackson writes the concrete class name into the JSON and always includes every field, even null
 * ones, so the subtype survives a round trip.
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

import org.threeten.bp.Instant;

@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
@Accessors(chain = true)
@SuperBuilder
@NoArgsConstructor
@JsonTypeInfo(use = JsonTypeInfo.Id.CLASS)
@JsonInclude(JsonInclude.Include.ALWAYS)
@JsonIgnoreProperties
public class Audio extends Content {

    private static final long serialVersionUID = 1L;

    @Searchable
    @JsonProperty
    private Long duration;

    @Searchable
    @JsonProperty
    private String fileUrl;

    @Searchable
    @JsonProperty
    private String embedUrl;

    @Searchable
    @JsonProperty
    private String telraFenName;

    @Searchable
    @JsonProperty
    private Instant modificationDate;

    @Searchable
    @JsonProperty
    private String externalUrl;

    /**
     * These getters are written by hand, so Lombok skips generating them, while the remaining
     * fields get generated ones.
     */
    public Long getDuration() {
        return duration;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public String getTelraFenName() {
        return telraFenName;
    }

}
