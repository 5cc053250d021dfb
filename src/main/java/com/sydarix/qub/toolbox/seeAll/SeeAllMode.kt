/*
 * There are three list kinds, and declaration order gives DEFAULT ordinal 0, SEARCH_SEE_ALL 1 and
 * SEARCH_HISTORIC 2.
 */
package com.sydarix.qub.toolbox.seeAll

/**
 * The list a card state is built for: a regular see-all list, the search see-all list, or the
 * search history.
 */
enum class SeeAllMode {
    DEFAULT,
    SEARCH_SEE_ALL,
    SEARCH_HISTORIC,
}
