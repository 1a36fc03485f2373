/*
 * Stand-in for Braintree's PayPal native checkout module (com.braintreepayments.api:paypal-native-checkout), which the registry doesn't serve: runs a checkout. There is
 * no PayPal sheet to show, so a checkout completes at once: a request without an amount fails,
 * any other gets a new nonce that carries the request's shipping address (or an empty one) and
 * no buyer details.
 */
package com.braintreepayments.api;

import androidx.fragment.app.FragmentActivity;

import java.util.UUID;

public class PayPalNativeCheckoutClient {

    private final BraintreeClient braintreeClient;
    private PayPalNativeCheckoutListener listener;

    public PayPalNativeCheckoutClient(BraintreeClient braintreeClient) {
        this.braintreeClient = braintreeClient;
    }

    public void setListener(PayPalNativeCheckoutListener listener) {
        this.listener = listener;
    }

    public void launchNativeCheckout(FragmentActivity activity, PayPalNativeCheckoutRequest request) {
        if (listener == null) return;
        if (request.getAmount() == null || request.getAmount().isEmpty()) {
            listener.onPayPalFailure(new IllegalArgumentException("A PayPal checkout needs an amount"));
            return;
        }
        PostalAddress shipping = request.getShippingAddressOverride() != null
                ? request.getShippingAddressOverride() : new PostalAddress();
        listener.onPayPalSuccess(new PayPalNativeCheckoutAccountNonce(
                UUID.randomUUID().toString(), "", "", "", "", shipping, new PostalAddress()));
    }
}
