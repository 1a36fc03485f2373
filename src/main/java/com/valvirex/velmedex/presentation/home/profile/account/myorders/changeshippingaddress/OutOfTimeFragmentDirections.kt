/*
 * Supplies the only navigation action out of the out-of-time screen, to customer service. It is an
 * argument-free ActionOnlyNavDirections, reachable only through the companion because the
 * constructor is private.
 */
package com.valvirex.velmedex.presentation.home.profile.account.myorders.changeshippingaddress

import com.valvirex.mobile.bananarepublic.R.id as ResourceId
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class OutOfTimeFragmentDirections private constructor() {

    companion object {
        fun actionToCustomerServiceFragment(): NavDirections {
            return ActionOnlyNavDirections(ResourceId.action_changeShippingAddressOutOfTimeFragment_to_customerServiceFragment)
        }
    }
}
