/*
 * Text-only row for the account options list that pairs an id with a description string.
 */
package com.valvirex.velmedex.presentation.home.profile.account.model

import com.valvirex.velmedex.presentation.home.profile.account.options.AccountOptionViewType

data class SimpleTextModel(val id: Int, val description: String) : AccountOptionViewType
