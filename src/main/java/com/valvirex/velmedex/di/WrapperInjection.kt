/*
 * Supplies app-wide shared objects as lazily built instances cached in companion-object fields, so
 * every caller of a getter gets the same object until the cache is reset. Each getter returns its
 * backing field when it is set. Otherwise it builds the object from members reachable in this
 * scope, stores it and returns it. Several checkout providers choose a composite or a standard
 * implementation from a feature flag, but only on first access, so that choice stays fixed for the
 * cached instance. onDestroyInstances drops every cached object before delegating to the parent,
 * and the next access then rebuilds each one.
 */
package com.valvirex.velmedex.di

import androidx.appcompat.app.AppCompatActivity
import com.valvirex.velmedex.common.utils.SpannableStringBuilderWrapper
import com.valvirex.velmedex.domain.home.buy.checkout.BillingBodyProvider
import com.valvirex.velmedex.domain.home.buy.checkout.GiftCardBodyProvider
import com.valvirex.velmedex.domain.home.buy.checkout.GiftMessageBodyProvider
import com.valvirex.velmedex.domain.home.buy.checkout.HeaderProvider
import com.valvirex.velmedex.domain.home.buy.checkout.ShippingBodyProvider
import com.valvirex.velmedex.domain.home.buy.checkout.composite.CompositeBillingBodyProviderImpl
import com.valvirex.velmedex.domain.home.buy.checkout.composite.CompositeGiftCardBodyProviderImpl
import com.valvirex.velmedex.domain.home.buy.checkout.composite.CompositeGiftMessageBodyProviderImpl
import com.valvirex.velmedex.domain.home.buy.checkout.composite.CompositeShippingBodyProviderImpl
import com.valvirex.velmedex.domain.home.buy.checkout.model.delivery.ShippingInfoBodyProviderImpl
import com.valvirex.velmedex.domain.home.buy.checkout.payment.BillingBodyProviderImpl
import com.valvirex.velmedex.domain.home.buy.checkout.payment.gift.GiftCardBodyProviderImpl
import com.valvirex.velmedex.domain.home.buy.gift.impl.GiftMessageBodyProviderImpl
import com.valvirex.velmedex.domain.home.profile.account.SessionServiceManagerWrapper
import com.valvirex.velmedex.framework.preferences.SyntheticOrderPreferences
import com.valvirex.velmedex.framework.preferences.impl.SyntheticOrderPreferencesImpl
import com.valvirex.velmedex.framework.session.postlogin.PostLoginMergeBagHelperImpl
import com.valvirex.velmedex.presentation.home.buy.bag.paypal.PayPalHelper
import com.valvirex.velmedex.presentation.home.buy.bag.paypal.PayPalReturnUrlProvider
import com.valvirex.velmedex.presentation.home.buy.bagnorthstar.helpers.BannerUIMapperHelper
import com.valvirex.velmedex.presentation.home.buy.checkout.headers.CheckoutHeaderProviderImpl
import com.valvirex.velmedex.presentation.home.buy.checkout.headers.CompositeCheckoutHeaderProviderImpl
import com.valvirex.velmedex.presentation.home.buy.checkout.headers.PlaceOrderHeaderProviderImpl
import com.valvirex.velmedex.presentation.home.buy.checkout.thirdpartyvendors.klarna.KlarnaReturnUrlProvider
import com.valvirex.velmedex.presentation.home.buy.common.helper.BagAnalyticsProductSourceHelper
import com.valvirex.velmedex.presentation.home.shared.CardApplyDataHelper
import com.valvirex.velmedex.presentation.home.shared.CardApplyDataHelperImpl
import com.valvirex.velmedex.presentation.session.profile.SessionServiceManagerWrapperImpl
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.common.utils.providers.HtmlProvider
import com.valvirex.common.utils.providers.HtmlProviderImpl
import com.valvirex.wallet.authentication.domain.signin.postlogin.PostLoginMergeBagHelper
import java.lang.ref.WeakReference
import kotlin.jvm.JvmStatic

/**
 * Abstract, so it is used only through subclasses and its companion; the protected getters below
 * are visible to those subclasses.
 */
abstract class WrapperInjection: FrameworkInjection() {


