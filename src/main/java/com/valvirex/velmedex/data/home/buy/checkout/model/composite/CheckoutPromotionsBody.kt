/*
 * Declares an empty marker interface, so implementers share a type but no members.
 */
package com.valvirex.velmedex.data.home.buy.checkout.model.composite

interface CheckoutPromotionsBody
