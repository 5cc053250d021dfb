/*
 * Shows search results as up to four category sections in one RecyclerView, each listing at most
 * three items with a see-all action. It also overrides the historic and content fragments with
 * lazily built instances. configureRecycler attaches the shared sectioned adapter, and
 * resetResults rebuilds its sections from the view model's current lists. See-all taps navigate to
 * a full category list for the current query. onViewCreated replaces the base action bar with a
 * custom toolbar and then clears search focus.
 */
package com.sydarix.qub.universel.search

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.multicontent.state.CardItemUiState
import com.netcosports.andjdm.R
import com.sydarix.qub.common.media.SearchTypeItem
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum
import com.sydarix.qub.toolbox.SearchSeeAllNavigationDirections
import com.sydarix.qub.toolbox.clearSearchViewFocus
import com.sydarix.qub.toolbox.hideKeyboard
import com.sydarix.qub.toolbox.multicontent.carousel.MultiContentTypeEnum
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel
import searchaction.SearchActionListener
import app.search2.BaseSearchFragment
import app.search5.SearchFragment2
import app.search4.HistoricSearchFragment
import app.search2.actionBar
import app.search2.backArrow
import app.search2.container
import app.search2.titleText
import search.section.SearchCategorySection
import search.UniversalSearchUseCase as SearchViewModel
import ui.extensions.addSection
import search.seeall.SeeAllListener

class SearchFragment : BaseSearchFragment(), SearchActionListener {

    override val viewModel: SearchViewModel by viewModel()

    /**
     * One adapter lives for the fragment's whole lifetime; sections are swapped in and out of it
     * by tag rather than the adapter being replaced.
     */
    private val adapter = SectionedRecyclerViewAdapter()

    /**
     * Built once on first access and then returned by contentFragment on every call, so the base
     * class gets the same instance each time.
     */
    private val suggestionsFragment by lazy {
        SearchFragment2.onSearchSuggestions(MultiContentTypeEnum.SEARCH_SUGGESTIONS.value , familyType = FamilyTypeEnum.RADIO)
    }

    private val historicSearchFragment by lazy {
        HistoricSearchFragment.newInstance()
    }

    /**
     * Fixed size tells RecyclerView that changes to the adapter's contents don't change the
     * RecyclerView's own size.
     */
    override fun configureRecycler(recyclerView: RecyclerView) {
        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
    }

    /**
     * Sections are removed by tag first, so each reset starts from none, then added in a fixed
     * order: audio shows, audio, stories, videos. notifyDataSetChanged rebinds everything because
     * the sections were replaced wholesale.
     */
    override fun resetResults() {
        clearSections()

        addTelraFenSection(viewModel.audioShows)
        addAudioSection(viewModel.audio)
        addStorySection(viewModel.stories)
        addVideoSection(viewModel.videos)

        adapter.notifyDataSetChanged()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        setActionBarVisible(false)
        setupToolbar()
        // Posting to the main looper delays the focus clear until the current message, including
        // this view setup, has finished.
        Handler(Looper.getMainLooper()).post { clearSearchFocus() }
    }

    @SuppressLint("RestrictedApi")
    private fun setupToolbar() {
        binding?.actionBar?.container?.visibility = View.VISIBLE

        val titleText = binding?.actionBar?.titleText
        titleText?.text = getString(R.string.title_search)
        binding?.actionBar?.backArrow?.setOnClickListener {
            onBackClick(it)
        }
    }

    override val historicFragment: HistoricSearchFragment get() {
        return historicSearchFragment
    }

    override val contentFragment: SearchFragment2 get() {
        return suggestionsFragment
    }

    /**
     * Hands off to the activity's back handling; does nothing if the fragment is detached and
     * activity is null.
     */
    private fun onBackClick(view: View) {
        activity?.onBackPressed()
    }

    private fun clearSearchFocus() {
        binding?.searchView?.clearSearchViewFocus()
    }

