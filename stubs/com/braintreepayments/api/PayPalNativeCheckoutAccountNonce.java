/*
 * Stand-in for Braintree's PayPal native checkout module (com.braintreepayments.api:paypal-native-checkout), which the registry doesn't serve: the result of a checkout,
 * a payment nonce with the buyer's details.
 */
package com.braintreepayments.api;

public class PayPalNativeCheckoutAccountNonce {

    private final String string;
    private final String email;
    private final String firstName;
    private final String lastName;
    private final String phone;
    private final PostalAddress shippingAddress;
    private final PostalAddress billingAddress;

    public PayPalNativeCheckoutAccountNonce(String string, String email, String firstName, String lastName,
                                            String phone, PostalAddress shippingAddress,
                                            PostalAddress billingAddress) {
        this.string = string;
        this.email = email;
        this.firstName = firstName;
        this.lastName = lastName;
        this.phone = phone;
        this.shippingAddress = shippingAddress;
        this.billingAddress = billingAddress;
    }

    public String getString() {
        return string;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getPhone() {
        return phone;
    }

    public PostalAddress getShippingAddress() {
        return shippingAddress;
    }

    public PostalAddress getBillingAddress() {
        return billingAddress;
    }
}
