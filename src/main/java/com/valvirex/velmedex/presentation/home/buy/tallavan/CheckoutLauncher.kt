/*
 * Starts TallaVanActivity for a result, packing every checkout input into one extras bundle
 * under the keys defined in the companion object. It holds the host activity or fragment only
 * through weak references, so a launcher that outlives its host does not keep the host alive. A
 * launch whose host is gone does nothing. When a fragment is held it always takes precedence, and
 * the activity is only a fallback.
 */
package com.valvirex.velmedex.presentation.home.buy.tallavan

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.valvirex.velmedex.domain.home.buy.cart.BagSellerType
import com.valvirex.velmedex.presentation.home.buy.checkout.TallaVanNavigation
import com.valvirex.velmedex.presentation.home.buy.checkout.model.MitaRoStateParcelable
import com.valvirex.velmedex.presentation.home.buy.checkout.model.BagTypeParcelable
import com.valvirex.velmedex.presentation.home.buy.checkout.model.CheckoutGroupItemListParcelable
import com.valvirex.velmedex.presentation.home.buy.checkout.model.CheckoutParcelable
import com.valvirex.velmedex.presentation.home.buy.checkout.model.PointsConversionItemListParcelable
import com.valvirex.velmedex.presentation.home.buy.checkout.model.SimpleStoreInfoParcelable

import java.lang.ref.WeakReference

class CheckoutLauncher(
    activity: FragmentActivity? = null,
    fragment: Fragment? = null
) {

    /**
     * Either reference may hold null from the start, because each constructor argument defaults to
     * null. With neither host alive, navigation does nothing and reports no error.
     */
    private val activityRef = WeakReference(activity)
    private val fragmentRef = WeakReference(fragment)

    /**
     * Whoever reads the intent must use the same keys to get each value back. pointConversionList
     * is the only nullable input, and costUntilFreeShipping is stored as a Double.
     */
    fun navigateToCheckout(
        requestCode: Int = CHECKOUT_REQUEST_CODE,
        checkoutInfo: CheckoutParcelable,
        storesInfo: SimpleStoreInfoParcelable,
        checkoutNavigation: TallaVanNavigation,
        bagType: BagTypeParcelable,
        pointConversionList: PointsConversionItemListParcelable?,
        mitaRoStateParcelable: MitaRoStateParcelable,
        isThereBackorderCartItem: Boolean,
        bagSellerType: BagSellerType,
        checkoutGroups: CheckoutGroupItemListParcelable,
        costUntilFreeShipping: Double
    ) {
        // The requestCode defaults to 365, and the caller's result handling must match it to
        // recognise the result coming back from checkout.
        launchTallaVanActivity(
            requestCode = requestCode,
            bundle = bundleOf(
                CHECKOUT_INFO_ARG to checkoutInfo,
                STORES_INFO_ARG to storesInfo,
                CHECKOUT_NAVIGATION_ARG to checkoutNavigation,
                BAG_TYPE_ARG to bagType,
                POINT_CONVERSION_LIST_ARG to pointConversionList,
                AFTERPAY_COPY_STATE_ARG to mitaRoStateParcelable,
                IS_THERE_BACKORDER_CART_ITEM_ARG to isThereBackorderCartItem,
                BAG_SELLER_TYPE_ARG to bagSellerType,
                CHECKOUT_GROUPS_ARG to checkoutGroups,
                COST_UNTIL_FREE_SHIPPING_ARG to costUntilFreeShipping
            )
        )
    }

    private fun launchTallaVanActivity(requestCode: Int = CHECKOUT_REQUEST_CODE, bundle: Bundle) {
        val fragment = fragmentRef.get()
        if (fragment != null) {
            // A detached fragment has no context; nothing is launched then.
            val context = fragment.context ?: return
            // Starting through the fragment sends the result to that fragment rather than to its
            // activity.
            fragment.startActivityForResult(getCheckoutIntent(context, bundle), requestCode)
        } else {
            // Reached only when no fragment is held. If the activity has also been collected,
            // nothing is launched.
            activityRef.get()?.let { activity ->
                activity.startActivityForResult(getCheckoutIntent(activity, bundle), requestCode)
            }
        }
    }

    private fun getCheckoutIntent(context: Context, bundle: Bundle): Intent {
        // Builds an explicit intent to the checkout activity and copies all of the bundle's extras
        // onto it.
        return Intent(context, TallaVanActivity::class.java).putExtras(bundle)
    }

    companion object {
        /**
         * The default request code, which is also used when callers leave requestCode unset.
         */
        const val CHECKOUT_REQUEST_CODE = 365
        /**
         * These extra keys are shared between this launcher and the code that reads the checkout
         * intent, so renaming one on only one side breaks the lookup.
         */
        const val CHECKOUT_INFO_ARG = "checkout_info"
        const val STORES_INFO_ARG = "stores_info"
        const val CHECKOUT_NAVIGATION_ARG = "checkout_navigation"
        const val BAG_TYPE_ARG = "bag_type"
        const val POINT_CONVERSION_LIST_ARG = "point_conversion_list"
        const val AFTERPAY_COPY_STATE_ARG = "afterpay_copy_state"
        const val IS_THERE_BACKORDER_CART_ITEM_ARG = "is_there_backorder_cart_item"
        const val BAG_SELLER_TYPE_ARG = "bag_seller_type"
        const val CHECKOUT_GROUPS_ARG = "checkout_groups"
        const val COST_UNTIL_FREE_SHIPPING_ARG = "cost_until_free_shipping"
    }

}
