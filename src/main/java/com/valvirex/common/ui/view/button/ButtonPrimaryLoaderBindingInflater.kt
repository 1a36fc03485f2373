/*
 * Wraps ComponentButtonLoaderBinding.inflate in a function object, so the loader button's base
 * component can inflate its binding through a stored three-argument function.
 */
package com.valvirex.common.ui.view.button

import android.view.LayoutInflater
import android.view.ViewGroup
import com.valvirex.common.ui.databinding.ComponentButtonLoaderBinding

internal object ButtonPrimaryLoaderBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> ComponentButtonLoaderBinding {

    override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean): ComponentButtonLoaderBinding {
        return ComponentButtonLoaderBinding.inflate(p1, p2, p3)
    }
}
