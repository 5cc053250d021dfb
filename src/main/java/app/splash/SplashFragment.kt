/*
 * Shows the splash layout and asks its view model to load. It navigates to home when the result is
 * true and to the connection screen when it is false.
 */
package app.splash

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.netcosports.andjdm.R
import org.koin.android.ext.android.inject

open class SplashFragment : Fragment() {

    open val viewModel: SplashFragmentViewModel by inject()

    private fun navigateToConnection() {
        val action = SplashNavDirections.actionToConnection()
        findNavController().navigate(action)
    }

    private fun navigateToHome() {
        val action = SplashNavDirections.actionToHome()
        findNavController().navigate(action)
    }

    private fun observeViewModel() {
        // Tied to viewLifecycleOwner, so the observer is removed with the view and does not stack
        // when the view is recreated.
        viewModel.result.observe(viewLifecycleOwner) { hasAccount ->
            if (hasAccount) {
                navigateToHome()
            } else {
                navigateToConnection()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_splash, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeViewModel()
        // Called on every view creation, so a recreated view starts a new load.
        viewModel.load()
    }
}
