/* Stand-in for Firebase Remote Config (com.google.firebase.remoteconfig), written for this build:
 * only the classes and members the app calls. It never fetches remotely: values are the defaults
 * the app sets, plus whatever is activated locally. */
@file:JvmName("RemoteConfigKt")

package com.google.firebase.remoteconfig

/** Builds settings with the given block applied to a builder (passed as its argument). */
fun remoteConfigSettings(init: (FirebaseRemoteConfigSettings.Builder) -> Unit): FirebaseRemoteConfigSettings {
    val builder = FirebaseRemoteConfigSettings.Builder()
    // Firebase's own version makes the builder the block's receiver instead.
    init(builder)
    return builder.build()
}
