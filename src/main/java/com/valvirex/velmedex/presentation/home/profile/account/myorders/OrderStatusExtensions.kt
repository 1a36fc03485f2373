package com.valvirex.velmedex.presentation.home.profile.account.myorders

/**
 * True for the shipped and partially shipped status texts ("Shipped", "Partially Shipped"), in any
 * case; every other text, partially shipped returns included, gives false.
 */
fun String.isOrderShippedOrPartiallyShipped(): Boolean =
    equals(MyOrderStatus.OrderStatus.SHIPPED.status, ignoreCase = true) ||
        equals(MyOrderStatus.OrderStatus.PARTIALLY_SHIPPED.status, ignoreCase = true)
