package app.navigation3

import android.os.Bundle
import android.os.Parcelable
import c5.x_2
import com.netcosports.andjdm.R
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum
import h1.p_2
import java.io.Serializable

@p_2
class LibraryActions {

    companion object LibraryActionsFactory {
        /**
         * Returns the action as x_2, so callers see only i() and h() and not the concrete data
         * class.
         */
        fun create(familyType: FamilyTypeEnum): x_2 =
            ActionNavigationToLibrary(familyType)
    }

    data class ActionNavigationToLibrary(
        val familyType: FamilyTypeEnum
    ) : x_2 {
        private val actionId: Int = R.id.actionNavigationToLibrary

        override fun i(): Int = actionId

        override fun h(): Bundle = Bundle().apply {
            // Parcelable is checked first, so it wins if the type is both. The check is on the
            // declared class, so every instance takes the same branch; a Java enum is Serializable
            // and lands in the second.
            if (Parcelable::class.java.isAssignableFrom(FamilyTypeEnum::class.java)) {
                putParcelable("familyType", familyType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(FamilyTypeEnum::class.java)) {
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
