/*
 * Turns a click on the push notifications message into a call to the fragment's handler.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.neworder

internal class PushNotificationsClickAction(private val receiver: NewOrderConfirmationFragment) :
    () -> Unit {
    override fun invoke() {
        receiver.onPushNotificationsMessageClick()
    }
}
