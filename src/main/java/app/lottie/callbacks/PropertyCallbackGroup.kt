/*
 * Keeps Lottie dynamic-property overrides grouped by value type and registers them on a
 * LottieDrawable in one pass. Each ValueCallbackEntry supplies a key path, a property and a
 * lambda. applyCallbacks wraps every lambda through createValueCallback and hands it to
 * addValueCallback. applyPlain walks the same lists but passes a null callback instead. Both
 * methods read the same ten lists in the same order, so they cover the same key path and property
 * pairs.
 */
package app.lottie.callbacks

import android.graphics.Bitmap
import android.graphics.ColorFilter
import android.graphics.Path
import android.graphics.PointF
import android.graphics.Typeface
import com.airbnb.lottie.LottieDrawable
import androidx.compose.runtime.internal.StabilityInferred

/**
 * There is one list per value type because addValueCallback is generic in T, and each entry's
 * property and callback must share that type. ScaleXY, Array<Any> and the other types can't share
 * one typed list. Any list may be empty, and then its loop does nothing.
 */
@StabilityInferred(parameters = 0)
class PropertyCallbackGroup(
    private val integerCallbacks: List<ValueCallbackEntry<Int>>,
    private val pointCallbacks: List<ValueCallbackEntry<PointF>>,
    private val floatCallbacks: List<ValueCallbackEntry<Float>>,
    private val dataCallbacks: List<ValueCallbackEntry<com.airbnb.lottie.value.ScaleXY>>,
    private val colorFilterCallbacks: List<ValueCallbackEntry<ColorFilter>>,
    private val arrayCallbacks: List<ValueCallbackEntry<Array<Any>>>,
    private val typefaceCallbacks: List<ValueCallbackEntry<Typeface>>,
    private val bitmapCallbacks: List<ValueCallbackEntry<Bitmap>>,
    private val textCallbacks: List<ValueCallbackEntry<CharSequence>>,
    private val pathCallbacks: List<ValueCallbackEntry<Path>>,
) {

    /**
     * Registers one new adapter per entry, so calling this twice builds fresh LottieValueCallback
     * objects each time. The lists are visited in a fixed order, integers first and paths last,
     * and the entries in each list in list order.
     */
    fun applyCallbacks(drawable: LottieDrawable) {
        for (value in integerCallbacks) {
            // value.value goes in as the property argument and names which animatable attribute at
            // keyPath the callback drives. createValueCallback turns the entry's lambda into the
            // LottieValueCallback the drawable calls with frame info.
            drawable.addValueCallback(
                value.keyPath,
                value.value,
                createValueCallback(
                    value.callback
                )
            )
        }
        for (value in pointCallbacks) {
            drawable.addValueCallback(
                value.keyPath,
                value.value,
                createValueCallback(
                    value.callback
                )
            )
        }
        for (value in floatCallbacks) {
            drawable.addValueCallback(
                value.keyPath,
                value.value,
                createValueCallback(
                    value.callback
                )
            )
        }
        for (value in dataCallbacks) {
            drawable.addValueCallback(
                value.keyPath,
                value.value,
                createValueCallback(
                    value.callback
                )
            )
        }
        for (value in colorFilterCallbacks) {
            drawable.addValueCallback(
                value.keyPath,
                value.value,
                createValueCallback(
                    value.callback
                )
            )
        }
        for (value in arrayCallbacks) {
            drawable.addValueCallback(
                value.keyPath,
                value.value,
                createValueCallback(
                    value.callback
                )
            )
        }
        for (value in typefaceCallbacks) {
            drawable.addValueCallback(
                value.keyPath,
                value.value,
                createValueCallback(
                    value.callback
                )
            )
        }
        for (value in bitmapCallbacks) {
            drawable.addValueCallback(
                value.keyPath,
                value.value,
                createValueCallback(
                    value.callback
                )
            )
        }
        for (value in textCallbacks) {
            drawable.addValueCallback(
                value.keyPath,
                value.value,
                createValueCallback(
                    value.callback
                )
            )
        }
        // Path entries come last. This loop has the same shape as the nine above, and only the
        // element type differs.
        for (value in pathCallbacks) {
            drawable.addValueCallback(
                value.keyPath,
                value.value,
                createValueCallback(
                    value.callback
                )
            )
        }
    }

    // Registers a null callback for every key path, clearing the ones set by applyCallbacks.
    fun applyPlain(drawable: LottieDrawable) {
        // The null is cast so Kotlin can fix T for the call and pick the LottieValueCallback
        // overload of addValueCallback over the SimpleLottieValueCallback one; an uncast null
        // would be ambiguous.
        for (value in integerCallbacks) {
            drawable.addValueCallback(value.keyPath, value.value, null as com.airbnb.lottie.value.LottieValueCallback<Int>?)
        }
        for (value in pointCallbacks) {
            drawable.addValueCallback(value.keyPath, value.value, null as com.airbnb.lottie.value.LottieValueCallback<PointF>?)
        }
        for (value in floatCallbacks) {
            drawable.addValueCallback(value.keyPath, value.value, null as com.airbnb.lottie.value.LottieValueCallback<Float>?)
        }
        for (value in dataCallbacks) {
            drawable.addValueCallback(value.keyPath, value.value, null as com.airbnb.lottie.value.LottieValueCallback<com.airbnb.lottie.value.ScaleXY>?)
        }
        for (value in colorFilterCallbacks) {
            drawable.addValueCallback(value.keyPath, value.value, null as com.airbnb.lottie.value.LottieValueCallback<ColorFilter>?)
        }
        for (value in arrayCallbacks) {
            drawable.addValueCallback(value.keyPath, value.value, null as com.airbnb.lottie.value.LottieValueCallback<Array<Any>>?)
        }
        for (value in typefaceCallbacks) {
            drawable.addValueCallback(value.keyPath, value.value, null as com.airbnb.lottie.value.LottieValueCallback<Typeface>?)
        }
        for (value in bitmapCallbacks) {
            drawable.addValueCallback(value.keyPath, value.value, null as com.airbnb.lottie.value.LottieValueCallback<Bitmap>?)
        }
        for (value in textCallbacks) {
            drawable.addValueCallback(value.keyPath, value.value, null as com.airbnb.lottie.value.LottieValueCallback<CharSequence>?)
        }
        for (value in pathCallbacks) {
            drawable.addValueCallback(value.keyPath, value.value, null as com.airbnb.lottie.value.LottieValueCallback<Path>?)
        }
    }
}
