package com.valvirex.velmedex.presentation.home.profile.account.model

import options.AppComponent

/**
 * Equality compares both id and title, so equal ids with different titles differ.
 */
data class TextOptionModel(
    val id: Int,
    val title: String
) : AppComponent
