/*
 * Describes one programme slot in a channel schedule: whether it is live on the web, its start and
 * end instants, episode and series labels, series images and genres. Equality covers only these
 * fields, and Jackson writes every field, nulls included.
 */
package com.sydarix.pfu.mobile.service.v2.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;
import lombok.experimental.Accessors;
import lombok.experimental.SuperBuilder;

import org.threeten.bp.Instant;

/**
 * A program in a TV schedule; dateStart and dateEnd are ISO-8601 instants.
 */
@Data
@EqualsAndHashCode(callSuper = false)
@ToString(callSuper = false)
@Accessors(chain = true)
@NoArgsConstructor
@SuperBuilder
@JsonInclude
public class TvChannelScheduleEntry implements Serializable {
  private static final long serialVersionUID = 1L;

  @JsonProperty("webLive")
  private Boolean webLive;

  @JsonProperty("dateStart")
  private Instant dateStart;

  @JsonProperty("dateEnd")
  private Instant dateEnd;

  @JsonProperty("episodeTitle")
  private String episodeTitle;

  /**
   * Episode and season numbers are kept as strings, so ordering them as text puts "10" before "2".
   * Parse them before comparing them as numbers.
   */
  @JsonProperty("episodeNumber")
  private String episodeNumber;

  @JsonProperty("seasonNumber")
  private String seasonNumber;

  /**
   * The JSON keys mix a singular serieTitle with plural seriesSlug and seriesImage. Renaming any
   * key changes the wire format.
   */
  @JsonProperty("serieTitle")
  private String serieTitle;

  @JsonProperty("seriesSlug")
  private String seriesSlug;

  @JsonProperty("seriesImage")
  private Image seriesImage;

  /**
   * The series logo is a BaseImage while seriesImage is an Image, so the two are read with
   * different types.
   */
  @JsonProperty("seriesSourceLogo")
  private BaseImage seriesSourceLogo;

  @JsonProperty("genres")
  private List<String> genres;

  public Boolean getWebLive() {
    return webLive;
  }

  public Instant getDateStart() {
    return dateStart;
  }

  public Instant getDateEnd() {
    return dateEnd;
  }

  public String getEpisodeTitle() {
    return episodeTitle;
  }

  public String getEpisodeNumber() {
    return episodeNumber;
  }

  public String getSeasonNumber() {
    return seasonNumber;
  }

  public String getSerieTitle() {
    return serieTitle;
  }

  public String getSeriesSlug() {
    return seriesSlug;
  }

  public Image getSeriesImage() {
    return seriesImage;
  }

  public BaseImage getSeriesSourceLogo() {
    return seriesSourceLogo;
  }

  public List<String> getGenres() {
    return genres;
  }
}
