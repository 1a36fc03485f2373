/*
 * Defines the transactions screen as a singleton page config carrying just its fixed name.
 */
package com.valvirex.wallet.barclays.framework.fullstory.pages

import com.valvirex.wallet.barclays.framework.fullstory.FSPageConfig

private const val FS_PAGE_NAME_BARCLAYS_TRANSACTIONS = "Barclays Transactions"

object TransactionsFSPage : FSPageConfig(
  name = FS_PAGE_NAME_BARCLAYS_TRANSACTIONS
)
