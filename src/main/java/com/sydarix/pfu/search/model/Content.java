/*
 * Base of every search hit, read and written by Jackson with the fully qualified class name as
 * type id, so renaming or moving a subclass changes the JSON it matches. It holds the fields all
 * hits share; subclasses add their own, with Lombok builders and equality that include these. Null
 * fields are always written.
 */
package com.sydarix.pfu.search.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import annotations.Searchable;

import java.io.Serializable;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;
import lombok.experimental.Accessors;
import lombok.experimental.SuperBuilder;

/**
 * A search hit. The "objectType" field of the JSON names the subclass ("Audio", "Video", ...);
 * image is a plain image URL.
 */
@Data
@EqualsAndHashCode(callSuper = false)
@ToString(callSuper = false)
@Accessors(chain = true)
@SuperBuilder
@NoArgsConstructor
@JsonTypeInfo(use = JsonTypeInfo.Id.CLASS)
@JsonInclude(JsonInclude.Include.ALWAYS)
@JsonIgnoreProperties
public class Content implements Serializable {

    /**
     * Set explicitly so Java serialization of hits does not rest on the compiler-computed default
     * version.
     */
    private static final long serialVersionUID = 1L;

    @Searchable
    @JsonProperty
    private String id;

    @Searchable
    @JsonProperty
    private String slug;

    @Searchable
    @JsonProperty
    private String name;

    @Searchable
    @JsonProperty
    private String source;

    @Searchable
    @JsonProperty
    private String owner;

    @Searchable
    @JsonProperty
    private String absoluteUrl;

    @Searchable
    @JsonProperty
    private String image;

    /**
     * getPermissionGroups returns this list itself, not a copy; it is null when the JSON had no
     * such field.
     */
    @Searchable
    @JsonProperty
    private List<String> permissionGroups;

    /**
     * These hand-written getters take the place of Lombok's; Data still generates setters, which
     * return this because of the chain accessors.
     */
    public String getId() {
        return id;
    }

    public String getSlug() {
        return slug;
    }

    public String getName() {
        return name;
    }

    public String getSource() {
        return source;
    }

    public String getOwner() {
        return owner;
    }

    public String getAbsoluteUrl() {
        return absoluteUrl;
    }

    public String getImage() {
        return image;
    }

    public List<String> getPermissionGroups() {
        return permissionGroups;
    }

}
