@file:JvmName("CheckoutPlaceOrderKt")

package com.valvirex.velmedex.domain.home.buy.checkout.review.model
