/*
 * Private top-level constants for fragment labels, tags and a saved-state key, visible only within
 * this file.
 */
package com.valvirex.velmedex.presentation.home.buy.tallavan

private const val ERROR_ORDER_FRAGMENT_LABEL = "fragment_error_order"

private const val FORM_ADDRESS_PROMISE_FRAGMENT: String = "FormAddressPromiseFragment"

private const val SAVED_INSTANCE_STATE = "saved_instance_state"

private const val SHIPPING_FRAGMENT: String = "ShippingFragment"
