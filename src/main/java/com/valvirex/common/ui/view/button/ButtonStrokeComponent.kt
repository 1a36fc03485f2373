/*
 * Shows an outlined button styled from XML attributes: vertical padding, text, corner radius,
 * stroke width, text color, font, start icon and an optional type. The stroke color comes either
 * from a ButtonType's color resource or from a raw color, and both paths go through
 * applyButtonStyle, which also reapplies the corner radius and stroke width read in
 * onAttributesReady. Public setters let callers change text, icon, color, style and enabled state
 * afterwards, and the last applied type is exposed through buttonTypeState.
 */
package com.valvirex.common.ui.view.button

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import app.ext.setDebouncedClickListener
import app.ui.extensions2.dpToPx
import app.ui.extensions2.toColor
import com.valvirex.common.ui.databinding.ComponentButtonStrokeBinding
import com.valvirex.common.ui.viewutils.BaseComponent
import resources.ColorRes
import resources.FontRes
import resources.Styleable
import mathutil.roundToInt as floatToIntRounded

class ButtonStrokeComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseComponent<ComponentButtonStrokeBinding>(context, attrs, defStyleAttr) {

    /**
     * Last type applied through setupButtonStyle; setButtonColor does not change it, so
     * buttonTypeState can still report a type after its color was replaced.
     */
    private var buttonType: ButtonType? = null
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ComponentButtonStrokeBinding
        get() = ButtonStrokeBindingInflater
    /**
     * Both values are read once in onAttributesReady and reused on every style change; if either
     * is still null, applyButtonStyle falls back to a width of 1 and a radius of 0.
     */
    private var strokeWidth: Int? = null
    private var cornerRadius: Float? = null

    override fun onAttributesReady(attrs: AttributeSet?) {
        context.obtainStyledAttributes(attrs, Styleable.buttonStroke).let { ta ->
            val vertical = ta.getDimension(Styleable.buttonStrokePaddingVertical, 0f)
            // Vertical padding defaults to 0 and is rounded to whole pixels; the horizontal
            // padding keeps the button's current start and end values.
            setupPaddingVertical(vertical.floatToIntRounded())

            ta.getString(Styleable.buttonStrokeText)?.let { text ->
                binding.button.text = text
            }

            // The default corner radius is 0 dp converted to pixels, while the stroke width is
            // read as a plain integer rather than a dimension and defaults to 1.
            cornerRadius = ta.getDimension(Styleable.buttonStrokeCornerRadius, 0.dpToPx(context))
            strokeWidth = ta.getInt(Styleable.buttonStrokeStrokeWidth, 1)

            val colorText = ta.getColor(
                Styleable.buttonStrokeTextColor,
                ContextCompat.getColor(context, ColorRes.buttonStrokeTextDefault)
            )
            // Falls back to the default font resource and to Typeface.NORMAL when the attributes
            // are absent.
            applyFont(
                ta.getResourceId(Styleable.buttonStrokeFont, FontRes.buttonStrokeDefault),
                ta.getInt(Styleable.buttonStrokeTextStyle, Typeface.NORMAL)
            )
            binding.button.setTextColor(colorText)

            setupStartIcon(ta.getResourceId(Styleable.buttonStrokeStartIcon, 0))
            // The style is applied only when the type attribute is present; an unknown value maps
            // to null, which setupButtonStyle then ignores.
            if (ta.hasValue(Styleable.buttonStrokeType)) {
                val value = ta.getInt(Styleable.buttonStrokeType, 0)
                setupButtonStyle(ButtonType.fromValue(value))
            }

            ta.recycle()
        }
    }

    fun setButtonText(text: Int) {
        binding.button.setText(text)
    }

    fun setOnClickListener(listener: () -> Unit) {
        binding.button.setDebouncedClickListener {
            listener.invoke()
        }
    }

    fun setStartIcon(image: Int) {
        setupStartIcon(image)
    }

    /**
     * One color overrides the stroke, the text and the icon tint together, while the stored corner
     * radius and stroke width are kept.
     */
    fun setButtonColor(color: Int) {
        applyButtonStyle(null, color)
        binding.button.setTextColor(color)
        binding.button.iconTint = ColorStateList.valueOf(color)
    }

    /**
     * Only the inner button is enabled or disabled; the superclass method is not called, so this
     * view's own enabled flag stays as it was.
     */
    override fun setEnabled(enabled: Boolean) {
        binding.button.isEnabled = enabled
    }

    val buttonTypeState get() = buttonType

    fun clearDrawables() {
        binding.button.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
    }

    fun setButtonStyle(buttonType: ButtonType?) {
        setupButtonStyle(buttonType)
    }

    private fun setupButtonStyle(buttonType: ButtonType?) {
        // A null type leaves both the current style and the stored type untouched.
        if (buttonType == null) return
        this.buttonType = buttonType
        applyButtonStyle(buttonType, 0)
        binding.button.setTextColor(buttonType.color.toColor(context))
    }

    private fun setupPaddingVertical(vertical: Int) {
        binding.button.setPadding(binding.button.paddingStart, vertical, binding.button.paddingEnd, vertical)
    }

    private fun setupStartIcon(resourceIcon: Int) {
        binding.button.setIconResource(resourceIcon)
    }

    private fun applyFont(resId: Int, typeFace: Int) {
        val typeface = ResourcesCompat.getFont(context, resId)
        binding.button.setTypeface(typeface, typeFace)
    }

    private fun applyButtonStyle(buttonType: ButtonType?, color: Int) {
        binding.button.run {
            // The radius is truncated by toInt, so 7.8 px becomes 7.
            setCornerRadius(this@ButtonStrokeComponent.cornerRadius?.toInt() ?: 0)
            setStrokeWidth(this@ButtonStrokeComponent.strokeWidth ?: 1)
            // The type's color resource wins, and the raw color is used only when no type is
            // given.
            setStrokeColor(
                ColorStateList.valueOf(
                    if (buttonType != null) buttonType.color.toColor(context) else color
                )
            )
        }
    }
}
