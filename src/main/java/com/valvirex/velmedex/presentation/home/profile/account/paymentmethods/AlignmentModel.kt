/*
 * Builds the navigation action from the payment methods screen to the add-new-card screen,
 * carrying navigationFrom as a Bundle argument.
 */
package com.valvirex.velmedex.presentation.home.profile.account.paymentmethods

import com.valvirex.mobile.bananarepublic.R.id as ResourceId
import androidx.navigation.NavDirections
import android.os.Bundle

public class AlignmentModel private constructor() {
    public companion object {
        public fun actionPaymentMethodsDestToAddNewCardDest(navigationFrom: String): NavDirections = ActionPaymentMethodsDestToAddNewCardDest(navigationFrom)
    }
	/**
	 * The default navigationFrom applies only when the class is built without an argument, and the
	 * companion factory always passes one.
	 */
	private class ActionPaymentMethodsDestToAddNewCardDest(private val navigationFrom:String="Checkout - Payment"):NavDirections{
		override val actionId:Int = ResourceId.action_payment_methods_dest_to_add_new_card_dest
		override val arguments:Bundle
			get() {
				val result:Bundle = Bundle()
				result.putString("navigationFrom",this.navigationFrom)
				return result
			}
		/**
		 * Equality and hash use only navigationFrom, because actionId is the same for every
		 * instance.
		 */
		override fun equals(other:Any?):Boolean {
			if (this ===other) return true
			if (other !is ActionPaymentMethodsDestToAddNewCardDest) return false
			if (this.navigationFrom != other.navigationFrom) return false
			return true
		}
		override fun hashCode():Int = navigationFrom.hashCode()
		override fun toString():String =
            "ActionPaymentMethodsDestToAddNewCardDest(navigationFrom=${this.navigationFrom})"
	}
}
