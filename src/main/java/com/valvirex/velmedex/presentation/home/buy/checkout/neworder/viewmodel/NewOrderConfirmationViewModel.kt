/*
 * Declares file-private constants: one order-lookup address per brand prefix, plus a semicolon
 * separator.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.neworder.viewmodel

/**
 * Because these values are private, only code in this same file can reach them.
 */
private const val GAP_ORDER_LOOKUP_URL =
    "https://secure-www.brand-one.example/my-account/order-lookup"
private const val AT_ORDER_LOOKUP_URL =
    "https://secure-brand-two.brand-one.example/my-account/order-lookup"
private const val BR_ORDER_LOOKUP_URL =
    "https://secure-brand-three.brand-one.example/my-account/order-lookup"
private const val ON_ORDER_LOOKUP_URL =
    "https://secure-brand-four.brand-one.example/my-account/order-lookup"
private const val SEMICOLON = ";"
