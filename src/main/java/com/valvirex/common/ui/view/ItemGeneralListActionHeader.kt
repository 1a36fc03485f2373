/*
 * A list header row with a title and a tappable action text, both inflated from one layout. Public
 * setters change the texts, styles and action callback. The click handler is bound once at
 * construction and calls whatever listener is stored when the tap happens.
 */
package com.valvirex.common.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.ext.setDebouncedClickListener
import com.valvirex.common.ui.databinding.ItemGeneralListActionHeaderBinding

class ItemGeneralListActionHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToRoot true, so the layout's views become children of this view.
     */
    private val binding = ItemGeneralListActionHeaderBinding.inflate(LayoutInflater.from(context), this, true)

    private var actionListener: (() -> Unit)? = null

    init {
        setUp()
    }

    private fun setUp() {
        bindActionClick()
    }

    private fun bindActionClick() {
        // Reads actionListener at click time, so a later setHeaderActionListener call, or null to
        // clear it, takes effect without binding again.
        binding.subtitleView.setDebouncedClickListener { actionListener?.invoke() }
    }

    fun setHeader(headerText: String) {
        binding.titleView.text = headerText
    }

    fun setHeaderAction(headerActionText: String) {
        binding.subtitleView.text = headerActionText
    }

    fun setHeaderActionListener(listener: (() -> Unit)?) {
        actionListener = listener
    }

    fun setHeaderActionStyle(styleResId: Int) {
        binding.subtitleView.setTextAppearance(styleResId)
    }

    fun setHeaderStyle(styleResId: Int) {
        binding.titleView.setTextAppearance(styleResId)
    }
}
