/*
 * Supplier that returns a new FilterTagBuilder on every call, never a shared one.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.filter

import app.analytics7.FilterTagBuilder

internal object NewInstanceSupplier : () -> FilterTagBuilder {

    override fun invoke(): FilterTagBuilder {
        return FilterTagBuilder()
    }
}
