/*
 * Spacer row for the account options list with a height in pixels, which defaults to 24 dp
 * converted through dpToPixels at construction.
 */
package com.valvirex.velmedex.presentation.home.profile.account.model

import com.valvirex.velmedex.presentation.utils.extensions.dpToPixels
import com.valvirex.velmedex.presentation.home.profile.account.options.AccountOptionViewType

private const val DEFAULT_HEIGHT = 24

class OptionSeparatorObject(
    val height: Int = DEFAULT_HEIGHT.dpToPixels()
) : AccountOptionViewType
