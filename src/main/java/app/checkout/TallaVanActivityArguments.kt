/*
 * Holds everything the checkout activity is launched with in one immutable value: the checkout and
 * store details, navigation, analytics, bag and seller type, groups, points conversions and
 * optional payment content.
 */
package app.checkout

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

/**
 * Of the thirteen properties, only the PayPal flag and the two dynamic content fields have
 * defaults. pointConversionList is nullable but has no default, so callers must pass it, even as
 * null. The defaulted fields sit between required ones, so callers can skip them only with named
 * arguments.
 */
data class TallaVanActivityArguments(
    val checkoutInfo: CheckoutParcelable,
    val isPayPalAvailable: Boolean = false,
    val storesInfo: SimpleStoreInfoParcelable,
    val checkoutNavigation: TallaVanNavigation,
    val productsAnalyticsInfo: CheckoutAnalyticsInfoParcelable,
    val bagType: BagTypeParcelable,
    val pointConversionList: PointsConversionItemListParcelable?,
    val afterPayDynamicContent: DynamicContentModelParcelable? = null,
    val payPalDynamicContent: DynamicContentModelParcelable? = null,
    val mitaRoStateParcelable: MitaRoStateParcelable,
    val isThereBackorderCartItem: Boolean,
    val bagSellerType: BagSellerType,
    val checkoutGroups: CheckoutGroupItemListParcelable
)
