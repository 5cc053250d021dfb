/*
 * Declares HomePageViewModel as a Koin viewModel. FamilyTypeEnum.RADIO is fixed as its fourth
 * argument, and the other seven arguments resolve by type.
 */
package app.di

import app.home3.HomePageViewModel
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

internal val homePageViewModelModule = module {
    viewModel {
        HomePageViewModel(get(), get(), get(), FamilyTypeEnum.RADIO, get(), get(), get(), get())
    }
}
