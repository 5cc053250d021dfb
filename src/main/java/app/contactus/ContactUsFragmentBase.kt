/*
 * Shows a contact screen whose items come from ContactUsViewModel and whose taps are sent, by item
 * type, to a dialer/SMS chooser, an email chooser or a URL opener. The binding is created in
 * onCreateView, used in onViewCreated to set the Compose content and toolbar, and dropped in
 * onDestroyView. The activity's support action bar is hidden and replaced by the bar inside this
 * layout, whose icon triggers back navigation.
 */
package app.contactus

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import app.typography.ThemeProvider
import com.netcosports.andjdm.R
import com.sydarix.qub.toolbox.contactUs.compose.ContactUsItemType
import com.sydarix.qub.toolbox.openUrl
import contactus.ContactUsScreen
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.binding.ActionBarBinding2
import ui.binding.ComposeContainerBinding

abstract class ContactUsFragmentBase : Fragment() {

    /**
     * Resolved on first access. It is null when the host is not an AppCompatActivity or has no
     * support action bar, and setupToolbar then skips the hide step.
     */
    val toolbar: ActionBar? by lazy {
        (activity as? AppCompatActivity)?.supportActionBar
    }
    /**
     * Theme provider fetched from Koin on first use. It wraps the Compose content in
     * onViewCreated.
     */
    private val contactService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get<ThemeProvider>()
    }
    private val viewModel by viewModel<ContactUsViewModel>()


    /**
     * Non-null only between onCreateView and onDestroyView. It is cleared there so the fragment
     * holds no views after they are destroyed.
     */
    private var binding: ComposeContainerBinding? = null

    @SuppressLint("RestrictedApi")
    private fun setupToolbar() {
        toolbar?.apply {
            // Turning animation off first makes hide take effect at once instead of animating the
            // bar away.
            setShowHideAnimationEnabled(false)
            hide()
        }
        binding?.contentBinding?.apply {
            title.text = getString(R.string.contact_us)
            // The layout's own back icon replaces the hidden activity bar's navigation.
            icon.setOnClickListener { activity?.onBackPressed() }
        }
    }

    private fun openUrl(url: String) {
        context?.let { com.sydarix.qub.toolbox.openUrl(it, url) }
    }

    private fun dialPhone(contactNumber: String) {
        // The number is formatted into a URI template from resources, and the same number also
        // feeds the SMS URI below.
        val url = getString(R.string.contact_us_phone_uri, contactNumber)
        val call = Intent(Intent.ACTION_DIAL)
        call.data = Uri.parse(url)

        val smsUrl = getString(R.string.contact_us_sms_uri, contactNumber)
        val sms = Intent(Intent.ACTION_SENDTO)
        sms.data = Uri.parse(smsUrl)

        // The chooser offers sending an SMS next to dialing
        val chooser = Intent.createChooser(call, "")
        val intentArray = arrayOf(sms)
        chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray)

        startActivity(chooser)
    }

    private fun sendEmail(email: String) {
        // The mail URI resource takes no argument, so the recipient is passed separately through
        // EXTRA_EMAIL as a one-element array.
        val url = getString(R.string.contact_us_mail_uri)
        val sendIntent = Intent(Intent.ACTION_SENDTO)
        sendIntent.data = Uri.parse(url)
        sendIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
        startActivity(Intent.createChooser(sendIntent, ""))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.fragment_contact_us, container, false)
        // Both views are looked up by ID. A missing action bar or Compose view throws
        // NullPointerException naming the resource, so a wrong layout fails here rather than
        // later.
        rootView.findViewById<View>(R.id.contactUsActionBar)?.let {
            binding = ComposeContainerBinding(
                rootView as ConstraintLayout,
                ActionBarBinding2.bind(it),
                rootView.findViewById(R.id.contactUsComposeView)
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${
                            rootView.resources.getResourceName(
                                R.id.contactUsComposeView
                            )
                        }"
                    )
            )
            return rootView
        }
        throw NullPointerException(
            "Missing required view with ID: ${
                rootView.resources.getResourceName(
                    R.id.contactUsActionBar
                )
            }"
        )
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each tapped item is dispatched by its type, and linkValue carries the number, address or
        // URL. Any other type is ignored.
        binding?.composeView?.setContent {
            contactService.ProvideTheme {
                ContactUsScreen(
                    state = viewModel.getContactItems(),
                    { contactUsItemState ->
                        when (contactUsItemState.type) {
                            ContactUsItemType.PHONE -> dialPhone(contactUsItemState.linkValue)
                            ContactUsItemType.EMAIL -> sendEmail(contactUsItemState.linkValue)
                            ContactUsItemType.SOCIAL -> openUrl(contactUsItemState.linkValue)
                            else -> Unit
                        }
                    }
                )
            }
        }
        // Runs after binding was set in onCreateView, so the title and click listener reach the
        // layout's own bar.
        setupToolbar()
    }
}
