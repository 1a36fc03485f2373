/*
 * Defines singleton page configs for the payment screens, the auto pay and payment history
 * screens, the card application web view and the main screen. Each is an object that passes only
 * its fixed name to FSPageConfig. Every reference therefore shares one instance, and none adds
 * extra properties.
 */
package com.valvirex.wallet.barclays.framework.fullstory.pages

import com.valvirex.wallet.barclays.framework.fullstory.FSPageConfig

private const val FS_PAGE_NAME_BARCLAYS_MAKE_A_PAYMENT = "Barclays Make A Payment"

private const val FS_PAGE_NAME_BARCLAYS_ADD_PAYMENT = "Barclays Add Payment"

private const val FS_PAGE_NAME_BARCLAYS_EDIT_PAYMENT = "Barclays Edit Payment"

private const val FS_PAGE_NAME_BARCLAYS_AUTO_PAY = "Barclays Auto Pay"

private const val FS_PAGE_NAME_BARCLAYS_PAYMENT_HISTORY = "Barclays Payment History"

private const val FS_PAGE_NAME_APPLY_CARD_WEB_ACTIVITY = "Barclays ApplyCard Web View"

private const val FS_PAGE_NAME_MAIN_ACTIVITY = "Barclays Main"

object MakeAPaymentFSPage : FSPageConfig(
  name = FS_PAGE_NAME_BARCLAYS_MAKE_A_PAYMENT
)

object AutoPayFSPage : FSPageConfig(
  name = FS_PAGE_NAME_BARCLAYS_AUTO_PAY
)

object PaymentHistoryFSPage : FSPageConfig(
  name = FS_PAGE_NAME_BARCLAYS_PAYMENT_HISTORY
)

object ApplyCardWebViewActivityFSPage : FSPageConfig(
  name = FS_PAGE_NAME_APPLY_CARD_WEB_ACTIVITY
)

object MainActivityFSPage : FSPageConfig(
  name = FS_PAGE_NAME_MAIN_ACTIVITY
)
