/*
 * Navigates from order history to a shop screen: the featured destination when isFeatured is true,
 * otherwise the department destination.
 */
package com.valvirex.velmedex.presentation.home.profile.account.myorders

import androidx.navigation.fragment.findNavController
import com.valvirex.mobile.bananarepublic.R

internal class NavigateToShopDestination(
    private val isFeatured: Boolean,
    private val fragment: MyOrdersHistoryFragment
) : () -> Unit {

    override fun invoke() {
        this.invokeNavigate()
    }

    private fun invokeNavigate() {
        val navId = if (isFeatured) R.id.action_my_orders_history_dest_to_featured_dest
        else R.id.action_my_orders_history_dest_to_department_dest
        // isFeatured is fixed at construction, so one instance always takes the same route.
        fragment.findNavController().navigate(navId)
    }
}
