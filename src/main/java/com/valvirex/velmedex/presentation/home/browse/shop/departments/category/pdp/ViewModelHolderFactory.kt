/*
 * Builds a new AppComponents on every call, so each invocation yields a separate instance.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp

import app.viewmodels.AppComponents

internal object ViewModelHolderFactory : () -> AppComponents {
    override fun invoke(): AppComponents = AppComponents()
}
