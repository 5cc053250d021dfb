/*
 * Shows an instant story, a paged set of stories fetched by slug through a view model and tinted
 * with colors chosen from the story's source code. onCreateView looks up the layout's views and
 * holds them in a FeedHeaderBinding stored in `binding`; the other methods reach views through
 * `binding?.`, so they do nothing once onDestroyView has cleared it. onViewCreated binds the close
 * button, starts observing stories, loading and errors, and then requests the story. Each story
 * emission sets colors, pager, indicator, tap zones, logo and follow button. Taps on the pager
 * halves step pages and report to the constructor's listener.
 */
package com.sydarix.qub.toolbox.instantStory

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import app.dto.toContentDto
import app.library2.LibraryButtonConfiguration
import app.viewutils.UrlUtils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.netcosports.andjdm.R
import com.sydarix.qub.common.analytics.AnalyticsConstants.TrackingSourceType
import com.sydarix.qub.common.media.dto.AnalyticsDto
import com.sydarix.qub.common.media.dto.InstantStoryDto
import com.sydarix.qub.common.media.dto.SourceImageFormat
import com.sydarix.qub.toolbox.FeedNavigationDirections
import com.sydarix.qub.toolbox.StoryNavigationDirections
import com.sydarix.qub.toolbox.ToolbarFragment
import com.sydarix.qub.toolbox.feed.FollowButtonLayout
import com.sydarix.qub.toolbox.loadImageWithoutTransform
import com.sydarix.qub.toolbox.showErrorIfUnhandled
import app.exception.NetworkException
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.binding.FeedHeaderBinding
import ui.binding.PlayerPanelBinding
import ui.instantstory.InstantStoryAdapter
import ui.instantstory.InstantStoryColors
import ui.instantstory.InstantStoryViewModel
import ui.instantstory.InstantStoryViewPagerListener

/**
 * The listener receives a callback on every page tap, plus a dismiss callback when stepping back
 * from the first page and a finish callback when stepping forward from the last.
 */
class InstantStoryFragment(private val instantStoryViewPagerListener: InstantStoryViewPagerListener) : ToolbarFragment() {

    /**
     * Resolved through Koin; provides the story, loading and error streams and the configSlug used
     * to build logo URLs.
     */
    private val viewModel: InstantStoryViewModel by viewModel()
    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var binding: FeedHeaderBinding? = null
    /**
     * Applied as the pager's offscreenPageLimit, so one page on each side of the current one stays
     * built.
     */
    private val pageLimit = 1

    /**
     * Reads the slug navigation argument; with no arguments bundle an empty slug is returned and
     * still passed to the fetch.
     */
    private fun getStoryCode(): String {
        return arguments?.let {
            InstantStoryFragmentArgs.fromBundle(it).slug
        } ?: ""
    }

    /**
     * Nothing is recolored when the source reference or its code is null.
     */
    private fun applySourceColor(instantStoryDto: InstantStoryDto) {
        instantStoryDto.sourceReference?.code?.apply {
            applyBackgroundColor(this)
            applyColorScheme(this)
        }
    }

