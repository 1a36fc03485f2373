/*
 * Runs the home screen and its three-step coach-mark tutorial, which points at the brand switcher
 * in the bottom navigation. Step one either anchors on the bottom navigation or on the selected
 * brand with an added close button. Step two darkens the overlay and recolours the brand options,
 * and step three points at the selected brand for the long-press hint. Every step that shows the
 * tutorial also sets the home coach-mark flag and a restriction state, and clearCoachMark undoes
 * the overlay, text colour and flag. The activity also picks the bottom-nav menu, opens the
 * savings offer sheet that leads to card apply, and tears down shared providers and containers in
 * onDestroy.
 */
package com.valvirex.velmedex.presentation.home

import android.os.Build
import android.os.SystemClock
import android.view.Gravity.END
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.fullstory.FS
import com.valvirex.velmedex.R
import com.valvirex.velmedex.config.granifyhandler.BeltatoTracking
import com.valvirex.velmedex.config.linkhandler.DeepLinkAction
import com.valvirex.velmedex.databinding.ActivityHomeBinding
import com.valvirex.velmedex.databinding.BottomSheetOfferDetailsBinding
import com.valvirex.velmedex.framework.fullstory.pages.FSPageManager
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.error.ErrorHandlerController
import com.valvirex.velmedex.presentation.home.shared.CardApplyDataHelperImpl
import com.valvirex.velmedex.presentation.home.shared.bottomnav.BottomNavController
import com.valvirex.velmedex.presentation.home.shared.bottomnav.HomeBottomNavController
import com.valvirex.velmedex.presentation.home.shared.viewmodel.CardApplySharedViewModel
import com.valvirex.velmedex.presentation.home.shared.viewmodel.WalletSharedViewModel
import com.valvirex.velmedex.presentation.shared.BagSharedViewModel
import com.valvirex.velmedex.presentation.shared.HomeSharedViewModel
import com.valvirex.velmedex.presentation.shared.MyBagAnnounceAccessibilityDelegate
import com.valvirex.velmedex.presentation.shared.MyBagAnnounceAccessibilityDelegateImpl
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.presentation.utils.delegates.BrandLoaderController
import com.valvirex.velmedex.presentation.utils.delegates.DialogController
import com.valvirex.velmedex.presentation.utils.delegates.LottieLoaderController
import com.valvirex.velmedex.presentation.utils.getBarclaysEnvironment
import com.valvirex.velmedex.support.beltato.BeltatoRestrictionState
import com.valvirex.velmedex.support.onetrust.OneTrustListener
import com.valvirex.common.ui.dialogs.bottomSheet.GenericBottomSheetDialog
import com.valvirex.common.ui.dialogs.bottomSheet.model.BottomSheetConfig
import com.valvirex.common.utils.extensions.gone
import com.valvirex.common.utils.extensions.visible
import com.valvirex.common.utils.observers.KillSwitchObserver
import com.valvirex.wallet.barclays.app.gateway.provider.BarclaysCardApplyProvider
import com.valvirex.wallet.barclays.app.gateway.provider.BarclaysCardPeekProvider
import com.valvirex.wallet.barclays.app.gateway.provider.BarclaysSessionProvider

/**
 * Several interfaces are satisfied by delegation to a fresh helper instance per activity, so their
 * members are called here as if they were the activity's own.
 */
