package com.sydarix.pfu.search.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.p_2;

import dw.e_2;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;
import lombok.experimental.Accessors;
import lombok.experimental.SuperBuilder;

import w20.d_2;

@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
@Accessors(chain = true)
@SuperBuilder
@NoArgsConstructor
@JsonTypeInfo(use = JsonTypeInfo.Id.CLASS)
@JsonInclude(JsonInclude.Include.ALWAYS)
@p_2
public class Audio extends Content {

    private static final long serialVersionUID = 1L;

    @e_2
    @JsonProperty
    private Long duration;

    @e_2
    @JsonProperty
    private String fileUrl;

    @e_2
    @JsonProperty
    private String embedUrl;

    @e_2
    @JsonProperty
    private String telraFenName;

    @e_2
    @JsonProperty
    private d_2 modificationDate;

    @e_2
    @JsonProperty
    private String externalUrl;

}
