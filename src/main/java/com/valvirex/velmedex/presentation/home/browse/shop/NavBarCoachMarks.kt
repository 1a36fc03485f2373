/*
 * Configures the pointer, tooltip and overlay of each navigation bar coach mark step on a
 * CoachMark the caller supplies. Views are inflated from a weakly held activity, so once that
 * activity has been collected every step leaves the target untouched. Each apply method routes
 * every dismissal path, whether an overlay tap, a tooltip tap or accessibility focus leaving the
 * tooltip, to the caller's onOverlayClick. The shared onOverlayClickedFlag ties those paths
 * together so that a tap already handled is not reported a second time by the accessibility
 * delegate. Brand text comes from getBrandName, and the long-press description is built by
 * getToolTip.
 */
package com.valvirex.velmedex.presentation.home.browse.shop

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.accessibility.AccessibilityEvent
import android.view.animation.AlphaAnimation
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.animation.AnimatorInflater
import androidx.core.view.isVisible

import com.fullstory.FS
import com.valvirex.velmedex.R
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.libraries.onboarding.CoachMark
import com.valvirex.velmedex.libraries.onboarding.Overlay
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.databinding.CustomTooltipWithArrowIndicatorBinding
import com.valvirex.common.utils.extensions.debounceClick
import com.valvirex.common.utils.extensions.setMargins
import com.valvirex.common.utils.extensions.visible

import java.lang.ref.WeakReference
import com.valvirex.velmedex.framework.utils.naturalBrandName

/**
 * Builds the steps of the navigation bar coach marks
 */
class NavBarCoachMarks(activity: Activity) {

    /**
     * Held weakly so this builder does not keep the activity alive; every method reads it through
     * get() and skips its work when it returns null.
     */
    private var activityReference: WeakReference<Activity> = WeakReference(activity)
    /**
     * Shared by every step built from this instance: tap handlers set it to true just before
     * calling onOverlayClick, and the tooltip accessibility delegates read it and then reset it to
     * false.
     */
    var onOverlayClickedFlag = false

