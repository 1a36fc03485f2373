/*
 * Zero-argument callback that calls ProductListDarkFragment.onClickServicePhoneNumber with the
 * fragment it was built with, once per invocation.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp

import kotlin.jvm.internal.Lambda

class ServicePhoneClickHandler(
    private val fragment: ProductListDarkFragment,
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        ProductListDarkFragment.onClickServicePhoneNumber(fragment)
    }
}
