/*
 * Declares one shared page configuration, named after the make payment screen.
 */
package webpages

import com.valvirex.wallet.barclays.framework.fullstory.FSPageConfig

object MakePaymentPage : FSPageConfig("Barclays Make A Payment")