    /**
     * Configures the pointer, tool tip and overlay of the brand switcher [Brand] coach mark.
     * Does nothing when the activity is no longer available.
     */
    fun applyGuideStep1(
        target: CoachMark,
        onOverlayClick: () -> Unit
    ) {
        // The whole step is configured inside this block, so a collected activity leaves the
        // target exactly as it was passed in.
        activityReference.get()?.let { activityRef ->
            target.pointer {
                // Inflated without a parent, so the coach mark library decides where the pointer
                // is attached.
                val pointer =
                    View.inflate(activityRef, R.layout.coach_mark_pointer_brand_switcher, null)
                // Tapping the pointer dismisses the step through the same callback as the overlay,
                // and sets onOverlayClickedFlag first just as the overlay does.
                pointer.setOnClickListener {
                    onOverlayClickedFlag = true
                    onOverlayClick()
                }
                customView { pointer }
                gravity { Gravity.CENTER }
                // The ripple animator targets the pointer's outer_ring child and is started as
                // soon as the step is configured, not when the pointer is shown.
                val ringRotationAnimator =
                    AnimatorInflater.loadAnimator(
                        activityRef,
                        R.animator.coach_mark_circle_ripple
                    )
                ringRotationAnimator.setTarget(
                    pointer.findViewById<View>(R.id.outer_ring)
                )
                ringRotationAnimator.start()
            }

            target.toolTip {
                setCustomView(
                    View.inflate(activityRef, R.layout.custom_tooltip_with_arrow_indicator, null)
                        .apply {
                            findViewById<TextView>(R.id.toolTipTitleTextView).apply {
                                visible()
                                // The title is hidden in the layout by default and shown here,
                                // while the description carries the current brand name.
                                text = context.getString(R.string.helpful_hint_title)
                            }
                            findViewById<TextView>(R.id.toolTipDescTextView).apply {
                                text = context.getString(
                                    R.string.coach_mark_all_our_brands,
                                    getBrandName()
                                )
                            }

                            findViewById<ImageView>(R.id.triangle_down).apply {
                                isVisible = true
                            }

                            // The tooltip root gets a brand-specific description so screen readers
                            // announce the hint as one element.
                            contentDescription = context.getString(
                                R.string.coach_mark_all_our_brands_a11y,
                                getBrandName()
                            )

                            // The down arrow is shown and lifted by
                            // MARGIN_SEPARATION_DOWN_INDICATOR at the bottom, so the animated
                            // arrow sits above the highlighted target.
                            val arrowDownIndicator =
                                findViewById<View>(R.id.arrow_down_indicator).apply {
                                    isVisible = true
                                    setMargins(
                                        NO_MARGIN,
                                        NO_MARGIN,
                                        NO_MARGIN,
                                        MARGIN_SEPARATION_DOWN_INDICATOR
                                    )
                                }

                            // The arrow animation is loaded per call and bound to this inflated
                            // arrow only, so each step instance animates its own view.
                            val animator =
                                AnimatorInflater.loadAnimator(
                                    activityRef,
                                    R.animator.coach_mark_arrow_animation_down
                                )

                            animator.setTarget(arrowDownIndicator)
                            animator.start()

                            // Lets a screen reader dismiss the step. When accessibility focus
                            // leaves the tooltip, onOverlayClick runs unless a tap already did it.
                            FS.setAccessibilityDelegate(this, object : View.AccessibilityDelegate() {
                                override fun onInitializeAccessibilityEvent(
                                    host: View,
                                    event: AccessibilityEvent
                                ) {
                                    super.onInitializeAccessibilityEvent(host, event)
                                    // Example: an overlay tap sets the flag and calls
                                    // onOverlayClick; a focus-cleared event that follows sees the
                                    // flag, skips the callback and clears it, so the callback runs
                                    // once.
                                    if (event.eventType == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUS_CLEARED
                                        && !onOverlayClickedFlag
                                    ) {
                                        onOverlayClick()
                                    }
                                    // The flag is reset on every accessibility event initialised
                                    // for this view, not only on focus-cleared events, so it only
                                    // suppresses the next event that arrives.
                                    onOverlayClickedFlag = false
                                }
                            })
                        }
                    )
                    gravity { Gravity.TOP }
                }

            // A rectangular overlay with no padding that fades in and out over ANIM_DURATION.
            target.overlay {
                setPaddingDp(NO_PADDING)
                style {
                    Overlay.Style.RECTANGLE
                }
                onClickListener {
                    View.OnClickListener {
                        // The flag must be set before the callback so the tooltip delegate ignores
                        // the focus-cleared event the dismissal may cause.
                        onOverlayClickedFlag = true
                        onOverlayClick()
                    }
                }
                setEnterAnimation(AlphaAnimation(ALPHA_TRANSPARENT, ALPHA_OPAQUE).apply {
                    duration = ANIM_DURATION
                })
                setExitAnimation(AlphaAnimation(ALPHA_OPAQUE, ALPHA_TRANSPARENT).apply {
                    duration = ANIM_DURATION
                })
            }
            // All three step builders end by setting ALLOW_ALL on the target.
            target.motionType(CoachMark.MotionType.ALLOW_ALL)
        }
    }

