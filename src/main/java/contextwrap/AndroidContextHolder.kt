/*
 * Keeps an Android Context privately so it can be passed around as ContextAware.
 */
package contextwrap

import android.content.Context
import contracts.ContextAware

class AndroidContextHolder(private val context: Context) : ContextAware
