/*
 * Builds and caches the order, address, account and Barclays card mappers as companion-level
 * singletons for the app. Each delegated property's initializer returns the instance already held
 * in its backing field, or builds one from AppGraph context and ServiceLocator collaborators and
 * stores it there. reset() nulls every backing field and then hands off to the parent locator's
 * reset, so the next build after a reset starts from fresh instances.
 */
package app.core2

import android.content.Context
import app.account.sections.AccountSectionMapper
import app.account2.AccountRedesignUiMapper
import app.data.address.ShippingAddressDataMapper
import app.loyalty.wallet.LoyaltyWalletReader
import app.myorders.mapper.MyOrderDetailsParcelableMapper
import app.myorders.mapper.MyOrderMapper
import app.orders.mapper.MyOrderTrackingParcelableMapper
import app.profile.address.FormAddressMapper
import app.wallet.barclays.BarclaysCardUiMapper
import app.wallet.barclays.EditAccountMapper
import app.wallet.bonuscash2.BurnWindowHelper
import app.wallet4.WalletTotalCalculator
import barclays.DefaultBarclaysFlowModelFactory
import barclays.OpenBarclaysFlowMapper
import html.DefaultPlainTextSpanner
import profile.myorders.mapper.MyOrderDetailsDataMapper
import profile.myorders.mapper.MyOrderTrackingDataMapper
import wallet.bonuscash.WalletBonusCashMapper

abstract class MapperRegistry : ServiceLocator3() {
    /**
     * Clears all ten backing fields, including the one used by getAccountRedesignUiMapper, before
     * super.reset() runs.
     */
    override fun reset() {
        _editAccountMapper = null
        _barclaysUiMapper = null
        _openBarclaysFlowMapper = null
        _accountRedesignUiMapper = null
        _formAddressMapper = null
        _shippingAddressDataMapper = null
        _myOrderTrackingDataMapper = null
        _myOrderDetailsDataMapper = null
        _myOrderTrackingParcelableMapper = null
        _myOrderDetailsMapper = null
        super.reset()
    }

    companion object {
        // Instances are kept in these fields so that reset() can drop them.
        private var _accountRedesignUiMapper: AccountRedesignUiMapper? = null
        private var _barclaysUiMapper: BarclaysCardUiMapper? = null
        private var _editAccountMapper: EditAccountMapper? = null
        private var _formAddressMapper: FormAddressMapper? = null
        private var _myOrderDetailsDataMapper: MyOrderDetailsDataMapper? = null
        private var _myOrderDetailsMapper: MyOrderDetailsParcelableMapper? = null
        private var _myOrderTrackingDataMapper: MyOrderTrackingDataMapper? = null
        private var _myOrderTrackingParcelableMapper: MyOrderTrackingParcelableMapper? = null
        private var _openBarclaysFlowMapper: OpenBarclaysFlowMapper? = null
        private var _shippingAddressDataMapper: ShippingAddressDataMapper? = null

        /**
         * The Android context comes from AppGraph.requireContext() when the mapper is first built,
         * so the context must be available by the first access.
         */
        val barclaysUiMapper: BarclaysCardUiMapper by
            resettableLazy { _barclaysUiMapper ?: BarclaysCardUiMapper(
                    AppGraph.requireContext(),
                    DefaultPlainTextSpanner()
                ).also { _barclaysUiMapper = it } }
        val editAccountMapper: EditAccountMapper by
            resettableLazy { _editAccountMapper ?: EditAccountMapper(
                    AppGraph.requireContext()).also { _editAccountMapper = it } }
        val formAddressMapper: FormAddressMapper by
            resettableLazy { _formAddressMapper ?: FormAddressMapper().also { _formAddressMapper = it } }
        /**
         * Takes myOrderTrackingDataMapper rather than a new instance, so reading this property
         * also builds and caches that tracking mapper.
         */
        val myOrderDetailsDataMapper: MyOrderDetailsDataMapper by
            resettableLazy { _myOrderDetailsDataMapper ?: MyOrderDetailsDataMapper(myOrderTrackingDataMapper).also { _myOrderDetailsDataMapper = it } }
        /**
         * Shares the cached myOrderTrackingParcelableMapper but gets its own new MyOrderMapper,
         * separate from the one inside the tracking mapper.
         */
        val myOrderDetailsParcelableMapper: MyOrderDetailsParcelableMapper by
            resettableLazy { _myOrderDetailsMapper ?: MyOrderDetailsParcelableMapper(
                    MyOrderMapper(), myOrderTrackingParcelableMapper).also { _myOrderDetailsMapper = it
                } }
        val myOrderTrackingDataMapper: MyOrderTrackingDataMapper by
            resettableLazy { _myOrderTrackingDataMapper ?: MyOrderTrackingDataMapper().also { _myOrderTrackingDataMapper = it } }
        val myOrderTrackingParcelableMapper: MyOrderTrackingParcelableMapper by
            resettableLazy { _myOrderTrackingParcelableMapper ?: MyOrderTrackingParcelableMapper(
                    MyOrderMapper()).also { _myOrderTrackingParcelableMapper = it } }
        /**
         * The stored value is a DefaultBarclaysFlowModelFactory, which must be a subtype of
         * OpenBarclaysFlowMapper for the field and property types to accept it. Its three
         * collaborators are looked up from ServiceLocator and ServiceLocator3 when it is first
         * built.
         */
        val openBarclaysFlowMapper: OpenBarclaysFlowMapper by
            resettableLazy { _openBarclaysFlowMapper ?: DefaultBarclaysFlowModelFactory(
                    ServiceLocator.requireWalletFeatureFlagHelper(),
                    ServiceLocator.getCheckoutClient(),
                    ServiceLocator3.getOpenBarclaysFlowHelper()).also { _openBarclaysFlowMapper = it } }
        val shippingAddressDataMapper: ShippingAddressDataMapper by
            resettableLazy { _shippingAddressDataMapper ?: ShippingAddressDataMapper().also { _shippingAddressDataMapper = it } }

        /**
         * Unlike the properties, this has no delegate at companion level; the caching comes only
         * from _accountRedesignUiMapper. On the first call after a reset, the instance is built
         * with requiredContext. Later calls return that stored instance, and the context they pass
         * is not used.
         */
        fun getAccountRedesignUiMapper(requiredContext: Context): AccountRedesignUiMapper {
            // One spanner instance goes to both WalletBonusCashMapper and AccountRedesignUiMapper.
            // A new spanner is still created on each call, even when the cached mapper is
            // returned.
            val plainTextSpanner = DefaultPlainTextSpanner()
            // This lazy is local to a single call, so it runs at most once per call. It is
            // evaluated at the return statement below.
            val accountRedesignUiMapper by lazy {
                _accountRedesignUiMapper ?: AccountRedesignUiMapper(
                    LoyaltyWalletReader(WalletTotalCalculator(), requiredContext),
                    WalletBonusCashMapper(
                        BurnWindowHelper(),
                        plainTextSpanner,
                        requiredContext),
                    plainTextSpanner,
                    AccountSectionMapper(),
                    requiredContext
                ).also { _accountRedesignUiMapper = it }
            }
            return accountRedesignUiMapper
        }
    }
}