class HomeActivity : LocalizedActivity(),
    DeepLinkAction,
    BottomNavController by HomeBottomNavController(),
    ErrorHandlerController by ErrorHandlerControllerImpl(),
    MyBagAnnounceAccessibilityDelegate by MyBagAnnounceAccessibilityDelegateImpl(),
    OneTrustListener,
    BeltatoTracking,
    BrandLoaderController by LottieLoaderController(),
    FSPageManager,
    DialogController,
    KillSwitchObserver {

    private lateinit var bagSharedViewModel: BagSharedViewModel
    private lateinit var binding: ActivityHomeBinding
    private lateinit var walletSharedViewModel: WalletSharedViewModel
    private lateinit var cardApplySharedViewModel: CardApplySharedViewModel
    private lateinit var homeCoachMarkViewModel: HomeCoachMarkViewModel
    private lateinit var homeSharedViewModel: HomeSharedViewModel
    private lateinit var brandSwitchManager: BrandSwitchManager
    /**
     * Minimum gap in milliseconds between two launches of the off-centre coach mark, compared
     * against SystemClock.elapsedRealtime differences.
     */
    private var defaultInterval: Int = 2000
    /**
     * Starts at 0, so the first off-centre launch passes the gap check once the device has been up
     * longer than defaultInterval.
     */
    private var coachMarkLastLaunchTime: Long = 0
    /**
     * Reset to false in onDestroy before super.onDestroy.
     */
    private var hasHandledSecureLinks: Boolean = false
    internal val brandManager: BrandManager = BrandManager.INSTANCE

    // ==================== LAUNCH COACH MARK ====================

    private fun launchCoachMark() {
        // The centred switcher path has no debounce and adds no close button; only the other path
        // is throttled.
        if (isPrivoMexOnCenter()) {
            navBarCoachMarks.applyGuideStep1(coachMarkTutorial) {
                brandSwitchManager.selectedBrand.callOnClick()
            }
            coachMarkTutorial.playOn(binding.bottomNavView)
        } else {
            // Example: last launch at 10000 ms, now 11500 ms, so 1500 < 2000 and the method
            // returns before setting the shown flag or the restricted state.
            if (SystemClock.elapsedRealtime() - coachMarkLastLaunchTime < defaultInterval) return

            coachMarkLastLaunchTime = SystemClock.elapsedRealtime()
            navBarCoachMarks.applyNewPrivoMexGuideStep1(
                coachMarkTutorial = coachMarkTutorial,
                selectedBrandView = brandSwitchManager.selectedBrand,
                clearCoachMarkAction = {
                    clearCoachMarkWithRestrictionState(BeltatoRestrictionState.UNRESTRICTED)
                }
            )
            coachMarkTutorial.playOn(brandSwitchManager.selectedBrand)
            // A new close button is built on each launch and tagged so clearCoachMark can find it
            // and hide it.
            val closeCoachMarkButton = ImageButton(this).apply {
                setButtonImageResource(this, R.drawable.ic_close)
                setBackgroundResource(R.drawable.shape_circle_background)
                contentDescription = resources.getString(R.string.coach_mark_close)
                tag = closeCoachMarkTag
                // Tapping it clears the tutorial, lifts the restriction and hides the button
                // itself.
                setOnClickListener {
                    clearCoachMarkWithRestrictionState(BeltatoRestrictionState.UNRESTRICTED)
                    gone()
                }
            }
            // Only the brand checked by isBananaRepublic offsets the button by the top
            // system-gesture inset; a missing inset counts as 0.
            var gestureHeight = 0
            if (isBananaRepublic()) gestureHeight =
                ViewCompat.getRootWindowInsets(binding.root)?.systemGestureInsets?.top ?: 0
            val params = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                gravity = END
                // setMargins takes pixels; with a 48 px inset the button sits 78 px from the top
                // and 30 px from the end.
                val closeButtonMargin = 30
                setMargins(0, gestureHeight + closeButtonMargin, closeButtonMargin, 0)
            }
            closeCoachMarkButton.layoutParams = params
            binding.coachmarkContainer.addView(closeCoachMarkButton)
        }

        // Both step-one paths end here, so the flag is true and the restriction is on while the
        // tutorial shows.
        homeCoachMarkViewModel.setCoachMarkFlagShown(true)
        setRestrictionState(this, BeltatoRestrictionState.RESTRICTED)
    }

    /**
     * Pairs clearing with a restriction update so callers cannot hide the tutorial and leave the
     * old restriction in place.
     */
    private fun clearCoachMarkWithRestrictionState(
        beltatoRestrictionState: BeltatoRestrictionState
    ) {
        clearCoachMark()
        setRestrictionState(this, beltatoRestrictionState)
    }

    // ==================== LAUNCH COACH MARK 2 ====================

    private fun launchCoachMarkStepTwo() {
        // Step one is cleared first, which also sets the shown flag to false until it is set again
        // at the end of this method.
        clearCoachMark()

        binding.transparentOverlay.setBackgroundColor(
            ContextCompat.getColor(this, R.color.black_alpha_65_percent)
        )
        brandSwitchManager.brandOptionsImageButtons.forEach {
            it.setTextColor(ContextCompat.getColor(this, R.color.white))
        }

        // When step two finishes it opens the brand selector without collapsing it, signals that
        // accessibility focus may move, and lifts the restriction.
        navBarCoachMarks.applyGuideStep2(coachMarkTutorial) {
            brandSwitchManager.onBrandSelectorClick(collapse = false)
            homeSharedViewModel.notifyAccessibilityFocusReady()
            setRestrictionState(this, BeltatoRestrictionState.UNRESTRICTED)
        }

        coachMarkTutorial.playOn(binding.bottomNavView)
        homeCoachMarkViewModel.setCoachMarkFlagShown(true)
    }

    // ==================== LAUNCH COACH MARK 3 ====================

    private fun launchCoachMarkShopOtherBrands(isBrandSwitchOnCenter: Boolean) {
        // Step three only cleans up the tutorial when done; it does not change the shown flag or
        // the restriction state.
        navBarCoachMarks.applyShopOtherBrandsByLongPressStep(
            coachMarkTutorial = coachMarkTutorial,
            isBrandSwitchOnCenter = isBrandSwitchOnCenter
        ) { coachMarkTutorial.cleanUp() }
        coachMarkTutorial.playOn(brandSwitchManager.selectedBrand)
    }

    // ==================== CLEAR COACH MARK ====================

    internal fun clearCoachMark() {
        // Reverses what step two changes: the overlay colour and the brand option text colour go
        // back to the brand switch manager's values.
        coachMarkTutorial.cleanUp()

        binding.coachmarkContainer.findViewWithTag<View>(closeCoachMarkTag)?.gone()

        // One brand uses a fixed overlay colour; all others take the overlay colour from the brand
        // switch manager.
        val colorBackground =
            if (brandSwitchManager.isOldNavyBrand) {
                R.color.alpha_holiday
            } else {
                brandSwitchManager.transparentOverlayColor
            }
        binding.transparentOverlay.setBackgroundColor(
            ContextCompat.getColor(
                this,
                colorBackground
            )
        )
        brandSwitchManager.brandOptionsImageButtons.forEach {
            it.setTextColor(
                ContextCompat.getColor(this, brandSwitchManager.brandSwitchTextColor)
            )
        }
        homeCoachMarkViewModel.setCoachMarkFlagShown(false)
    }

    /**
     * Branch order matters: the first brand always gets one of its own menus whatever the deals
     * flag says, and the second brand gets the deals menu only when its flag is on, otherwise
     * falling to the brand-specific menu.
     */
    private fun getMenuId() = when {
        brandManager.currentBrand == Brand.Athleta ->
            if (getFeatureFlagHelper().showATNewArrivalsTab()) {
                R.menu.menu_new_bottom_nav_with_new_arrival_menu
            } else {
                R.menu.menu_new_bottom_nav
            }
        brandManager.currentBrand == Brand.OldNavy && getFeatureFlagHelper().showONTodaysDealsTab() ->
            R.menu.menu_new_bottom_nav_with_deals_menu
        else ->
            R.menu.menu_new_bottom_nav_brand_specific
    }

    private fun isBananaRepublic() = brandManager.currentBrand == Brand.BananaRepublic

    /**
     * Opens a cancelable offer-details sheet that skips the collapsed state and shows
     * contentDisplay as its legal text.
     */
    internal fun onSavingCalculatorOfferDetails(contentDisplay: String) {
        val bottomSheetDialog = GenericBottomSheetDialog.Builder(
            activityContext = this,
            bindingCustomBottomSheet = BottomSheetOfferDetailsBinding
                .inflate(layoutInflater)
        ).bottomSheetConfig(
            bottomSheetConfig = BottomSheetConfig(cancelable = true, skipCollapsed = true)
        )
            .build()
        with(bottomSheetDialog) {
            // The custom binding is read after show; if it is null the run block is skipped and
            // the sheet opens without text or click handlers.
            show(supportFragmentManager, "ModalBottomSheet")
            (customBinding as BottomSheetOfferDetailsBinding?)?.run {
                // The bottom spacer is shown only on SDK levels from VANILLA_ICE_CREAM up and
                // hidden on older ones.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                    viewBottomSpace.visible()
                } else {
                    viewBottomSpace.gone()
                }
                textLegalDetails.text = contentDisplay
                viewClose.setOnClickListener { dismiss() }
                // The sheet is dismissed before the card apply flow starts, so the two are not on
                // screen together.
                buttonCardApply.setOnClickListener {
                    dismiss()
                    applyForGapIncCard()
                }
            }
        }
    }

    private fun applyForGapIncCard() {
        // This entry point reports zero forecasted savings and marks card apply as not presented.
        bagSharedViewModel.trackApplyCreditCardTappedAnalytics(
            forecastedSavings = "0.0",
            cardApplyPresented = false
        )
        // The source brand comes from the current brand at tap time, with the flag passed as
        // false.
        cardApplySharedViewModel.handleApplyNow(
            applyEnvironment = getEnvironmentManager().getBarclaysEnvironment(),
            comingFromData = CardApplyDataHelperImpl.ComingFromType.ComingFromSavingsType(
                sourceBrand = brandManager.currentBrand.brandCode,
                false
            )
        )
    }

    override fun onPause() {
        // Clears any deep-link customer id whenever the screen pauses, so it does not carry over
        // to a later resume.
        getAppContainer().setCustomerIdFromDeeplink(null)
        super.onPause()
    }

    override fun onDestroy() {
        // Fragment callbacks are unregistered and the value-centre job cancelled before the card
        // providers, loader and containers are released, with super.onDestroy last.
        detachBottomNavigation()
        supportFragmentManager.unregisterFragmentLifecycleCallbacks(getFragmentLifeCycleCallbacks())
        supportFragmentManager.unregisterFragmentLifecycleCallbacks(
            getScreenCaptureFragmentLifeCycleCallbacks()
        )
        walletSharedViewModel.cancelValueCenterJob()
        BarclaysCardPeekProvider.invalidateInstance()
        BarclaysCardApplyProvider.invalidateInstance()
        BarclaysSessionProvider.invalidateInstance()
        destroyLoader()
        getWalletSegmentationContainer().onDestroyInstances()
        getBrazeCustomUserAttributesContainer().onDestroyInstances()
        getVelmedexApp().destroyContainers(this)

        hasHandledSecureLinks = false

        super.onDestroy()
    }

    // Sets the image resource through FullStory when the button is an ImageView
    private fun setButtonImageResource(button: ImageButton, resId: Int) {
        if (button is ImageView) {
            FS.Resources_setImageResource(button, resId)
        } else {
            button.setImageResource(resId)
        }
    }

    companion object {
        /**
         * Shared between launchCoachMark, which tags the close button, and clearCoachMark, which
         * looks it up.
         */
        private const val closeCoachMarkTag = "closeCoachMarkTag"
    }
}
