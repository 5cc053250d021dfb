/*
 * Builds a screen whose content list sits under a collapsing app bar header, and gives the base
 * multi-content fragment the list, swipe-refresh, empty-state, retry and Compose error views found
 * in that layout. onCreateView inflates the layout and resolves each required child into a
 * CollapsingHeaderBinding, which every other method reads through the nullable binding property
 * until onDestroyView clears it. onViewCreated then turns off list over-scroll, wires the back
 * click and attaches an app bar offset listener that shrinks the header and badge as the bar
 * collapses. Callers pass a HeaderDto to bindHeader, which sets toolbar height, colors, images,
 * title and follow-button theme from the DTO's style.
 */
package multicontent

import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.netcosports.andjdm.R
import com.sydarix.qub.common.media.dto.AspectRatioIdentifier
import com.sydarix.qub.common.media.dto.HeaderDto
import com.sydarix.qub.common.media.dto.library.TextColorEnum
import com.sydarix.qub.toolbox.feed.FollowButtonLayout
import com.sydarix.qub.toolbox.loadImageWithoutTransform
import com.sydarix.qub.toolbox.refresh.SwipeRefreshView
import app.dto.getImageUrl
import app.viewutils.setMarginsPx
import viewutils.withWidthParam
import ui.binding.CollapsingHeaderBinding
import ui.binding.MultiContentBinding
import androidx.viewbinding.ViewBindings

abstract class MultiContentHeaderFragment : BaseMultiContentFragment() {

    /**
     * Set only in onCreateView and cleared in onDestroyView, so it is null outside the view's
     * lifetime and every use goes through a safe call.
     */
    var binding: CollapsingHeaderBinding? = null
        private set
    /**
     * A non-null value keeps updateBackgroundColors from loading the DTO's 16x6 background, so the
     * plain background color is used instead.
     */
    var backgroundUrl: String? = null
    /**
     * Read by configureHeaderLayout on each bindHeader call, so a change made through
     * setHeaderVisible shows only at the next bind.
     */
    private var headerVisible = true
    /** The title the screen was opened with, shown until the content brings its own. */
    var contentAlias: String? = null
    /** The link type the screen was opened with (e.g. CONCOURS), sent with its analytics. */
    var pageAlias: String? = null

    /**
     * Like the other view getters below, this yields null whenever binding is null, such as before
     * onCreateView or after onDestroyView.
     */
    override fun getSwipeRecyclerView(): RecyclerView? =
        binding?.toolbarBinding?.swipeRefreshView?.binding?.listView

    override fun getRecyclerViewFromBinding(): RecyclerView? =
        binding?.toolbarBinding?.recyclerView

    override val emptyStateLayout: LinearLayout?
        get() = binding?.toolbarBinding?.progressBinding?.root

    override val retryButton: Button?
        get() = binding?.toolbarBinding?.refreshButton

    override val composeView: ComposeView?
        get() = binding?.toolbarBinding?.loadingErrorView

