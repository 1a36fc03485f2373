package com.valvirex.velmedex.domain.home.browse.shop.featured.model

/**
 *
 * contains data to show on notification item card
 */
data class Notification(
    val id: NotificationViewType,
    val imageUrl: String? = null,
    val title: String,
    val description: String,
    val bottomContent: String,
    val actionCode: Int,
    val promotionCode: String
)
