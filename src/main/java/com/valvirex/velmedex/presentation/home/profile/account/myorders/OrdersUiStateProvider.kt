/*
 * Builds a new AccountUseCase on each invocation, pairing the data source from the shared Lazy,
 * created once on first read, with a SessionIdProvider over the fragment's session service
 * manager.
 */
package com.valvirex.velmedex.presentation.home.profile.account.myorders

import account.dao.AccountLocalDataSourceImpl
import app.account.AccountLocalDataSourceDelegate
import app.profile.session.SessionIdProvider
import ui.AccountUseCase

internal class OrdersUiStateProvider(
    private val fragment: MyOrdersHistoryFragment,
    private val accountDataSourceLazy: Lazy<AccountLocalDataSourceImpl>
) : () -> AccountUseCase {

    override fun invoke(): AccountUseCase {
        return AccountUseCase(
            AccountLocalDataSourceDelegate(accountDataSourceLazy.value),
            SessionIdProvider(fragment.sessionServiceManager)
        )
    }
}
