/*
 * Builds the home screen on top of BaseMultiContentFragment. onCreateView inflates the layout by
 * hand and checks each required child view. It wraps those views in a ListScreenBinding inside a
 * NavbarBinding, and the base-class view getters read that binding through homeBinding. Requests
 * go from fetchData, loadFamily and onFamilyChanged into the lazily resolved HomeViewModel.
 * Results come back through LiveData observers on each child view model and through a paging Flow
 * submitted to screenAdapter.
 */
package com.sydarix.qub.universel.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import callback.Callback
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.netcosports.andjdm.R
import com.sydarix.qub.common.analytics.AnalyticsConstants.TrackingSourceType
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum
import com.sydarix.qub.toolbox.MultiContentNavigationActions
import com.sydarix.qub.toolbox.refresh.SwipeRefreshView
import com.sydarix.qub.universel.views.UniversalNavbarView
import app.home3.HomeViewModel
import app.itemclick.MultiContentClickHandler
import app.ui.binding.ListScreenBinding
import app.ui.binding.NavbarBinding
import multicontent.BaseMultiContentFragment
import org.koin.android.ext.android.getKoin
import ui.binding.SimpleLinearBinding
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.launch

class HomeFragment : BaseMultiContentFragment(), Callback {

	/**
	 * Resolved from Koin on first access and then kept for this fragment instance; SYNCHRONIZED
	 * makes concurrent first reads share a single lookup.
	 */
	private val viewModelHolder by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
		this.getKoin().get<HomeViewModel>()
	}
	override val viewModel: HomeViewModel
		get() = viewModelHolder

	/**
	 * Set in onCreateView and cleared in onDestroyView; while it is null, every view getter below
	 * returns null instead of a view from a destroyed layout.
	 */
	private var homeBinding: NavbarBinding? = null

	/**
	 * Each child view model gets two observers bound to viewLifecycleOwner, so they are removed
	 * when the view is destroyed and must be added again for each new view.
	 */
	private fun observeViewModel() {
		val mediaViewModel: HomeViewModel = viewModel

		mediaViewModel.childrenViewModels.forEach {

			it.selectedContentState.observe(viewLifecycleOwner, androidx.lifecycle.Observer(::onContentSelected))
			val contentList = it.contentLiveData
			contentList.observe(viewLifecycleOwner, androidx.lifecycle.Observer(::onFamilyListChanged))

		}
	}

	/**
	 * Same SwipeRefreshView as getSwipeRefreshView, reached through its own binding to the inner
	 * list.
	 */
	override fun getSwipeRecyclerView(): RecyclerView? = homeBinding?.contentBinding?.swipeRefresh?.binding?.listView
	override fun getSwipeRefreshView(): SwipeRefreshView? = homeBinding?.contentBinding?.swipeRefresh
	override val composeView: ComposeView?
		get() = homeBinding?.contentBinding?.composeView
	override val emptyStateLayout: LinearLayout?
		get() = homeBinding?.contentBinding?.emptyState?.root

	override fun getRecyclerViewFromBinding(): RecyclerView? = homeBinding?.contentBinding?.recyclerView

	override val retryButton: Button?
		get() = homeBinding?.contentBinding?.fab


	override fun createNavigator() = MultiContentClickHandler(
		context,
		findNavController(),
		repository,
		TrackingSourceType.SOURCE_TYPE_CONTENT,
		getKoin().get<app.feature.FeatureChecker>()
	)

	/**
	 * familyType and pageType come from base-class state at call time, so they must be set before
	 * a fetch.
	 */
	override fun fetchData(withShimmer: Boolean, forceRefresh: Boolean) {
		viewModel.selectFamilyPage(familyType, pageType, withShimmer, forceRefresh)
	}

	/**
	 * The base load runs only when requestRefresh returns true; on false nothing is loaded.
	 */
	override fun loadFamily(familyType: FamilyTypeEnum, shouldRefreshData: Boolean, shouldPersistData: Boolean) { if (viewModel.requestRefresh(familyType, shouldRefreshData, shouldPersistData)) super.loadFamily(familyType, shouldRefreshData, shouldPersistData) }

	override fun onFamilyChanged(value: Int, familyType: FamilyTypeEnum) {
		viewModel.setPageIndex(familyType, value)
	}
	/**
	 * After the base update, the list scrolls to the page index that onFamilyChanged last stored
	 * for the current family.
	 */
	override fun updateSwipeRefresh() {
		super.updateSwipeRefresh()
		scrollToPosition(viewModel.getPageIndex(familyType))
	}

	override fun updateFamilyType(familyType: FamilyTypeEnum) {
		viewModel.selectFamily(familyType)
	}

	override fun onItemClicked(
		contentAlias: String, parentAlias: String, slug: String,
		title: String, owner: String, mediaType: String
	) {
		val action = MultiContentNavigationActions.Factory.create(
			slug, title, owner, mediaType, parentAlias
		)
		findNavController().navigate(action)
	}

	/**
	 * Collection runs in the view lifecycle scope and is cancelled with the view; each PagingData
	 * emitted replaces the adapter's data and is submitted with the fragment's own lifecycle.
	 */
	override fun observePaging(familyType: FamilyTypeEnum) {
		viewLifecycleOwner.lifecycleScope.launch {
			viewModel.getChildPagingFlow(familyType).collect {
				screenAdapter.submitData(lifecycle, it)
			}
		}
	}

	/**
	 * The view model and loading-flag observers are registered before those of the base class.
	 */
	override fun observeAll() {
		observeViewModel()
		observeLoadingFlags()
		super.observeAll()
	}



	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		// attachToRoot is false because the returned root is attached by the fragment manager, not
		// here.
		val view =
			inflater.inflate(R.layout.fragment_home, container, false)
		// Each lookup throws NullPointerException naming the missing ID resource;
		// actionBarBottomBorder is only checked for presence and is not stored.
		val actionBarBottomBorder = view.findViewById<View>(R.id.actionBarBottomBorder)
			?: throw NullPointerException(
				"Missing required view with ID: ".plus(
					view.resources.getResourceName(
						R.id.actionBarBottomBorder
					)
				)
			)
		val homeContent = view.findViewById<View>(R.id.homeContent)
			?: throw NullPointerException(
				"Missing required view with ID: ".plus(
					view.resources.getResourceName(
						R.id.homeContent
					)
				)
			)
		// These lookups search only under homeContent, so the views must be its descendants.
		val loadingErrorComposeView = homeContent.findViewById<ComposeView>(R.id.loadingErrorComposeView)
			?: throw NullPointerException(
				"Missing required view with ID: ".plus(
					homeContent.resources.getResourceName(
						R.id.loadingErrorComposeView
					)
				)
			)
		val multiContentProgressBarLayout = homeContent.findViewById<LinearLayout>(R.id.multiContentProgressBarLayout)
			?: throw NullPointerException(
				"Missing required view with ID: ".plus(
					homeContent.resources.getResourceName(
						R.id.multiContentProgressBarLayout
					)
				)
			)
		val progressBarBinding = SimpleLinearBinding(multiContentProgressBarLayout)
		val multiContentRecyclerView = homeContent.findViewById<RecyclerView>(R.id.multiContentRecyclerView)
			?: throw NullPointerException(
				"Missing required view with ID: ".plus(
					homeContent.resources.getResourceName(
						R.id.multiContentRecyclerView
					)
				)
			)
		val multiContentRefreshButton = homeContent.findViewById<ExtendedFloatingActionButton>(R.id.multiContentRefreshButton)
			?: throw NullPointerException(
				"Missing required view with ID: ".plus(
					homeContent.resources.getResourceName(
						R.id.multiContentRefreshButton
					)
				)
			)
		val swipeRefreshView = homeContent.findViewById<SwipeRefreshView>(R.id.swipeRefreshView)
			?: throw NullPointerException(
				"Missing required view with ID: ".plus(
					homeContent.resources.getResourceName(
						R.id.swipeRefreshView
					)
				)
			)
		// homeContent must be a ConstraintLayout, otherwise the cast throws ClassCastException.
		val contentBinding = ListScreenBinding(
			homeContent as ConstraintLayout,
			loadingErrorComposeView, progressBarBinding, multiContentRecyclerView,
			multiContentRefreshButton, swipeRefreshView
		)
		val navbarView = view.findViewById<UniversalNavbarView>(R.id.navbarView)
			?: throw NullPointerException(
				"Missing required view with ID: ".plus(
					view.resources.getResourceName(
						R.id.navbarView
					)
				)
			)
		// The inflated root itself must be a LinearLayout for this cast to succeed.
		val navbarBinding = NavbarBinding(
			view as LinearLayout,
			contentBinding, navbarView
		)
		this.homeBinding = navbarBinding
		val root: LinearLayout = navbarBinding.root
		return root
	}


	/**
	 * The binding is dropped before the base teardown, so any getter called during it sees null.
	 */
	override fun onDestroyView() {
		homeBinding = null
		super.onDestroyView()
	}


	/**
	 * startListening is called again for every new view, such as after returning from the back
	 * stack.
	 */
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		viewModel.startListening()

		// The navbar steps are skipped silently if homeBinding is null.
		homeBinding?.navbar?.setNavController(findNavController())
		homeBinding?.navbar?.setTitleInfo(familyType)
		homeBinding?.navbar?.setNavBarTextViewVisibility(false)
	}

	override fun notifyChanged() {

	}


}
