/*
 * Shows a schedule page in the inherited web view. The base URL comes from the view model for the
 * family type passed in the arguments, and the default URL is the localized schedule string. Both
 * values are computed lazily on first access, so they need the fragment attached and its arguments
 * set. onCreate records the selected family with the view model.
 */
package com.sydarix.qub.toolbox.schedule

import android.os.Bundle
import androidx.navigation.fragment.navArgs
import com.netcosports.andjdm.R
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum
import com.sydarix.qub.toolbox.webview.WebviewFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.schedule.ScheduleFragmentArgs
import app.schedule.ScheduleViewModel

class ScheduleFragment : WebviewFragment() {

    private var loaded = false
    private val viewModel: ScheduleViewModel by viewModel()
    private val args: ScheduleFragmentArgs by navArgs()

    override val defaultUrl: String get() = scheduleTitle

    override val baseUrl: String get() = url
    override val handleUrlOverrides: Boolean get() = loaded
    /**
     * Computed once, on the first read of baseUrl, which needs the navigation arguments already in
     * place.
     */
    private val url: String by lazy {
        viewModel.getFamilyTitle(args.familyType)
    }
    private val scheduleTitle: String by lazy {
        getString(R.string.schedule)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel.trackFamilySelection(args.familyType)
    }

    companion object {

        fun newInstance(familyTypeEnum: FamilyTypeEnum): ScheduleFragment {
            val fragment = ScheduleFragment()
            val args = Bundle()
            args.putSerializable("familyType", familyTypeEnum)
            fragment.arguments = args
            return fragment
        }
    }
}
