/*
 * Declares two singleton FSPageConfig pages, for the card summary and help center screens, each
 * carrying only a fixed name and no properties.
 */
package com.valvirex.wallet.barclays.framework.fullstory.pages

import com.valvirex.wallet.barclays.framework.fullstory.FSPageConfig

private const val FS_PAGE_NAME_BARCLAYS_CARD_SUMMARY = "Barclays Card Summary"

private const val FS_PAGE_NAME_BARCLAYS_HELP_CENTER = "Barclays Help Center"

object CardSummaryFSPage : FSPageConfig(
  name = FS_PAGE_NAME_BARCLAYS_CARD_SUMMARY
)

object HelpCenterFSPage : FSPageConfig(
  name = FS_PAGE_NAME_BARCLAYS_HELP_CENTER
)
