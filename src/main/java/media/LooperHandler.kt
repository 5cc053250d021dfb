/*
 * Creates a Handler bound to the given Looper, so posted work runs on that looper's thread.
 */
package media

import android.os.Handler
import android.os.Looper

class LooperHandler(looper: Looper) : Handler(looper)
