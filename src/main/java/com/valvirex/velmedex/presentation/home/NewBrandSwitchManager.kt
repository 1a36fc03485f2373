/*
 * Runs the home screen's brand switcher. A selected-brand button on the bottom navigation opens a
 * menu of four brand options over a translucent overlay, and picking a different brand switches
 * the app to it. initBrandSwitchManager fills the options and wires the clicks.
 * initPrivoMexAccessibility must run after it, because it reads selectedBrand and sets
 * navBarShop, which the closed-state accessibility setup needs. Every open or close goes through
 * handleBrandSelectorAnimation, which flips isBrandingSelectorExpanded before animating; the
 * animation targets and end callbacks read the new value. Opening sets the Beltato restriction
 * state to restricted and every closing path sets it back to unrestricted.
 */
package com.valvirex.velmedex.presentation.home

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Rect
import android.graphics.drawable.AnimatedVectorDrawable
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.appcompat.app.AppCompatActivity
import androidx.core.animation.addListener
import androidx.core.content.res.ResourcesCompat
import androidx.navigation.NavController
import com.jalnera.androidsdk.AttentiveConfig
import com.jalnera.androidsdk.AttentiveEventTracker
import com.valvirex.analytics.gateway.services.AnalyticsService
import com.valvirex.velmedex.R
import com.valvirex.velmedex.config.AppContainer
import com.valvirex.velmedex.databinding.ActivityHomeBinding
import com.valvirex.velmedex.databinding.PrivoMexLayoutNewBinding
import com.valvirex.velmedex.framework.home.browse.shop.analytics.ShopEvent
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.home.browse.shop.ShopEventsAnalytics
import com.valvirex.velmedex.presentation.utils.BrandAnimatorPropertyValuesNew
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.presentation.utils.extensions.switchBrand
import com.valvirex.velmedex.support.beltato.BeltatoRestrictionState
import com.valvirex.velmedex.support.rokt.ROKTManagerImpl
import com.valvirex.common.ui.extensions.overrideAccessibilityActionAnnouncement
import com.valvirex.common.utils.extensions.gone
import com.valvirex.common.utils.extensions.performAccessibilityFocus
import com.valvirex.common.utils.extensions.visible
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.textview.MaterialTextView
import com.valvirex.velmedex.framework.utils.newBrandLogoResource
import com.valvirex.velmedex.framework.utils.naturalBrandName

