/*
 * Drives a brand switcher in the home screen's bottom navigation: a current-brand button that
 * opens a fan of four brand options over a dimmed overlay, animates them in and out, and switches
 * the app's brand when a different option is tapped. setupListeners must run first because it
 * assigns selectedBrand and fills the options from TabOrder and the shared BrandConfig.
 * setupBottomNav runs next to record the shop tab that the accessibility order needs. Every open
 * or close goes through animateBrandSwitch, which flips isBrandSwitched before runBrandAnimations
 * reads brandOptions, so that flag picks the target positions. Beltato restriction is applied
 * while the selector is open and lifted when it closes.
 */
package app.privomex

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
import androidx.core.content.res.ResourcesCompat
import androidx.navigation.NavController
import com.jalnera.androidsdk.c_2
import com.jalnera.androidsdk.d_2
import com.valvirex.velmedex.config.AppConfig
import com.valvirex.velmedex.databinding.ActivityHomeBinding
import com.valvirex.velmedex.databinding.PrivoMexLayoutNewBinding
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.home.HomeActivity
import com.valvirex.mobile.bananarepublic.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.textview.MaterialTextView
import analytics.events2.TrackingEvent
import app.analytics11.AnalyticsTracker
import app.ext.hideView
import app.ext.setRtlLayoutDirection
import app.ext.showView
import app.dravanix.BeltatoRestrictionState
import app.sdkinit.SdkInitializer
import app.shopanalytics.ShopAnalytics
import app.ui.common2.BrandConfig
import app.ui.common2.BrandOptionStep
import app.ui.extensions.switchBrand
import app.ui.extensions2.setCustomAccessibilityAction
import com.valvirex.velmedex.framework.utils.newBrandLogoResource
import com.valvirex.velmedex.framework.utils.naturalBrandName

