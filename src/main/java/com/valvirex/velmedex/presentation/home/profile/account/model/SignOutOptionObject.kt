/*
 * Singleton sign-out row in the account options list, identified by the compile-time constant id
 * 10.
 */
package com.valvirex.velmedex.presentation.home.profile.account.model

import com.valvirex.velmedex.presentation.home.profile.account.options.AccountOptionViewType

object SignOutOptionObject : AccountOptionViewType {
    const val id = 10
}
