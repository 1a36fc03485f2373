/*
 * Holds a title, subtitle, integer image and button text for display.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.membership

data class LevelUpToCardMemberUiModel(
    val title: String,
    val subtitle: String,
    val image : Int,
    val buttonText: String,
)
