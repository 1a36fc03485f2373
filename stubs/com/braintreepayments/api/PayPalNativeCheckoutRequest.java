/*
 * Stand-in for Braintree's PayPal native checkout module (com.braintreepayments.api:paypal-native-checkout), which the registry doesn't serve: a checkout to start.
 */
package com.braintreepayments.api;

public class PayPalNativeCheckoutRequest {

    private final String amount;
    private String displayName;
    private String userAction;
    private String intent;
    private PostalAddress shippingAddressOverride;
    private boolean shippingAddressRequired;
    private String returnUrl;

    public PayPalNativeCheckoutRequest(String amount) {
        this.amount = amount;
    }

    public String getAmount() {
        return amount;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getUserAction() {
        return userAction;
    }

    public void setUserAction(String userAction) {
        this.userAction = userAction;
    }

    public String getIntent() {
        return intent;
    }

    public void setIntent(String intent) {
        this.intent = intent;
    }

    public PostalAddress getShippingAddressOverride() {
        return shippingAddressOverride;
    }

    public void setShippingAddressOverride(PostalAddress shippingAddressOverride) {
        this.shippingAddressOverride = shippingAddressOverride;
    }

    public boolean isShippingAddressRequired() {
        return shippingAddressRequired;
    }

    public void setShippingAddressRequired(boolean shippingAddressRequired) {
        this.shippingAddressRequired = shippingAddressRequired;
    }

    public String getReturnUrl() {
        return returnUrl;
    }

    public void setReturnUrl(String returnUrl) {
        this.returnUrl = returnUrl;
    }
}
