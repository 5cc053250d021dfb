/*
 * Opens a store page from a configured URL, or from this package's id when none is set.
 */
package com.sydarix.qub.toolbox

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opens the app's store page: the configured store URL when there is one, else the Play Store
 * page of this package (market:// first, the web page when no store app handles it).
 */
fun openStoreUrl(context: Context, storeUrl: String?) {
    // A blank configured URL counts as absent, so a whitespace-only value falls back to the Play
    // Store.
    if (!storeUrl.isNullOrBlank()) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(storeUrl)))
        return
    }
    // The market link comes first; without an app to handle it, startActivity throws
    // ActivityNotFoundException.
    try {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${context.packageName}")))
    } catch (e: ActivityNotFoundException) {
        // Any exception from this second attempt goes on to the caller.
        context.startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=${context.packageName}"))
        )
    }
}
