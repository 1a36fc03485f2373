/*
 * Provides the navigation action from the out-of-time change-shipping screen to the customer
 * service screen. The action carries no arguments, only its action id.
 */
package com.valvirex.velmedex.presentation.home.profile.account.myorders.changeshippingaddress

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valvirex.velmedex.R

public class ChangeShippingOutOfTimeFragmentDirections private constructor() {
  public companion object {
    public fun actionChangeShippingAddressOutOfTimeFragmentToCustomerServiceFragment(): NavDirections
        = ActionOnlyNavDirections(R.id.action_changeShippingAddressOutOfTimeFragment_to_customerServiceFragment)
  }
}
