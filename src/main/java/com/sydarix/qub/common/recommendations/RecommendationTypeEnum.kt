/*
 * Lists recommendation kinds; renaming a constant changes the path requested.
 */
package com.sydarix.qub.common.recommendations

/**
 * Type of recommendations asked from the server (its name goes into the request path).
 */
enum class RecommendationTypeEnum {
    NEXT_VIDEO
}
