/*
 * NAVIGATE_AND_PLAY is one constant that covers both the NAVIGATE and PLAY actions.
 */
package com.sydarix.qub.common.deeplink

/**
 * What a deep link asks the app to do.
 */
enum class DeepLinkType {
    NAVIGATE,
    PLAY,
    NAVIGATE_AND_PLAY,
    WEBVIEW,
    CHROME,
    NATIVE_LINK
}
