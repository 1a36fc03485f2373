/*
 * Binds onSizeSelected of a given FilterSizeBottomFragment as an (Int) -> Unit function; the
 * receiver must be that fragment or invoke throws ClassCastException.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.filter.size

import kotlin.jvm.internal.FunctionReferenceImpl

internal class OnSizeSelectedReference(
    receiver: Any,
) : FunctionReferenceImpl(1, receiver, FilterSizeBottomFragment::class.java, "onSizeSelected", "onSizeSelected(I)V", 0),
    (Int) -> Unit {
    override fun invoke(p1: Int) {
        return (receiver as FilterSizeBottomFragment).onSizeSelected(p1)
    }
}