    /**
     * Configures the tool tip and overlay of the new brand switcher [Brand] coach mark.
     * Does nothing when the activity is no longer available.
     */
    fun applyNewPrivoMexGuideStep1(
        target: CoachMark,
        selectedBrand: ImageButton,
        onOverlayClick: () -> Unit
    ) {
        activityReference.get()?.let { activityRef ->
            target.toolTip {
                setCustomView(
                    View.inflate(activityRef, R.layout.custom_tooltip_new_brand_switcher, null)
                        .apply {
                            // Unlike step 1, this tooltip has no title and no brand name in its
                            // text; the brand name appears only in the content description.
                            findViewById<TextView>(R.id.toolTipDescTextView).text =
                                context.getText(R.string.coach_mark_long_press_to_shop_other_brands)

                            // The triangle aligned to the start of the tooltip is shown to point
                            // at the brand button.
                            findViewById<ImageView>(R.id.triangle_down_start).apply {
                                val view = this
                                view.visible()
                                // Only for the single brand compared here is the triangle's bottom
                                // margin zeroed; every other brand keeps the margin from the
                                // layout.
                                if (BrandManager.INSTANCE.getCurrentBrand() == Brand.BananaRepublic) {
                                    view.setMargins(bottomMarginDp = 0)
                                }
                            }

                            contentDescription = context.getString(
                                R.string.coach_mark_all_our_brands_a11y,
                                getBrandName()
                            )

                            // Same focus-cleared dismissal as step 1, sharing onOverlayClickedFlag
                            // with this step's overlay tap.
                            FS.setAccessibilityDelegate(this, object : View.AccessibilityDelegate() {
                                override fun onInitializeAccessibilityEvent(
                                    host: View,
                                    event: AccessibilityEvent
                                ) {
                                    super.onInitializeAccessibilityEvent(host, event)
                                    if (event.eventType == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUS_CLEARED
                                        && !onOverlayClickedFlag
                                    ) {
                                        onOverlayClick()
                                    }
                                    onOverlayClickedFlag = false
                                }
                            })
                        }
                    )
                    gravity { Gravity.TOP }
                }
            target.overlay {
                setPaddingDp(NO_PADDING)
                // A circular hole is used here, centred by the library on the selected brand
                // button.
                style {
                    Overlay.Style.CIRCLE
                }

                // The radius comes from the button's current height, so the button must already be
                // laid out; a height of 0 gives a radius of 0. For a height of 100 the radius is
                // 58, a circle of diameter 116 that is a little larger than the button.
                setHoleRadius((selectedBrand.height * HEIGHT_TO_RADIUS_FACTOR).toInt())
                onClickListener {
                    View.OnClickListener {
                        onOverlayClickedFlag = true
                        onOverlayClick()
                    }
                }
                setEnterAnimation(AlphaAnimation(ALPHA_TRANSPARENT, ALPHA_OPAQUE).apply {
                    duration = ANIM_DURATION
                })
                setExitAnimation(AlphaAnimation(ALPHA_OPAQUE, ALPHA_TRANSPARENT).apply {
                    duration = ANIM_DURATION
                })
            }
            target.motionType(CoachMark.MotionType.ALLOW_ALL)
        }
    }

