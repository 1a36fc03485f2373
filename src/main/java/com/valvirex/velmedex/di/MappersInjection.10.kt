/*
 * Builds the app's mapper objects as properties of a companion object, so every subclass of this
 * abstract injection class reads the same set through static-style access. Each property hands a
 * factory lambda to singletonDelegate, and the lambda builds one mapper from other properties:
 * some are declared here and some, such as localization or addressUIMapper, come from the
 * surrounding injection hierarchy. The place-order chain runs from the discounts mapper through
 * the fulfillment, billing and summary mappers into checkoutPlaceOrderMapper, and then into
 * compositePlaceOrderMapper. Shared collaborators like localization and
 * paymentMethodItemCheckedFormatter feed several mappers, so changing how one is built affects all
 * of them.
 */
package com.valvirex.velmedex.di

import com.valvirex.velmedex.data.home.buy.checkout.review.mapper.CheckoutPlaceOrderMapper
import com.valvirex.velmedex.data.home.buy.checkout.review.mapper.CompositePlaceOrderMapper
import com.valvirex.velmedex.data.home.buy.checkout.review.mapper.PlaceOrderBillingInfoMapper
import com.valvirex.velmedex.data.home.buy.checkout.review.mapper.PlaceOrderDiscountsMapper
import com.valvirex.velmedex.data.home.buy.checkout.review.mapper.PlaceOrderFulfillmentDetailsMapper
import com.valvirex.velmedex.data.home.buy.checkout.review.mapper.PlaceOrderSummaryMapper
import com.valvirex.velmedex.data.home.shared.mapper.PayPalDataMapper
import com.valvirex.velmedex.presentation.certona.mapper.CertonaRecommendationsUIMapper
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.giftcard.uimapper.GiftCardListUiMapper
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.payment.add.mapper.AcceleratedAddPaymentUIMapper
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.payment.list.mapper.PaymentMethodCardSelectorUIMapper
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.payment.list.mapper.PaymentMethodExpandCollapseSelectorUIMapper
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.payment.list.mapper.PaymentMethodSelectorUIMapper
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.payment.list.mapper.PaymentMethodVendorSelectorUIMapper
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.payment.list.mapper.UPSInformationMapper
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.mapper.DeliveryUiMapper
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.mapper.ReviewPlaceOrderUIMapper
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.mapper.UPSMessageUiMapper
import com.valvirex.velmedex.presentation.home.buy.bag.paypal.mapper.PayPalPostalAddressMapper
import com.valvirex.velmedex.presentation.home.buy.bag.paypal.mapper.impl.PayPalMyBagUiMapperImpl
import com.valvirex.velmedex.presentation.home.buy.bag.paypal.mapper.impl.PayPalPaymentUiMapperImpl
import com.valvirex.velmedex.presentation.home.buy.checkout.mapper.CheckoutUiAddressMapper
import com.valvirex.velmedex.presentation.home.buy.checkout.preview.uimapper.CheckoutPreviewUiMapper
import com.valvirex.velmedex.presentation.home.buy.checkout.preview.uimapper.guestuimapper.CheckoutPreviewGuestUiMapper
import com.valvirex.velmedex.presentation.home.buy.checkout.preview.uimapper.guestuimapper.CheckoutPreviewGuestUiMapperInterface
import com.valvirex.velmedex.presentation.home.buy.checkout.preview.uimapper.guestuimapper.EmailDataFieldUiMapper
import com.valvirex.velmedex.presentation.home.buy.checkout.preview.uimapper.guestuimapper.SignInJoinSegmentsUiMapper
import com.valvirex.velmedex.presentation.home.buy.checkout.thirdpartyvendors.klarna.KlarnaExtraMerchantDataMapper
import com.valvirex.velmedex.presentation.home.buy.checkout.thirdpartyvendors.klarna.ThirdPartyPaymentsErrorsUiMapper
import com.valvirex.velmedex.presentation.home.buy.common.helper.PaymentMethodItemCheckedFormatter
import com.valvirex.velmedex.presentation.home.buy.common.mapper.BillingInfoCheckoutCardMapper
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.mapper.AccountLoyaltyUiStatesMapper
import com.valvirex.velmedex.presentation.home.profile.account.myorders.mapper.strategy.PurchaseHistoryVisualTrackerUiMapper
import com.valvirex.velmedex.presentation.store.shared.StoreUiMapper
import com.valvirex.velmedex.presentation.utils.compose.layouts.customTextInput.ValidationHelper