    /**
     * Each backing field is a plain nullable var where null means either not built yet or reset by
     * onDestroyInstances.
     */
    companion object {
        /**
         * Unlike the other fields, this one wraps its value in a WeakReference, so both a null
         * reference and a collected referent count as empty.
         */
        private var _spannableStringBuilderWrapper: WeakReference<SpannableStringBuilderWrapper>? = null
        private var _bagAnalyticsProductSourceHelper: BagAnalyticsProductSourceHelper? = null
        private var _bannerUIMapperHelper: BannerUIMapperHelper? = null
        private var _cardApplyDataHelper: CardApplyDataHelper? = null
        private var _htmlProvider: HtmlProvider? = null
        private var _syntheticOrderPreferences: SyntheticOrderPreferences? = null
        private var _postLoginMergeBagHelper: PostLoginMergeBagHelper? = null
        private var _sessionServiceManagerWrapper: SessionServiceManagerWrapper? = null
        private var _klarnaReturnUrlProvider: KlarnaReturnUrlProvider? = null
        private var _headerProvider: HeaderProvider? = null
        private var _headerProviderPlaceOrder: HeaderProvider? = null
        private var _billingBodyProvider: BillingBodyProvider? = null
        private var _shippingBodyProvider: ShippingBodyProvider? = null
        private var _giftCardBodyProvider: GiftCardBodyProvider? = null
        private var _giftMessageBodyProvider: GiftMessageBodyProvider? = null
        private var _payPalReturnUrlProvider: PayPalReturnUrlProvider? = null
        private var _payPalHelper: PayPalHelper? = null

        @JvmStatic
        val bagAnalyticsProductSourceHelper: BagAnalyticsProductSourceHelper
            get() = _bagAnalyticsProductSourceHelper ?: BagAnalyticsProductSourceHelper().also {
                _bagAnalyticsProductSourceHelper = it
            }

        /**
         * Built from context on first access, and that same instance is reused until
         * onDestroyInstances clears it.
         */
        @JvmStatic
        val bannerUIMapperHelper: BannerUIMapperHelper
            get() = _bannerUIMapperHelper ?: BannerUIMapperHelper(context).also {
                _bannerUIMapperHelper = it
            }

        /**
         * Captures checkoutFeatureFlagsHelper once at creation; later reads return this instance
         * instead of building a new one from the current helper.
         */
        @JvmStatic
        val cardApplyDataHelper: CardApplyDataHelper
            get() = _cardApplyDataHelper ?: CardApplyDataHelperImpl(checkoutFeatureFlagsHelper).also {
                _cardApplyDataHelper = it
            }

        @JvmStatic
        val htmlProvider: HtmlProvider
            get() = _htmlProvider ?: HtmlProviderImpl().also {
                _htmlProvider = it
            }

        @JvmStatic
        val syntheticOrderPreferences: SyntheticOrderPreferences
            get() = _syntheticOrderPreferences ?: SyntheticOrderPreferencesImpl(context).also {
                _syntheticOrderPreferences = it
            }

        @JvmStatic
        val postLoginMergeBagHelper: PostLoginMergeBagHelper
            get() = _postLoginMergeBagHelper ?: PostLoginMergeBagHelperImpl(mergeBagUserBagInteractionUseCase).also {
                _postLoginMergeBagHelper = it
            }

        @JvmStatic
        val sessionServiceManagerWrapper: SessionServiceManagerWrapper
            get() = _sessionServiceManagerWrapper ?: SessionServiceManagerWrapperImpl(sessionServiceManager).also {
                _sessionServiceManagerWrapper = it
            }

        // Held weakly so the builder can be collected when no longer in use
        @JvmStatic
        val spannableStringBuilderWrapper: SpannableStringBuilderWrapper
            get() = _spannableStringBuilderWrapper?.get() ?: SpannableStringBuilderWrapper().also {
                // Because only a weak reference is stored, a later read may find the referent
                // collected and return a fresh, empty wrapper, so callers cannot rely on getting
                // the same instance across reads.
                _spannableStringBuilderWrapper = WeakReference(it)
            }

        @JvmStatic
        val klarnaReturnUrlProvider: KlarnaReturnUrlProvider
            get() = _klarnaReturnUrlProvider ?: KlarnaReturnUrlProvider("org.example.storeapp").also {
                _klarnaReturnUrlProvider = it
            }

        @JvmStatic
        protected val headerProvider: HeaderProvider
            get() = _headerProvider ?: let {
                // The flag is read only when the field is empty. If it is off at first access and
                // turned on later, this getter keeps returning the standard provider until
                // onDestroyInstances runs.
                if (checkoutFeatureFlagsHelper.isCompositeCheckoutServicesEnabled()) {
                    CompositeCheckoutHeaderProviderImpl(
                        UseCasesInjection.accountUseCase,
                        BrandManager.INSTANCE,
                        syntheticOrderPreferences
                    )
                } else {
                    // The standard header provider depends only on featureFlagHelper, unlike the
                    // composite one, which also needs the account use case, brand manager and
                    // synthetic order preferences.
                    CheckoutHeaderProviderImpl(featureFlagHelper)
                }.also {
                    _headerProvider = it
                }
            }

        @JvmStatic
        protected val headerProviderPlaceOrder: HeaderProvider
            get() = _headerProviderPlaceOrder ?: let {
                if (checkoutFeatureFlagsHelper.isCompositeCheckoutServicesEnabled()) {
                    CompositeCheckoutHeaderProviderImpl(
                        UseCasesInjection.accountUseCase,
                        BrandManager.INSTANCE,
                        syntheticOrderPreferences
                    )
                } else {
                    // Reading syntheticOrderPreferences here builds and caches that object too if
                    // it is not yet set.
                    PlaceOrderHeaderProviderImpl(featureFlagHelper, syntheticOrderPreferences)
                }.also {
                    _headerProviderPlaceOrder = it
                }
            }

        @JvmStatic
        protected val billingBodyProvider: BillingBodyProvider
            get() = _billingBodyProvider ?: let {
                // Billing and gift-card providers take no arguments on either path, so only the
                // flag decides which class is cached.
                if (checkoutFeatureFlagsHelper.isCompositeCheckoutServicesEnabled()) {
                    CompositeBillingBodyProviderImpl()
                } else {
                    BillingBodyProviderImpl()
                }.also {
                    _billingBodyProvider = it
                }
            }

        @JvmStatic
        protected val shippingBodyProvider: ShippingBodyProvider
            get() = _shippingBodyProvider ?: let {
                if (checkoutFeatureFlagsHelper.isCompositeCheckoutServicesEnabled()) {
                    // The composite shipping and gift-message providers are the only body
                    // providers here that receive DataSourcesInjection.compositeOrderDataStore.
                    CompositeShippingBodyProviderImpl(DataSourcesInjection.compositeOrderDataStore)
                } else {
                    ShippingInfoBodyProviderImpl()
                }.also {
                    _shippingBodyProvider = it
                }
            }

        @JvmStatic
        protected val giftCardBodyProvider: GiftCardBodyProvider
            get() = _giftCardBodyProvider ?: let {
                if (checkoutFeatureFlagsHelper.isCompositeCheckoutServicesEnabled()) {
                    CompositeGiftCardBodyProviderImpl()
                } else {
                    GiftCardBodyProviderImpl()
                }.also {
                    _giftCardBodyProvider = it
                }
            }

        @JvmStatic
        protected val giftMessageBodyProvider: GiftMessageBodyProvider
            get() = _giftMessageBodyProvider ?: let {
                if (checkoutFeatureFlagsHelper.isCompositeCheckoutServicesEnabled()) {
                    CompositeGiftMessageBodyProviderImpl(DataSourcesInjection.compositeOrderDataStore)
                } else {
                    GiftMessageBodyProviderImpl()
                }.also {
                    _giftMessageBodyProvider = it
                }
            }

        @JvmStatic
        protected val payPalReturnUrlProvider: PayPalReturnUrlProvider
            get() = _payPalReturnUrlProvider ?: let {
                    // The also block is attached to the let result, so it runs only when a new
                    // provider is built; a cached one is returned without reassignment.
                    PayPalReturnUrlProvider("org.example.storeapp")
            }.also {
                _payPalReturnUrlProvider = it
            }

        /**
         * Builds the payment helper from the given activity, user action and flow flag plus the
         * analytics service, return-URL provider and postal-address mapper, then caches it.
         */
        fun initPaypalHelper(
            activity: AppCompatActivity,
            payPalUserAction: PayPalHelper.PayPalUserAction,
            isHomeBagFlow: Boolean
        ): PayPalHelper {
            // The cached helper is returned only to the activity it was built for; another
            // activity (checkout after the bag) gets its own, with its own return scheme.
            return _payPalHelper?.takeIf { it.isBoundTo(activity) } ?: PayPalHelper(
                activity,
                analyticsService,
                payPalReturnUrlProvider,
                MappersInjection.payPalPostalAddressMapper,
                payPalUserAction,
                isHomeBagFlow
            ).also { _payPalHelper = it }
        }
    }

