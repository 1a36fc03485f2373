/*
 * Holds purchase details on top of ProductMetadata as strings: cart coupon, cart id, cart total,
 * order id and quantity. Jackson serializes them and leaves out null or empty fields.
 */
package com.jalnera.androidsdk.internal.network;

import com.fasterxml.jackson.annotation.JsonInclude;

@JsonInclude(JsonInclude.Include.NON_EMPTY)
public class PurchaseMetadataDto extends ProductMetadata {
    private String cartCoupon;
    private String cartId;
    private String cartTotal;
    private String orderId;
    /**
     * Quantity is kept as a string, so nothing here checks that it is numeric.
     */
    private String quantity;

    public String getCartCoupon() {
        return cartCoupon;
    }

    public String getCartId() {
        return cartId;
    }

    public String getCartTotal() {
        return cartTotal;
    }

    /**
     * Overrides the parent's order id accessor so that it reads and writes this class's own
     * orderId field.
     */
    @Override
    public String getOrderId() {
        return orderId;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setCartCoupon(String cartCoupon) {
        this.cartCoupon = cartCoupon;
    }

    public void setCartId(String cartId) {
        this.cartId = cartId;
    }

    public void setCartTotal(String cartTotal) {
        this.cartTotal = cartTotal;
    }

    @Override
    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }
}
