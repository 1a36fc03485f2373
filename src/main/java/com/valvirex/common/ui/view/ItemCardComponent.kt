package com.valvirex.common.ui.view

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.valvirex.common.ui.databinding.ComponentItemCardBinding
import com.valvirex.common.ui.viewutils.BaseComponent
import res.ColorRes
import res.Styleable
import app.ui.extensions2.dpToPx

/**
 * Card whose background is a rounded GradientDrawable built from the colorRes and cornerRadius
 * attributes.
 */
class ItemCardComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseComponent<ComponentItemCardBinding>(context, attrs, defStyleAttr) {
    private var cornerRadius: Float? = null
    private var colorRes: Int? = null

    override fun onAttributesReady(attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, Styleable.ItemCardComponent)
        // The title goes to priceText and secondSubtitle goes to titleText.
        binding.priceText.text = typedArray.getString(Styleable.ItemCardComponent_title)
        colorRes = typedArray.getResourceId(Styleable.ItemCardComponent_colorRes, ColorRes.defaultColor)
        cornerRadius = typedArray.getDimension(
            Styleable.ItemCardComponent_cornerRadius, 0.dpToPx(context = context))
        // A missing icon attribute gives id 0, which leaves the image without a drawable, so
        // updateIconVisibility hides it.
        binding.image.setImageResource(typedArray.getResourceId(Styleable.ItemCardComponent_startIcon, 0))
        binding.badgeImage.setImageResource(typedArray.getResourceId(Styleable.ItemCardComponent_endIcon, 0))
        binding.subtitleText.text = typedArray.getString(Styleable.ItemCardComponent_subtitle)
        binding.titleText.text = typedArray.getString(Styleable.ItemCardComponent_secondSubtitle)

        // Must run after both icons are set, because it checks their drawables.
        updateIconVisibility()
        applyBackground(cornerRadius, colorRes)

        typedArray.recycle()
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ComponentItemCardBinding
        get() = ComponentItemCardBinding::inflate

    fun setSubtitle(subtitle: String) {
        binding.subtitleText.setText(subtitle)
    }
    fun setSecondSubtitle(secondSubtitle: String) {
        binding.titleText.setText(secondSubtitle)
    }

    fun setTitle(title: String) {
        binding.priceText.text = title
    }

    fun setStartIcon(image: Int) {
        binding.image.setImageResource(image)
        updateIconVisibility()
    }

    fun setEndIcon(image: Int) {
        binding.badgeImage.setImageResource(image)
        updateIconVisibility()
    }

    /**
     * An icon is visible only while it has a drawable.
     */
    private fun updateIconVisibility() {
        binding.image.isVisible = binding.image.drawable != null
        binding.badgeImage.isVisible = binding.badgeImage.drawable != null
    }

    fun setColorIcon(color: Int){
        // Tints the current start drawable, so a start icon must already be set.
        binding.image.drawable.setTint(color)
    }

    private fun applyBackground(cornerRadius: Float?, colorRes: Int?) {
        val background = GradientDrawable().apply {
            // colorRes always holds a value here, because onAttributesReady assigns it before this
            // call.
            setColor(context.getColor(colorRes ?: 0))
            this.cornerRadius = cornerRadius ?: 0f
        }
        binding.root.background = background
    }
}
