/*
 * One account option row with an id, a title and an icon id. When omitted, isActionRequired
 * defaults to false and description defaults to null.
 */
package com.valvirex.velmedex.presentation.home.profile.account.model

import com.valvirex.velmedex.presentation.home.profile.account.options.AccountOptionViewType

data class SimpleOptionModel(
    val id: Int,
    val title: String,
    val iconId: Int,
    val isActionRequired: Boolean = false,
    val description: String? = null
) : AccountOptionViewType
