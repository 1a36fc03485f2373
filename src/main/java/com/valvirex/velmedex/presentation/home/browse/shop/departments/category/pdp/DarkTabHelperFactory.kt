/*
 * A function object that builds a new HelperFactory on each call.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp

import helpers.HelperFactory

internal object DarkTabHelperFactory : () -> HelperFactory {
    override fun invoke(): HelperFactory {
        return HelperFactory()
    }
}
