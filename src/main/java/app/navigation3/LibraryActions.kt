/*
 * Wraps a FamilyTypeEnum into navigation directions for the library action, with create() as the
 * only builder. The value travels in a Bundle under the key familyType, stored as Parcelable when
 * the type implements it and otherwise as Serializable.
 */
package app.navigation3

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.netcosports.andjdm.R
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum
import androidx.compose.runtime.internal.StabilityInferred
import java.io.Serializable

@StabilityInferred(parameters = 0)
class LibraryActions {

    companion object LibraryActionsFactory {
        /**
         * Returns the action as NavDirections, so callers see only i() and h() and not the concrete data
         * class.
         */
        fun create(familyType: FamilyTypeEnum): NavDirections =
            ActionNavigationToLibrary(familyType)
    }

    data class ActionNavigationToLibrary(
        val familyType: FamilyTypeEnum
    ) : NavDirections {
        /**
         * actionId is declared in the class body, so the generated equals and hashCode compare
         * familyType only.
         */
        override val actionId: Int = R.id.actionNavigationToLibrary


        override val arguments: Bundle get() = Bundle().apply {
            if (Parcelable::class.java.isAssignableFrom(FamilyTypeEnum::class.java)) {
                putParcelable("familyType", familyType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(FamilyTypeEnum::class.java)) {
                // Enum classes extend java.lang.Enum, which implements Serializable, so an enum
                // that is not Parcelable lands in this branch.
                putSerializable("familyType", familyType as Serializable)
            } else {
                throw UnsupportedOperationException(
                    FamilyTypeEnum::class.java.name + " must implement Parcelable " +
                            "or Serializable or must be an Enum."
                )
            }
        }
    }
}