    override fun getSwipeRefreshView(): SwipeRefreshView? =
        binding?.toolbarBinding?.swipeRefreshView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_multi_content_with_header, container, false)
        // Looks up every required child view; the id of the first missing one is reported
        var missingId = R.id.actionBarBackArrow
        // The block exits through return@run at the first null lookup, leaving missingId naming
        // that view; on success the function returns root from inside the block, so the throw
        // below runs only on failure.
        run {
            val backArrow: ImageView = ViewBindings.findChildViewById(view, R.id.actionBarBackArrow) ?: return@run
            missingId = R.id.actionBarBottomBorder
            val bottomBorder: View = ViewBindings.findChildViewById(view, R.id.actionBarBottomBorder) ?: return@run
            missingId = R.id.appBarLayout
            val appBarLayout: AppBarLayout = ViewBindings.findChildViewById(view, R.id.appBarLayout) ?: return@run
            missingId = R.id.background
            val background: ImageView = ViewBindings.findChildViewById(view, R.id.background) ?: return@run
            missingId = R.id.collapsingToolbarLayout
            val collapsingToolbarLayout: CollapsingToolbarLayout =
                ViewBindings.findChildViewById(view, R.id.collapsingToolbarLayout) ?: return@run
            // A root of any other type makes this cast throw ClassCastException rather than the
            // NullPointerException below.
            val root = view as CoordinatorLayout
            missingId = R.id.fragmentMultiContent
            val multiContentView: View = ViewBindings.findChildViewById(view, R.id.fragmentMultiContent) ?: return@run
            // The included content layout is bound on its own before it is handed to the header
            // binding.
            val multiContent = MultiContentBinding.bind(multiContentView)
            missingId = R.id.quickFollowFeedButton
            val followButton: FollowButtonLayout = ViewBindings.findChildViewById(view, R.id.quickFollowFeedButton) ?: return@run
            missingId = R.id.toolbarLogo
            val toolbarLogo: ImageView = ViewBindings.findChildViewById(view, R.id.toolbarLogo) ?: return@run
            missingId = R.id.toolbarLogoContainer
            val toolbarLogoContainer: RelativeLayout =
                ViewBindings.findChildViewById(view, R.id.toolbarLogoContainer) ?: return@run
            missingId = R.id.toolbarTitle
            val toolbarTitle: TextView = ViewBindings.findChildViewById(view, R.id.toolbarTitle) ?: return@run
            binding = CollapsingHeaderBinding(
                root,
                backArrow,
                bottomBorder,
                appBarLayout,
                background,
                collapsingToolbarLayout,
                multiContent,
                followButton,
                toolbarLogo,
                toolbarLogoContainer,
                toolbarTitle
            )
            return root
        }
        // getResourceName turns the numeric id into its package:type/name form for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        // From here on the view getters return null, so no caller reaches views of the destroyed
        // hierarchy.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // All three steps read binding, so they must run after onCreateView has set it; the offset
        // listener also records the header and badge sizes at this point.
        setupRecyclerPull()
        setupBackButton()
        addOffsetListener()
    }


    private fun setupBackButton() {
        // The click runs the activity's back handling; if the fragment is detached and activity is
        // null, nothing happens.
        binding?.backgroundImage?.apply {
            setOnClickListener { activity?.onBackPressed() }
        }
    }

    fun loadBackgroundImage(backgroundImageUrl: String?) {
        // The URL goes through withWidthParam(1080) before it is loaded into avatarImage.
        binding?.avatarImage.loadImageWithoutTransform(null, backgroundImageUrl.withWidthParam(1080))
    }

    private fun updateFollowButton(headerDto: HeaderDto?) {
        // Only a BLACK text color selects the inverse theme; WHITE, any other value, or a null DTO
        // or style gives the default theme.
        if (headerDto?.style?.textColor == TextColorEnum.BLACK) {
            binding?.followButtonLayout?.useInverseTheme()
        } else {
            binding?.followButtonLayout?.useDefaultTheme()
        }
    }

    /**
     * Visibility also decides whether bindHeader restyles the button, since it only themes a
     * visible one.
     */
    fun hideFollowButton() {
        binding?.followButtonLayout?.visibility = View.GONE
    }

    fun showFollowButton() {
        binding?.followButtonLayout?.visibility = View.VISIBLE
    }

    /**
     * Stores the flag only; it takes effect at the next bindHeader.
     */
    fun setHeaderVisible(isEnabled: Boolean) {
        headerVisible = isEnabled
    }

    private fun setTitleText(obj: String?) {
        binding?.titleView?.text = obj
    }

    /**
     * True only for a non-null, non-empty URL; a blank string such as a single space still counts
     * as an image.
     */
    private fun hasHeaderImage(headerDto: HeaderDto?): Boolean =
        headerDto?.style?.headerImage?.url.isNullOrEmpty().not()

    /**
     * configureHeaderLayout runs first so visibility and toolbar height are set before colors and
     * images. With a header image the title text and color are left untouched, so the title view
     * keeps whatever it had.
     */
    fun bindHeader(headerDto: HeaderDto?, headerTitle: String?) {
        configureHeaderLayout(headerDto)
        tintBackButton(headerDto)
        updateBackgroundColors(headerDto)
        loadHeaderImage(headerDto)

        if (!hasHeaderImage(headerDto)) {
            setTitleText(headerTitle)
            setTitleColor(headerDto)
        }

        val followLayout = binding?.followButtonLayout
        if (followLayout?.isVisible == true) {
            updateFollowButton(headerDto)
        }
    }

    private fun setTitleColor(baseHeaderDto: HeaderDto?) {
        // BLACK and WHITE map to matching color resources, while null or any other value uses the
        // back button color, the same mapping as tintBackButton; without a context nothing
        // changes.
        context?.let { context ->
            val color = when (baseHeaderDto?.style?.textColor) {
                TextColorEnum.BLACK -> R.color.black
                TextColorEnum.WHITE -> R.color.white
                else -> R.color.collapsing_header_back_button_color
            }
            binding?.titleView?.setTextColor(ContextCompat.getColor(context, color))
        }
    }

    private fun loadHeaderImage(headerDto: HeaderDto?) {
        // A null DTO skips loading, but a DTO with no style or image still calls the loader with a
        // null URL.
        headerDto?.let {
            binding?.badgeImage.loadImageWithoutTransform(null, headerDto.style?.headerImage?.url.withWidthParam(1080))
        }
    }

    private fun setupRecyclerPull() {
        recyclerView?.apply {
            // OVER_SCROLL_NEVER removes the list's over-scroll effect at its ends.
            overScrollMode = View.OVER_SCROLL_NEVER
        }
    }

    private fun updateBackgroundColors(baseHeaderDto: HeaderDto?) {
        // The DTO image is used only if it is non-blank and backgroundUrl is null; the same DTO
        // with backgroundUrl set falls through to the plain color.
        val shouldSetBackgroundImage = !baseHeaderDto?.style?.backgroundImages?.getImageUrl(AspectRatioIdentifier.AR16x6)
            .isNullOrBlank() && backgroundUrl == null
        // Becomes true only when the image was loaded, which skips the fallback color below.
        var defaultColorSet = false
        if (shouldSetBackgroundImage) {
            loadBackgroundImage(backgroundImageUrl = baseHeaderDto?.style?.backgroundImages?.getImageUrl(AspectRatioIdentifier.AR16x6))
            defaultColorSet = true
        }

        if (defaultColorSet.not()) {
            context?.let { context ->
                binding?.avatarImage?.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.collapsing_header_background_color
                    )
                )
            }
        }

        // The scrim color is applied on every call, whichever background branch ran.
        context?.let { context ->
            binding?.scrimView?.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.multi_content_header_bottom_color
                )
            )
        }
    }

    private fun addOffsetListener() {
        // Resizes the header and its logo as the app bar offset changes
        binding?.appBarLayout?.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            // Base sizes are read once, when the listener is created; each resize starts from
            // them, so successive offsets never compound.
            val headerBaseHeight = binding?.headerLayout?.layoutParams?.height
            val imageWidth = binding?.badgeImage?.layoutParams?.width
            val imageHeight = binding?.badgeImage?.layoutParams?.height
            // Null when badgeImage is absent, and 0 when its params carry no margins.
            val imageRightMargin = binding?.badgeImage?.let {
                (it.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0
            }
            var lastOffset: Int? = null
            override fun onOffsetChanged(appBarLayout: AppBarLayout, offset: Int) {
                // Repeated callbacks with an unchanged offset are ignored, and the first callback
                // always applies because lastOffset starts as null.
                if (lastOffset == null || offset != lastOffset) {
                    lastOffset = offset
                    applyOffset(offset)
                }
            }

            private fun applyOffset(offset: Int) {
                resizeHeader(offset)
                resizeBadge(offset)
                // Runs after resizeBadge because the fresh RelativeLayout.LayoutParams start with
                // zero margins, so the original right margin has to be put back.
                updateBadgeMargin()
            }

            private fun updateBadgeMargin() {
                binding?.badgeImage?.setMarginsPx(0, 0, imageRightMargin, 0)
            }

            private fun resizeHeader(offset: Int) {
                // AppBarLayout reports 0 when fully expanded and negative values as it collapses,
                // so a 300 px base height at offset -120 gives 180 px; a missing base height
                // counts as 0.
                val layoutParams = RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    (headerBaseHeight ?: 0) + offset
                )
                binding?.headerLayout?.layoutParams = layoutParams
            }

            private fun resizeBadge(offset: Int) {
                // The badge shrinks at half the header's rate: a 100 px badge at offset -120
                // becomes 40 px, and integer division truncates toward zero, so -121 also
                // subtracts 60.
                val layoutParams = RelativeLayout.LayoutParams(
                    imageWidth ?: 0,
                    (imageHeight ?: 0) + offset / 2
                )
                binding?.badgeImage?.layoutParams = layoutParams
            }

        })
    }

    /**
     * Clearing the scroll flags stops the collapsing toolbar from scrolling with the content; its
     * height is the collapsed dimension truncated to whole pixels, or 0 without a context.
     */
    private fun setCollapsedToolbarHeight(dimension: CollapsingToolbarLayout?) {
        dimension?.layoutParams = (dimension?.layoutParams as? AppBarLayout.LayoutParams)?.also {
            it.scrollFlags = 0
        }

        binding?.collapsingToolbar?.layoutParams?.height =
            context?.resources?.getDimension(R.dimen.expandable_toolbar_collapsed_height)?.toInt() ?: 0


    }

    /**
     * SCROLL lets the toolbar scroll with the content and EXIT_UNTIL_COLLAPSED stops it at its
     * minimum height instead of leaving the screen; the height comes from the expanded dimension.
     */
    private fun setExpandedToolbarHeight(dimension: CollapsingToolbarLayout?) {
        dimension?.layoutParams = (dimension?.layoutParams as? AppBarLayout.LayoutParams)?.also {
            it.scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or
                AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
        }

        binding?.collapsingToolbar?.layoutParams?.height =
            context?.resources?.getDimension(R.dimen.expandable_toolbar_expanded_height)?.toInt() ?: 0

    }

    private fun tintBackButton(baseHeaderDto: HeaderDto?) {
        context?.let { context ->
            val color = when (baseHeaderDto?.style?.textColor) {
                TextColorEnum.BLACK -> R.color.black
                TextColorEnum.WHITE -> R.color.white
                else -> R.color.collapsing_header_back_button_color
            }
            // SRC_IN draws the chosen color wherever the image has pixels, keeping their alpha, so
            // the image takes the header's text color.
            binding?.backgroundImage?.setColorFilter(
                ContextCompat.getColor(context, color),
                PorterDuff.Mode.SRC_IN
            )
        }
    }

    /**
     * ScrollingViewBehavior places the content below the app bar and keeps it moving with the
     * bar's scrolling.
     */
    private fun configureHeaderLayout(baseHeaderDto: HeaderDto?) {
        (binding?.toolbarBinding?.rootLayout?.layoutParams as? CoordinatorLayout.LayoutParams)?.behavior =
            AppBarLayout.ScrollingViewBehavior()

        // Hiding the app bar with GONE leaves only the content on screen.
        binding?.appBarLayout?.visibility = if (headerVisible) View.VISIBLE else View.GONE

        // A header image gets the tall scrolling toolbar, while without one the toolbar stays at
        // the fixed collapsed height.
        if (hasHeaderImage(baseHeaderDto)) {
            setExpandedToolbarHeight(binding?.collapsingToolbar)
        } else {
            setCollapsedToolbarHeight(binding?.collapsingToolbar)
        }
    }

    companion object
}
