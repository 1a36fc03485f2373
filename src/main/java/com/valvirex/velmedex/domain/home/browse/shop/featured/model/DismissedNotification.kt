/*
 * Records a dismissed promotion code and its date, both as mutable strings.
 */
package com.valvirex.velmedex.domain.home.browse.shop.featured.model

data class DismissedNotification(
    var promotionCode: String,
    var dismissedDate: String
)
