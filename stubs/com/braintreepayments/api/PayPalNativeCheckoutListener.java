/*
 * Stand-in for Braintree's PayPal native checkout module (com.braintreepayments.api:paypal-native-checkout), which the registry doesn't serve: told how a checkout ended.
 */
package com.braintreepayments.api;

public interface PayPalNativeCheckoutListener {
    void onPayPalSuccess(PayPalNativeCheckoutAccountNonce payPalAccountNonce);

    void onPayPalFailure(Exception error);
}
