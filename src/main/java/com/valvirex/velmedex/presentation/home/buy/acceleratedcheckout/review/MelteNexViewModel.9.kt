/*
 * Backs a checkout review screen by forwarding work to injected collaborators, not by holding
 * state of its own. It stores a shipping-message preference through a use case and turns a placed
 * order into its parcelable form through a mapper. It also chooses the payment label for a placed
 * order, reads legal text from the UI mapper, and lists the bottom sheets the screen can open. No
 * call order is required.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review

import androidx.lifecycle.ViewModel
import com.valvirex.velmedex.config.granifyhandler.BeltatoTracking
import com.valvirex.velmedex.config.granifyhandler.BeltatoTrackingImpl
import com.valvirex.velmedex.domain.home.buy.checkout.CheckoutUPSMessagePreferenceUseCase
import com.valvirex.velmedex.domain.home.buy.checkout.model.Checkout
import com.valvirex.velmedex.domain.home.buy.checkout.review.model.CheckoutPlaceOrder
import com.valvirex.velmedex.domain.home.buy.checkout.review.model.PlaceOrderPayments
import com.valvirex.velmedex.presentation.error.ErrorTriggerViewModel
import com.valvirex.velmedex.presentation.error.ErrorTriggerViewModelImpl
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.mapper.MelteNexUiMapper
import com.valvirex.velmedex.presentation.home.buy.checkout.mapper.CheckoutPlaceOrderParcelableMapper
import com.valvirex.velmedex.presentation.home.buy.checkout.model.CheckoutPlaceOrderParcelable
import com.valvirex.velmedex.presentation.home.buy.checkout.review.PlaceOrder
import com.valvirex.velmedex.presentation.home.profile.account.address.form.model.FormAddress
import com.valvirex.wallet.personalization.library.domain.personalization.model.PersonalizationInfo

/**
 * Each instance builds its own ErrorTriggerViewModelImpl and BeltatoTrackingImpl at construction,
 * and the members of those interfaces are forwarded to them.
 */
class MelteNexViewModel(
    private val reviewUiMapper: MelteNexUiMapper,
    private val checkoutPlaceOrderParcelableMapper: CheckoutPlaceOrderParcelableMapper,
    private val checkoutUPSMessagePreferenceUseCase: CheckoutUPSMessagePreferenceUseCase
) : ViewModel(), ErrorTriggerViewModel by ErrorTriggerViewModelImpl(), BeltatoTracking by BeltatoTrackingImpl(), PlaceOrder {

    /**
     * Holds the placed order, an email that may be null and the personalization info together as
     * one value.
     */
    data class OrderConfirmation(
        val checkoutPlaceOrder: CheckoutPlaceOrder,
        val email: String?,
        val personalizationInfo: PersonalizationInfo
    )

    fun setUPSMessageState(state: Boolean) {
        checkoutUPSMessagePreferenceUseCase.setUPSMessageState(state)
    }

    /**
     * The mapper does the whole conversion, and this method adds no logic of its own.
     */
    fun getPlaceOrderParcelable(checkoutPlaceOrder: CheckoutPlaceOrder): CheckoutPlaceOrderParcelable {
        return checkoutPlaceOrderParcelableMapper.toCheckoutPlaceOrderParcelable(checkoutPlaceOrder)
    }

    // Without any card payment, the first applied vendor payment names the payment type.
    fun getPaymentTypeForROKT(placeOrderPayments: PlaceOrderPayments, checkout: Checkout, cardText: String): String {
        // Any credit or gift card returns cardText even when vendor payments exist. With no cards
        // and a null or empty vendor list, the result is an empty string.
        return when {
            placeOrderPayments.creditCard.isNotEmpty() || placeOrderPayments.giftCard.isNotEmpty() -> cardText
            else -> checkout.appliedVendorPayments?.firstOrNull()?.vendor.orEmpty()
        }
    }

    /**
     * The getter calls the mapper on every read, so the value is never cached.
     */
    val legalText: CharSequence
        get() = reviewUiMapper.getLegalSection()

    /**
     * The objects carry no data. The data classes carry the value their sheet needs, such as the
     * current gift message or the address to edit.
     */
    sealed class BottomSheetNavigation {
        object ShowListAddress : BottomSheetNavigation()
        object AddShippingAddress : BottomSheetNavigation()
        object AddShippingAddressGuest : BottomSheetNavigation()
        object EditShippingMethod : BottomSheetNavigation()
        object AddPickupInfo : BottomSheetNavigation()
        object EditPickupInfo : BottomSheetNavigation()
        data object PaymentMethodSelector : BottomSheetNavigation()
        data class AddOrEditGiftMessage(val giftMessage: String) : BottomSheetNavigation()
        data class AddOrShowGiftCard(val showGiftCard: Boolean) : BottomSheetNavigation()
        data class EditShippingAddress(val formAddress: FormAddress) : BottomSheetNavigation()
    }
}
