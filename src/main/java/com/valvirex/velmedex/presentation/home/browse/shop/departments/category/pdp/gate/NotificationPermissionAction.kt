/*
 * When invoked, applies the brand configuration using the gated fragment's context.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.gate

import config.BrandConfigProvider

internal class NotificationPermissionAction(
    private val fragment: GatedNotificationFragment
) : () -> Unit {

    override fun invoke() {
        // requireContext throws if the fragment is not attached, so invoke only while it is
        // attached.
        val context = fragment.requireContext()
        BrandConfigProvider(context).applyConfig()
    }
}
