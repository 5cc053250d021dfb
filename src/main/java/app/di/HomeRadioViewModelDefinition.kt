/*
 * Koin definition that builds the radio home page view model.
 */
package app.di

import app.home3.HomePageViewModel
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** The radio family's home page (qualifier "HOME_RADIO_VIEW_MODEL"), one of HomeViewModel's two pages. */
internal object HomeRadioViewModelDefinition : (Scope, ParametersHolder) -> HomePageViewModel {
    /**
     * Arguments are positional: the family type sits in fourth place and is the only difference
     * from the TV definition; the other seven resolve by type.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): HomePageViewModel =
        HomePageViewModel(
            scope.get(), scope.get(), scope.get(), FamilyTypeEnum.RADIO,
            scope.get(), scope.get(), scope.get(), scope.get()
        )
}
