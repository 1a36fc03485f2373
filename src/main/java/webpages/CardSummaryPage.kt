/*
 * Declares one shared page configuration, named after the card summary screen.
 */
package webpages

import com.valvirex.wallet.barclays.framework.fullstory.FSPageConfig

object CardSummaryPage : FSPageConfig("Barclays Card Summary")
