/*
 * Builds the account local data source from the app database and a fresh AccountMapper on every
 * invoke.
 */
package com.valvirex.velmedex.presentation.home.profile.account.myorders.buyitagain

import com.valvirex.velmedex.framework.room.VelmedexDatabase
import account.dao.AccountLocalDataSourceImpl
import account.dao.AccountMapper

internal class DatabaseRepositoryProvider(
    private val fragment: BuyItAgainFragment
) : () -> AccountLocalDataSourceImpl {
    override fun invoke(): AccountLocalDataSourceImpl {
        // requireContext throws if the fragment is not attached, so invoke only after attach.
        val db = VelmedexDatabase.getDatabase(fragment.requireContext())
        val mapper = AccountMapper()
        return AccountLocalDataSourceImpl(database = db, mapper = mapper)
    }
}
