/*
 * Builds a navigation action for actionNavigationToSchedule that stores a FamilyTypeEnum under the
 * familyType key. The companion's create returns it typed as NavDirections.
 */
package com.sydarix.qub.toolbox

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.netcosports.andjdm.R
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum
import java.io.Serializable

class ScheduleNavigationActions {

    data class ActionNavigationToSchedule(
        private val familyType: FamilyTypeEnum
    ) : NavDirections {
        override val actionId: Int = R.id.actionNavigationToSchedule

        override val arguments: Bundle get() {
            val result = Bundle()
            // The test is on the class, not the value, so every call takes the same branch. A
            // Kotlin enum class is a java.lang.Enum, and so Serializable, so it lands in the
            // second branch unless it also implements Parcelable.
            if (Parcelable::class.java.isAssignableFrom(FamilyTypeEnum::class.java)) {
                result.putParcelable("familyType", this.familyType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(FamilyTypeEnum::class.java)) {
                result.putSerializable("familyType", this.familyType as Serializable)
            } else {
                throw UnsupportedOperationException(
                    FamilyTypeEnum::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            return result
        }

    }

    companion object ScheduleNavigationFactory {
        fun create(familyType: FamilyTypeEnum): NavDirections =
            ActionNavigationToSchedule(familyType)
    }
}
