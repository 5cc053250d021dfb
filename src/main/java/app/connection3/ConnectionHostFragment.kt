/*
 * Hosts the connection buttons: the subclass supplies the logo view and the child fragment, which
 * replaces any earlier one in connectionButtonsContainer each time the view is created. Tapping
 * the logo opens the URL from the config view model, and does nothing without a context.
 */
package app.connection3

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import com.netcosports.andjdm.R
import com.sydarix.qub.toolbox.openUrl
import org.koin.androidx.viewmodel.ext.android.viewModel

abstract class ConnectionHostFragment : Fragment() {

    abstract fun getLogoView(): ImageView?

    private val viewModel by viewModel<ConnectionConfigViewModel>()

    abstract fun createConnectionFragment(): Fragment

    open fun getConfigViewModel(): ConnectionConfigViewModel = viewModel

    private fun setupButtonListener() {
        getLogoView()?.setOnClickListener {
            context?.let { openUrl(it, getConfigViewModel().getConfigValue()) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupButtonListener()
        childFragmentManager.commit {
            replace(R.id.connectionButtonsContainer, createConnectionFragment())
        }
    }
}
