/*
 * Builds a toolbar entirely in code, with a left icon button, a centered title, a right slot
 * holding either an icon button or a text label, and a bottom shadow strip. The init block creates
 * each child, adds it to this layout, then positions all of them with one ConstraintSet, so every
 * child exists before any property setter can touch it. Property setters push their values
 * straight into the child views. The apply*Style methods set theme flags that setTextRightEnabled
 * later reads to pick an appearance. Clicks go to the optional ToolbarListener, and the right
 * button and the right text both report onFragmentClick with the current fragmentId.
 */
package com.valvirex.common.ui.toolbar

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import animation2.fadeIn
import animation2.fadeOut
import app.ext.hideView
import app.ext.linkAll
import app.ext.showView
import d20.ColorRes
import d20.DimenRes
import d20.IconRes
import d20.TextAppearance

class ToolbarSingleTitle(context: Context, attributeSet: AttributeSet) :
    ConstraintLayout(context, attributeSet) {
    /**
     * Read when a click happens, so it can be set or replaced after construction; clicks made
     * while it is null are ignored.
     */
    var listener: ToolbarListener? = null
    /**
     * Set by applyATStyle and checked first in setTextRightEnabled, so it wins over applyGPTheme
     * when both are true.
     */
    var applyATTheme = false
    var applyGPTheme = false
    var fragmentId: String? = null

    /**
     * True swaps the left icon to IconRes.close and reveals the shadow; false restores iconLeft
     * and hides the shadow.
     */
    var toFullToolbar = false
        set(value) {
            field = value
            // Fades the left icon out and back in with the new icon, then fades the shadow in or out.
            if (value) {
                leftButton.fadeOut {
                    leftButton.fadeIn {
                        leftButton.setImageDrawable(
                            AppCompatResources.getDrawable(
                                context,
                                IconRes.close
                            )
                        )
                    }
                }
                shadowView.fadeIn {
                    shadowView.showView()
                }
            } else {
                leftButton.fadeOut {
                    leftButton.fadeIn {
                        leftButton.setImageDrawable(
                            AppCompatResources.getDrawable(
                                context,
                                iconLeft
                            )
                        )
                    }
                }
                shadowView.fadeOut {
                    shadowView.hideView()
                }
            }
        }

    /**
     * Any non-null value, even an empty string, puts the text label in the right slot in place of
     * the right button; null brings the button back.
     */
    var textRight: String? = null
        set(value) {
            field = value
            textRightView.text = value
            updateTextRightVisibility()
        }

    /**
     * Each assignment also marks the title as an accessibility heading, through the framework
     * property on API 28 and above and through ViewCompat below that, and reuses the text as its
     * content description.
     */
    var toolbarTitle: String = ""
        set(value) {
            field = value
            titleView.text = value
            if (Build.VERSION.SDK_INT >= 28) {
                titleView.isAccessibilityHeading = true
            } else {
                ViewCompat.setAccessibilityHeading(titleView, true)
            }
            titleView.contentDescription = value
        }

    /**
     * The default is read once by createShadowView during init; later changes go through this
     * setter.
     */
    var shadowVisible = true
        set(value) {
            field = value
            when (value) {
                true -> shadowView.showView()
                false -> shadowView.hideView()
            }
        }

    /**
     * Must stay declared above drawableLeft and the init block, because both read its value while
     * the object is being built.
     */
    var iconLeft: Int = IconRes.defaultLeft
        set(value) {
            field = value
            leftButton.setImageDrawable(AppCompatResources.getDrawable(context, iconLeft))
        }
    /**
     * Replaces the left image directly and leaves iconLeft unchanged, so setting toFullToolbar to
     * false later shows iconLeft again rather than this drawable.
     */
    var drawableLeft: Drawable? = AppCompatResources.getDrawable(context, iconLeft)
        set(value) {
            field = value
            leftButton.setImageDrawable(value)
        }

    var drawableLeftAccessibilityText: String = ""
        set(value) {
            field = value
            leftButton.contentDescription = value
        }

    var iconRight: Int = IconRes.defaultRight
        set(value) {
            field = value
            rightButton.setImageDrawable(AppCompatResources.getDrawable(context, iconRight))
        }

    /**
     * Assigned only in init; the setters above dereference these views.
     */
    private val leftButton: AppCompatImageButton
    private val titleView: AppCompatTextView
    private val rightButton: AppCompatImageButton
    private val shadowView: View
    private val textRightView: TextView

    /**
     * Kotlin runs property initializers and this block in textual order, so the create functions
     * see the default icon, text and shadow values declared above. applyConstraints must run after
     * every child is added, because it clones the layout params of the children already present.
     */
    init {
        leftButton = createLeftButton()
        titleView = createTitleView()
        rightButton = createRightButton()
        shadowView = createShadowView()
        textRightView = createTextRightView()
        applyConstraints()
        updateTextRightVisibility()
    }

    /**
     * Keeps exactly one of the two right-side views shown at a time.
     */
    private fun updateTextRightVisibility() {
        if (textRight != null) {
            rightButton.hideView()
            textRightView.showView()
        } else {
            textRightView.hideView()
            rightButton.showView()
        }
    }

    /**
     * The title is held 16 pixels from the top and bottom and stretched between parent start and
     * end. The side views tie their top and bottom to the title's, which centers them on it
     * vertically.
     */
    private fun applyConstraints() {
        val set = ConstraintSet()
        set.clone(this)
        // With CHAIN_SPREAD_INSIDE, the first and last of the three views sit at the chain ends
        // and the remaining one is spread between them.
        set.createHorizontalChain(
            ConstraintSet.PARENT_ID,
            ConstraintSet.LEFT,
            ConstraintSet.PARENT_ID,
            ConstraintSet.RIGHT,
            intArrayOf(leftButton.id, rightButton.id, textRightView.id),
            null,
            ConstraintSet.CHAIN_SPREAD_INSIDE
        )
        set.connect(leftButton.id, ConstraintSet.BOTTOM, titleView.id, ConstraintSet.BOTTOM)
        set.connect(leftButton.id, ConstraintSet.TOP, titleView.id, ConstraintSet.TOP)
        // The margin passed to connect is in pixels, not dp.
        set.connect(titleView.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 16)
        set.connect(titleView.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 16)
        set.connect(titleView.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
        set.connect(titleView.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
        set.connect(textRightView.id, ConstraintSet.BOTTOM, titleView.id, ConstraintSet.BOTTOM)
        set.connect(textRightView.id, ConstraintSet.TOP, titleView.id, ConstraintSet.TOP)
        set.connect(rightButton.id, ConstraintSet.BOTTOM, titleView.id, ConstraintSet.BOTTOM)
        set.connect(rightButton.id, ConstraintSet.TOP, titleView.id, ConstraintSet.TOP)
        set.connect(shadowView.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
        set.connect(shadowView.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
        set.connect(shadowView.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
        set.applyTo(this)
    }

    private fun createLeftButton(): AppCompatImageButton {
        return AppCompatImageButton(context).apply {
            id = View.generateViewId()
            setImageDrawable(AppCompatResources.getDrawable(context, iconLeft))
            contentDescription = drawableLeftAccessibilityText
            setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent))
            // The view is added before its layoutParams are assigned, so the params set next
            // replace the defaults that addView supplied.
            this@ToolbarSingleTitle.addView(this)
            layoutParams = LayoutParams(
                resources.getDimensionPixelSize(DimenRes.buttonWidth),
                LayoutParams.WRAP_CONTENT
            ).apply {
                marginStart = resources.getDimensionPixelSize(DimenRes.horizontalMargin)
            }
            setOnClickListener { listener?.onLeftIconClick() }
        }
    }

    private fun createRightButton(): AppCompatImageButton {
        return AppCompatImageButton(context).apply {
            id = View.generateViewId()
            setImageDrawable(AppCompatResources.getDrawable(context, iconRight))
            setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent))
            this@ToolbarSingleTitle.addView(this)
            layoutParams = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            ).apply {
                marginEnd = resources.getDimensionPixelSize(DimenRes.horizontalMargin)
            }
            // fragmentId is read at tap time, not when the button is created.
            setOnClickListener { listener?.onFragmentClick(fragmentId) }
        }
    }

    private fun createTitleView(): AppCompatTextView {
        return AppCompatTextView(context).apply {
            id = View.generateViewId()
            this@ToolbarSingleTitle.addView(this)
            setTextAppearance(TextAppearance.titleDefault)
            gravity = Gravity.CENTER
            // A width of 0 lets the constraints decide the width, so the title fills the space
            // between parent start and end.
            layoutParams = LayoutParams(
                0,
                LayoutParams.WRAP_CONTENT
            )
        }
    }

    private fun createShadowView(): View {
        return View(context).apply {
            id = View.generateViewId()
            setBackgroundColor(ContextCompat.getColor(context, ColorRes.shadow))
            this@ToolbarSingleTitle.addView(this)
            if (shadowVisible) this.showView() else this.hideView()
            // Edits the params that addView just attached, keeping the width they already had.
            layoutParams.height = resources.getDimensionPixelSize(DimenRes.shadowHeight)
        }
    }

    private fun createTextRightView(): AppCompatTextView {
        return AppCompatTextView(context).apply {
            id = View.generateViewId()
            text = textRight
            this@ToolbarSingleTitle.addView(this)
            layoutParams = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            ).apply {
                marginEnd = resources.getDimensionPixelSize(DimenRes.horizontalMargin)
            }
        }
    }

    /**
     * Assigning textRight first switches the right slot to text. The linked text from linkAll then
     * overwrites the plain text that the setter put there. spanColor also becomes the whole
     * label's color, with all-caps turned off.
     */
    fun setTextRightClickable(rightText: String, spanColor: Int) {
        textRight = rightText
        textRightView.text = rightText.linkAll(spanColor, true) {
            listener?.onFragmentClick(fragmentId)
        }

        updateTextRightVisibility()
        setTextRightColor(spanColor)
    }

    /**
     * Call this before setTextRightEnabled so that its enabled and disabled branches pick the AT
     * appearances.
     */
    fun applyATStyle() {
        applyATTheme = true
        textRightView.setTextAppearance(TextAppearance.textRightAT)
        titleView.setTextAppearance(TextAppearance.titleAT)
    }

    /**
     * One ColorStateList built from ColorRes.tint colors both icons and the right text, while the
     * title gets a tinted text appearance instead.
     */
    fun applyIconTint() {
        val iconTintColor =
            ColorStateList.valueOf(ContextCompat.getColor(context, ColorRes.tint))
        rightButton.imageTintList = iconTintColor
        leftButton.imageTintList = iconTintColor
        titleView.setTextAppearance(TextAppearance.titleTinted)
        textRightView.setTextColor(iconTintColor)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Runs on every attach and overrides whatever height the parent or XML gave, using
        // DimenRes.toolbarHeight.
        layoutParams.height = context.resources.getDimensionPixelSize(DimenRes.toolbarHeight)
    }

    fun applyGPStyle() {
        applyGPTheme = true
        textRightView.setTextAppearance(TextAppearance.gpStyle)
        titleView.setTextAppearance(TextAppearance.gpStyle)
        // Hides the shadow directly without changing shadowVisible, so that property can still
        // read true.
        shadowView.hideView()
    }

    fun applyTextRightDefaultStyle() {
        textRightView.setTextAppearance(TextAppearance.textRightDefault)
    }

    fun setTextRightColor(color: Int) {
        textRightView.setTextColor(color)
        textRightView.isAllCaps = false
    }

    /**
     * Enabling restores a listener that reports onFragmentClick, and disabling also removes the
     * label from accessibility traversal.
     */
    fun setTextRightEnabled(isEnabled: Boolean) {
        when (isEnabled) {
            true -> {
                textRightView.importantForAccessibility =
                    View.IMPORTANT_FOR_ACCESSIBILITY_YES
                when {
                    applyATTheme -> textRightView.setTextAppearance(TextAppearance.textRightAT)
                    applyGPTheme -> textRightView.setTextAppearance(TextAppearance.gpStyle)
                    else -> textRightView.setTextAppearance(TextAppearance.textRightEnabled)
                }
                textRightView.setOnClickListener { listener?.onFragmentClick(fragmentId) }
            }

            false -> {
                textRightView.importantForAccessibility =
                    View.IMPORTANT_FOR_ACCESSIBILITY_NO
                when {
                    applyATTheme -> textRightView.setTextAppearance(TextAppearance.textRightDisabledAT)
                    applyGPTheme -> textRightView.setTextAppearance(
                        TextAppearance.textRightDisabledGP
                    )

                    else -> textRightView.setTextAppearance(TextAppearance.textRightDisabled)
                }
                // An empty listener replaces the working one, so taps on the disabled label do
                // nothing.
                textRightView.setOnClickListener { }
            }
        }
    }

    /**
     * onFragmentClick receives fragmentId as it is at click time, which is null if it was never
     * set.
     */
    interface ToolbarListener {
        fun onLeftIconClick()
        fun onFragmentClick(fragmentId: String?)
    }
}
