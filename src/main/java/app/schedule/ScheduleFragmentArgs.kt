/*
 * Navigation arguments for the schedule screen, rebuilt from a Bundle by fromBundle, which needs a
 * non-null familyType entry and throws otherwise.
 */
package app.schedule

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum
import java.io.Serializable

data class ScheduleFragmentArgs(
    public val familyType: FamilyTypeEnum
) : NavArgs {

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): ScheduleFragmentArgs {
            // Lets the bundle unmarshal stored Parcelable or Serializable values with this app's
            // classes.
            bundle.classLoader = ScheduleFragmentArgs::class.java.classLoader
            var familyType : FamilyTypeEnum?
            if (bundle.containsKey("familyType")) {
                // Enum classes are Serializable through java.lang.Enum, so this check passes
                // whenever FamilyTypeEnum is an enum.
                if (Parcelable::class.java.isAssignableFrom(FamilyTypeEnum::class.java) ||
                        Serializable::class.java.isAssignableFrom(FamilyTypeEnum::class.java)) {
                    familyType = bundle.get("familyType") as FamilyTypeEnum?
                } else {
                    throw UnsupportedOperationException(FamilyTypeEnum::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Reached when the key exists but holds null.
                if (familyType == null) {
                    throw IllegalArgumentException("Argument \"familyType\" is marked as non-null but was passed a null value.")
                }
            } else {
                // There is no default value, so a missing key is an error rather than a fallback.
                throw IllegalArgumentException("Required argument \"familyType\" is missing and does not have an android:defaultValue")
            }
            return ScheduleFragmentArgs(familyType)
        }
    }
}
