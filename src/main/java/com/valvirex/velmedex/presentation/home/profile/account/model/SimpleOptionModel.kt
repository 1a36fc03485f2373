package com.valvirex.velmedex.presentation.home.profile.account.model

import options.AccountOptionItem

/**
 * By default no action is required and there is no description.
 */
data class SimpleOptionModel(
    val id: Int,
    val title: String,
    val iconId: Int,
    val isActionRequired: Boolean = false,
    val description: String? = null
) : AccountOptionItem