@Suppress("TooManyFunctions")
class NewBrandSwitchManager(
    override val activity: AppCompatActivity,
    override val binding: ActivityHomeBinding,
    override val displayMetrics: DisplayMetrics,
    override val homeCoachMarkViewModel: HomeCoachMarkViewModel,
    val navController: NavController,
    val analyticsService: AnalyticsService,
    override val clearCoachMark: () -> Unit
) : BrandSwitchManager {

    override val transparentOverlayColor = R.color.black_alpha_50_percent

    override val brandSwitchTextColor = R.color.white

    /**
     * The four option views in a fixed order, shared by the animation values, the spoken brand
     * list and the position numbers in their descriptions. Lazy, so it is read only after
     * construction; privoMexLayoutNewBinding is declared further down and is not yet assigned
     * while the constructor is still running above it.
     */
    override val brandOptionsImageButtons: List<MaterialTextView> by lazy {
        listOf(
            privoMexLayoutNewBinding.brandOption1,
            privoMexLayoutNewBinding.brandOption2,
            privoMexLayoutNewBinding.brandOption3,
            privoMexLayoutNewBinding.brandOption4
        )
    }

    /**
     * True while the menu is open or opening; it is flipped when an animation starts, not when it
     * ends.
     */
    override var isBrandingSelectorExpanded = false
    /**
     * Assigned in initBrandSwitchManager, so reading it before that call throws.
     */
    override lateinit var selectedBrand: ImageButton
    val brandManager = BrandManager.INSTANCE
    /**
     * The shop tab view, found in initPrivoMexAccessibility and used as the traversal anchor
     * for selectedBrand.
     */
    private lateinit var navBarShop: View

    /**
     * Inflated when the manager is constructed, with frameBottomNavigation as parent, so the
     * switcher views sit inside the bottom navigation frame.
     */
    private val privoMexLayoutNewBinding: PrivoMexLayoutNewBinding =
        PrivoMexLayoutNewBinding.inflate(
            LayoutInflater.from(activity),
            binding.frameBottomNavigation
        )

    private val appContainer: AppContainer by lazy {
        AppContainer.getInstance(activity.applicationContext)
    }

    override fun initBrandSwitchManager(shopAnalytics: ShopEventsAnalytics) {
        selectedBrand = privoMexLayoutNewBinding.currentBrand
        assignBrandImages()
        // Outside the featured destination, a tap only returns to it without opening the menu; a
        // second tap there opens it.
        selectedBrand.setOnClickListener {
            if (navController.currentDestination?.id == R.id.featured_dest) {
                onBrandSelectorClick()
            } else {
                navController.popBackStack(R.id.featured_dest, false)
            }
        }
        // A long press opens or closes the menu from any destination and records a tab tap event;
        // returning true consumes the press so no click follows.
        selectedBrand.setOnLongClickListener {
            onBrandSelectorClick()
            analyticsService.trackEvent(ShopEvent.NavigationTabTapped("Crossbrand", null))
            true
        }
        // Captured once when the listeners are set up, so the switch event reports the brand that
        // was current at that moment.
        val fromBrand = brandManager.getCurrentBrand().brandCode
        brandOptionsImageButtons.forEach { imageButton ->
            imageButton.setOnClickListener {
                // An option is only tappable while the menu is open, so this call always closes
                // it. isBrandSwitched is true only when the option's brand differs from the
                // current one, and it picks the slide-to-button animation for that option.
                handleBrandSelectorAnimation(
                    isBrandSwitched = (imageButton.tag != brandManager.getCurrentBrand()),
                    selectedBrandImageButton = imageButton,
                    onAnimationStart = {
                    },
                    onAnimationEnd = { _ ->
                        if (brandManager.getCurrentBrand() != imageButton.tag) {
                            // The switch waits for the closing animation to end, so the tapped
                            // option visibly slides into the selected-brand slot first.
                            val toBrand = imageButton.tag as Brand

                            (activity as HomeActivity).isBrandSwitched = true
                            // On this path the overlay and options are not hidden here; the
                            // restriction is lifted before switchBrand runs.
                            setBeltatoRestrictionState(BeltatoRestrictionState.UNRESTRICTED)

                            activity.switchBrand(toBrand)
                            shopAnalytics.trackBrandSwitched(fromBrand, toBrand.brandCode)
                            val application = (activity as HomeActivity).application
                            // The ROKT and Attentive setups are redone after switchBrand, since
                            // the tag id and domain are read from BrandManager for the brand now
                            // current.
                            ROKTManagerImpl.initializeROKT(
                                application,
                                BrandManager.INSTANCE.getRoktTagId(),
                                "15.8.2"
                            )
                            initAttentive()
                        } else {
                            // Picking the current brand only closes the menu and hides the overlay
                            // and options.
                            binding.transparentOverlay.gone()
                            hideBrandOptions()
                            setBeltatoRestrictionState(BeltatoRestrictionState.UNRESTRICTED)
                        }
                    }
                )
            }
        }

        // The overlay is only visible while the menu is open, so tapping it closes the menu; the
        // overlay and options are hidden once the animation ends.
        binding.transparentOverlay.setOnClickListener {
            handleBrandSelectorAnimation(
                onAnimationStart = { _ ->
                },
                onAnimationEnd = { _ ->
                    binding.transparentOverlay.gone()
                    hideBrandOptions()
                    setBeltatoRestrictionState(BeltatoRestrictionState.UNRESTRICTED)
                }
            )
        }
    }

    /**
     * Replaces the app container's Attentive config with one built from the current brand's domain
     * in production mode, then initializes the shared tracker with it.
     */
    private fun initAttentive() {
        val mode = AttentiveConfig.Mode.PRODUCTION
        appContainer.attentiveConfig =
            AttentiveConfig(
                BrandManager.INSTANCE.attentiveDomainByBrand,
                mode,
                activity.applicationContext
            )
        AttentiveEventTracker.getInstance().initialize(appContainer.attentiveConfig)
    }

    /**
     * Removes the home tab from the accessibility tree and puts selectedBrand ahead of the shop
     * tab. The shop tab falls back to the categories tab when no department tab exists.
     */
    override fun initPrivoMexAccessibility(bottomNavView: BottomNavigationView) {
        val navBarHome = bottomNavView.findViewById<View>(R.id.featured_dest)
        val departmentId: Int = R.id.department_dest
        val categoriesId: Int = R.id.categories_dest
        navBarShop = bottomNavView.findViewById<View>(departmentId)
            ?: bottomNavView.findViewById(categoriesId)
        navBarHome.contentDescription = null
        navBarHome.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO)
        selectedBrand.accessibilityTraversalBefore = navBarShop.id
        setBrandSelectorClosedAccessibilityOrder()
    }

    /**
     * Each number in NEW_BRAND_SWITCH_ORDER is an index into Brand.values(), so the result follows
     * the enum's declaration order. The current brand's logo goes on selectedBrand, and the other
     * brands fill option slots in turn.
     */
    private fun assignBrandImages() {
        val brands = Brand.values()
        var brandOptionsIndex = 0
        (NEW_BRAND_SWITCH_ORDER).forEach { number ->
            val currentBrand: Brand = brands[number.toInt()]
            if (currentBrand == brandManager.getCurrentBrand()) {
                selectedBrand.setImageResource(currentBrand.newBrandLogoResource)
            } else {
                assignBrandImageButtons(brandOptionsIndex, currentBrand)
                brandOptionsIndex += 1
            }
        }
        // The current brand then takes the next free slot, so it is listed too. For example, if
        // the order yields three other brands on slots 0 to 2, the current brand lands on slot 3.
        assignBrandImageButtons(brandOptionsIndex, brandManager.getCurrentBrand())
    }

    private fun assignBrandImageButtons(
        brandOptionsIndex: Int,
        brand: Brand
    ) {
        // Sets the left compound drawable, which getBrandAnimatedVectorDrawable later casts to
        // AnimatedVectorDrawable, so newPrivoMexLogoResource is relied on to be an animated
        // vector.
        brandOptionsImageButtons[brandOptionsIndex].setCompoundDrawablesWithIntrinsicBounds(
            brand.newPrivoMexLogoResource,
            0,
            0,
            0
        )
        brandOptionsImageButtons[brandOptionsIndex].setText(brand.brandUiCapitalizedNameResource)
        // One brand gets a fixed font resource instead of its own regular font family.
        val fontResId =
            if (brand == Brand.Athleta) R.font.phantom_regular else brand.brandRegularFontFamily
        brandOptionsImageButtons[brandOptionsIndex].typeface =
            ResourcesCompat.getFont(activity, fontResId)

        // The tag is the only link from an option view back to its brand; the click handlers, the
        // announcement and the descriptions all cast it to Brand.
        brandOptionsImageButtons[brandOptionsIndex].tag = brand
    }

    /**
     * Closes an open menu when navigation moves. The restriction is lifted at once rather than at
     * the end, and the overlay and options are hidden when the animation finishes.
     */
    override fun onDestinationChange() {
        if (isBrandingSelectorExpanded) {
            handleBrandSelectorAnimation(
                onAnimationStart = { _ ->
                },
                onAnimationEnd = { _ ->
                    binding.transparentOverlay.gone()
                    hideBrandOptions()
                }
            )
            setBeltatoRestrictionState(BeltatoRestrictionState.UNRESTRICTED)
        }
    }

    /**
     * Each logo animation is reset first, so one started by an earlier switch plays again from its
     * first frame. This same call both opens and closes the menu.
     */
    override fun onBrandSelectorClick(customCoachMarkNextFocusable: Boolean) {
        brandOptionsImageButtons.forEach { imageButton ->
            getBrandAnimatedVectorDrawable(imageButton).reset()
        }
        // showBrandOptions runs at the start in both directions, so the options stay visible while
        // they animate out; closing hides them again at the end.
        handleBrandSelectorAnimation(
            onAnimationStart = { _ ->
                showBrandOptions()
                clearCoachMark()
            },
            onAnimationEnd = { _ ->
                if (isBrandingSelectorExpanded) {
                    setBrandSelectorOpenAccessibilityOrder()
                    // Builds the four brand names in slot order as format arguments for the opened
                    // announcement, which needs every option to be tagged.
                    val brandOptions: List<String> = brandOptionsImageButtons
                        .map { activity.resources.getString((it.tag as Brand).brandUiCapitalizedNameResource) }
                    val brandOption1 = brandOptions[0]
                    val brandOption2 = brandOptions[1]
                    val brandOption3 = brandOptions[2]
                    val brandOption4 = brandOptions[3]
                    val brandOptionsArgument = arrayOf(brandOption1, brandOption2, brandOption3, brandOption4)
                    brandOptionsImageButtons[0].announceForAccessibility(
                        activity.getString(
                            R.string.text_accessibility_new_brand_selector_opened,
                            *brandOptionsArgument
                        )
                    )
                    // Only opening sets the restricted state.
                    if (activity is HomeActivity) {
                        (activity as HomeActivity).setRestrictionState(activity, BeltatoRestrictionState.RESTRICTED)
                    }
                } else {
                    setBrandSelectorClosedAccessibilityOrder()
                    selectedBrand.announceForAccessibility(activity.getString(R.string.text_accessibility_brand_selector_closed))
                    hideBrandOptions()
                    binding.transparentOverlay.gone()
                    setBeltatoRestrictionState(BeltatoRestrictionState.UNRESTRICTED)
                }
                clearCoachMark()
                if (customCoachMarkNextFocusable) {
                    selectedBrand.performAccessibilityFocus()
                }
            }
        )
    }

    /**
     * The state is toggled before animating, and the overlay is made visible only when opening.
     * Hiding is left to the callbacks, since it must wait until the fade ends.
     */
    private fun handleBrandSelectorAnimation(
        isBrandSwitched: Boolean = false,
        selectedBrandImageButton: MaterialTextView? = null,
        onAnimationStart: (Animator) -> Unit,
        onAnimationEnd: (Animator) -> Unit
    ) {
        if (!isBrandingSelectorExpanded) {
            isBrandingSelectorExpanded = true
            binding.transparentOverlay.visible()
        } else {
            isBrandingSelectorExpanded = false
        }
        executeAnimation(
            isBrandSwitched = isBrandSwitched,
            selectedBrandImageButton = selectedBrandImageButton,
            onAnimationStart = onAnimationStart,
            onAnimationEnd = onAnimationEnd
        )
    }

    private fun showBrandOptions() {
        brandOptionsImageButtons.forEach {
            it.visible()
        }
    }

    private fun hideBrandOptions() {
        brandOptionsImageButtons.forEach {
            it.gone()
        }
    }

    /**
     * Reads the already toggled flag. Open gives each slot its own target values; closed gives the
     * same hide values to all four.
     */
    private fun getAnimatorValueProperties(): MutableList<BrandAnimatorPropertyValuesNew> {
        return if (isBrandingSelectorExpanded) {
            mutableListOf(
                BrandAnimatorPropertyValuesNew.BRAND_OPTION_FIRST,
                BrandAnimatorPropertyValuesNew.BRAND_OPTION_SECOND,
                BrandAnimatorPropertyValuesNew.BRAND_OPTION_THIRD,
                BrandAnimatorPropertyValuesNew.BRAND_OPTION_FOURTH
            )
        } else {
            mutableListOf(
                BrandAnimatorPropertyValuesNew.BRAND_OPTION_HIDE,
                BrandAnimatorPropertyValuesNew.BRAND_OPTION_HIDE,
                BrandAnimatorPropertyValuesNew.BRAND_OPTION_HIDE,
                BrandAnimatorPropertyValuesNew.BRAND_OPTION_HIDE
            )
        }
    }

    @Suppress("SpreadOperator")
    private fun executeAnimation(
        isBrandSwitched: Boolean,
        selectedBrandImageButton: MaterialTextView? = null,
        onAnimationStart: (Animator) -> Unit,
        onAnimationEnd: (Animator) -> Unit
    ) {
        // All option animators are joined with with() on the first builder, so they start together
        // and the end callback fires once, when the longest one ends.
        val animatorValuesProperties = getAnimatorValueProperties()
        val animatorSet = AnimatorSet()
        var mainBuilder: AnimatorSet.Builder? = null
        for (index in brandOptionsImageButtons.indices) {
            val props = animatorValuesProperties[index]
            if (mainBuilder == null) {
                mainBuilder = animatorSet.play(
                    createAnimationBrandOptionButton(
                        isBrandSwitched,
                        brandOptionsImageButtons[index],
                        selectedBrandImageButton,
                        ResourcesCompat.getFloat(activity.resources, props.translationY),
                        ResourcesCompat.getFloat(activity.resources, props.alpha)
                    )
                )
            }
            mainBuilder?.with(
                createAnimationBrandOptionButton(
                    isBrandSwitched,
                    brandOptionsImageButtons[index],
                    selectedBrandImageButton,
                    ResourcesCompat.getFloat(activity.resources, props.translationY),
                    ResourcesCompat.getFloat(activity.resources, props.alpha)
                )
            )
        }

        // The onStart and onEnd callbacks are added as two separate listeners.
        animatorSet.addListener(onStart = onAnimationStart)
        animatorSet.addListener(onEnd = onAnimationEnd)
        animatorSet.start()
    }

    private fun createAnimationBrandOptionButton(
        isBrandSwitched: Boolean,
        target: View,
        selectedBrandImageButton: View?,
        translationY: Float,
        alpha: Float
    ): AnimatorSet {
        // Both branches also fade the overlay to the option's target alpha, so the overlay fades
        // in and out with the menu.
        val backgroundAlpha = ObjectAnimator.ofFloat(binding.transparentOverlay, View.ALPHA, alpha)
        // Only the tapped option during a real brand switch takes this branch.
        return if (selectedBrandImageButton == target && isBrandSwitched) {
            val rectSelectedBrandImageButton: Rect = Rect()
            selectedBrand.getGlobalVisibleRect(rectSelectedBrandImageButton)
            val rectBottomNavigation = Rect()
            binding.frameBottomNavigation.getGlobalVisibleRect(rectBottomNavigation)
            // Translation is the selected button's bottom on screen plus its bottom margin, minus
            // the frame's bottom on screen. For example, 1900 + 24 - 2000 gives -76.
            val selectedAnimator = ObjectAnimator.ofFloat(
                target,
                View.TRANSLATION_Y,
                rectSelectedBrandImageButton.bottom.toFloat() + (
                    (selectedBrand.layoutParams as?
                        ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
                    ) -
                    rectBottomNavigation.bottom
            ).apply {
                // A fixed 500 ms; the other branch keeps the animator's default duration.
                duration = 500L
            }
            // The logo animation starts right away, not when the animator set starts.
            getBrandAnimatedVectorDrawable(target).start()
            AnimatorSet().apply { play(selectedAnimator).with(backgroundAlpha) }
        } else {
            val opacity = ObjectAnimator.ofFloat(target, View.ALPHA, alpha)
            // The translation resource is a fraction of the screen height; for example, -0.25 on a
            // 2400-pixel screen gives -600 pixels.
            val translation = ObjectAnimator.ofFloat(
                target,
                View.TRANSLATION_Y,
                translationY * displayMetrics.heightPixels
            )
            AnimatorSet().apply { play(translation).with(opacity).with(backgroundAlpha) }
        }
    }

    /**
     * compoundDrawables is ordered left, top, right, bottom, so first() is the logo set by
     * assignBrandImageButtons.
     */
    private fun getBrandAnimatedVectorDrawable(brandImageButton: View) =
        (brandImageButton as MaterialTextView).compoundDrawables.first() as AnimatedVectorDrawable

    /**
     * Keeps the selected brand ahead of the shop tab and describes it with the current brand name.
     * It also replaces the button's spoken click action with the open-action text.
     */
    private fun setBrandSelectorClosedAccessibilityOrder() {
        selectedBrand.accessibilityTraversalBefore = navBarShop.id
        selectedBrand.contentDescription = activity.getString(
            R.string.text_accessibility_brand_selected,
            brandManager.getCurrentBrand().brandName
        )
        selectedBrand.overrideAccessibilityActionAnnouncement(
            activity.getString(R.string.text_accessibility_brand_selector_open_action)
        )
    }

    /**
     * Focuses the first option and links the four options so that each one's before and after ids
     * point at others in the menu, which keeps traversal looping inside it. Each description
     * carries the brand's natural name and a position from 1 to 4, out of the list size.
     */
    private fun setBrandSelectorOpenAccessibilityOrder() {
        val brandOption1Index = 0
        val brandOption2Index = 1
        val brandOption3Index = 2
        val brandOption4Index = 3
        val itemBrandStatusSize = brandOptionsImageButtons.size
        val nextItemIndexAction = 1
        val brandOption1 = brandOptionsImageButtons[brandOption1Index]
        val brandOption2 = brandOptionsImageButtons[brandOption2Index]
        val brandOption3 = brandOptionsImageButtons[brandOption3Index]
        val brandOption4 = brandOptionsImageButtons[brandOption4Index]
        brandOption1.performAccessibilityFocus()
        brandOption1.accessibilityTraversalAfter = brandOption2.id
        brandOption1.accessibilityTraversalBefore = brandOption4.id
        brandOption1.contentDescription =
            activity.getString(
                R.string.text_accessibility_brand_selector_choose_brand,
                activity.getString((brandOption1.tag as Brand).naturalBrandName),
                nextItemIndexAction,
                itemBrandStatusSize
            )
        brandOption2.accessibilityTraversalAfter = brandOption3.id
        brandOption2.accessibilityTraversalBefore = brandOption1.id
        brandOption2.contentDescription =
            activity.getString(
                R.string.text_accessibility_brand_selector_choose_brand,
                activity.getString((brandOption2.tag as Brand).naturalBrandName),
                nextItemIndexAction + 1,
                itemBrandStatusSize
            )
        brandOption3.accessibilityTraversalAfter = brandOption4.id
        brandOption3.accessibilityTraversalBefore = brandOption2.id
        brandOption3.contentDescription =
            activity.getString(
                R.string.text_accessibility_brand_selector_choose_brand,
                activity.getString((brandOption3.tag as Brand).naturalBrandName),
                nextItemIndexAction + 2,
                itemBrandStatusSize
            )
        brandOption4.accessibilityTraversalAfter = brandOption1.id
        brandOption4.accessibilityTraversalBefore = brandOption3.id
        brandOption4.contentDescription =
            activity.getString(
                R.string.text_accessibility_brand_selector_choose_brand,
                activity.getString((brandOption4.tag as Brand).naturalBrandName),
                nextItemIndexAction + 3,
                itemBrandStatusSize
            )
    }

    /**
     * Does nothing unless the host activity is a HomeActivity.
     */
    private fun setBeltatoRestrictionState(beltatoRestrictionState: BeltatoRestrictionState) {
        if (activity is HomeActivity) {
            (activity as HomeActivity).setRestrictionState(activity, beltatoRestrictionState)
        }
    }
}
