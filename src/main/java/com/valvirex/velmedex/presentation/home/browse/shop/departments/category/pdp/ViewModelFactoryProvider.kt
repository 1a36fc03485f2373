/*
 * Builds a new AppComponents instance on every invocation; nothing is cached or shared between
 * calls.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp

import app.viewmodels.AppComponents

internal object ViewModelFactoryProvider : Function0<AppComponents> {
    override fun invoke(): AppComponents {
        return AppComponents()
    }

}