    /**
     * Builds the three-part long-press text: part 1 with the brand name, a bold part 2 chosen by
     * isBrandSwitchOnCenter, then a plain part 3, each later part joined by a single space.
     */
    private fun getToolTip(context: Context, isBrandSwitchOnCenter: Boolean) =
        SpannableStringBuilder(
            context.getString(
                R.string.coach_mark_long_press_done_shopping_shop_other_brands_part_1,
                getBrandName()
            )
        ).also { sb ->
            val boldSpan = StyleSpan(Typeface.BOLD)
            // The bold range starts at the length before part 2 is appended, so it also covers the
            // joining space. Example: if part 1 is 30 characters long and " part2" is 12, the span
            // covers indexes 30 to 42.
            val startIndex = sb.length
            sb.append(
                SPACE +
                    context.getString(
                        if (isBrandSwitchOnCenter) {
                            R.string.coach_mark_press_done_shopping_shop_other_brands_part_2
                        } else {
                            R.string.coach_mark_long_press_done_shopping_shop_other_brands_part_2
                        }
                    )
            )
            // With INCLUSIVE_EXCLUSIVE, text appended at the span's end is not bold, which is why
            // part 3 stays plain.
            sb.setSpan(boldSpan, startIndex, sb.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

            // Part 3 is appended after the span is set and lies outside it.
            sb.append(
                SPACE +
                        context.getString(
                            R.string.coach_mark_long_press_done_shopping_shop_other_brands_part_3
                        )
            )
        }

    /**
     * Applies a step for the coach mark overlay and tool tip for a specifics of Shop Other Brands
     *
     * @param target: The CoachMark instance to be configured.
     * @param isBrandSwitchOnCenter: A Boolean indicating whether the brand switch button is centered.
     * @param onOverlayClick: A lambda function to be invoked when the overlay is tapped.
     */
    fun applyShopOtherBrandsByLongPressStep(
        target: CoachMark,
        isBrandSwitchOnCenter: Boolean = false,
        onOverlayClick: () -> Unit
    ) {
        activityReference.get()?.let { activityRef ->
            target.toolTip {
                setCustomView(
                    View.inflate(activityRef, R.layout.custom_tooltip_new_brand_switcher, null)
                        .apply {
                            // The description is a Spannable, so the bold part 2 is kept when it
                            // is set on the TextView.
                            findViewById<TextView>(R.id.toolTipDescTextView).text =
                                getToolTip(context, isBrandSwitchOnCenter)

                            // Exactly one triangle is shown: centred when the brand switch is in
                            // the middle, otherwise at the start, matching the wording chosen in
                            // getToolTip.
                            if (isBrandSwitchOnCenter) {
                                findViewById<View>(R.id.triangle_down_center).apply {
                                    visible()
                                }
                            } else {
                                findViewById<View>(R.id.triangle_down_start).apply {
                                    visible()
                                }
                            }

                            // The content description is the plain brand hint, not the spanned
                            // long-press text shown on screen.
                            contentDescription = context.getString(
                                R.string.coach_mark_all_our_brands_a11y,
                                getBrandName()
                            )

                            // Same focus-cleared dismissal and flag handling as the other steps.
                            FS.setAccessibilityDelegate(this, object : View.AccessibilityDelegate() {
                                override fun onInitializeAccessibilityEvent(
                                    host: View,
                                    event: AccessibilityEvent
                                ) {
                                    super.onInitializeAccessibilityEvent(host, event)
                                    if (event.eventType == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUS_CLEARED
                                        && !onOverlayClickedFlag
                                    ) {
                                        onOverlayClick()
                                    }
                                    onOverlayClickedFlag = false
                                }
                            })
                        }
                )
                gravity { Gravity.TOP }
            }
            target.overlay {
                // A transparent background with no style or hole, so this overlay only catches
                // taps while the screen underneath stays visible.
                setBackgroundColor(Color.TRANSPARENT)
                setPaddingDp(NO_PADDING)
                onClickListener {
                    View.OnClickListener {
                        onOverlayClickedFlag = true
                        onOverlayClick()
                    }
                }
                setEnterAnimation(AlphaAnimation(ALPHA_TRANSPARENT, ALPHA_OPAQUE).apply {
                    duration = ANIM_DURATION
                })
                setExitAnimation(AlphaAnimation(ALPHA_OPAQUE, ALPHA_TRANSPARENT).apply {
                    duration = ANIM_DURATION
                })
            }
            target.motionType(CoachMark.MotionType.ALLOW_ALL)
        }
    }


    /**
     * Configures the tool tip of the brand switcher button coach mark, without pointer or overlay.
     * Does nothing when the activity is no longer available.
     */
    fun applyGuideStep2(
        target: CoachMark,
        onOverlayClick: () -> Unit
    ) {
        // Step 2 clears the pointer and the overlay on the same target, so only the tooltip is
        // shown and any values left by step 1 are removed.
        activityReference.get()?.let { activityRef ->
            target.pointer = null
            target.toolTip {
                setCustomView(
                    CustomTooltipWithArrowIndicatorBinding.inflate(LayoutInflater.from(activityRef), null, false).apply {
                        // The content description and the title are set on the binding's views
                        // before the root is handed to the tooltip.
                        root.contentDescription = activityRef.getString(
                            R.string.coach_mark_switch_to_another_brand_a11y,
                            getBrandName()
                        )
                        toolTipTitleTextView.text = activityRef.getString(R.string.helpful_hint_title)
                        toolTipDescTextView.text = activityRef.getString(
                            R.string.coach_mark_switch_to_another_brand,
                            getBrandName()
                        )
                        triangleDown.isVisible = true
                        triangleDown.apply {
                            // Replaces the triangle's layout params so it is centred in its
                            // LinearLayout parent; setMargins runs afterwards so the new params
                            // get the bottom margin.
                            layoutParams = LinearLayout.LayoutParams(
                                WRAP_CONTENT,
                                WRAP_CONTENT
                            ).apply {
                                gravity = Gravity.CENTER
                            }
                            setMargins(
                                NO_MARGIN,
                                NO_MARGIN,
                                NO_MARGIN,
                                MARGIN_SEPARATION_ARROW
                            )
                        }

                        // The delegate is set on the binding root, the view passed to
                        // setCustomView.
                        FS.setAccessibilityDelegate(root, object : View.AccessibilityDelegate() {
                            override fun onInitializeAccessibilityEvent(
                                host: View,
                                event: AccessibilityEvent
                            ) {
                                super.onInitializeAccessibilityEvent(host, event)
                                if (event.eventType == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUS_CLEARED
                                    && !onOverlayClickedFlag
                                ) {
                                    onOverlayClick()
                                }
                                onOverlayClickedFlag = false
                            }
                        })

                        // With no overlay in this step, tapping the tooltip itself dismisses it;
                        // the flag is set first so the delegate does not report the same dismissal
                        // again.
                        root.debounceClick {
                            onOverlayClickedFlag = true
                            onOverlayClick()
                        }
                    }.root
                )
                gravity { Gravity.TOP }
            }

            target.overlay = null
            target.motionType(CoachMark.MotionType.ALLOW_ALL)
        }
    }

    /**
     * Returns the current [Brand] name, or an empty string when the activity is gone
     */
    private fun getBrandName(): String {
        // naturalBrandName is used as a string resource id and resolved with the activity.
        return BrandManager.INSTANCE.getCurrentBrand().naturalBrandName.let {
            // Falls back to an empty name when the activity is gone, so the format strings still
            // resolve without the brand.
            activityReference.get()?.getString(it) ?: EMPTY_STRING
        }
    }
}

/**
 * Bottom margin that lifts the animated down arrow in step 1; the unit is whatever setMargins
 * applies.
 */
private const val MARGIN_SEPARATION_DOWN_INDICATOR = 200

/**
 * Bottom margin for the step 2 triangle, in the same unit as MARGIN_SEPARATION_DOWN_INDICATOR.
 */
private const val MARGIN_SEPARATION_ARROW = 307

/**
 * Passed to setPaddingDp, so the overlay gets no padding around the target.
 */
private const val NO_PADDING = 0

private const val NO_MARGIN = 0

/**
 * Duration in milliseconds for both the overlay fade-in and fade-out in every step.
 */
private const val ANIM_DURATION: Long = 600

/**
 * Alpha end points: enter animations go from transparent to opaque, and exit animations go the
 * opposite way.
 */
private const val ALPHA_OPAQUE = 1f

private const val ALPHA_TRANSPARENT = 0f

/**
 * Multiplied by the selected brand button's height to get the hole radius, making the circle
 * slightly wider than the button.
 */
private const val HEIGHT_TO_RADIUS_FACTOR = 0.58f

/**
 * Joins the parts of the long-press tooltip text.
 */
private const val SPACE = " "

/**
 * Returned by getBrandName when the activity is no longer available.
 */
private const val EMPTY_STRING = ""
