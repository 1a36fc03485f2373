/*
 * Holds a confirmed order's total, currency, id and products for Jackson serialization, and drops
 * fields that are null or empty from the output.
 */
package com.jalnera.androidsdk.internal.network;

import com.jalnera.androidsdk.internal.util.ObjectToRawJsonStringConverter;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.List;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;

@JsonInclude(JsonInclude.Include.NON_EMPTY)
public class OrderConfirmedMetadataDto extends Metadata {

    private String cartTotal;
    private String currency;
    private String orderId;

    /**
     * The converter turns the list into text first, so products is written as a quoted string
     * holding JSON rather than a nested array, and a conversion error throws during serialization.
     */
    @JsonSerialize(converter = ObjectToRawJsonStringConverter.class)
    private List<ProductDto> products;

    public String getCartTotal() {
        return cartTotal;
    }

    public String getCurrency() {
        return currency;
    }

    public String getOrderId() {
        return orderId;
    }

    public List<ProductDto> getProducts() {
        return products;
    }

    public void setCartTotal(String cartTotal) {
        this.cartTotal = cartTotal;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setProducts(List<ProductDto> products) {
        this.products = products;
    }
}
