package com.valvirex.velmedex.presentation.home.profile.account.model

import app.ui.extensions.dpToPixels
import options.AccountOptionItem

private const val DEFAULT_HEIGHT = 24

/**
 * The default is 24 dp, converted to pixels each time an instance is built.
 */
class OptionSeparatorObject(
    val height: Int = DEFAULT_HEIGHT.dpToPixels
) : AccountOptionItem