    override fun onDestroyInstances() {
        // The builder's text and spans are cleared before the reference is dropped, so any caller
        // still holding the wrapper sees it empty.
        _spannableStringBuilderWrapper?.get()?.clear()
        _spannableStringBuilderWrapper?.get()?.clearSpans()
        // Clearing the WeakReference's referent and then nulling the field below leaves the getter
        // nothing to return, so the next read creates a new wrapper.
        _spannableStringBuilderWrapper?.clear()
        // Nulling each field makes the next getter call rebuild that object, and the checkout
        // providers read the composite flag again at that point.
        _bagAnalyticsProductSourceHelper = null
        _bannerUIMapperHelper = null
        _cardApplyDataHelper = null
        _htmlProvider = null
        _syntheticOrderPreferences = null
        _postLoginMergeBagHelper = null
        _sessionServiceManagerWrapper = null
        _spannableStringBuilderWrapper = null
        _klarnaReturnUrlProvider = null
        _headerProvider = null
        _headerProviderPlaceOrder = null
        _billingBodyProvider = null
        _shippingBodyProvider = null
        _giftCardBodyProvider = null
        _giftMessageBodyProvider = null
        _payPalReturnUrlProvider = null
        // Dropping the cached helper releases the activity it was built with, and the next
        // initPaypalHelper call builds a new one from its arguments.
        _payPalHelper = null
        // Parent cleanup runs last, after every cache held by this class is empty.
        super.onDestroyInstances()
    }
}
