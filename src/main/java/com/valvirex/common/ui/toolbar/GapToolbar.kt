/*
 * Extends the AppCompat Toolbar by inflating a single-title layout into itself and styling that
 * title view instead of the built-in one. Construction reads the customTitle and hideTitle
 * attributes before it applies the default style, so the theme's default text appearance replaces
 * any custom-title appearance set from XML.
 */
package com.valvirex.common.ui.toolbar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.valvirex.common.ui.databinding.ToolbarSingleTitleBinding
import designsystem.ColorRes
import designsystem.ColorTokens
import designsystem.DimenRes
import designsystem.Fonts
import designsystem.Styleable
import designsystem.TextAppearance
import app.ext.getAttrResourceId
import app.ext.getColorFromAttr
import app.ext.setRtlLayoutDirection
import palette.PaletteColors

class GapToolbar(
    context: Context,
    attrs: AttributeSet?
) : Toolbar(context, attrs) {

    private val binding: ToolbarSingleTitleBinding = ToolbarSingleTitleBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    init {
        elevation = resources.getDimension(DimenRes.toolbarElevation)
        ViewCompat.performAccessibilityAction(
            this,
            AccessibilityNodeInfoCompat.ACTION_ACCESSIBILITY_FOCUS,
            null
        )
        // Retrieve values from XML attributes
        val typedArray = context.theme.obtainStyledAttributes(
            attrs, Styleable.GapToolbar, 0, 0
        )

        // The finally block recycles the typed array even if a setter throws.
        try {
            // A missing attribute gives null, which setCustomTitle ignores, so the layout's own
            // title stays.
            setCustomTitle(typedArray.getString(Styleable.GapToolbar_customTitle))
            setHideTitle(typedArray.getBoolean(Styleable.GapToolbar_hideTitle, false))
        } finally {
            typedArray.recycle()
        }

        // Set default style for toolbar
        applyDefaultStyle()
    }

    /**
     * Common function to invalidate and request layout.
     */
    private fun invalidateAndRequestLayout() {
        invalidate()
        requestLayout() // Request the layout to be measured and laid out again
    }

    // Applies the default style
    private fun applyDefaultStyle() {
        setBackgroundColor(ContextCompat.getColor(context, PaletteColors.toolbarBackground))
        binding.titleView.setTextAppearance(
            context.getAttrResourceId(
                ColorTokens.toolbarTitleTextAppearance
            )
        )
        // mutate keeps the tint from spreading to other users of the same drawable; only an icon
        // that is already set gets tinted.
        navigationIcon?.mutate()?.let { drawable ->
            drawable.setTint(
                context.getColorFromAttr(
                    ColorTokens.toolbarIconColor
                )
            )
            // Reassigning makes the toolbar show the mutated copy.
            navigationIcon = drawable
        }
    }

    // Public function to apply alternate style
    fun applyAlternateStyle() {
        // Unlike the default style, these colors come from fixed resources, not theme attributes.
        setBackgroundColor(ContextCompat.getColor(context, ColorRes.toolbarAlternateBackground))
        navigationIcon?.mutate()?.let { drawable ->
            drawable.setTint(ContextCompat.getColor(context, ColorRes.toolbarAlternateIcon))
            navigationIcon = drawable
        }
        binding.titleView.setTextAppearance(TextAppearance.toolbarTitleAlternate)
    }

    fun focusTitle() {
        binding.titleView.requestFocus()
        binding.titleView.setRtlLayoutDirection()
    }


    fun setCustomTitle(title: String?) {
        // Null or empty input returns without touching the text, appearance or layout.
        title?.takeUnless { it.isEmpty() }
            ?.let {
                binding.titleView.text = it
                binding.titleView.setTextAppearance(TextAppearance.toolbarCustomTitle)
                invalidateAndRequestLayout()
            }
    }

    fun setHideTitle(hideTitle: Boolean) {
        // GONE, unlike INVISIBLE, also gives up the title's layout space.
        binding.titleView.visibility = if (hideTitle) GONE else VISIBLE
        invalidateAndRequestLayout()
    }

    fun setTitleColor(colorRes: Int) {
        // The value is passed to setTextColor, which reads it as a color value rather than a
        // resource id.
        binding.titleView.setTextColor(colorRes)
    }

    fun setToolbarTitleFont(isBr: Boolean) {
        // false leaves the current typeface as it is; it does not restore a previous one.
        if (isBr) {
            binding.titleView.typeface = ResourcesCompat.getFont(context, Fonts.brTitle)
        }
    }
}
