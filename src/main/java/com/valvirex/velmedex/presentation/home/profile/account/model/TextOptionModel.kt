/*
 * Holds one text row for the account options list, whose side text defaults to empty.
 */
package com.valvirex.velmedex.presentation.home.profile.account.model

import com.valvirex.velmedex.presentation.home.profile.account.options.AccountOptionViewType

data class TextOptionModel(
    val id: Int,
    val title: String,
    val optionText: CharSequence = ""
) : AccountOptionViewType
