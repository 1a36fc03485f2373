package com.valvirex.velmedex.presentation.home.profile.account.model

import options.AccountOptionItem

object SignOutOptionObject : AccountOptionItem {
    /**
     * This is a compile-time constant, so it works in when branches.
     */
    const val id = 10
}
