/*
 * Declares an empty marker interface, so that different cart data types can share one supertype.
 */
package com.valvirex.velmedex.domain.home.buy.cart.model

interface CartDomainData
