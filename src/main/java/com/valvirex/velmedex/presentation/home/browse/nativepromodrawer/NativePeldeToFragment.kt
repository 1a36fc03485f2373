/*
 * Shows a bottom sheet that lists promo items and turns a tap on an item into navigation, a dialog
 * or a browser launch, then logs the tap. The items come from the navigation arguments when
 * present, otherwise from the activity-scoped shared view model, and reach the list adapter once
 * the view exists. onCreate captures the context and sets the Beltato restriction state to
 * restricted, and onDestroy sets it back to unrestricted. onViewCreated expands the sheet, sets
 * its background, starts error-retry observation and wires the list. While resumed, the navigation
 * view model is given HiddenState and an FS page named Offers runs.
 */
package com.valvirex.velmedex.presentation.home.browse.nativepromodrawer

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics2.FeaturedContentAnalytics
import com.valvirex.velmedex.framework.utils.Brand
import app.ui.common2.BrandConfig
import app.analytics.CarouselSource
import com.valvirex.velmedex.presentation.shared.DepartmentsSharedViewModel
import app.ui.feedback.DialogNavigator
import app.ui.feedback.NavDialogNavigator
import app.error.ErrorHandlingHost
import app.error.ErrorRetryQueue
import app.ext.navigateSafely
import app.ext.setDebouncedClickListener
import com.valvirex.common.utils.extensions.turnOffItemAnimatorWhenAccessibilityEnabled
import com.valvirex.velmedex.config.granifyhandler.BeltatoTracking
import com.valvirex.velmedex.config.granifyhandler.BeltatoTrackingImpl
import com.valvirex.velmedex.support.beltato.BeltatoRestrictionState
import com.valvirex.common.utils.intents.ExternalBrowserIntentControllerImpl
import app.bottomnav.NavSharedViewModel
import app.bottomnav.NavSharedViewModel.BehaviorState
import app.bottomnav.NavStateProvider
import com.valvirex.velmedex.presentation.home.browse.nativepromodrawer.adapter.PeldeToAdapter
import com.valvirex.velmedex.presentation.home.browse.shop.ShopEventsAnalyticsImpl
import extensions.resetNavigationBarColor
import com.fullstory.FS
import com.fullstory.FSPage
import com.valvirex.velmedex.config.AppConfig
import com.valvirex.velmedex.databinding.FragmentNativePeldeToBinding
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.Hotspot
import com.valvirex.velmedex.presentation.home.HomeActivity
import com.valvirex.velmedex.presentation.home.browse.nativepromodrawer.model.DiscoverParcelable
import com.valvirex.velmedex.presentation.home.browse.shop.featured.ContentType
import com.valvirex.velmedex.presentation.home.browse.shop.featured.FeaturedDirections
import com.valvirex.velmedex.presentation.home.shared.sheetdialog.FeaturedBottomSheetDialogFragment
import com.valvirex.velmedex.presentation.shared.HomeSharedViewModel
import com.valvirex.common.ui.dialogs.DialogModel
import com.valvirex.mobile.bananarepublic.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom sheet listing promo items. Error retry, dialogs and Beltato tracking come from delegates.
 */
