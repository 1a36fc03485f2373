package com.valvirex.velmedex.presentation.home.profile.account.model

import options.AccountOptionItem

/**
 * Equality and hashing use both id and description.
 */
data class SimpleTextModel(val id: Int, val description: String) : AccountOptionItem
