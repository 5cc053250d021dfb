/*
 * Search hit for an article, adding a subtitle, a list of context strings, a last-update instant
 * and an external URL to Content. The date uses the ThreeTen backport Instant from
 * org.threeten.bp, not java.time.Instant, so callers and converters must work with backport types.
 */
package com.sydarix.pfu.search.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import annotations.Searchable;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;
import lombok.experimental.Accessors;
import lombok.experimental.SuperBuilder;

import org.threeten.bp.Instant;

/**
 * An article found by search.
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
public class Story extends Content {

    private static final long serialVersionUID = 1L;

    @Searchable
    @JsonProperty
    private String subtitle;

    @Searchable
    @JsonProperty
    private List<String> qubContexts;

    /**
     * Null when the JSON omits it, and written back as null, since inclusion is ALWAYS.
     */
    @Searchable
    @JsonProperty
    private Instant lastUpdateDate;

    @Searchable
    @JsonProperty
    private String externalUrl;

    public String getSubtitle() {
        return subtitle;
    }

    public List<String> getQubContexts() {
        return qubContexts;
    }

    public Instant getLastUpdateDate() {
        return lastUpdateDate;
    }

    public String getExternalUrl() {
        return externalUrl;
    }

}
