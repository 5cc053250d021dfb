/*
 * Groups three enums of fixed analytics strings under one object: event names, property keys and
 * source types. Each constant carries its string in value, so callers refer to the constant and
 * read value where a raw string is needed. The constant name and its string often differ, as
 * LIBRARY holds "PageBibliotheque", so the string cannot be derived from the name. The object
 * holds no state and needs no call order.
 */
package com.sydarix.qub.common.analytics

object AnalyticsConstants {

    /**
     * The strings here are written out by hand rather than derived from the names. Renaming a
     * constant leaves its string unchanged, but editing a string changes what every caller reads
     * from value.
     */
    enum class TrackingEventType(val value: String) {
        ARTIST_HOME_EVENT("ArtistHome"),
        ALBUM_HOME_EVENT("AlbumHome"),
        EDITORIAL_PLAYLIST_HOME_EVENT("EditorialPlaylistHome"),
        PERSONAL_PLAYLIST_HOME_EVENT("PlaylistHome"),
        TRACK_PLAYER_30S_PLAYED("TrackPlayer30sPlayed"),
        TRACK_PLAYER_PLAYING("TrackPlayerPlaying"),
        TRACK_PLAYER_PERCENT_PLAYED("TrackPlayerPctPlayed"),
        TRACK_PLAYER_NEXT("TrackPlayerNext"),
        TRACK_PLAYER_PREVIOUS("TrackPlayerPrevious"),
        TRACK_PLAYER_CANCELED("TrackPlayerCanceled"),
        TRACK_PLAYER_ENDING("TrackPlayerEnding"),
        TRACK_PLAYER_TOGGLE_FULLSCREEN("TrackPlayerToggleFullscreen"),
        TRACK_PLAYER_AD_STARTED("TrackPlayerAdStarted"),
        TRACK_PLAYER_AD_ENDED("trackPlayerAdEnded"),
        TRACK_PLAYER_AD_CLICKED("TrackPlayerAdClicked"),
        TRACK_PLAYER_PAUSE_AD_CLICKED("TrackPlayerPauseAdClicked"),
        TRACK_PLAYER_CASTING_START("TrackPlayerCastingStart"),
        TRACK_PLAYER_CASTING_END("TrackPlayerCastingEnd"),
        TRACK_PLAYER_ERROR("TrackPlayerError"),
        ADD_TO_FAVORITE("AddToFavorite"),
        REMOVE_FROM_FAVORITE("RemoveFromFavorite"),
        ADD_TO_PLAYLIST("AddToPlaylist"),
        REMOVE_FROM_PLAYLIST("RemoveFromPlaylist"),
        UNIVERSAL_HOME("QubUniverselHome"),
        FEED("Feed"),
        TV_HOME("TVHome"),
        TV_PARENT_SHOW("TVShow"),
        TV_PARENT_MOVIE("TVMovie"),
        TV_PARENT_DOCUMENTARY("TVDocumentary"),
        TV_PARENT_PERFORMANCE("TVPerformance"),
        TV_EPISODE("TVEpisode"),
        TV_MOVIE("TVMovieDetails"),
        TV_MOVIES("TVMovies"),
        TV_DOCUMENTARY("TVDocumentaryDetails"),
        TV_PERFORMANCE("TVPerformanceDetails"),
        TV_CHANNEL("TVChannel"),
        LIVE_TV("LiveTV"),
        TV_SCHEDULE("TVSchedule"),
        RADIO_SCHEDULE("RadioSchedule"),
        CONTEST("Contest"),
        REPLAY("Replay"),
        LOGIN("Login"),
        STORY("Story"),
        VIEW_DETAILS("ViewDetails"),
        CONTAINER_IMPRESSION("ContainerImpression"),
        CONTENT_INTERACTION("ContentInteraction"),
        ON_DEMAND_EVENT("OnDemand"),
        RADIO_SHOW("RadioShow"),
        RADIO_HOME("RadioHome"),
        DOWNLOAD_CONTENT("DownloadContent"),
        /**
         * The four INCENTIVE_CONNECTION values share the prefix "QubProfilVoluntaryAuth". Only the
         * suffix tells the view, connect, subscribe and close events apart.
         */
        INCENTIVE_CONNECTION_VIEW("QubProfilVoluntaryAuthView"),
        INCENTIVE_CONNECTION_LOGIN("QubProfilVoluntaryAuthClickConnect"),
        INCENTIVE_CONNECTION_REGISTER("QubProfilVoluntaryAuthClickSubscribe"),
        INCENTIVE_CONNECTION_CLOSE("QubProfilVoluntaryAuthClose"),
        FOLLOW_THE_SOURCE("FollowTheSource"),
        LIBRARY("PageBibliotheque"),
        SEE_ALL("QubToutVoir"),
        SEARCH("QubRecherche"),
    }