    /**
     * The inverse text color tints the close icon, the indeterminate spinner and the action button
     * background, while the button's label takes the normal text color so it stays readable on
     * that background. The follow button switches to its inverse theme only for highlighted
     * sources.
     */
    private fun applyColorScheme(code: String) {
        val textColorId = InstantStoryColors.getInverseTextColor(code).also {
            binding?.closeButton?.setColorFilter(ContextCompat.getColor(requireContext(), it))
            binding?.progressBar?.indeterminateDrawable?.setTint(ContextCompat.getColor(requireContext(), it))
            binding?.button?.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), it))
        }
        binding?.button?.setTextColor(ContextCompat.getColor(requireContext(), InstantStoryColors.getTextColor(code)))
        if (InstantStoryColors.isHighlightedSource(code)) {
            binding?.followButton?.useInverseTheme()
        } else {
            binding?.followButton?.useDefaultTheme()
        }
    }

    /**
     * The logo is requested only when both the source code and the format name are non-empty.
     * valueOf matches the exact constant name and throws IllegalArgumentException for any other
     * text; that is caught and turned into null, which the elvis replaces with COLOR.
     */
    private fun loadLogo(instantStoryDto: InstantStoryDto) {
        val sourceCode = instantStoryDto.sourceReference?.code
        val format = instantStoryDto.sourceImageFormat
        if (!sourceCode.isNullOrEmpty() && !format.isNullOrEmpty()) {
            binding?.logo.loadImageWithoutTransform(
                null,
                UrlUtils.buildSvgUrl(
                    viewModel.configSlug, sourceCode, try {
                        SourceImageFormat.valueOf(format)
                    } catch (e: IllegalArgumentException) {
                        null
                    } ?: SourceImageFormat.COLOR
                )
            )
        }
    }

    private fun bindBackClick() {
        binding?.closeButton?.setOnClickListener {
            onBackClick(it)
        }
    }

    /**
     * The clicked view is ignored; closing goes through the activity's back handling.
     */
    private fun onBackClick(it: View) {
        activity?.onBackPressed()
    }

    /**
     * The early return keeps the follow button visible only when both the content DTO and the view
     * exist; a missing source reference or a null conversion falls through and hides it.
     */
    private fun bindFollowButton(instantStoryDto: InstantStoryDto) {
        instantStoryDto.sourceReference?.let { sourceReferenceDto ->
            val contentDto = sourceReferenceDto
                .toContentDto()
            val followButton = binding?.followButton
            if (contentDto != null && followButton != null) {
                followButton.bind(LibraryButtonConfiguration(contentDto, viewLifecycleOwner, parentFragmentManager))
                return
            }
        }
        binding?.followButton?.visibility = View.GONE
    }

    /**
     * Skipped while the fragment has no context.
     */
    private fun applyBackgroundColor(code: String) {
        context?.let { ctx ->
            binding?.contentContainer?.setBackgroundColor(InstantStoryColors.getSourceColor(ctx, code))
        }
    }

    /**
     * The adapter is set before the mediator is attached because TabLayoutMediator.attach throws
     * when the pager has no adapter yet.
     */
    private fun setupPager(instantStoryDto: InstantStoryDto) {
        binding?.pager?.offscreenPageLimit = pageLimit
        binding?.pager?.adapter = InstantStoryAdapter(instantStoryDto)
        val tabLayout = setupIndicator(instantStoryDto)
        val pager = binding?.pager
        if (tabLayout != null && pager != null) {
            // The empty configuration block leaves each tab without text or icon.
            TabLayoutMediator(tabLayout, pager) { tab, position ->
            }.attach()
        }
    }

    /**
     * The listener is told about the tap before the direction is chosen. On page 0 the stories are
     * dismissed instead of moving.
     */
    private fun onPreviousPage() {
        instantStoryViewPagerListener.onStoryPageSelected()
        if (isFirstPage()) {
            instantStoryViewPagerListener.onStoriesDismissed()
        } else {
            // Jumps without smooth scrolling; a null current item counts as 0.
            binding?.pager?.setCurrentItem((binding?.pager?.currentItem ?: 0) - 1, false)
        }
    }

    /**
     * On the last page the listener hears onStoryFinished and the pager stays where it is.
     */
    private fun onNextPage() {
        instantStoryViewPagerListener.onStoryPageSelected()
        if (isLastPage()) {
            instantStoryViewPagerListener.onStoryFinished()
        } else {
            binding?.pager?.setCurrentItem((binding?.pager?.currentItem ?: 0) + 1, false)
        }
    }

    private fun onNextClick(it: View) {
        onNextPage()
    }

    private fun onPreviousClick(it: View) {
        onPreviousPage()
    }

    /**
     * The size check stops an out-of-range index from reaching stories.get, for example a current
     * item of 2 with only two stories.
     */
    private fun onStoryClick(instantStoryDto: InstantStoryDto, it: View) {
        binding?.pager?.let { pager ->
            if (instantStoryDto.stories.size > pager.currentItem) {
                findNavController().navigate(
                    StoryNavigationDirections.create(
                        instantStoryDto.stories.get(pager.currentItem).slug
                    )
                )
            }
        }
    }

    /**
     * Tapping the left half goes back, tapping the right half goes forward, the action button
     * opens the current story and the logo opens the source's feed.
     */
    private fun setupButtons(instantStoryDto: InstantStoryDto) {
        binding?.firstDivider?.setOnClickListener {
            onPreviousClick(it)
        }
        binding?.secondDivider?.setOnClickListener {
            onNextClick(it)
        }

        binding?.button?.setOnClickListener {
            onStoryClick(instantStoryDto, it)
        }
        binding?.logo?.setOnClickListener {
            onSourceClick(instantStoryDto, it)
        }
    }

    /**
     * Both the tracked id and the feed slug come from the source reference and are passed as null
     * when it is absent.
     */
    private fun onSourceClick(instantStoryDto: InstantStoryDto, it: View) {
        findNavController().navigate(
            FeedNavigationDirections.create(
                AnalyticsDto(
                    TrackingSourceType.SOURCE_TYPE_CONTENT.value,
                    instantStoryDto.sourceReference?.id
                ),
                instantStoryDto.sourceReference?.slug
            )
        )
    }

    /**
     * Highlighted sources show the `tabs` indicator and make the secondary one INVISIBLE, which
     * keeps its layout space. Other sources show the secondary indicator and remove `tabs` with
     * GONE. Without a source code, the secondary indicator is returned and no visibility is
     * changed.
     */
    private fun setupIndicator(instantStoryDto: InstantStoryDto): TabLayout? {
        var tabLayout = binding?.secondaryTabs
        instantStoryDto.sourceReference?.code?.let {
            if (InstantStoryColors.isHighlightedSource(it)) {
                binding?.secondaryTabs?.visibility = View.INVISIBLE
                binding?.tabs?.visibility = View.VISIBLE
                tabLayout = binding?.tabs
            } else {
                binding?.secondaryTabs?.visibility = View.VISIBLE
                binding?.tabs?.visibility = View.GONE
                tabLayout = binding?.secondaryTabs
            }
        }
        return tabLayout
    }

    /**
     * False when the binding or pager is gone, because null never equals 0.
     */
    private fun isFirstPage(): Boolean {
        return binding?.pager?.currentItem == 0
    }

    /**
     * With three pages and current item 2, 2 equals 3 - 1, so it returns true. With no pager, null
     * is compared to -1 and does not match, so the second check returns the result.
     */
    private fun isLastPage(): Boolean {
        binding?.pager.let { pager ->
            if (pager?.currentItem == (pager?.adapter?.itemCount ?: 0) - 1) {
                return true
            }
        }
        // A missing or empty pager counts as being on its last page
        if ((binding?.pager?.adapter?.itemCount ?: 0) < 1) return true
        return false
    }

    /**
     * Each view is looked up by id, and a missing one throws at once instead of leaving a null in
     * the binding.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView = inflater.inflate(R.layout.fragment_instant_story, container, false)
        val closeButton = rootView.findViewById<ImageView>(R.id.closeButton)
            ?: throw missingViewException(rootView, R.id.closeButton)
        // The root must be a ConstraintLayout, otherwise the cast throws ClassCastException; it is
        // passed twice to the binding below.
        val root = rootView as ConstraintLayout
        val button = rootView.findViewById<Button>(R.id.instantStoryItemActionButton)
            ?: throw missingViewException(rootView, R.id.instantStoryItemActionButton)
        val progressBar = rootView.findViewById<ProgressBar>(R.id.instantStoryProgressBarLayout)
            ?: throw missingViewException(rootView, R.id.instantStoryProgressBarLayout)
        val pager = rootView.findViewById<ViewPager2>(R.id.instantStoryViewPager)
            ?: throw missingViewException(rootView, R.id.instantStoryViewPager)
        val logo = rootView.findViewById<ImageView>(R.id.logo)
            ?: throw missingViewException(rootView, R.id.logo)
        val pageErrorLayout = rootView.findViewById<ConstraintLayout>(R.id.pageErrorLayout)
            ?: throw missingViewException(rootView, R.id.pageErrorLayout)
        val errorImage = pageErrorLayout.findViewById<ImageView>(R.id.pageErrorImageView)
            ?: throw missingViewException(pageErrorLayout, R.id.pageErrorImageView)
        val errorText = pageErrorLayout.findViewById<TextView>(R.id.pageErrorTextView)
            ?: throw missingViewException(pageErrorLayout, R.id.pageErrorTextView)
        val reloadButton = pageErrorLayout.findViewById<Button>(R.id.reloadPageButton)
            ?: throw missingViewException(pageErrorLayout, R.id.reloadPageButton)
        // The error panel views are grouped here, with pageErrorLayout used for both of its first
        // two slots.
        val playerPanelBinding = PlayerPanelBinding(
            pageErrorLayout,
            pageErrorLayout,
            errorImage,
            errorText,
            reloadButton
        )
        val frame = rootView.findViewById<FrameLayout>(R.id.progressBarContainer)
            ?: throw missingViewException(rootView, R.id.progressBarContainer)
        val followButton = rootView.findViewById<FollowButtonLayout>(R.id.quickFollowFeedButton)
            ?: throw missingViewException(rootView, R.id.quickFollowFeedButton)
        val tabs = rootView.findViewById<TabLayout>(R.id.viewPagerDarkIndicator)
            ?: throw missingViewException(rootView, R.id.viewPagerDarkIndicator)
        val secondaryTabs = rootView.findViewById<TabLayout>(R.id.viewPagerIndicator)
            ?: throw missingViewException(rootView, R.id.viewPagerIndicator)
        val firstDivider = rootView.findViewById<View>(R.id.viewPagerLeftHalf)
            ?: throw missingViewException(rootView, R.id.viewPagerLeftHalf)
        val secondDivider = rootView.findViewById<View>(R.id.viewPagerRightHalf)
            ?: throw missingViewException(rootView, R.id.viewPagerRightHalf)
        binding = FeedHeaderBinding(
            root,
            closeButton,
            root,
            button,
            progressBar,
            pager,
            logo,
            playerPanelBinding,
            frame,
            followButton,
            tabs,
            secondaryTabs,
            firstDivider,
            secondDivider
        )
        return root
    }

    /**
     * The message names the missing view by its full resource name, looked up through the given
     * view's resources.
     */
    private fun missingViewException(view: View, id: Int): NullPointerException {
        return NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    /**
     * The adapter is detached while the pager is still reachable; after `binding` is nulled it can
     * no longer be cleared.
     */
    override fun onDestroyView() {
        binding?.pager?.adapter = null
        binding = null
        super.onDestroyView()
    }
    /**
     * The observers are registered before the fetch, so the view lifecycle owner already receives
     * whatever the fetch posts.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindBackClick()
        observeViewModel()
        viewModel.fetchInstantStoryDto(getStoryCode())
    }

    private fun observeViewModel() {
        observeStories()
        observeLoading()
        observeErrorState()
    }

    /**
     * The error panel always uses a black background with white icon and text, whatever the source
     * colors are, and the story button is hidden while it shows.
     */
    private fun showError() {
        binding?.headerBinding?.contentLayout?.visibility = View.VISIBLE
        binding?.button?.visibility = View.GONE
        context?.let { ctx ->
            val white = ContextCompat.getColor(ctx, R.color.white)
            binding?.headerBinding?.contentLayout?.setBackgroundColor(ContextCompat.getColor(ctx, R.color.black))
            binding?.headerBinding?.icon?.setColorFilter(white)
            binding?.headerBinding?.titleText?.setTextColor(white)
            binding?.headerBinding?.actionButton?.setTextColor(white)
        }
    }

    /**
     * The retry handler is set once per view. Each unhandled event is peeked without being
     * consumed so its type can be checked. Only NetworkException is also handed to
     * showErrorIfUnhandled, yet the panel appears for every error type.
     */
    private fun observeErrorState() {
        binding?.headerBinding?.actionButton?.setOnClickListener {
            onRetryClick(it)
        }
        viewModel.errors.observe(
            viewLifecycleOwner
        ) { event ->
            if (!event.hasBeenHandled()) {
                val content = event.peekContent()
                if (content is NetworkException) {
                    showErrorIfUnhandled(context, event)
                }
                // Marks the event handled so a redelivery to the observer does not show the error
                // again.
                event.getContentIfNotHandled()
                showError()
            }
        }
    }

    /**
     * Hides the error panel and restores the button right away, before the new fetch reports a
     * result.
     */
    private fun onRetryClick(view: View) {
        viewModel.fetchInstantStoryDto(getStoryCode())
        binding?.headerBinding?.contentLayout?.visibility = View.GONE
        binding?.button?.visibility = View.VISIBLE
    }

    /**
     * Each emission builds a new adapter and replaces all click listeners, so repeated results
     * rebind the whole screen.
     */
    private fun observeStories() {
        viewModel.getInstantStories().observe(viewLifecycleOwner) { instantStoryDto ->
            applySourceColor(instantStoryDto)
            setupPager(instantStoryDto)
            setupButtons(instantStoryDto)
            loadLogo(instantStoryDto)
            bindFollowButton(instantStoryDto)
        }
    }

    /**
     * The spinner and its container frame are shown and hidden together.
     */
    private fun observeLoading() {
        viewModel.loading.observe(viewLifecycleOwner) { loading ->
            binding?.progressBar?.visibility = if (loading) View.VISIBLE else View.GONE
            binding?.frame?.visibility = if (loading) View.VISIBLE else View.GONE
        }
    }
}
