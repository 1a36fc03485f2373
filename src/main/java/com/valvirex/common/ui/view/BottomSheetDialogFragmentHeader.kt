/*
 * A header row for bottom sheet dialogs holds a title and an icon button whose taps are forwarded
 * to a callback supplied later through setCloseClickListener. Both constructors run setupViews
 * once the inflated binding exists. The title's font, style, color and size can be set at runtime
 * from resource ids.
 */
package com.valvirex.common.ui.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.FontRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import com.fullstory.FS
import com.valvirex.common.ui.databinding.BottomSheetDialogFragmentHeaderBinding
import app.ext.setDebouncedClickListener
import uiresources.TextAppearance

class BottomSheetDialogFragmentHeader : ConstraintLayout {

    /**
     * Property initializers run after the superclass constructor and before each constructor body,
     * so binding is ready when setupViews runs.
     */
    private val binding = BottomSheetDialogFragmentHeaderBinding.inflate(LayoutInflater.from(context), this, true)

    private var closeClickListener: (() -> Unit)? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setupViews()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        setupViews()
    }

    private fun setupViews() {
        setupCloseButton()
    }

    private fun setupCloseButton() {
        // The stored callback is read at click time, so it may be set after setup; until it is
        // set, taps do nothing.
        binding.imageView.setDebouncedClickListener {
            closeClickListener?.invoke()
        }
    }

    fun applyTitleAppearance() {
        binding.titleText.setTextAppearance(TextAppearance.headerTitle)
    }

    fun setCloseClickListener(clickListener: () -> Unit) {
        this.closeClickListener = clickListener
    }

    fun setTitleStyle(@FontRes font: Int, textStyle: Int, @ColorRes textColor: Int, @DimenRes textSize: Int) {
        val fontFamily = ResourcesCompat.getFont(context, font)
        val textColorValue = ResourcesCompat.getColor(resources, textColor, null)
        // getDimension yields pixels, hence the COMPLEX_UNIT_PX unit used below.
        val textSizeValue = resources.getDimension(textSize)
        binding.titleText.apply {
            // textStyle is applied on top of the loaded font as Typeface style flags.
            setTypeface(fontFamily, textStyle)
            setTextColor(textColorValue)
            setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeValue)
        }
    }

    fun setHeaderIcon(@DrawableRes icon: Int) {
        FS.Resources_setImageResource(binding.imageView, icon)
    }

    fun setTitle(titleText: String) {
        binding.titleText.text = titleText
    }
}
