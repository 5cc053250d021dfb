/*
 * Builds a ViewPager2 over the slug list and lets the pages drive it through
 * InstantStoryViewPagerListener: onStoryFinished advances or closes, and onStoriesDismissed
 * closes. The pager field is set only between onViewCreated and onDestroyView, so a listener call
 * outside that window does nothing.
 */
package com.sydarix.qub.toolbox.instantStory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.netcosports.andjdm.R
import ui.instantstory.InstantStoryPagerAdapter
import ui.instantstory.InstantStoryViewPagerListener

/**
 * Pager host of the instant stories (destination instantStoriesFragment, reached with
 * InstantStoriesActions): one InstantStoryFragment page per slug of "instantStoriesSlugList",
 * opened at "selectedInstantStorySlug" (the first one when it is missing or not in the list).
 * A story that reaches its end moves on to the next one; after the last one, or when the user
 * goes back from the first page of a story, the stories close.
 */
class InstantStoriesFragment : Fragment(), InstantStoryViewPagerListener {

    private var pager: ViewPager2? = null

    /**
     * Read from the arguments on every access; with no arguments the list is empty and the pager
     * has no pages.
     */
    private val slugs: Array<String>
        get() = arguments?.getStringArray(ARG_SLUG_LIST) ?: emptyArray()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_instant_stories, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val slugs = slugs
        pager = view.findViewById<ViewPager2>(R.id.instantStoriesViewPager).apply {
            adapter = InstantStoryPagerAdapter(slugs, this@InstantStoriesFragment, this@InstantStoriesFragment)
            // A restored pager keeps its own page; a new one opens at the selected story.
            if (savedInstanceState == null) {
                // indexOf gives -1 for a missing or unknown slug, which is raised to 0. With slugs
                // a, b and c and a selected x, the pager opens at a.
                setCurrentItem(slugs.indexOf(arguments?.getString(ARG_SELECTED_SLUG)).coerceAtLeast(0), false)
            }
        }
    }

    override fun onDestroyView() {
        // The adapter is detached and the reference dropped so nothing here outlives the view.
        pager?.adapter = null
        pager = null
        super.onDestroyView()
    }

    /** A tap moved within a story; the host keeps the current story. */
    override fun onStoryPageSelected() = Unit

    override fun onStoryFinished() {
        val pager = pager ?: return
        val next = pager.currentItem + 1
        // With three stories, finishing index 1 scrolls to 2. Finishing index 2 gives 3, which is
        // not below 3, so the stories close. A pager with no adapter counts 0 items and closes.
        if (next < (pager.adapter?.itemCount ?: 0)) {
            pager.setCurrentItem(next, true)
        } else {
            close()
        }
    }

    override fun onStoriesDismissed() = close()

    private fun close() {
        // findNavController needs an attached fragment, so a callback after removal does nothing.
        if (isAdded) findNavController().navigateUp()
    }

    private companion object {
        const val ARG_SELECTED_SLUG = "selectedInstantStorySlug"
        const val ARG_SLUG_LIST = "instantStoriesSlugList"
    }
}
