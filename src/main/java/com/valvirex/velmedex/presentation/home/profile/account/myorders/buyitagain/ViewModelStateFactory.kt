/*
 * Creates an AccountUseCase from the lazily built account data source and the fragment's session
 * service manager.
 */
package com.valvirex.velmedex.presentation.home.profile.account.myorders.buyitagain

import app.account.AccountLocalDataSourceDelegate
import account.dao.AccountLocalDataSourceImpl
import app.profile.session.SessionIdProvider
import ui.AccountUseCase

internal class ViewModelStateFactory(
    private val fragment: BuyItAgainFragment,
    private val lazyDataSource: Lazy<AccountLocalDataSourceImpl>
) : () -> AccountUseCase {
    override fun invoke() =
        AccountUseCase(
            AccountLocalDataSourceDelegate(localDataSource = lazyDataSource.value),
            SessionIdProvider(sessionServiceManager = fragment.getSessionServiceManager())
        )
}