/**
 * Static instance encapsulating dependency injection
 */
abstract class MappersInjection : UseCasesInjection() {


    // Mappers
    companion object {
        // placeOrderDiscountsMapper
        private val placeOrderDiscountsMapper by singletonDelegate { PlaceOrderDiscountsMapper() }

        // placeOrderFulfillmentDetailsMapper
        private val placeOrderFulfillmentDetailsMapper by singletonDelegate {
            // Takes the placeOrderDiscountsMapper property, the same one the summary factory below
            // reads, so fulfillment details and the summary both get discounts from whatever
            // object that delegate yields.
            PlaceOrderFulfillmentDetailsMapper(placeOrderDiscountsMapper)
        }

        // placeOrderBillingInfoMapper
        private val placeOrderBillingInfoMapper by singletonDelegate {
            // billingAddressMapper and paymentMethodDomainMapper are not declared in this
            // companion; their construction and lifetime are decided in the injection classes this
            // one extends.
            PlaceOrderBillingInfoMapper(billingAddressMapper, paymentMethodDomainMapper)
        }

        // placeOrderSummaryMapper
        private val placeOrderSummaryMapper by singletonDelegate {
            // Pairs the shared discounts mapper with upsMessageMap, which is also resolved from
            // outside this companion.
            PlaceOrderSummaryMapper(placeOrderDiscountsMapper, upsMessageMap)
        }

        // checkoutPlaceOrderMapper
        val checkoutPlaceOrderMapper by singletonDelegate {
            // The three place-order sub-mappers are private, so this property is the only way
            // other code reaches them. Any change to their constructor arguments shows up to
            // callers only through this object.
            CheckoutPlaceOrderMapper(
                placeOrderFulfillmentDetailsMapper,
                placeOrderBillingInfoMapper,
                placeOrderSummaryMapper
            )
        }

        // compositePlaceOrderMapper
        val compositePlaceOrderMapper by singletonDelegate {
            // Combines the standard checkout mapper above with acceleratedCheckoutPlaceOrderMapper
            // from elsewhere, so building the composite also builds the whole standard place-order
            // chain.
            CompositePlaceOrderMapper(checkoutPlaceOrderMapper, acceleratedCheckoutPlaceOrderMapper)
        }

        // storeUiMapper
        val storeUiMapper by singletonDelegate {
            StoreUiMapper()
        }

        // upsMessageUiMapper
        val upsMessageUiMapper by singletonDelegate {
            // Passes localization through the named parameter localizationInterface, so a
            // positional reorder in the constructor cannot silently swap arguments.
            UPSMessageUiMapper(
                localizationInterface = localization
            )
        }

        // deliveryUiMapper
        val deliveryUiMapper by singletonDelegate {
            // Reuses the storeUiMapper property declared just above, along with addressUIMapper
            // and localization from the wider hierarchy.
            DeliveryUiMapper(localizationLibrary = localization, addressUIMapper = addressUIMapper, storeUiMapper = storeUiMapper)
        }

        /**
         * This and the other argument-free factories below depend on nothing else in the graph, so
         * their position in the companion has no effect on what they receive.
         */
        val payPalPaymentUiMapper by singletonDelegate {
            PayPalPaymentUiMapperImpl()
        }

        /**
         * Builds on deliveryUiMapper and upsMessageUiMapper, so the review screen's mapper pulls
         * in the store, address, delivery and UPS message mappers in turn.
         */
        val reviewPlaceOrderUIMapper by singletonDelegate {
            ReviewPlaceOrderUIMapper(
                deliveryUiMapper = deliveryUiMapper,
                localizationLibrary = localization,
                upsMessageUiMapper = upsMessageUiMapper
            )
        }

        val certonaMapper by singletonDelegate {
            CertonaRecommendationsUIMapper()
        }

        val purchaseHistoryMapper by singletonDelegate {
            PurchaseHistoryVisualTrackerUiMapper()
        }

        val thirdPartyPaymentsErrorsUiMapper by singletonDelegate {
            // Localization is the only dependency, passed positionally.
            ThirdPartyPaymentsErrorsUiMapper(localization)
        }

        val validationHelper by singletonDelegate {
            ValidationHelper()
        }

        val emailDataFieldUiMapper by singletonDelegate {
            EmailDataFieldUiMapper()
        }

        val signInJoinSegmentsUiMapper by singletonDelegate {
            SignInJoinSegmentsUiMapper()
        }

        /**
         * Declared as CheckoutPreviewGuestUiMapperInterface, so callers see only the interface.
         * The concrete class can be swapped here without touching them.
         */
        val checkoutPreviewGuestUiMapper: CheckoutPreviewGuestUiMapperInterface by singletonDelegate {
            CheckoutPreviewGuestUiMapper(
                localization = localization,
                emailDataFieldMapper = emailDataFieldUiMapper,
                signInJoinSegmentsUiMapper = signInJoinSegmentsUiMapper
            )
        }

        /**
         * Of these eight dependencies, only klarnaExtraMerchantDataMapper is declared in this
         * companion, just below. The rest, such as couponCodesUiMapper and myBagUiMapper, are
         * resolved from the wider injection hierarchy.
         */
        val checkoutPreviewUiMapper by singletonDelegate {
            CheckoutPreviewUiMapper(
                addressUIMapper = addressUIMapper,
                paymentMethodUIMapper = paymentMethodUIMapper,
                klarnaExtraMerchantDataMapper = klarnaExtraMerchantDataMapper,
                localization = localization,
                deviceOSProvider = deviceOSProvider,
                couponCodesUiMapper = couponCodesUiMapper,
                myBagUiMapper = myBagUiMapper,
                subscriptionMessageUiMapper = subscriptionMessageUiMapper,
            )
        }

        val klarnaExtraMerchantDataMapper by singletonDelegate {
            KlarnaExtraMerchantDataMapper()
        }

        val acceleratedAddPaymentUIMapper by singletonDelegate {
            AcceleratedAddPaymentUIMapper()
        }

        val checkoutUiAddressMapper by singletonDelegate {
            CheckoutUiAddressMapper()
        }

        /**
         * Reuses the checkoutUiAddressMapper property just above, so billing cards and any other
         * reader of that property format addresses through the same delegate.
         */
        val billingInfoCheckoutCardMapper by singletonDelegate {
            BillingInfoCheckoutCardMapper(
                localization = localization,
                checkoutUiAddressMapper = checkoutUiAddressMapper
            )
        }

        val paymentMethodSelectorUIMapper by singletonDelegate {
            PaymentMethodSelectorUIMapper()
        }

        val paymentMethodCardSelectorUIMapper by singletonDelegate {
            // Reads paymentMethodItemCheckedFormatter, which is declared just below. The
            // expand/collapse selector mapper shares it, so both selectors get checked-state
            // formatting from one property.
            PaymentMethodCardSelectorUIMapper(paymentMethodItemCheckedFormatter, localization)
        }

        val paymentMethodItemCheckedFormatter by singletonDelegate {
            PaymentMethodItemCheckedFormatter(localization)
        }


        val paymentMethodVendorSelectorUIMapper by singletonDelegate {
            PaymentMethodVendorSelectorUIMapper()
        }

        val paymentMethodExpandCollapseSelectorUIMapper by singletonDelegate {
            // Built with the same formatter and localization arguments, in the same order, as the
            // card selector mapper.
            PaymentMethodExpandCollapseSelectorUIMapper(paymentMethodItemCheckedFormatter, localization)
        }

        val upsInformationMapper by singletonDelegate {
            UPSInformationMapper()
        }

        val giftCardListUiMapper by singletonDelegate {
            GiftCardListUiMapper()
        }

        val accountLoyaltyUiStatesMapper by singletonDelegate {
            AccountLoyaltyUiStatesMapper()
        }

        val payPalDataMapper by singletonDelegate {
            // Takes certonaDataMapper, which is resolved from the wider hierarchy and is a
            // different property from certonaMapper declared above.
            PayPalDataMapper(certonaDataMapper)
        }

        val payPalPostalAddressMapper by singletonDelegate {
            PayPalPostalAddressMapper()
        }

        val payPalMyBagUiMapper by singletonDelegate {
            // Shares couponCodesUiMapper and addressUIMapper with checkoutPreviewUiMapper, so the
            // bag and checkout preview screens map coupons and addresses through the same
            // properties.
            PayPalMyBagUiMapperImpl(
                addressUIMapper = addressUIMapper,
                fulfillmentTypeUiMapper = fulfillmentTypeUiMapper,
                couponCodesUiMapper = couponCodesUiMapper
            )
        }
    }
}
