/*
 * Typed holder for the required familyType navigation argument. fromBundle rebuilds it from a
 * Bundle and throws when the value is missing, null or of the wrong type.
 */
package library4

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum
import java.io.Serializable

data class LibraryFragmentArgs(val familyType: FamilyTypeEnum) : NavArgs {

    companion object {
        /**
         * Sets the bundle's class loader to this class's loader before any lookup, so stored
         * objects can be resolved; a missing key has no default and always throws.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): LibraryFragmentArgs {
            // Checks that the bundle holds a "familyType" entry
            if (!bundle.apply { classLoader = LibraryFragmentArgs::class.java.classLoader }.containsKey("familyType")) {
                throw IllegalArgumentException("Required argument \"familyType\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(FamilyTypeEnum::class.java) &&
                !Serializable::class.java.isAssignableFrom(FamilyTypeEnum::class.java)
            ) {
                throw UnsupportedOperationException(
                    FamilyTypeEnum::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // The unchecked cast to a nullable type turns a stored null into null, which the next
            // check rejects, but throws ClassCastException for a value of any other type.
            val familyType = bundle.get("familyType") as FamilyTypeEnum?
            if (familyType == null) {
                throw IllegalArgumentException("Argument \"familyType\" is marked as non-null but was passed a null value.")
            }
            return LibraryFragmentArgs(familyType)
        }
    }
}
