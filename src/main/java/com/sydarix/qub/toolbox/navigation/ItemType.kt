/*
 * Enumerates 24 named kinds of item (media, pages, links, layout blocks, ads, contests) with no
 * data per constant.
 */
package com.sydarix.qub.toolbox.navigation

enum class ItemType {
    Ad,
    Audio,
    AudioSeason,
    TelraFen,
    AudioStream,
    Book,
    Channel,
    CustomPage,
    Episode,
    ExternalLink,
    Feed,
    InstantStory,
    Link,
    MultiColumn,
    Page,
    Poster,
    RadioBlock,
    Segments,
    VideoParent,
    Story,
    Stream,
    VideoSeason,
    Section,
    Contest
}
