/*
 * Koin definition that builds the TV home page view model.
 */
package app.di

import app.home3.HomePageViewModel
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** The TV family's home page (qualifier "HOME_TELE_VIEW_MODEL"), one of HomeViewModel's two pages. */
internal object HomeTeleViewModelDefinition : (Scope, ParametersHolder) -> HomePageViewModel {
    /**
     * Arguments are positional: FamilyTypeEnum.TVAPLUS sits in fourth place and is the only
     * difference from the radio definition; the other seven resolve by type.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): HomePageViewModel =
        HomePageViewModel(
            scope.get(), scope.get(), scope.get(), FamilyTypeEnum.TVAPLUS,
            scope.get(), scope.get(), scope.get(), scope.get()
        )
}
