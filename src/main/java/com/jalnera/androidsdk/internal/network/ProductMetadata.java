package com.jalnera.androidsdk.internal.network;

/**
 * Metadata of a product event; PurchaseMetadataDto replaces the order id accessors.
 */
public class ProductMetadata extends Metadata {
    private String orderId;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
