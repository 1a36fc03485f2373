package com.valvirex.velmedex.domain.home.browse.shop.featured.model

/**
 *
 * different types for communication notification list item view type
 */
sealed class NotificationViewType {
    /**
     * Singleton variants, so a `when` over NotificationViewType needs no else branch.
     */
    object GeneralViewType : NotificationViewType()
    object GapCashViewType : NotificationViewType()
    object SuperCashViewType : NotificationViewType()
}
