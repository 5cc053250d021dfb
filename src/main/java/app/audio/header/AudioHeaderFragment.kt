/*
 * Shows a header holding one button and turns each tap on it into an onReset call on the listener
 * given at construction. onCreateView builds the binding that onViewCreated then reads to attach
 * the click handler. The binding is cleared in onDestroy, and a null listener makes taps do
 * nothing.
 */
package app.audio.header

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.netcosports.andjdm.R
import headers.OnHeaderListener
import ui.binding.ButtonLayoutBinding
import androidx.viewbinding.ViewBindings

internal class AudioHeaderFragment(private val onHeaderListener: OnHeaderListener?) : Fragment() {

	private var _binding: ButtonLayoutBinding? = null
	private fun notifyHeaderListener() {
		onHeaderListener?.onReset()
	}

	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?,
		savedInstanceState: Bundle?,
	): View {
		val view = inflater.inflate(R.layout.audio_header_layout, container, false)
		val button = ViewBindings.findChildViewById(view, R.id.headerAudioButton) as Button?
		if (button == null) {
			val resourceName = view.resources.getResourceName(R.id.headerAudioButton)
			throw NullPointerException("Missing required view with ID: $resourceName")
		}
		// Assumes the layout's root is a ConstraintLayout; any other root type throws
		// ClassCastException.
		val layout = view as ConstraintLayout
		_binding = ButtonLayoutBinding(layout, button)
		return layout
	}

	override fun onDestroy() {
		_binding = null
		super.onDestroy()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		_binding?.actionButton?.setOnClickListener {
			notifyHeaderListener()
		}
	}
}