    /**
     * Only the first three items are shown, while totalItems gets the full count. For example, 10
     * audio results give 3 rows and a total of 10 for the see-all; fewer than three results are
     * shown as they are.
     */
    private fun addAudioSection(audio: List<CardItemUiState>) {
        val list = audio.take(3)
        adapter.addSection(
            items = list,
            section = SearchCategorySection(
                list = list,
                totalItems = audio.size,
                title = getString(R.string.audio_category_title),
                searchCategoryType = SearchTypeItem.AUDIO.name,
                seeAllListener = createSearchListener(),
                contentActionListener = contentActionListener,
                stepClickHandler = stepClickHandler,
                themeProvider = themeProvider
            ),
            tag = SearchTypeItem.AUDIO.name
        )
    }

    /**
     * Same three-item preview as addAudioSection, for audio shows, under the AUDIO_SHOW tag that
     * clearSections removes.
     */
    private fun addTelraFenSection(audio: List<CardItemUiState>) {
        val list = audio.take(3)
        adapter.addSection(
            items = list,
            section = SearchCategorySection(
                list = list,
                totalItems = audio.size,
                title = getString(R.string.audio_show_category_title),
                searchCategoryType = SearchTypeItem.AUDIO_SHOW.name,
                seeAllListener = createSearchListener(),
                contentActionListener = contentActionListener,
                stepClickHandler = stepClickHandler,
                themeProvider = themeProvider
            ),
            tag = SearchTypeItem.AUDIO_SHOW.name
        )
    }

    /**
     * Story preview tagged STORY; the tag must match the one in clearSections, or a later reset
     * won't remove this section.
     */
    private fun addStorySection(stories: List<CardItemUiState>) {
        val list = stories.take(3)
        adapter.addSection(
            items = list,
            section = SearchCategorySection(
                list = list,
                totalItems = stories.size,
                title = getString(R.string.story_category_title),
                searchCategoryType = SearchTypeItem.STORY.name,
                seeAllListener = createSearchListener(),
                contentActionListener = contentActionListener,
                stepClickHandler = stepClickHandler,
                themeProvider = themeProvider
            ),
            tag = SearchTypeItem.STORY.name
        )
    }

    /**
     * Video preview, tagged VIDEOS to match clearSections.
     */
    private fun addVideoSection(video: List<CardItemUiState>) {
        val list = video.take(3)
        adapter.addSection(
            items = list,
            section = SearchCategorySection(
                list = list,
                totalItems = video.size,
                title = getString(R.string.video_category_title),
                searchCategoryType = SearchTypeItem.VIDEOS.name,
                seeAllListener = createSearchListener(),
                contentActionListener = contentActionListener,
                stepClickHandler = stepClickHandler,
                themeProvider = themeProvider
            ),
            tag = SearchTypeItem.VIDEOS.name
        )
    }

    /**
     * Each section gets its own listener. The type argument is ignored, and only category and
     * title go into the navigation. A null query becomes an empty string, and the keyboard is
     * hidden before leaving the screen.
     */
    private fun createSearchListener(): SeeAllListener {
        return object : SeeAllListener {
            override fun onSeeAll(
                type: String,
                category: String,
                title: String
            ) {
                hideKeyboard()
                findNavController().navigate(
                    directions = SearchSeeAllNavigationDirections.create(
                        searchQuery =  viewModel.query.value ?: "",
                        categoryName = category,
                        categoryTitle = title
                    )
                )
            }
        }
    }

    /**
     * These tags mirror the ones given in the add*Section methods; a new section type needs a
     * matching removal here.
     */
    private fun clearSections() {
        adapter.removeSection(SearchTypeItem.AUDIO_SHOW.name)
        adapter.removeSection(SearchTypeItem.AUDIO.name)
        adapter.removeSection(SearchTypeItem.STORY.name)
        adapter.removeSection(SearchTypeItem.VIDEOS.name)
    }
}
