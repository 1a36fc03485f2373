/*
 * Holds one toggle row for the account options list, with a checked flag that can change after
 * creation.
 */
package com.valvirex.velmedex.presentation.home.profile.account.model

import com.valvirex.velmedex.presentation.home.profile.account.options.AccountOptionViewType

/**
 * iconId defaults to 0 when the row has no icon.
 */
data class SwitchOptionModel(
    val id: Int,
    val title: String,
    val iconId: Int = 0,
    var isChecked: Boolean
) : AccountOptionViewType
