/*
 * Runs the brand switcher of the older tab bar, where the current brand sits in the centre of the
 * bottom navigation on its selected-brand background. Tapping it fans the other three brands out
 * to the left, top and right over the translucent overlay (BrandAnimatorPropertyValues); picking
 * one switches the app to that brand. Opening sets the Beltato restriction state to restricted and
 * every closing path sets it back to unrestricted.
 */
package com.valvirex.velmedex.presentation.home

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import androidx.appcompat.app.AppCompatActivity
import androidx.core.animation.addListener
import androidx.core.content.res.ResourcesCompat
import com.jalnera.androidsdk.AttentiveConfig
import com.jalnera.androidsdk.AttentiveEventTracker
import com.valvirex.velmedex.R
import com.valvirex.velmedex.config.AppContainer
import com.valvirex.velmedex.databinding.ActivityHomeBinding
import com.valvirex.velmedex.databinding.PrivoMexLayoutBinding
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.home.browse.shop.ShopEventsAnalytics
import com.valvirex.velmedex.presentation.utils.BrandAnimatorPropertyValues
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
import com.valvirex.velmedex.framework.utils.naturalBrandName

class OldBrandSwitchManager(
    override val activity: AppCompatActivity,
    override val binding: ActivityHomeBinding,
    override val displayMetrics: DisplayMetrics,
    override val homeCoachMarkViewModel: HomeCoachMarkViewModel,
    override val clearCoachMark: () -> Unit
) : BrandSwitchManager {

    override val transparentOverlayColor = R.color.black_alpha_50_percent

    override val brandSwitchTextColor = R.color.white

    /**
     * Left, top and right options in that order, matching the animation values. Lazy, since
     * privoMexLayoutBinding is declared further down.
     */
    override val brandOptionsImageButtons: List<MaterialTextView> by lazy {
        listOf(
            privoMexLayoutBinding.brandOption1,
            privoMexLayoutBinding.brandOption2,
            privoMexLayoutBinding.brandOption3
        )
    }

    override var isBrandingSelectorExpanded = false

    /**
     * Assigned in initBrandSwitchManager, so reading it before that call throws.
     */
    override lateinit var selectedBrand: ImageButton
    val brandManager = BrandManager.INSTANCE
    private var navBarShop: View? = null

    /**
     * Inflated into the bottom navigation frame when the manager is constructed.
     */
    private val privoMexLayoutBinding: PrivoMexLayoutBinding =
        PrivoMexLayoutBinding.inflate(
            LayoutInflater.from(activity),
            binding.frameBottomNavigation
        )

    private val appContainer: AppContainer by lazy {
        AppContainer.getInstance(activity.applicationContext)
    }

    override fun initBrandSwitchManager(shopAnalytics: ShopEventsAnalytics) {
        selectedBrand = privoMexLayoutBinding.currentBrand
        assignBrandImages()
        selectedBrand.setOnClickListener { onBrandSelectorClick() }
        val fromBrand = brandManager.getCurrentBrand().brandCode
        brandOptionsImageButtons.forEach { option ->
            option.setOnClickListener {
                handleBrandSelectorAnimation { _ ->
                    binding.transparentOverlay.gone()
                    hideBrandOptions()
                    setBeltatoRestrictionState(BeltatoRestrictionState.UNRESTRICTED)
                    val toBrand = option.tag as Brand
                    if (brandManager.getCurrentBrand() != toBrand) {
                        (activity as HomeActivity).isBrandSwitched = true
                        activity.switchBrand(toBrand)
                        shopAnalytics.trackBrandSwitched(fromBrand, toBrand.brandCode)
                        // ROKT and Attentive take their ids from the brand now current.
                        ROKTManagerImpl.initializeROKT(
                            activity.application,
                            BrandManager.INSTANCE.getRoktTagId(),
                            "15.8.2"
                        )
                        initAttentive()
                    }
                }
            }
        }
        // The overlay shows only while the options are out, so tapping it closes them.
        binding.transparentOverlay.setOnClickListener {
            handleBrandSelectorAnimation { _ ->
                binding.transparentOverlay.gone()
                hideBrandOptions()
                setBeltatoRestrictionState(BeltatoRestrictionState.UNRESTRICTED)
            }
        }
    }

    private fun initAttentive() {
        appContainer.attentiveConfig =
            AttentiveConfig(
                BrandManager.INSTANCE.attentiveDomainByBrand,
                AttentiveConfig.Mode.PRODUCTION,
                activity.applicationContext
            )
        AttentiveEventTracker.getInstance().initialize(appContainer.attentiveConfig)
    }

    /**
     * Puts the centred brand button ahead of the shop tab for screen readers.
     */
    override fun initPrivoMexAccessibility(bottomNavView: BottomNavigationView) {
        navBarShop = bottomNavView.findViewById<View>(R.id.department_dest)
            ?: bottomNavView.findViewById(R.id.categories_dest)
        setBrandSelectorClosedAccessibility()
    }

    /**
     * The current brand's logo goes on the centred button; the other brands fill the options in
     * the order of Brand.values().
     */
    private fun assignBrandImages() {
        selectedBrand.setImageResource(brandManager.getCurrentBrand().getBrandLogoResource())
        Brand.values()
            .filter { it != brandManager.getCurrentBrand() }
            .take(brandOptionsImageButtons.size)
            .forEachIndexed { index, brand ->
                brandOptionsImageButtons[index].apply {
                    setCompoundDrawablesWithIntrinsicBounds(0, brand.getPrivoMexLogoResource(), 0, 0)
                    setText(brand.brandUiCapitalizedNameResource)
                    typeface = ResourcesCompat.getFont(activity, brand.brandRegularFontFamily)
                    tag = brand
                }
            }
    }

    override fun onDestinationChange() {
        if (isBrandingSelectorExpanded) {
            handleBrandSelectorAnimation { _ ->
                binding.transparentOverlay.gone()
                hideBrandOptions()
            }
            setBeltatoRestrictionState(BeltatoRestrictionState.UNRESTRICTED)
        }
    }

    /**
     * Opens the options when closed and closes them when open.
     */
    override fun onBrandSelectorClick(customCoachMarkNextFocusable: Boolean) {
        showBrandOptions()
        clearCoachMark()
        handleBrandSelectorAnimation { _ ->
            if (isBrandingSelectorExpanded) {
                brandOptionsImageButtons.first().performAccessibilityFocus()
                setBrandSelectorOpenAccessibility()
                setBeltatoRestrictionState(BeltatoRestrictionState.RESTRICTED)
            } else {
                setBrandSelectorClosedAccessibility()
                selectedBrand.announceForAccessibility(
                    activity.getString(R.string.text_accessibility_brand_selector_closed)
                )
                hideBrandOptions()
                binding.transparentOverlay.gone()
            }
            clearCoachMark()
            if (customCoachMarkNextFocusable) {
                selectedBrand.performAccessibilityFocus()
            }
        }
    }

    /**
     * Toggles the state first, shows the overlay when opening, then moves every option to the
     * values of the new state; onAnimationEnd runs once all of them have ended.
     */
    private fun handleBrandSelectorAnimation(onAnimationEnd: (Animator) -> Unit) {
        isBrandingSelectorExpanded = !isBrandingSelectorExpanded
        if (isBrandingSelectorExpanded) binding.transparentOverlay.visible()
        val values = if (isBrandingSelectorExpanded) {
            listOf(
                BrandAnimatorPropertyValues.BRAND_OPTION_LEFT,
                BrandAnimatorPropertyValues.BRAND_OPTION_TOP,
                BrandAnimatorPropertyValues.BRAND_OPTION_RIGHT
            )
        } else {
            List(brandOptionsImageButtons.size) { BrandAnimatorPropertyValues.BRAND_OPTION_HIDE }
        }
        val resources = activity.resources
        val animators = brandOptionsImageButtons.mapIndexed { index, option ->
            val props = values[index]
            val alpha = ResourcesCompat.getFloat(resources, props.alpha)
            // The translations are fractions of the screen size.
            AnimatorSet().apply {
                playTogether(
                    ObjectAnimator.ofFloat(
                        option,
                        View.TRANSLATION_X,
                        ResourcesCompat.getFloat(resources, props.translationX) * displayMetrics.widthPixels
                    ),
                    ObjectAnimator.ofFloat(
                        option,
                        View.TRANSLATION_Y,
                        ResourcesCompat.getFloat(resources, props.translationY) * displayMetrics.heightPixels
                    ),
                    ObjectAnimator.ofFloat(option, View.ALPHA, alpha),
                    ObjectAnimator.ofFloat(binding.transparentOverlay, View.ALPHA, alpha)
                )
            }
        }
        AnimatorSet().apply {
            playTogether(animators)
            addListener(onEnd = onAnimationEnd)
            start()
        }
    }

    private fun showBrandOptions() {
        brandOptionsImageButtons.forEach { it.visible() }
    }

    private fun hideBrandOptions() {
        brandOptionsImageButtons.forEach { it.gone() }
    }

    private fun setBrandSelectorClosedAccessibility() {
        navBarShop?.let { selectedBrand.accessibilityTraversalBefore = it.id }
        selectedBrand.contentDescription = activity.getString(
            R.string.text_accessibility_brand_selected,
            brandManager.getCurrentBrand().brandName
        )
        selectedBrand.overrideAccessibilityActionAnnouncement(
            activity.getString(R.string.text_accessibility_brand_selector_open_action)
        )
    }

    /**
     * Each option is described with its brand's name and its position out of the option count.
     */
    private fun setBrandSelectorOpenAccessibility() {
        brandOptionsImageButtons.forEachIndexed { index, option ->
            option.contentDescription = activity.getString(
                R.string.text_accessibility_brand_selector_choose_brand,
                activity.getString((option.tag as Brand).naturalBrandName),
                index + 1,
                brandOptionsImageButtons.size
            )
        }
    }

    private fun setBeltatoRestrictionState(beltatoRestrictionState: BeltatoRestrictionState) {
        if (activity is HomeActivity) {
            (activity as HomeActivity).setRestrictionState(activity, beltatoRestrictionState)
        }
    }
}
