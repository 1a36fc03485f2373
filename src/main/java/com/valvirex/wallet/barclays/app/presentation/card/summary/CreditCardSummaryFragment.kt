package com.valvirex.wallet.barclays.app.presentation.card.summary

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import cardsummary.CardSummaryViewModel
import com.valvirex.wallet.barclays.R
import com.valvirex.wallet.barclays.app.presentation.card.summary.details.CreditCardDetailsViewModel
import com.valvirex.wallet.barclays.app.presentation.card.summary.model.QuickBarOption
import com.valvirex.wallet.barclays.databinding.FragmentCreditCardSummaryBinding
import com.valvirex.wallet.barclays.domain.card.model.BarclaysCardState
import com.valvirex.wallet.barclays.framework.locator.GetBarclaysServiceLocator
import com.valvirex.wallet.barclays.framework.utils.flag.BarclaysFeatureFlagStatusHelper
import config.BarclaysConfig
import configprovider.ConfigProvider
import locator.FeatureFlagLocator
import com.valvirex.wallet.barclays.app.presentation.card.summary.ServiceLocatorProvider
import summaryformat.CardSummaryFormatter
import textformat.TextFormatter
import card.transactions.viewmodel.TransactionsViewModel
import valueformat.ValueFormatter

internal class CreditCardSummaryFragment : Fragment(R.layout.fragment_credit_card_summary) {

    // region Fragment navigation arguments
    private val args: CreditCardSummaryFragmentArgs by navArgs()

    private lateinit var cardDetails: BarclaysCardState
    //endregion

    // region Dependencies
    private val valueFormatter: ValueFormatter by lazy { ValueFormatter() }

    private val config: BarclaysConfig by lazy { BarclaysConfig(ConfigProvider.getInstance().getConfiguration()) }

    /**
     * The cast throws ClassCastException on first access if the locator holds another helper type.
     */
    private val featureFlagHelper: BarclaysFeatureFlagStatusHelper by lazy {
        FeatureFlagLocator.getInstance().getFeatureFlagHelper() as BarclaysFeatureFlagStatusHelper
    }

    private val serviceLocator: GetBarclaysServiceLocator by lazy {
        ServiceLocatorProvider.getInstance().getServiceLocator() as GetBarclaysServiceLocator
    }
    // endregion

    // region Local variables
    private val ctbBindings: FragmentCreditCardSummaryBinding by viewBinding(FragmentCreditCardSummaryBinding::bind)

    private lateinit var creditCardDetailsViewModel: CreditCardDetailsViewModel

    private val creditCardSummaryViewModel: CardSummaryViewModel by viewModels {
        object : ViewModelProvider.Factory {

            /**
             * modelClass is ignored, so this factory may only be asked for CardSummaryViewModel;
             * the unchecked cast holds only then.
             */
            override fun <U : ViewModel> create(modelClass: Class<U>): U {
                return CardSummaryViewModel(
                    serviceLocator,
                    CardSummaryFormatter(valueFormatter, TextFormatter())
                ) as U
            }
        }
    }

    private val eventsViewModel: TransactionsViewModel by viewModels {
        object : ViewModelProvider.Factory {

            override fun <U : ViewModel> create(modelClass: Class<U>): U {
                return TransactionsViewModel(getEventHandler()) as U
            }
        }
    }
    // endregion

    // region Local fragment lifecycle events
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read once here so it is set before onViewCreated; the details factory reads
        // cardDetails.accountId, and the lateinit would throw if read earlier.
        cardDetails = args.cardDetails
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must run before the observers below, since it assigns the lateinit
        // creditCardDetailsViewModel they read.
        setUpCreditCardDetails()
        setUpTransactions()

        // Observing with viewLifecycleOwner drops these observers when the view is destroyed, so
        // ctbBindings is only touched while a view exists.
        creditCardDetailsViewModel.setLoaderVisible.observe(viewLifecycleOwner, FunctionObserverAdapter(this::showLoader))

        creditCardDetailsViewModel.rawQuickBarOptions.observe(viewLifecycleOwner, FunctionObserverAdapter(this::buildQuickBarAdapter))
    }
    // endregion

    // region Local Functions
    private fun setUpCreditCardDetails() {
        val cardProvisioningUseCase = serviceLocator.getCardProvisioningUseCase()
        val signOutUseCase = serviceLocator.getSessionSignOutUseCase()
        val paymentOptionsUseCase = serviceLocator.getPaymentOptionsUseCase()
        val googleWalletUseCase = serviceLocator.getGoogleWalletUseCase()

        val factory = object : ViewModelProvider.Factory {

            override fun <U : ViewModel> create(modelClass: Class<U>): U {
                return CreditCardDetailsViewModel(
                    cardProvisioningUseCase,
                    signOutUseCase,
                    paymentOptionsUseCase,
                    googleWalletUseCase,
                    cardDetails.accountId,
                    featureFlagHelper,
                    config
                ) as U
            }
        }
        // The factory only runs when this fragment has no stored CreditCardDetailsViewModel; after
        // a configuration change the existing instance is returned and the use cases fetched above
        // go unused.
        creditCardDetailsViewModel = ViewModelProvider(this, factory)[CreditCardDetailsViewModel::class.java]
    }

    private fun setUpTransactions() {
        // The bound reference below needs an instance, so the lazy delegate is resolved here,
        // creating TransactionsViewModel on first call.
        val viewModel = eventsViewModel

        creditCardSummaryViewModel.localisedPleaseTryAgainError.observe(
            viewLifecycleOwner,
            FunctionObserverAdapter { _: Unit -> viewModel.postMessage(getString(R.string.please_try_again)) }
        )

        creditCardSummaryViewModel.localisedPleaseTryAgainErrorMessage.observe(
            viewLifecycleOwner,
            FunctionObserverAdapter(viewModel::postMessage)
        )

        ctbBindings.transactionsRecyclerView.apply {
            layoutManager = object : LinearLayoutManager(context) {
                override fun B(): Boolean = false
            }
        }
    }

    private fun getEventHandler(): TransactionsViewModel.IEventsHandler {
        return object : TransactionsViewModel.IEventsHandler {
            override fun postMessage(message: String) {
                // requireContext() throws if the fragment is detached, so messages can only be
                // shown while it is attached.
                Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
            }
        }
    }

    /**
     * Shows the given options in the quick bar list.
     **/
    private fun buildQuickBarAdapter(options: List<QuickBarOption>) {
        // A new adapter is set on every emission, so the whole list is replaced rather than
        // diffed.
        ctbBindings.quickActionsRecyclerView.adapter = QuickBarAdapter(this::onQuickBarOptionClicked).apply {
            setData(options)
        }
    }

    /**
     * Handle clicked items of QuickBarAdapter.
     **/
    private fun onQuickBarOptionClicked(option: QuickBarOption) {
        creditCardDetailsViewModel.onQuickBarOptionClicked(option)
    }

    private fun showLoader(visible: Boolean) {
        ctbBindings.loader.isVisible = visible
    }

    // endregion
}
