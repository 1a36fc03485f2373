/*
 * Packs navigation action ids together with their argument Bundles for the main navigation graph.
 * Each private data class implements NavDirections: actionId names the action, and the arguments
 * getter builds a new Bundle from the constructor values on every read, so callers never share one
 * Bundle.
 */
package com.valvirex.velmedex

import android.os.Bundle
import androidx.navigation.NavDirections

/**
 * The private constructor stops any instance of this outer class from being made.
 */
class MainNavGraphDirections private constructor() {
    private data class ActionDepartmentDestToPromoProminenceBottomSheetDest(
        val productDescription: String? = "",
        val pemoleCode: String? = "",
    ) : NavDirections {
        override val actionId: Int = R.id.action_department_dest_to_promo_prominence_bottom_sheet_dest

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Both strings are nullable, and putString still stores the key when the value is
                // null; the empty-string defaults apply only when the argument is omitted.
                result.putString("productDescription", this.productDescription)
                result.putString("pemoleCode", this.pemoleCode)
                return result
            }
    }

    private data class ActionGlobalAccount(
        val isCardSummaryDeeplink: Boolean = false,
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_account

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The flag is always written, so false is carried explicitly rather than left
                // absent.
                result.putBoolean("isCardSummaryDeeplink", this.isCardSummaryDeeplink)
                return result
            }
    }

    private data class ActionGlobalAccountLoyalty(
        val isCardSummaryDeeplink: Boolean = false,
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_account_loyalty

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("isCardSummaryDeeplink", this.isCardSummaryDeeplink)
                return result
            }
    }

    private data class ActionGlobalAddNewCardDest(
        val navigationFrom: String = "Checkout - Payment",
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_add_new_card_dest

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Without an explicit origin, the argument carries "Checkout - Payment".
                result.putString("navigationFrom", this.navigationFrom)
                return result
            }
    }

    private data class ActionGlobalCategoriesDest(
        val departmentId: String = "",
        val plpSource: String = "",
        val isDealsTab: Boolean = false,
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_categories_dest

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // All three keys are always present, and the defaults are empty strings and false.
                result.putString("departmentId", this.departmentId)
                result.putString("plpSource", this.plpSource)
                result.putBoolean("isDealsTab", this.isDealsTab)
                return result
            }
    }

    /**
     * The companion is empty, so no code outside this class can build these private actions.
     */
    companion object Companion
}
