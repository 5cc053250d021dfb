/*
 * Search hit for a single video, adding episode number, channel name, show name, reference id,
 * duration, external URL and an offline flag to Content. Number and flag fields use boxed types,
 * so an absent JSON value stays null rather than turning into 0 or false. Equality, hashing and
 * toString include every Content field as well.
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
 * A video found by search; channel is the channel name.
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
public class Video extends Content {

    private static final long serialVersionUID = 1L;

    /**
     * Integer, not int: a missing episode number stays null, never 0.
     */
    @Searchable
    @JsonProperty
    private Integer episodeNumber;

    @Searchable
    @JsonProperty
    private String channel;

    @Searchable
    @JsonProperty
    private String showName;

    @Searchable
    @JsonProperty
    private String referenceId;

    @Searchable
    @JsonProperty
    private Long duration;

    @Searchable
    @JsonProperty
    private String externalUrl;

    /**
     * Boxed: using getOfflineEnabled() directly as an if condition throws NullPointerException
     * when the field was absent, so check for null first.
     */
    @Searchable
    @JsonProperty
    private Boolean offlineEnabled;

    public Integer getEpisodeNumber() {
        return episodeNumber;
    }

    public String getChannel() {
        return channel;
    }

    public String getShowName() {
        return showName;
    }

    public String getReferenceId() {
        return referenceId;
    }

    public Long getDuration() {
        return duration;
    }

    public String getExternalUrl() {
        return externalUrl;
    }

    public Boolean getOfflineEnabled() {
        return offlineEnabled;
    }

}
