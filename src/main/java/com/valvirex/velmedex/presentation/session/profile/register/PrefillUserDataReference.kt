/*
 * Exposes RegisterFragment.prefillUserData as a one-argument function taking an Account, so an
 * account produced elsewhere is handed to the bound fragment's prefillUserData.
 */
package com.valvirex.velmedex.presentation.session.profile.register

import com.valvirex.velmedex.domain.home.profile.account.model.Account
import kotlin.jvm.internal.FunctionReferenceImpl

internal class PrefillUserDataReference(receiver: Any) :
    FunctionReferenceImpl(1, receiver, RegisterFragment::class.java, "prefillUserData", "prefillUserData(Lcom/valvirex/velmedex/domain/home/profile/account/model/Account;)V", 0),
    Function1<Account, Unit> {
    override fun invoke(p1: Account) {
        prefillFromAccount(p1)
    }

    fun prefillFromAccount(p0: Account) {
        (receiver as RegisterFragment).prefillUserData(p0)
    }
}
