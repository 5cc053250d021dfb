package com.sydarix.qub.toolbox.analytics

/** The app as Segment sees it: analytics app name, version and platform. */
data class App(
    val name: String,
    val version: String,
    val platform: String,
)

/** The user as Segment sees it: the brand and the user's uuid ("" for a guest). */
data class User(
    val brand: String,
    val id: String,
)

/**
 * What the app hands on to Segment-tracked screens (built once by `app.di3.SegmentTrackingDefinition`).
 */
data class SegmentTrackingObject(
    val app: App,
    val appName: String,
    val user: User,
)