class PrivoMex(
    override val activity: AppCompatActivity,
    override val binding: ActivityHomeBinding,
    override val displayMetrics: DisplayMetrics,
    private val homeCoachMarkViewModel: HomeCoachMarkViewModel,
    private val navController: NavController,
    private val analyticsService: AnalyticsTracker,
    override val clearCoachMark: () -> Unit
) : HomeNavigation {

    /**
     * True while the selector is open; animateBrandSwitch flips it before each animation starts,
     * so end callbacks already see the new state.
     */
    override var isBrandSwitched = false
    /**
     * Assigned in setupListeners; any use before that call throws an uninitialized-property
     * exception.
     */
    override lateinit var selectedBrand: ImageButton
    /**
     * Assigned in setupBottomNav; setBrandAccessibility reads it, so the close path in
     * onBrandSelectorClick needs setupBottomNav to have run.
     */
    private lateinit var navBarShop: View

    /**
     * Lazy because privoMexBinding is declared further down. An eager list would run before
     * that initializer and read an uninitialized binding.
     */
    private val brandViews by lazy {
        listOf(
            privoMexBinding.brandOption1,
            privoMexBinding.brandOption2,
            privoMexBinding.brandOption3,
            privoMexBinding.brandOption4,
        )
    }
    /**
     * Exposed through getSelectedTabPosition.
     */
    private val overlayColorRes = R.color.black_alpha_50_percent
    /**
     * Exposed through getCoachMarkStep.
     */
    private val brandTextColorRes = R.color.white
    /**
     * Shared brand holder; its brand is compared with each option's tag to tell a real switch from
     * re-picking the current brand.
     */
    val brandManager: BrandConfig = BrandConfig.getInstance()
    /**
     * Inflated with frameBottomNavigation as the parent, so the option views sit inside the bottom
     * navigation frame that createBrandAnimator measures.
     */
    private val privoMexBinding = PrivoMexLayoutNewBinding.inflate(
        LayoutInflater.from(activity),
        binding.frameBottomNavigation
    )
    /**
     * Created on first use, which happens only in initAttentive after a brand switch.
     */
    private val brandConfig: AppConfig by lazy {
        AppConfig.getOrCreate(activity.applicationContext)
    }

    /**
     * Closes the selector without choosing a brand; nothing happens when it is already closed.
     */
    override fun dismissCoachMark() {

        // Closes the selector only if it is open. Beltato restriction is lifted again once it
        // closes.
        if (isBrandSwitched) {
            // Passing false and null means no option gets the special slide to the current-brand
            // button; all four go to the hide step.
            animateBrandSwitch(false, null,
                {},
                {
                    binding.transparentOverlay.hideView()
                })
            showRestrictionState(BeltatoRestrictionState.UNRESTRICTED)
        }

    }

    /**
     * Points the selector's accessibility order at the shop tab and removes the featured tab from
     * accessibility focus, since the brand button takes its place.
     */
    override fun setupBottomNav(bottomNavView: BottomNavigationView) {
        val item = bottomNavView.findViewById<View>(R.id.featured_dest)
        // Falls back to the categories tab when the menu has no department tab.
        val target = bottomNavView.findViewById<View>(R.id.department_dest)
            ?: bottomNavView.findViewById<View>(R.id.categories_dest)
        navBarShop = target
        item.contentDescription = null
        item.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        // Needs selectedBrand, so setupListeners must have run before this call.
        selectedBrand.setAccessibilityTraversalBefore(navBarShop.id)
        setBrandAccessibility()
    }

    /**
     * Binds the options and wires every tap handler; the brand code captured below stays fixed for
     * the life of these listeners.
     */
    override fun setupListeners(shopAnalytics: ShopAnalytics) {
        selectedBrand = privoMexBinding.currentBrand
        populateBrands()

        // A short tap opens the selector only on the featured screen; elsewhere it first pops back
        // to the featured screen and keeps that screen on the stack.
        selectedBrand.setOnClickListener {
            if (navController.currentDestination?.id == R.id.featured_dest) {
                onBrandSelectorClick(false)
            } else {
                navController.popBackStack(R.id.featured_dest, false)
            }
        }
        // A long tap opens the selector from any screen and reports the tap; returning true
        // consumes the event so no click follows.
        selectedBrand.setOnLongClickListener {
            onBrandSelectorClick(false)
            analyticsService.trackEvent(TrackingEvent.NavigationTabTapped("Crossbrand", null))
            true
        }
        // Read once here, so the analytics "from" code is the brand shown when the listeners were
        // set up.
        val selectedBrandCode = brandManager.brand.brandCode
        brandViews.forEach { brandOption ->
            brandOption.setOnClickListener { view ->
                animateBrandSwitch(isBrandSwitched = view.tag != brandManager.brand,
                    selectedBrandImageButton = brandOption,
                    { },
                    {
                        // Runs after the closing animation; the tag was set by bindBrandOption.
                        if (brandManager.brand != view.tag) {
                            val brand = view.tag as Brand
                            // Unlike showRestrictionState, this cast does not check the type and
                            // needs a HomeActivity.
                            val activity = activity as HomeActivity
                            activity.setBrandSwitching(true)
                            showRestrictionState(BeltatoRestrictionState.UNRESTRICTED)
                            activity.switchBrand(brand)
                            shopAnalytics.trackBrandSwitch(selectedBrandCode, brand.brandCode)
                            // The SDK is initialized again with the key of the newly switched
                            // brand, read from the shared BrandConfig after switchBrand.
                            SdkInitializer.initialize(
                                activity.application,
                                BrandConfig.getInstance().keyId,
                                "14.0.6"
                            )
                            initAttentive()
                        } else {
                            // Tapping the current brand just closes the selector.
                            binding.transparentOverlay.hideView()
                            hideBrandViews()
                            showRestrictionState(BeltatoRestrictionState.UNRESTRICTED)
                        }
                    })
            }
        }

        // Tapping the dimmed overlay closes the selector the same way as re-picking the current
        // brand.
        binding.transparentOverlay.setOnClickListener {

            animateBrandSwitch(false, null,
                {},
                {
                    binding.transparentOverlay.hideView()
                    hideBrandViews()
                    showRestrictionState(BeltatoRestrictionState.UNRESTRICTED)
                })

        }
    }

    /**
     * Toggles the selector open or closed; the result depends on isBrandSwitched after
     * animateBrandSwitch flips it.
     */
    override fun onBrandSelectorClick(updateSelectedBrand: Boolean) {

        // Rewinds each option's logo animation so the next open starts from its first frame.
        brandViews.forEach { view ->
            getBrandDrawable(view).reset()
        }

        // On start, the options become visible for both open and close, so the closing slide stays
        // on screen until it ends.
        animateBrandSwitch(false, null, {
            showBrandViews()
            clearCoachMark()
        }, {
            if (isBrandSwitched) {
                // Open state: the announcement lists exactly four brand names by index, so it
                // needs four option views with Brand tags.
                setBrandViewsAccessibility()

                val brandNames = brandViews.map {
                    val brand = it.tag as Brand
                    activity.resources.getString(brand.brandUiCapitalizedNameResource)
                }
                brandViews[0].announceForAccessibility(
                    activity.getString(
                        R.string.text_accessibility_new_brand_selector_opened,
                        brandNames[0], brandNames[1], brandNames[2], brandNames[3]
                    )
                )
                showRestrictionState(BeltatoRestrictionState.RESTRICTED)
            } else {
                setBrandAccessibility()
                selectedBrand.announceForAccessibility(
                    activity.getString(R.string.text_accessibility_brand_selector_closed)
                )
                hideBrandViews()
                binding.transparentOverlay.hideView()
            }
            clearCoachMark()
            // Only callers passing true reapply RTL direction to the current-brand button.
            if (updateSelectedBrand) {
                selectedBrand.setRtlLayoutDirection()
            }
        })
    }

    override fun getSelectedTabPosition(): Int {
        return overlayColorRes
    }

    override fun getCoachMarkStep(): Int {
        return brandTextColorRes
    }

    /**
     * Returns the four option views; all other methods reach the options through this call.
     */
    override fun getNavLabels(): List<MaterialTextView> {
        return brandViews
    }

    /**
     * Expects the first compound drawable, the start logo set by bindBrandOption, to be an
     * animated vector; any other drawable makes the cast throw.
     */
    private fun getBrandDrawable(brandImageButton: View?): AnimatedVectorDrawable {
        return (brandImageButton as MaterialTextView).compoundDrawables.first() as AnimatedVectorDrawable
    }

    /**
     * The isBrandSwitched parameter only picks the special slide for the selected option; the
     * field of the same name is toggled here and controls the target positions through
     * brandOptions.
     */
    private fun animateBrandSwitch(
        isBrandSwitched: Boolean,
        selectedBrandImageButton: MaterialTextView?,
        onAnimationStart: (Animator) -> Unit,
        onAnimationEnd: (Animator) -> Unit
    ) {
        // Toggles the open state of the brand switcher
        if (this.isBrandSwitched.not()) {
            this.isBrandSwitched = true
            binding.transparentOverlay.showView()
        } else {
            this.isBrandSwitched = false
        }
        runBrandAnimations(
            isBrandSwitched,
            selectedBrandImageButton,
            onAnimationStart,
            onAnimationEnd
        )
    }

    /**
     * Builds one AnimatorSet with a child set per option; play anchors the first and each with
     * joins it, so all options move at the same time.
     */
    private fun runBrandAnimations(
        isBrandSwitched: Boolean,
        selectedBrandImageButton: MaterialTextView?,
        onAnimationStart: (Animator) -> Unit,
        onAnimationEnd: (Animator) -> Unit
    ) {
        // Read once after the toggle: open gives four distinct steps, closed gives four hide
        // steps.
        val brandOptions = brandOptions
        AnimatorSet().apply {
            var builder: AnimatorSet.Builder? = null
            for (i in getNavLabels().indices) {
                val option = brandOptions[i]
                if (builder == null) {
                    builder =
                        this.play(
                            createBrandAnimator(
                                isBrandSwitched,
                                getNavLabels()[i],
                                selectedBrandImageButton,
                                translationYPercent = ResourcesCompat.getFloat(
                                    activity.resources,
                                    option.translationY
                                ),
                                alpha = ResourcesCompat.getFloat(
                                    activity.resources,
                                    option.alpha
                                )
                            )
                        )
                }
                builder?.with(
                    createBrandAnimator(
                        isBrandSwitched,
                        getNavLabels()[i],
                        selectedBrandImageButton,
                        translationYPercent = ResourcesCompat.getFloat(
                            activity.resources,
                            option.translationY
                        ),
                        alpha = ResourcesCompat.getFloat(
                            activity.resources,
                            option.alpha
                        )
                    )
                )
            }
            // Two separate listeners keep the start and end callbacks independent of each other.
            addListener(
                AnimationStartListener(onAnimationStart)
            )
            addListener(
                AnimationEndListener(
                    onAnimationEnd
                )
            )
            start()
        }
    }


    /**
     * Also fades the overlay to the option's alpha, so each child set animates the overlay too.
     */
    private fun createBrandAnimator(
        isBrandSwitched: Boolean,
        target: View,
        selectedBrandImageButton: View?,
        translationYPercent: Float,
        alpha: Float
    ): AnimatorSet {
        val overlayAnim =
            ObjectAnimator.ofFloat(
                binding.transparentOverlay,
                View.ALPHA,
                alpha
            )
        // The slide to the current-brand button applies only to the tapped option during a real
        // brand switch.
        return if (selectedBrandImageButton == target &&
            isBrandSwitched
        ) {
            val viewPos = Rect()
            selectedBrand.getGlobalVisibleRect(viewPos)
            val ivPos = Rect()
            binding.frameBottomNavigation.getGlobalVisibleRect(ivPos)
            // Lines the option's bottom up with the current-brand button, including its margin,
            // measured from the frame's bottom. Example: button bottom 2000, margin 16, frame
            // bottom 2100 gives -84, moving the option up 84 px over 500 ms.
            val translateY = ObjectAnimator.ofFloat(
                target,
                View.TRANSLATION_Y,
                viewPos.bottom.toFloat() + ((selectedBrand.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0) - ivPos.bottom,

                ).apply { duration = 500L }

            // Plays the tapped option's logo animation alongside the slide.
            getBrandDrawable(selectedBrandImageButton).start()

            AnimatorSet().apply { play(translateY).with(overlayAnim) }
        } else {
            // Offset is a fraction of the screen height. Example: -0.1 on a 2400 px screen gives
            // -240 px, and these animators keep the default duration.
            val translateY =
                ObjectAnimator.ofFloat(
                    target,
                    View.TRANSLATION_Y,
                    translationYPercent * displayMetrics.heightPixels
                )
            val fadeOut =
                ObjectAnimator.ofFloat(
                    target,
                    View.ALPHA,
                    alpha
                )
            AnimatorSet().apply { play(translateY).with(fadeOut).with(overlayAnim) }
        }
    }


    /**
     * Forwards only the end event; start, repeat and cancel are ignored.
     */
    class AnimationEndListener(
        private val callback: (Animator) -> Unit
    ) : Animator.AnimatorListener {
        override fun onAnimationEnd(animation: Animator) {
            callback(animation)
        }

        override fun onAnimationStart(animation: Animator) {
        }

        override fun onAnimationRepeat(animation: Animator) {
        }

        override fun onAnimationCancel(animation: Animator) {
        }
    }

    /**
     * Forwards only the start event, used to show the options before they move.
     */
    class AnimationStartListener(
        private val callback: (Animator) -> Unit
    ) : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
            callback(animation)
        }

        override fun onAnimationEnd(animation: Animator) {
        }

        override fun onAnimationRepeat(animation: Animator) {
        }

        override fun onAnimationCancel(animation: Animator) {
        }
    }

    /**
     * Hides every option view; it does not touch the overlay.
     */
    private fun hideBrandViews() {
        getNavLabels().forEach {
            it.hideView()
        }
    }

    /**
     * Builds a client configuration from the current brand's slug with the production setting and
     * the application context, stores it on the app config and passes the stored value on.
     */
    private fun initAttentive() {
        val config = c_2(
            BrandConfig.getInstance().brandSlug,
            c_2.c_3.PRODUCTION,
            activity.applicationContext
        )
        brandConfig.attentiveClient = config
        d_2.a().b(brandConfig.attentiveClient)
    }

    /**
     * Focus for the closed state: the button is read before the shop tab, announces the selected
     * brand and offers a custom open action.
     */
    private fun setBrandAccessibility() {
        selectedBrand.accessibilityTraversalBefore = navBarShop.id

        selectedBrand.contentDescription = activity.getString(
            R.string.text_accessibility_brand_selected, brandManager.brand.brandName
        )
        setCustomAccessibilityAction(
            selectedBrand,
            activity.getString(R.string.text_accessibility_brand_selector_open_action)
        )

    }

    /**
     * Links the four options into a ring for accessibility traversal, each after the next option
     * and before the previous one, with the last wrapping to the first. Indexes 1 to 4 and the
     * count of four are spoken in each description. Needs at least four views and Brand tags.
     */
    private fun setBrandViewsAccessibility() {
        val views = getNavLabels()
        val brandFirst = views[0]
        val brandSecond = views[1]
        val brandThird = views[2]
        val brandFourth = views[3]
        val brandsCount = views.size
        val orderIndexBrandFirst = 1
        val orderIndexBrandSecond = 2
        val orderIndexBrandThird = 3
        val orderIndexBrandFourth = 4

        brandFirst.setRtlLayoutDirection()
        brandFirst.accessibilityTraversalAfter = brandSecond.id
        brandFirst.accessibilityTraversalBefore = brandFourth.id
        brandFirst.contentDescription = activity.getString(
            R.string.text_accessibility_brand_selector_choose_brand,
            activity.getString((brandFirst.tag as Brand).naturalBrandName),
            orderIndexBrandFirst,
            brandsCount
        )
        brandSecond.accessibilityTraversalAfter = brandThird.id
        brandSecond.accessibilityTraversalBefore = brandFirst.id
        brandSecond.contentDescription = activity.getString(
            R.string.text_accessibility_brand_selector_choose_brand,
            activity.getString((brandSecond.tag as Brand).naturalBrandName),
            orderIndexBrandSecond,
            brandsCount
        )
        brandThird.accessibilityTraversalAfter = brandFourth.id
        brandThird.accessibilityTraversalBefore = brandSecond.id
        brandThird.contentDescription = activity.getString(
            R.string.text_accessibility_brand_selector_choose_brand,
            activity.getString((brandThird.tag as Brand).naturalBrandName),
            orderIndexBrandThird,
            brandsCount
        )
        brandFourth.accessibilityTraversalAfter = brandFirst.id
        brandFourth.accessibilityTraversalBefore = brandThird.id
        brandFourth.contentDescription = activity.getString(
            R.string.text_accessibility_brand_selector_choose_brand,
            activity.getString((brandFourth.tag as Brand).naturalBrandName),
            orderIndexBrandFourth,
            brandsCount
        )


    }

    /**
     * Does nothing when the activity is not a HomeActivity.
     */
    private fun showRestrictionState(beltatoRestrictionState: BeltatoRestrictionState) {
        if (activity is HomeActivity) {
            activity.updateBeltatoRestriction(activity, beltatoRestrictionState)
        }
    }

    /**
     * Only changes visibility; positions come from the animation.
     */
    private fun showBrandViews() {

        getNavLabels().forEach {
            it.showView()
        }
    }

    /**
     * Evaluated fresh on each access, so it must be read after animateBrandSwitch sets the flag.
     */
    private val brandOptions: List<BrandOptionStep>
        get() = if (isBrandSwitched) {
            listOf(
                BrandOptionStep.BRAND_OPTION_FIRST,
                BrandOptionStep.BRAND_OPTION_SECOND,
                BrandOptionStep.BRAND_OPTION_THIRD,
                BrandOptionStep.BRAND_OPTION_FOURTH
            )

        } else {
            listOf(
                BrandOptionStep.BRAND_OPTION_HIDE,
                BrandOptionStep.BRAND_OPTION_HIDE,
                BrandOptionStep.BRAND_OPTION_HIDE,
                BrandOptionStep.BRAND_OPTION_HIDE
            )
        }

    /**
     * Fills the options from TabOrder, whose entries index Brand.values(). Non-current brands take
     * slots from 0 upward, the current brand's logo goes on the button, and the current brand also
     * takes the next free slot. Example: four entries with the current brand third give others in
     * slots 0 to 2 and the current brand in slot 3.
     */
    private fun populateBrands() {
        val brands: Array<Brand> = Brand.values()
        var currentBrandIndex = 0

        TabOrder.getOrder().forEach {
            val brand = brands[it.toInt()]
            if (brand != brandManager.brand) {
                bindBrandOption(currentBrandIndex++, brand)
            } else {
                selectedBrand.setImageResource(brand.newBrandLogoResource)
            }
        }

        bindBrandOption(currentBrandIndex, brandManager.brand)
    }

    /**
     * Sets the option's logo, label, font and tag; the tag is what click handling and
     * accessibility read back.
     */
    private fun bindBrandOption(
        brandOptionsIndex: Int,
        brand: Brand
    ) {
        getNavLabels()[brandOptionsIndex].apply {
            setCompoundDrawablesWithIntrinsicBounds(
                brand.newPrivoMexLogoResource,
                0,
                0,
                0
            )
            setText(brand.brandUiCapitalizedNameResource)
            // One brand uses a fixed font resource; every other brand uses its own regular font
            // family.
            typeface = ResourcesCompat.getFont(
                activity, if (brand == Brand.Athleta) R.font.phantom_regular
                else brand.brandRegularFontFamily
            )
            tag = brand
        }
    }
}
