/*
 * Wraps ComponentButtonStrokeBinding.inflate in a function object, so the stroke button's base
 * component can inflate its binding through a stored three-argument function.
 */
package com.valvirex.common.ui.view.button

import android.view.LayoutInflater
import android.view.ViewGroup
import com.valvirex.common.ui.databinding.ComponentButtonStrokeBinding

internal object ButtonStrokeBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> ComponentButtonStrokeBinding {

    override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean): ComponentButtonStrokeBinding {
        return ComponentButtonStrokeBinding.inflate(p1, p2, p3)
    }
}
