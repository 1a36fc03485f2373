/*
 * A card drawn as a radio indicator, with two separate sets of styling. setState switches only
 * background colour and stroke between the selected and unselected looks. resetToDefault and
 * applySelectedSize go through applyState, which also resizes the card to a square dimension,
 * removes the stroke, turns off focus and hides the ripple. Every path records the last style in
 * state. All constructors start in the unselected style.
 */
package com.valvirex.common.ui.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.annotation.AttrRes
import androidx.core.content.ContextCompat
import com.google.android.material.card.MaterialCardView
import resources.ColorTokens
import resources.DimenRes

class CustomRadioButton : MaterialCardView {

    companion object RadioButtonStates {
        sealed class ButtonState {
            object UnselectedState : ButtonState()
            object SelectedState : ButtonState()
        }
    }

    private var state: ButtonState = ButtonState.UnselectedState

    /**
     * Resolves a theme attribute and returns the raw data of the TypedValue; with resolveRefs
     * true, references are followed so a colour attribute yields its colour int.
     */
    fun Context.resolveThemeColor(
        @AttrRes attrColor: Int,
        typedValue: TypedValue = TypedValue(),
        resolveRefs: Boolean = true
    ): Int {
        theme.resolveAttribute(attrColor, typedValue, resolveRefs)
        return typedValue.data
    }

    constructor(context: Context) : super(context) {
        initStyle()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initStyle()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initStyle()
    }

    private fun initStyle() {
        applyUnselectedStyle()
    }

    private fun applyState(buttonState: ButtonState, radioButtonColor: Int, dimen: Int) {
        state = buttonState
        setCardBackgroundColor(context.resolveThemeColor(radioButtonColor))
        setStrokeWidth(0)
        // layoutParams must already exist, so this needs the view to have a parent or be given
        // params first; assigning them back triggers a new layout.
        val params = layoutParams
        // Width and height come from the same dimension, so the card stays square, for example 24
        // by 24 pixels for a 24-pixel dimension.
        params.width = resources.getDimensionPixelSize(dimen)
        params.height = resources.getDimensionPixelSize(dimen)
        layoutParams = params
        focusable = View.NOT_FOCUSABLE
        isFocusable = false
        // A transparent ripple means a touch gives no visual feedback.
        rippleColor =
            ContextCompat.getColorStateList(context, android.R.color.transparent)
    }

    /**
     * This changes only colour and stroke; size is left as the last applyState call set it.
     */
    fun setState(isSelected: Boolean) {
        if (isSelected) applySelectedStyle() else applyUnselectedStyle()
    }

    fun resetToDefault() {
        applyDefaultSize()
    }

    fun applySelectedSize() {
        applySelectedLayout()
    }

    private fun applyDefaultSize() {
        applyState(ButtonState.UnselectedState, ColorTokens.radioButtonDefaultColor, DimenRes.radioButtonDefaultSize)
    }

    private fun applySelectedLayout() {
        applyState(ButtonState.SelectedState, ColorTokens.radioButtonLargeColor, DimenRes.radioButtonLargeSize)
    }

    private fun applyUnselectedStyle() {
        state = ButtonState.UnselectedState
        // Stroke width is in pixels, so this is a hairline border.
        strokeWidth = 1
        strokeColor = context.resolveThemeColor(ColorTokens.radioButtonStroke)
        setCardBackgroundColor(context.resolveThemeColor(ColorTokens.radioButtonUnselected))
    }

    private fun applySelectedStyle() {
        state = ButtonState.SelectedState
        setCardBackgroundColor(context.resolveThemeColor(ColorTokens.radioButtonSelected))
        strokeWidth = 0
    }
}
