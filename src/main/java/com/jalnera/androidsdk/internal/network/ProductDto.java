package com.jalnera.androidsdk.internal.network;

/**
 * A product of an order; OrderConfirmedMetadataDto holds a list of them.
 */
public class ProductDto {
}
