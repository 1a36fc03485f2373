/*
 * Builds each data source once, on first use, from collaborators such as services, JSON coders,
 * error parsers and URL providers that it reads by name. Each instance is held in a private lazy
 * delegate in the companion object, and a public property hands out that delegate's value, so
 * every caller gets the same instance for a given type. Objects are built in the order they are
 * first read: reading a property builds its data source and any data source that one depends on.
 */
package com.valvirex.velmedex.di

import com.valvirex.velmedex.data.home.buy.cart.service.AddToCartDataSource
import com.valvirex.velmedex.data.home.buy.cart.service.CartAdjustmentDataSource
import com.valvirex.velmedex.data.home.buy.checkout.payment.BillingInfoDataSource
import com.valvirex.velmedex.data.home.profile.account.AccountLocalDataSource
import com.valvirex.velmedex.data.home.profile.account.devices.AccountSecurityRemoteDevicesDataSource
import com.valvirex.velmedex.data.home.profile.account.status.AuthenticationStatusDataSource
import com.valvirex.velmedex.framework.home.buy.checkout.CheckoutDataSourceImpl
import com.valvirex.velmedex.framework.home.buy.checkout.CompositeCheckoutDataSourceImpl
import kotlin.properties.ReadOnlyProperty

/**
 * Provides the data source dependencies, among them the account, cart,
 * authentication, billing and checkout data sources.
 */
@Suppress("TooManyFunctions")
abstract class DataSourcesInjection : ServiceClientInjection() {
    /**
     * The delegates belong to the companion object, not to any instance, so every subclass shares
     * one set of data sources.
     */
    companion object {

        /**
         * Kotlin's lazy with no mode argument is synchronized, so concurrent first reads still run
         * this initializer just once.
         */
        private val accountLocalDataSourceDelegate = lazy {
            AccountLocalDataSource(
                jsonCoder
            )
        }

        private val addToCartDataSourceDelegate = lazy {
            AddToCartDataSource(
                cartService
            )
        }

        /**
         * Reads the public addToCartDataSource property, so building this also builds the
         * add-to-cart source if needed and reuses that same shared instance rather than making a
         * second one.
         */
        private val cartAdjustmentDataSourceDelegate = lazy {
            CartAdjustmentDataSource(
                cartService,
                addToCartDataSource
            )
        }

        private val authenticationStatusDataSourceDelegate = lazy {
            AuthenticationStatusDataSource(
                authenticationService,
                gpUrlProvider
            )
        }

        private val accountSecurityRemoteDevicesDataSourceDelegate = lazy {
            AccountSecurityRemoteDevicesDataSource(
                accountSecurityService,
                jsonCoder,
                jsonError,
                gpUrlProvider
            )
        }
        private val billingInfoDataSourceDelegate = lazy { BillingInfoDataSource(localStore) }

        /**
         * This and the composite checkout source below take the same four arguments but are
         * separate lazy instances, each built independently.
         */
        private val checkoutDataSourceImplDelegate = lazy {
            CheckoutDataSourceImpl(
                checkoutService,
                jsonError,
                headersProvider,
                gpUrlProvider
            )
        }
        private val compositeCheckoutDataSourceImplDelegate = lazy {
            CompositeCheckoutDataSourceImpl(
                checkoutService,
                jsonError,
                headersProvider,
                gpUrlProvider
            )
        }

        /**
         * Each public property forwards to its delegate's value through ReadOnlyProperty and
         * ignores the thisRef and property arguments.
         */
        val accountLocalDataSource: AccountLocalDataSource
                by ReadOnlyProperty<Any, AccountLocalDataSource> { _, _ -> accountLocalDataSourceDelegate.value }

        val accountSecurityRemoteDevicesDataSource: AccountSecurityRemoteDevicesDataSource
                by ReadOnlyProperty<Any, AccountSecurityRemoteDevicesDataSource> { _, _ ->
                    accountSecurityRemoteDevicesDataSourceDelegate.value
                }

        val addToCartDataSource: AddToCartDataSource
                by ReadOnlyProperty<Any, AddToCartDataSource> { _, _ -> addToCartDataSourceDelegate.value }

        val authenticationStatusDataSource: AuthenticationStatusDataSource
                by ReadOnlyProperty<Any, AuthenticationStatusDataSource> { _, _ ->
                    authenticationStatusDataSourceDelegate.value
                }

        val billingInfoDataSource: BillingInfoDataSource
                by ReadOnlyProperty<Any, BillingInfoDataSource> { _, _ -> billingInfoDataSourceDelegate.value }

        val cartAdjustmentDataSource: CartAdjustmentDataSource
                by ReadOnlyProperty<Any, CartAdjustmentDataSource> { _, _ -> cartAdjustmentDataSourceDelegate.value }

        val checkoutDataSourceImpl: CheckoutDataSourceImpl
                by ReadOnlyProperty<Any, CheckoutDataSourceImpl> { _, _ -> checkoutDataSourceImplDelegate.value }

        /**
         * Reading this never builds CheckoutDataSourceImpl, because neither checkout delegate
         * refers to the other.
         */
        val compositeCheckoutDataSourceImpl: CompositeCheckoutDataSourceImpl
                by ReadOnlyProperty<Any, CompositeCheckoutDataSourceImpl> { _, _ ->
                    compositeCheckoutDataSourceImplDelegate.value
                }
    }
}