class NativePeldeToFragment(
    private val errorRetryQueue: ErrorRetryQueue = ErrorRetryQueue()
) : BottomSheetDialogFragment(),
    ErrorHandlingHost by errorRetryQueue,
    DialogNavigator by NavDialogNavigator(),
    BeltatoTracking by BeltatoTrackingImpl(),
    NavStateProvider {

    /**
     * Set in onCreate and read by setupView to attach the browser controller, so it is always set
     * before onViewCreated runs.
     */
    private lateinit var peldeToContext: Context
    private lateinit var navController: NavController

    /**
     * Holds a value only between onCreateView and onDestroyView, and onDestroy clears it again.
     */
    private var binding: FragmentNativePeldeToBinding? = null

    /**
     * Assigned in setupView and kept as a field so the RecyclerView setup below can refer to it.
     */
    private lateinit var adapter: PeldeToAdapter

    private val linkNavigator = ExternalBrowserIntentControllerImpl()

    private val args: NativePeldeToFragmentArgs by navArgs()

    /**
     * Reports ExpandedState whenever NavStateProvider is read, whatever the sheet's actual state.
     */
    override val behaviorState: BehaviorState get() = BehaviorState.ExpandedState

    private val sharedViewModel: HomeSharedViewModel by activityViewModels()
    private val categoryViewModel: DepartmentsSharedViewModel by activityViewModels()
    private val promoViewModel: NavSharedViewModel by activityViewModels()
    /**
     * Lazy because requireContext throws before attach, so the first read must happen while the
     * fragment is attached.
     */
    private val config by lazy { AppConfig.Factory.getOrCreate(requireContext()) }
    private val trackingViewModel by lazy { ShopEventsAnalyticsImpl(config.getAnalyticsService()) }
    /**
     * Uses the same "Offers" name that onHotspotClick sends as screenApp.
     */
    private var fsPage: FSPage = FS.page("Offers")

    /**
     * Throws IllegalStateException when read outside the view lifecycle, where binding is null.
     */
    private val getBinding: FragmentNativePeldeToBinding
        get() = checkNotNull(binding)

    /**
     * Must run before openExternalLink; setupView calls it with the context captured in onCreate.
     */
    fun initContext(context: Context) {
        linkNavigator.attachContextToBrowserController(context)
    }

    fun openExternalLink(url: String) {
        linkNavigator.launchBrowserIntent(url)
    }

    private fun setupView() {
        initContext(peldeToContext)
        getBinding.imagePeldeToClose.setDebouncedClickListener {
            navController.navigateUp()
        }
        // The list is submitted only here, so the sheet shows the items resolved at view creation.
        adapter = PeldeToAdapter(::onHotspotClick).apply { submitList(discoverItems) }
        getBinding.recyclerViewNativePeldeTo.apply {
            // Qualified with the fragment, because a bare adapter inside apply resolves to the
            // RecyclerView's own property.
            adapter = this@NativePeldeToFragment.adapter
            layoutManager = LinearLayoutManager(context)
        }.also {
            it.turnOffItemAnimatorWhenAccessibilityEnabled()
        }

        // Brands without a branch keep the layout's default colors.
        when (BrandConfig.getInstance().brand) {
            Brand.GAP -> {
                getBinding.imagePeldeToClose.setColorFilter(
                    ContextCompat.getColor(
                        getBinding.root.context,
                        R.color.gap_range_slider_color
                    )
                )
            }
            Brand.BananaRepublic -> {
                resetNavigationBarColor()
            }
            Brand.OldNavy -> {
                getBinding.imagePeldeToClose.setColorFilter(
                    ContextCompat.getColor(
                        getBinding.root.context,
                        R.color.old_navy_primary_color
                    )
                )

                getBinding.peldeToTitle.setTextColor(
                    ContextCompat.getColor(
                        getBinding.root.context,
                        R.color.black_color
                    )
                )
            }
            else -> Unit
        }

    }

    // Makes the bottom sheet container's background transparent
    private fun makeSheetTransparent(dialog: Dialog, di: DialogInterface) {
        // Looks up the sheet's container view; if it is not found, the safe call leaves the
        // background unchanged.
        val bottomSheet = dialog
            .findViewById<View>(com.paypal.pyplcheckout.R.id.design_bottom_sheet)

        bottomSheet?.setBackgroundResource(R.color.zxing_transparent)
    }

    /**
     * Dispatches on hotspot.type. A type that matches no branch, or whose needed field is null,
     * navigates nowhere but is still tracked. A URL hotspot with a null url is the exception: it
     * returns before tracking.
     */
    private fun onHotspotClick(hotspot: Hotspot) {
        when (hotspot.type) {
            ContentType.MENU.type -> {
                FeaturedBottomSheetDialogFragment.show(
                    fragmentManager = parentFragmentManager,
                    name = hotspot.name,
                    menu = hotspot.menu,
                    callback = { categoryId, _, _ ->
                        navigateToCategory(categoryId)
                    })
            }
            ContentType.URL.type -> {
                val url = hotspot.url ?: return
                val isWebLink = Regex("^[a-zA-Z]+://.*$").matches(url)
                if (hotspot.isExternalLink) {
                    openExternalLink(url)
                } else if (isWebLink) {
                    // Closes the sheet before handing the link over. The cast requires the host
                    // activity to be HomeActivity and throws ClassCastException otherwise.
                    navController.navigateUp()
                    (activity as HomeActivity).handleDeepLinkUri(Uri.parse(url))
                } else navigateToUrl(url)
            }
            ContentType.TEXT.type -> hotspot.description?.let { showDetailsDialog(it) }
            ContentType.IMAGE.type -> hotspot.description?.let { navigateToPopup(hotspot.type, it) }
            ContentType.CATEGORY.type -> hotspot.categoryId?.let { navigateToCategory(it) }
            ContentType.PRODUCT.type -> hotspot.productId?.let { navigateToProduct(it) }
        }
        // Runs after the dispatch for every type except a URL hotspot without a url.
        trackingViewModel.trackFeaturedContentTapped(
            FeaturedContentAnalytics(
                categoryId = hotspot.categoryId,
                name = hotspot.name,
                trackingId = hotspot.trackingId,
                type = hotspot.type,
                screenApp = "Offers",
            )
        )
    }

    /**
     * The receiving destination reads the two values under the keys hotspotType and hotspotValue.
     */
    private fun navigateToPopup(type: String, value: String) {
        navController.navigate(
            R.id.popup_fragment, bundleOf(
                "hotspotType" to type,
                "hotspotValue" to value
            )
        )
    }

    private fun navigateToUrl(url: String) {
        navController.navigate(
            FeaturedDirections.webViewNavigation(url)
        )
    }

    /**
     * Both recommendation arguments default to null, and the only caller here passes just
     * productId.
     */
    private fun navigateToProduct(productId: String, recommendationSchemeId: String? = null, recommendationPositionInCarousel: String? = null) {
        // The config flag picks the dark or the regular product detail route; both get the same
        // four arguments.
        if (config.isPdpDarkEnabled) {
            navController.navigate(
                FeaturedDirections.productDetailDarkNav(
                    productId = productId,
                    productSource = CarouselSource.PeldeToCarousel.label,
                    recommendationSchemeId = recommendationSchemeId,
                    recommendationPositionInCarousel = recommendationPositionInCarousel
                )
            )
        } else {
            navController.navigate(
                FeaturedDirections.productDetailNav(
                    productId = productId,
                    productSource = CarouselSource.PeldeToCarousel.label,
                    recommendationSchemeId = recommendationSchemeId,
                    recommendationPositionInCarousel = recommendationPositionInCarousel
                )
            )
        }
    }

    /**
     * Falls back in order: navigation arguments, then the shared view model's current value, then
     * an empty list. For example, null arguments and a null view model value give an empty list
     * and an empty sheet.
     */
    private val getDiscoverData get() = args.discoverList?.toList() ?: sharedViewModel.getDiscoverParcelables().value ?: emptyList()

    /**
     * Re-reads the source on every access; setupView reads it once.
     */
    private val discoverItems: List<DiscoverParcelable> get() = getDiscoverData

    private fun navigateToCategory(categoryId: String) {
        // The pair is (root department name, category name).
        val names = categoryViewModel.resolveDepartmentCategoryNames(categoryId)
        // The flag picks the dark or the regular list route, and only the regular route adds
        // plpSource "Featured".
        if (config.isPlpDarkEnabled) {
            navController.navigateSafely(
                FeaturedDirections.productListDarkNav(
                    departmentName = names.first,
                    childCategoryName = names.second,
                    categoryId = categoryId,
                    productSource = CarouselSource.PeldeToCarousel.label
                )
            )

        } else {
            navController.navigateSafely(
                FeaturedDirections.productListNav(
                    categoryId = categoryId,
                    departmentName = names.first,
                    childCategoryName = names.second,
                    productSource = CarouselSource.PeldeToCarousel.label,
                    plpSource = "Featured"
                )
            )
        }
    }

    private fun updateBackground() {
        // Returns without changes when the fragment is detached.
        val context = context ?: return
        if (BrandConfig.getInstance().brand == Brand.BananaRepublic) {
            getBinding.root.background = ContextCompat.getDrawable(context, R.drawable.bg_br_new_cream_round_top_corners)
        } else {
            getBinding.root.background = ContextCompat.getDrawable(context, R.drawable.bg_gap_offers_corners)
        }
    }

    /**
     * The bottom-sheet behavior lives on the parent container, not on the fragment's own root
     * view.
     */
    private fun expandBottomSheet(view: View) {
        val behaviour = BottomSheetBehavior.from(view.parent as View)
        behaviour.state = BottomSheetBehavior.STATE_EXPANDED
        // A peek height equal to the full screen height keeps even the collapsed sheet as tall as
        // the display.
        behaviour.peekHeight = Resources.getSystem().displayMetrics.heightPixels
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Captured here so setupView can attach the browser controller later.
        peldeToContext = requireContext()
        // Paired with the UNRESTRICTED call in onDestroy, so the restriction lasts for the
        // fragment's whole life.
        setRestrictionState(requireContext(), BeltatoRestrictionState.RESTRICTED)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The sheet container exists only once the dialog is shown, so the transparency is applied
        // in the show listener.
        dialog.setOnShowListener { di ->
            makeSheetTransparent(dialog, di)
        }
        this.onCancel(object : DialogInterface {
            override fun cancel() {
                dialog.onBackPressed()
            }

            override fun dismiss() {
                dialog.onBackPressed()
            }
        })
        return dialog
    }

    override fun onCreateView(
       inflater: LayoutInflater,
       container: ViewGroup?,
       savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent, with the root's minimum height set to the screen height so
        // the content fills the expanded sheet.
        binding = FragmentNativePeldeToBinding.inflate(inflater)
        binding?.root?.minHeight = Resources.getSystem().displayMetrics.heightPixels
        return getBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = findNavController()
        expandBottomSheet(view)
        updateBackground()
        // The observation is tied to viewLifecycleOwner rather than the fragment, so it follows
        // each view instance.
        errorRetryQueue.observeTriggers(listOf(sharedViewModel), viewLifecycleOwner)
        // Runs last because it uses navController, which is assigned above.
        setupView()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the view hierarchy is not held after the view is destroyed.
        binding = null
    }

    override fun onDestroy() {
        binding = null
        // When navigation is locked, the selected item title is set back to the shop text as the
        // sheet goes away.
        if (promoViewModel.isNavigationLocked) {
            promoViewModel.setSelectedItemTitle(getString(R.string.text_home_nav_shop_br))
        }
        // Calls requireContext, so it must run before super.onDestroy detaches the fragment.
        setRestrictionState(requireContext(), BeltatoRestrictionState.UNRESTRICTED)
        super.onDestroy()
    }

    override fun onResume() {
        // Sets HiddenState before super.onResume on every resume, including the return from a
        // destination opened from the sheet.
        promoViewModel.setBehaviorState(BehaviorState.HiddenState)
        super.onResume()
        // Starts the FS page here; onPause ends it, so each visible period is a separate page.
        fsPage.start()
    }

    override fun onPause() {
        // Ends the FS page before super.onPause.
        fsPage.end()
        super.onPause()
    }

    private fun showDetailsDialog(message: String) {
        val dialogModel = DialogModel(
            titleString = getString(R.string.details),
            mainMessageString = message,
            positiveButtonTextString = getString(R.string.done)
        )
        // Goes through the delegated DialogNavigator with the view lifecycle owner, so it must run
        // while the view exists.
        showInformationDialog(navController, dialogModel, viewLifecycleOwner)
    }
}
