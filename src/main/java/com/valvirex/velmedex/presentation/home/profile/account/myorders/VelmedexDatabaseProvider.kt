/*
 * Creates an AccountLocalDataSourceImpl over VelmedexDatabase.getDatabase and a new AccountMapper
 * on each call; requireContext throws IllegalStateException if the fragment is detached when
 * invoked.
 */
package com.valvirex.velmedex.presentation.home.profile.account.myorders

import account.dao.AccountLocalDataSourceImpl
import account.dao.AccountMapper
import com.valvirex.velmedex.framework.room.VelmedexDatabase

internal class VelmedexDatabaseProvider(
    private val fragment: MyOrdersHistoryFragment
) : () -> AccountLocalDataSourceImpl {

    override fun invoke(): AccountLocalDataSourceImpl {
        return AccountLocalDataSourceImpl(VelmedexDatabase.getDatabase(fragment.requireContext()), AccountMapper())
    }
}
