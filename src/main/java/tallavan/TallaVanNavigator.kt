/*
 * Launches TallaVanActivity for a result, passing checkout data as intent extras. The navigator
 * holds weak references to a fragment and an activity. openTallaVan packs its arguments into a
 * Bundle under fixed string keys and hands it to startActivityWithResult. That method picks the
 * host to launch from, so the result returns to the fragment when one is reachable, otherwise to
 * the activity.
 */
package tallavan

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.valvirex.velmedex.domain.home.buy.cart.BagSellerType
import com.valvirex.velmedex.framework.dynamiccontent.model.DynamicContentModelParcelable
import com.valvirex.velmedex.presentation.home.buy.checkout.TallaVanNavigation
import com.valvirex.velmedex.presentation.home.buy.checkout.model.MitaRoStateParcelable
import com.valvirex.velmedex.presentation.home.buy.checkout.model.BagTypeParcelable
import com.valvirex.velmedex.presentation.home.buy.checkout.model.CheckoutAnalyticsInfoParcelable
import com.valvirex.velmedex.presentation.home.buy.checkout.model.CheckoutGroupItemListParcelable
import com.valvirex.velmedex.presentation.home.buy.checkout.model.CheckoutParcelable
import com.valvirex.velmedex.presentation.home.buy.checkout.model.PointsConversionItemListParcelable
import com.valvirex.velmedex.presentation.home.buy.checkout.model.SimpleStoreInfoParcelable
import com.valvirex.velmedex.presentation.home.buy.tallavan.TallaVanActivity
import java.lang.ref.WeakReference

class TallaVanNavigator(activity: FragmentActivity? = null, fragment: Fragment? = null) {
    /**
     * Weak references let either host be garbage-collected while this navigator is still
     * referenced, so every use reads through get() and must handle null.
     */
    private val activityRef = WeakReference(activity)
    private val fragmentRef = WeakReference(fragment)

    /**
     * The intent names TallaVanActivity by class, so only that screen can receive these extras.
     */
    private fun buildIntent(context: Context, bundle: Bundle?): Intent =
        Intent(context, TallaVanActivity::class.java).putExtras(bundle)

    // Prefers the fragment; falls back to the activity only when no fragment is held.
    private fun startActivityWithResult(requestCode: Int, bundle: Bundle?) {
        val fragment = fragmentRef.get()
        if (fragment != null) {
            // A fragment that is still held but has no context ends the call here without trying
            // the activity, so no screen opens.
            val context = fragment.context ?: return
            fragment.startActivityForResult(buildIntent(context, bundle), requestCode)
        } else {
            // Reached only when the fragment reference is empty, because it was never set or was
            // already collected; a missing activity also makes the call do nothing.
            activityRef.get()?.let { activity ->
                activity.startActivityForResult(buildIntent(activity, bundle), requestCode)
            }
        }
    }

    /**
     * The receiving screen must read each value with the same key string; the three nullable
     * arguments are stored as null under their keys rather than left out.
     */
    fun openTallaVan(
        requestCode: Int,
        checkoutInfo: CheckoutParcelable,
        storesInfo: SimpleStoreInfoParcelable,
        checkoutNavigation: TallaVanNavigation,
        productsAnalyticsInfo: CheckoutAnalyticsInfoParcelable,
        bagType: BagTypeParcelable,
        pointConversionList: PointsConversionItemListParcelable?,
        afterPayDynamicContent: DynamicContentModelParcelable?,
        payPalDynamicContent: DynamicContentModelParcelable?,
        mitaRoStateParcelable: MitaRoStateParcelable,
        isThereBackorderCartItem: Boolean,
        bagSellerType: BagSellerType,
        checkoutGroups: CheckoutGroupItemListParcelable
    ) = startActivityWithResult(
        requestCode,
        bundleOf(
            Pair("checkout_info", checkoutInfo),
            Pair("stores_info", storesInfo),
            Pair("checkout_navigation", checkoutNavigation),
            Pair("products_analytics_info", productsAnalyticsInfo),
            Pair("bag_type", bagType),
            Pair("point_conversion_list", pointConversionList),
            Pair("afterpay_dynamic_content", afterPayDynamicContent),
            Pair("paypal_dynamic_content", payPalDynamicContent),
            Pair("afterpay_copy_state", mitaRoStateParcelable),
            Pair("is_there_backorder_cart_item", isThereBackorderCartItem),
            Pair("bag_seller_type", bagSellerType),
            Pair("checkout_groups", checkoutGroups)
        )
    )

    /**
     * The empty companion still gives TallaVanNavigator.Companion as a receiver for extension
     * functions.
     */
    companion object
}
