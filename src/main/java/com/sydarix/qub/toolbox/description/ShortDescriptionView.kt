/*
 * A text view pair that collapses long text. labelOne holds the text and labelTwo is a "read more"
 * label. setTextWithLines first removes any limit and then waits for the next pre-draw pass, when
 * the real line count is known. If the text runs past maxLines, it is cut with an ellipsis and
 * labelTwo is shown. maxLines comes from a styled attribute, 3 by default, and a caller can
 * override it per call.
 */
package com.sydarix.qub.toolbox.description

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import ui.binding.TwoLabelBinding
import com.netcosports.andjdm.R
import com.sydarix.qub.toolbox.NavMoreMenuAttrs

class ShortDescriptionView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {

    companion object

    private val binding: TwoLabelBinding
    /**
     * Set in init from attribute index 0 and changed by setTextWithLines; it is read only when the
     * pre-draw check runs.
     */
    private var maxLines = 3

    /**
     * Lifting the limit lets the next layout report the full lineCount, so truncateIfNeeded
     * measures the whole text.
     */
    private fun clearTruncation() {
        binding.labelOne.maxLines = Integer.MAX_VALUE
        binding.labelOne.ellipsize = null
        binding.labelTwo.visibility = View.GONE
    }

    private fun truncateIfNeeded() {
        binding.labelOne.viewTreeObserver?.let {
            // lineCount is only valid after layout, so the check runs before the next draw and
            // then removes itself, running once per text change.
            it.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    binding.labelOne.viewTreeObserver?.removeOnPreDrawListener(this)
                    // For example, with maxLines 3, text that lays out to 5 lines is cut to 3 with
                    // "…" and labelTwo shown; text of 3 lines or fewer stays whole.
                    if (binding.labelOne.lineCount > maxLines) {
                        binding.labelOne.maxLines = maxLines
                        binding.labelOne.ellipsize = TextUtils.TruncateAt.END
                        binding.labelTwo.visibility = View.VISIBLE
                    }
                    return true  // Continue drawing the layout
                }
            })
        }
    }

    // setting text while clearing all truncations first
    fun setTextWithLines(text: CharSequence?, numberOfLines: Int? = null) {
        // A null count keeps the current maxLines.
        numberOfLines?.let { maxLines = numberOfLines }
        // Setting the same text again is skipped, so the current truncation and "read more" state
        // stay as they are.
        if(binding.labelOne.text != text) {
            clearTruncation()
            binding.labelOne.text = text
            truncateIfNeeded()
        }
    }

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.short_description_view, this)
        val labelOne =
            view.findViewById<TextView?>(R.id.shortDescriptionTextView)
        // labelTwo is looked up only if labelOne was found, so the error below names the first ID
        // that is missing.
        val labelTwo =
            labelOne?.let { view.findViewById<TextView?>(R.id.shortReadMoreButtonTextView) }
        if (labelOne != null && labelTwo != null) {
            binding = TwoLabelBinding(this, labelOne, labelTwo)
        } else {
            val missingId = sequence {
                yield(R.id.shortDescriptionTextView to labelOne)
                yield(R.id.shortReadMoreButtonTextView to labelTwo)
            }.mapNotNull { (i, v) -> i.takeIf { v == null } }.first()
            val name = resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $name")
        }


        context.obtainStyledAttributes(attrs, NavMoreMenuAttrs.shortDescriptionView).also {
            maxLines = it.getInt(0, 3)
            it.recycle()
        }
    }
}
