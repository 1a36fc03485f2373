/*
 * Lists the payment method operations as plain values that carry no data.
 */
package com.valvirex.velmedex.domain.home.buy.checkout.model

enum class PaymentMethodOperationType {
    //ADD and EDIT operations for the payment methods of the user
    //SELECT and UNSELECT for setting and removing the payment on the current session checkout
    ADD, EDIT, SELECT, UNSELECT
}
