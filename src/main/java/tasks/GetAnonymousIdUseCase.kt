/*
 * Each execute call reads the id again through Analytics.with, which returns Segment's shared
 * instance for the context.
 */
package tasks

import android.content.Context
import com.segment.analytics.Analytics

/**
 * Reads the Segment anonymous id of this install (the "traits" entry of the analytics context),
 * as sent with sign-in URLs and ad requests.
 */
class GetAnonymousIdUseCase(private val context: Context) : Task2 {

    override fun execute(): String = Analytics.with(context).analyticsContext.traits().anonymousId()
}
