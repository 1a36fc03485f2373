/*
 * The account header is in one of three states: a signed-in greeting with an optional tier, a
 * signed-out title and subtitle, or Idle.
 */
package com.valvirex.velmedex.presentation.home.profile.account.newAccountDesign.model

import android.text.Spannable

sealed class HeaderStateModel {
    data class HeaderLoggedModel(
        val greeting: Spannable,
        val tierStatus: String?,
    ) : HeaderStateModel()

    data class HeaderNotLoggedModel(
        val title: Spannable,
        val subtitle: String,
    ) : HeaderStateModel()

    data object Idle : HeaderStateModel()
}
