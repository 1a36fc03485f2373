/*
 * Base FrameLayout that inflates a subclass's view binding while it is being constructed, adds the
 * binding root as its child and then passes the attributes to the subclass.
 */
package com.valvirex.common.ui.viewutils

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding

abstract class BaseComponent<VB : ViewBinding>(
    context: Context,
    val attrs: AttributeSet?,
    defStyleAttr: Int
) : FrameLayout(context, attrs, defStyleAttr) {

    protected lateinit var binding: VB

    /**
     * This runs in the base initializer, before the subclass's own property initializers, so
     * bindingInflater and onAttributesReady must not rely on subclass fields.
     */
    init {
        inflateBinding()
    }

    protected abstract val bindingInflater:
            (LayoutInflater, ViewGroup, Boolean) -> VB

    abstract fun onAttributesReady(attrs: AttributeSet?)

    private fun inflateBinding() {
        val layoutInflater = LayoutInflater.from(context)
        // attachToParent is false because the addView call below attaches the root.
        binding = bindingInflater(layoutInflater, this, false)
        addView(binding.root)
        onAttributesReady(attrs)
    }

}
