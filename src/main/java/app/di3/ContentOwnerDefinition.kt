/*
 * Provides the DeviceInfo as a DeviceProfile built only from constants: the UNIVERSEL family type
 * and the ALL content owner.
 */
package app.di3

import com.sydarix.qub.common.media.dto.ContentOwnerEnum
import org.koin.core.parameter.ParametersHolder
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum
import com.sydarix.qub.toolbox.DeviceProfile
import app.device.info.DeviceInfo
import org.koin.core.scope.Scope

internal class ContentOwnerDefinition : (Scope, ParametersHolder) -> DeviceInfo {

    override fun invoke(scope: Scope, definitionParameters: ParametersHolder): DeviceInfo {
        // Nothing is read from the scope, so this definition needs no other definition to be
        // registered.
        return DeviceProfile(
            familyType = FamilyTypeEnum.UNIVERSEL,
            owner = ContentOwnerEnum.ALL
        )
    }

    companion object {
        val instance = ContentOwnerDefinition()
    }
}
