/*
 * Creates a fresh AppComponents on every call, serving as a default-state factory.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.gate

import app.viewmodels.AppComponents

internal object DefaultStateFactory : () -> AppComponents {
    override fun invoke(): AppComponents = AppComponents()
}