    /**
     * Most keys are camelCase, but some use snake_case (article_source, ns_category) or other
     * casing. Each string must be kept exactly as written rather than rebuilt from the constant
     * name.
     */
    enum class TrackingProperties(val value: String) {
        EVENT_NAME("eventName"),
        ALBUM_ID_KEY("albumId"),
        GENRE_ID_KEY("genreId"),
        ARTIST_ID_KEY("artistId"),
        TRACK_ID_KEY("trackId"),
        LABEL_ID("labelId"),
        ALBUM_NAME("albumName"),
        ARTIST_NAME("artistName"),
        ARTICLE_SOURCE("article_source"),
        TRACK_NAME("trackName"),
        LABEL_NAME("labelName"),
        GENRE_NAME("genreName"),
        /**
         * The value is "Time" with a capital T, while PLAYER_TIME_KEY holds "time". Kotlin string
         * equality is case-sensitive, so these are two distinct keys.
         */
        TIME_KEY("Time"),
        PERCENTAGE_KEY("percentage"),
        SOURCE_TYPE("sourceType"),
        SOURCE_ALBUM_ID("sourceAlbumId"),
        MEDIA_TYPE("mediaType"),
        MEDIA_TYPES("mediaTypes"),
        FAMILY_TYPE("familyType"),
        CONTENT_ID("contentId"),
        PLAYER_TYPE("playerType"),
        ERROR_MESSAGE("errorMessage"),
        ERROR_CODE("errorCode"),
        ERROR_SHOULD_DISPLAY_DIALOG("shouldDisplayDialog"),
        ERROR_DISPLAY_CODE("errorDisplayCode"),
        ERROR_ACTION("errorAction"),
        ERROR_STACK_TRACE("stackTrace"),
        TITLE("title"),
        PRIMARY_CATEGORY("primaryCategory"),
        SECONDARY_CATEGORY("secondaryCategory"),
        PUBLISH_DATE("publishDate"),
        UPDATE_DATE("updateDate"),
        AUTHOR("author"),
        HEADLINE("headline"),
        NAME("name"),
        OWNER("owner"),
        PATH("path"),
        CONNECTED("connected"),
        SUBSCRIBED("subscribed"),
        ACTIVATION_DATE("activationDate"),
        CHANNEL_NAME("channelName"),
        EPISODE_NUMBER("episodeNumber"),
        EPISODE_NAME("episodeName"),
        GENRE("genre"),
        FEED_NAME("feedName"),
        FEED_TYPE("feedType"),
        SLUG("slug"),
        FULLSCREEN("fullscreen"),
        SHOW_NAME("showName"),
        SEASON_NUMBER("seasonNumber"),
        SOURCE("source"),
        SOURCE_CONTENT_ID("sourceContentId"),
        SUB_TYPOLOGY("subTypology"),
        TYPOLOGY("typology"),
        PLAYER_TIME_KEY("time"),
        LICENSER("licenser"),
        CONTAINER_ID("containerID"),
        CONTAINER_POSITION("containerPosition"),
        ITEM_POSITION("itemPosition"),
        SOURCE_PAGE_SLUG("sourcePageSlug"),
        ITEMS_IMPRESSION("itemsImpression"),
        PLAYLIST_TYPE("playlistType"),
        NS_CATEGORY("ns_category"),
        SOURCE_FOLLOWED("sourceFollowed"),
        /**
         * The next two constants share this prefix but hold the plain words "Android" and
         * "AndroidTV" rather than camelCase keys. Anything that treats every entry of this enum as
         * a key will include them too.
         */
        PLATFORM_NAME_KEY("platformName"),
        PLATFORM_NAME_ANDROID("Android"),
        PLATFORM_NAME_ANDROID_TV("AndroidTV"),
        ORIGIN_SYSTEM_ID("originSystemId"),
        CONTENT_PERMISSION("contentPermission"),
        RECOMMENDATION_ID("recommendationId"),
    }

    /**
     * DEEPLINK holds mixed-case "DeepLink", while every other value here is upper-case with
     * underscores, so the values follow no single pattern.
     */
    enum class TrackingSourceType(val value: String) {
        DEEPLINK("DeepLink"),
        SOURCE_TYPE_LIBRARY("LIBRARY"),
        SOURCE_TYPE_SEARCH("SEARCH"),
        SOURCE_TYPE_EMBED("EMBED"),
        SOURCE_TYPE_CONTENT("CONTENT"),
        SOURCE_TYPE_REPLAY("REPLAY"),
        SOURCE_TYPE_QUEUE_LIST("QUEUE_LIST"),
        SOURCE_TYPE_UNKNOWN("UNKNOWN")
    }
}
