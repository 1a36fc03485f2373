/*
 * A message bar that inflates its layout, raises its elevation, and links taps on three of its
 * views to three optional actions. The container, message and icon each get a debounced click
 * listener that runs its own action. An action left null makes a tap on that view do nothing.
 */
package com.valvirex.common.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.valvirex.common.ui.databinding.ViewDropDownActionMessageBinding
import app.ext.setDebouncedClickListener
import resources.DimenRes

class DropDownActionMessageView: ConstraintLayout {
    private val binding: ViewDropDownActionMessageBinding
    /**
     * Each action is called with ?.invoke, so a null value is a no-op and not an error.
     */
    private var genericLabelAction : (()->Unit)? = null
    private var imageButtonAction : (()->Unit)? = null
    private var ctaAction : (()->Unit)? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = ViewDropDownActionMessageBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
        // Listeners are attached only after inflation, since they reference views in the binding.
        configure()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        binding = ViewDropDownActionMessageBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
        configure()
    }

    private fun configure() {
        elevation = resources.getDimension(DimenRes.messageElevation)
        setupClickListeners()
    }

    private fun setupClickListeners() {
        with(binding) {
            container.setDebouncedClickListener {
                genericLabelAction?.invoke()
            }
            messageView.setDebouncedClickListener {
                ctaAction?.invoke()
            }
            iconView.setDebouncedClickListener {
                imageButtonAction?.invoke()
            }
        }
    }

    fun setMessageTextColor(color: Int) {
        // The argument is a colour resource id, turned into a colour int through ContextCompat,
        // not a colour value.
        binding.titleView.setTextColor(ContextCompat.getColor(context, color))
    }
}
