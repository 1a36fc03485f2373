/*
 * Shows one credit card's summary: the toolbar name and number, balance, due date, a quick bar of
 * actions and recent transactions. onCreate asks CreditCardSummaryViewModel for the card by the
 * cardId argument, and onViewCreated attaches the transaction and summary observers. Each summary
 * that arrives stores cardDetails, builds CreditCardDetailsViewModel from it, starts the pending
 * transactions job and attaches the details observers. Every click handler and the details factory
 * read cardDetails, so none of them may run before the first summary. Messages from both the
 * summary and transactions view models end in one Toast.
 */
package com.valvirex.wallet.barclays.app.presentation.card.summary

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.barclays.errors.ErrorWithRetry
import com.valvirex.common.utils.fragment.viewBinding
import com.valvirex.wallet.barclays.MainNavGraphDirections
import com.valvirex.wallet.barclays.R
import com.valvirex.wallet.barclays.app.presentation.card.payment.automatic.AutomaticPaymentsBottomSheetFragmentArgs
import com.valvirex.wallet.barclays.app.config.BarclaysAppContainer
import com.valvirex.wallet.barclays.app.presentation.card.menu.CardMenuFragmentArgs
import com.valvirex.wallet.barclays.app.presentation.card.payment.options.mapper.SsoResponseMapper
import com.valvirex.wallet.barclays.app.presentation.card.summary.adapter.QuickBarAdapter
import com.valvirex.wallet.barclays.app.presentation.card.summary.details.CreditCardDetailEventsAnalytics
import com.valvirex.wallet.barclays.app.presentation.card.summary.details.CreditCardDetailEventsAnalyticsImpl
import com.valvirex.wallet.barclays.app.presentation.card.summary.details.CreditCardDetailsViewModel
import com.valvirex.wallet.barclays.app.presentation.card.summary.details.FeatureFlagHelperProvider
import com.valvirex.wallet.barclays.app.presentation.card.summary.details.TapAndPayWrapperClient
import com.valvirex.wallet.barclays.app.presentation.card.summary.mapper.CreditCardSummaryUiMapper
import com.valvirex.wallet.barclays.app.presentation.card.summary.model.CardSummaryInfo
import com.valvirex.wallet.barclays.app.presentation.card.summary.model.QuickBarOption
import com.valvirex.wallet.barclays.app.presentation.card.summary.model.ToolbarCardInfo
import com.valvirex.wallet.barclays.app.presentation.card.summary.model.UrlModel
import com.valvirex.wallet.barclays.app.presentation.card.transactions.TransactionsListFragment
import com.valvirex.wallet.barclays.app.presentation.card.transactions.adapter.RecentTransactionsAdapter
import com.valvirex.wallet.barclays.app.presentation.card.transactions.model.TransactionUiModel.TransactionItemUiModel
import com.valvirex.wallet.barclays.app.presentation.card.transactions.viewmodel.TransactionsViewModel
import com.valvirex.wallet.barclays.app.presentation.extensions.debounceClick
import com.valvirex.wallet.barclays.app.presentation.messageHandler.ErrorEvent
import com.valvirex.wallet.barclays.app.presentation.utils.SpannableStringProviderImpl
import com.valvirex.wallet.barclays.data.card.payment.options.PaymentOptionsRepositoryImpl
import com.valvirex.wallet.barclays.data.card.provisioning.CardProvisioningRepositoryImpl
import com.valvirex.wallet.barclays.data.card.provisioning.mapper.CardProvisioningDataMapper
import com.valvirex.wallet.barclays.data.card.summary.CardSummaryRepositoryImpl
import com.valvirex.wallet.barclays.data.card.transactions.TransactionsRepositoryImpl
import com.valvirex.wallet.barclays.data.card.transactions.mapper.TransactionsDataMapper
import com.valvirex.wallet.barclays.data.session.SaveTokensRepositoryImpl
import com.valvirex.wallet.barclays.data.session.signout.SignOutRepositoryImpl
import com.valvirex.wallet.barclays.databinding.FragmentCreditCardSummaryBinding
import com.valvirex.wallet.barclays.domain.card.model.BarclaysCardState
import com.valvirex.wallet.barclays.domain.card.payment.options.PaymentOptionsUseCase
import com.valvirex.wallet.barclays.domain.card.provisioning.CardProvisioningUseCase
import com.valvirex.wallet.barclays.domain.card.summary.CardSummaryUseCase
import com.valvirex.wallet.barclays.domain.card.transactions.TransactionsUseCase
import com.valvirex.wallet.barclays.domain.session.signout.SignOutUseCase
import com.valvirex.wallet.barclays.domain.wallet.google.GoogleWalletUseCase
import com.valvirex.wallet.barclays.framework.card.CardDataSourceImpl
import com.valvirex.wallet.barclays.framework.card.payment.options.PaymentOptionsDataSourceImpl
import com.valvirex.wallet.barclays.framework.card.provisioning.CardProvisioningDataSourceImpl
import com.valvirex.wallet.barclays.framework.card.summary.CardSummaryDataSourceImpl
import com.valvirex.wallet.barclays.framework.card.transactions.TransactionDataSourceImpl
import com.valvirex.wallet.barclays.framework.locator.GetBarclaysServiceLocator
import com.valvirex.wallet.barclays.framework.preferences.SecureStringPreferencesImpl
import com.valvirex.wallet.barclays.framework.room.BarclaysDatabase
import com.valvirex.wallet.barclays.framework.room.mapper.CardDetailDataMapper
import com.valvirex.wallet.barclays.framework.session.AccessTokenPreferenceImpl
import com.valvirex.wallet.barclays.framework.session.ClientSessionPreferencesImpl
import com.valvirex.wallet.barclays.framework.session.signout.SignOutDataSourceImpl
import com.valvirex.wallet.barclays.framework.utils.flag.BarclaysFeatureFlagStatusHelper
import com.valvirex.wallet.barclays.app.presentation.card.summary.details.ServiceLocatorProvider

/**
 * The layout is given to the Fragment constructor, so ctbBindings only binds the view the fragment
 * has already inflated.
 */
internal class CreditCardSummaryFragment : Fragment(R.layout.fragment_credit_card_summary) {

    // region Fragment navigation arguments
    private val args: CreditCardSummaryFragmentArgs by navArgs()

    /**
     * Only onCardSummaryInfo assigns this, so any read before the first summary throws
     * UninitializedPropertyAccessException; the button, menu, quick bar and footer read it when
     * clicked, so they see the latest summary.
     */
    private lateinit var cardDetails: BarclaysCardState
    //endregion

    // region Dependencies
    private val clientSessionPreferences by lazy { ClientSessionPreferencesImpl(requireContext()) }

    /**
     * One lazy instance is shared by the summary data source, the sign-out repository and
     * SaveTokensRepositoryImpl; it needs an attached fragment because of requireContext, and its
     * first use is the summary factory in onCreate.
     */
    private val accessTokenPreference by lazy {
        AccessTokenPreferenceImpl(SecureStringPreferencesImpl(requireContext()))
    }

    /**
     * Used only by CreditCardDetailsViewModel; it is built on first use from the analytics service
     * of the BarclaysAppContainer singleton.
     */
    private val analytics: CreditCardDetailEventsAnalytics by lazy {
        CreditCardDetailEventsAnalyticsImpl(BarclaysAppContainer.getInstance().analyticsService)
    }

    private val featureFlagHelper: BarclaysFeatureFlagStatusHelper by lazy {
        FeatureFlagHelperProvider()
    }

    /**
     * Each factory and setUpCreditCardDetails call getServiceLocator() on this one provider to
     * obtain their network services.
     */
    private val serviceLocator: GetBarclaysServiceLocator by lazy {
        ServiceLocatorProvider()
    }
    // endregion

    // region Local variables
    private val ctbBindings: FragmentCreditCardSummaryBinding by viewBinding(FragmentCreditCardSummaryBinding::bind)

    /**
     * Assigned in setUpCreditCardDetails, which runs from onCardSummaryInfo, so the details
     * observers and quick bar clicks exist only after a summary has arrived.
     */
    private lateinit var creditCardDetailsViewModel: CreditCardDetailsViewModel

    /**
     * The view model is scoped to this fragment, and its factory runs the first time the property
     * is read, in onCreate.
     */
    private val creditCardSummaryViewModel: CreditCardSummaryViewModel by viewModels {
        object : ViewModelProvider.Factory {

            /**
             * modelClass is ignored, so this factory may only be asked for CreditCardSummaryViewModel;
             * the unchecked cast holds only then.
             */
            override fun <U : ViewModel> create(modelClass: Class<U>): U {
                // The chain runs from the peek service, the access token and the local card store
                // (Room database plus mapper) through the data source, repository and use case,
                // while the UI mapper formats the result using the context, a spannable provider
                // and session preferences.
                return CreditCardSummaryViewModel(
                    CardSummaryUseCase(
                        CardSummaryRepositoryImpl(
                            CardSummaryDataSourceImpl(
                                serviceLocator.getServiceLocator().providePeekService(),
                                accessTokenPreference,
                                CardDataSourceImpl(BarclaysDatabase.getDatabase(requireContext()), CardDetailDataMapper())
                            )
                        )
                    ),
                    CreditCardSummaryUiMapper(requireContext(), SpannableStringProviderImpl(), clientSessionPreferences)
                ) as U
            }
        }
    }

    /**
     * Like the summary factory, this one ignores modelClass and casts unchecked; its data mapper
     * takes the brand marker from session preferences, and it is first read in setUpTransactions.
     */
    private val eventsViewModel: TransactionsViewModel by viewModels {
        object : ViewModelProvider.Factory {

            override fun <U : ViewModel> create(modelClass: Class<U>): U {
                return TransactionsViewModel(
                    TransactionsUseCase(
                        TransactionsRepositoryImpl(
                            TransactionDataSourceImpl(
                                serviceLocator.getServiceLocator().provideTransactionsService(),
                                TransactionsDataMapper(requireContext(), clientSessionPreferences.brandMarker)
                            )
                        )
                    )
                ) as U
            }
        }
    }
    // endregion

    // region Local fragment lifecycle events
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The card is read from the local store by the cardId argument; its state reaches
        // onCardSummaryInfo, which sets cardDetails before the details factory reads
        // cardDetails.accountId.
        creditCardSummaryViewModel.getBarclaysCardInformation(args.cardId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Attaches the message routing and recent transaction observers and sets the list's layout
        // manager before the summary observers below.
        setUpTransactions()
        // The quick bar's list has no layout manager in its layout.
        ctbBindings.recentTransactions.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        // Observers are tied to viewLifecycleOwner, so they are dropped with the view; a recreated
        // view observes again, and onCreate does not run a second load.
        creditCardSummaryViewModel.onToolbarCardInfo.observe(viewLifecycleOwner, FunctionObserverAdapter(this::onToolbarCardInfo))
        creditCardSummaryViewModel.onCardSummaryInfo.observe(viewLifecycleOwner, FunctionObserverAdapter(this::onCardSummaryInfo))
    }

    private fun onToolbarCardInfo(toolbarCardInfo: ToolbarCardInfo) {
        ctbBindings.toolbarCard.titleView.text = toolbarCardInfo.cardName
        ctbBindings.toolbarCard.subtitleView.text = toolbarCardInfo.cardNumber
    }

    /**
     * Runs on every summary emission, each time rebinding the click handlers, calling
     * setUpCreditCardDetails, relaunching the pending transactions job and observing the details
     * view model again; adapters that wrap the same bound reference compare equal through
     * FunctionObserverAdapter.
     */
    private fun onCardSummaryInfo(cardSummaryInfo: CardSummaryInfo) {
        // This assignment must come before setUpCreditCardDetails and
        // launchPendingTransactionsJob, which both read cardDetails.
        cardDetails = cardSummaryInfo.gapIncCardDetail
        with(cardSummaryInfo.creditCardItem) {
            ctbBindings.balanceLabel.text = balanceTitle
            ctbBindings.balanceValue.text = currentBalance
            ctbBindings.dueDateValue.text = dayDue
        }
        // The toolbar's card icon opens the card menu (help_menu_dest) for this card.
        ctbBindings.toolbarCard.iconView.debounceClick { openCardMenu() }
        // The payment button, enabled while a payment is due, opens the one-time payment of this card's account.
        ctbBindings.button.isEnabled = cardSummaryInfo.creditCardItem.isEnabledButton
        ctbBindings.button.debounceClick {
            // Navigates by destination id with a bundle whose key is the literal "accountId"; the
            // receiving screen must read that same key.
            findNavController().navigate(R.id.make_payment_fragment, bundleOf("accountId" to cardDetails.accountId))
        }

        // Builds or fetches the details view model; it must run before the getLoadingState and
        // other details observers below, which read the lateinit property.
        setUpCreditCardDetails()

        // The card's recent transactions: its pending ones, then those posted this month.
        eventsViewModel.launchPendingTransactionsJob(cardDetails.accountId)

        // The loader overlay follows the loading state of the details view model.
        creditCardDetailsViewModel.getLoadingState().observe(viewLifecycleOwner, FunctionObserverAdapter(this::showLoader))

        creditCardDetailsViewModel.rawQuickBarOptions.observe(viewLifecycleOwner, FunctionObserverAdapter(this::buildQuickBarAdapter))

        // The payment method options of the quick bar answer with the issuer's page to open, or a refusal to try again.
        creditCardDetailsViewModel.getUrlEvents().observe(viewLifecycleOwner, FunctionObserverAdapter(this::openUrl))
        // Every ErrorWithRetry produces the same generic retry toast, and the error's own contents
        // are not used.
        creditCardDetailsViewModel.errorLiveData.observe(viewLifecycleOwner, FunctionObserverAdapter { _: ErrorWithRetry -> postMessage(getString(R.string.please_try_again)) })
    }

    private fun openUrl(urlModel: UrlModel) {
        // Opens the web view destination with the url and title that the details view model
        // emitted.
        findNavController().navigate(
            MainNavGraphDirections.actionCreditCardDetailsFragmentToWebView().setUrl(urlModel.url).setTitle(urlModel.title)
        )
    }
    // endregion

    // region Local Functions
    private fun openCardMenu() {
        // The builder requires the account id; display name, number and card type are set on top,
        // and all of them come from the latest cardDetails.
        val menuArgs = CardMenuFragmentArgs.Builder(cardDetails.accountId).setCardDisplayName(cardDetails.name)
            .setCardLastDigits(cardDetails.number).setTypeCard(cardDetails.typeCard).build()
        findNavController().navigate(R.id.help_menu_dest, menuArgs.toBundle())
    }

    private fun setUpCreditCardDetails() {
        // One locator instance provides the provisioning, revoke-token and payment-options
        // services to the use cases below.
        val barclaysServiceLocator = serviceLocator.getServiceLocator()
        val cardProvisioningUseCase = CardProvisioningUseCase(
            CardProvisioningRepositoryImpl(
                CardProvisioningDataSourceImpl(barclaysServiceLocator.provideCardProvisioningService(), CardProvisioningDataMapper())
            )
        )
        val signOutUseCase = SignOutUseCase(
            SignOutRepositoryImpl(SignOutDataSourceImpl(barclaysServiceLocator.provideRevokeTokenService()), accessTokenPreference)
        )
        val paymentOptionsUseCase = PaymentOptionsUseCase(
            PaymentOptionsRepositoryImpl(PaymentOptionsDataSourceImpl(barclaysServiceLocator.providePaymentOptionsService())),
            SaveTokensRepositoryImpl(accessTokenPreference),
            SsoResponseMapper(requireContext())
        )
        // The Google Wallet use case gets the activity for the tap-and-pay client and the card
        // number from cardDetails, so it must be built after the summary arrives.
        val googleWalletUseCase = GoogleWalletUseCase(TapAndPayWrapperClient(requireActivity()), cardDetails.number)

        // The factory captures the use cases built above and the current accountId, ignores
        // modelClass and casts unchecked, so it may only be asked for CreditCardDetailsViewModel.
        val factory = object : ViewModelProvider.Factory {

            override fun <U : ViewModel> create(modelClass: Class<U>): U {
                return CreditCardDetailsViewModel(
                    cardProvisioningUseCase,
                    signOutUseCase,
                    paymentOptionsUseCase,
                    googleWalletUseCase,
                    cardDetails.accountId,
                    featureFlagHelper,
                    analytics
                ) as U
            }
        }
        // ViewModelProvider stores the view model in this fragment's store under its class, so
        // later calls return the stored instance without calling the factory; the account id and
        // use cases from the first summary stay in use, and later ones are discarded.
        creditCardDetailsViewModel = ViewModelProvider(this, factory)[CreditCardDetailsViewModel::class.java]
    }

    private fun setUpTransactions() {
        // Held in a local so the lambdas and method reference below capture the transactions view
        // model directly.
        val viewModel = eventsViewModel

        // A dropdown error from the summary view model becomes a retry text posted through the
        // transactions view model, which then shows it.
        creditCardSummaryViewModel.onDropdownError.observe(
            viewLifecycleOwner,
            FunctionObserverAdapter { _: ErrorEvent -> viewModel.postSnackbarMessage(getString(R.string.please_try_again)) }
        )

        // The summary view model's messages are forwarded into the transactions view model, so all
        // texts reach the single Toast observer below.
        creditCardSummaryViewModel.onSnackbarMessage.observe(
            viewLifecycleOwner,
            FunctionObserverAdapter(viewModel::postSnackbarMessage)
        )

        viewModel.onSnackbarMessage.observe(viewLifecycleOwner, FunctionObserverAdapter(this::postMessage))

        // Each recent transactions emission replaces the list adapter and rebinds the "View all"
        // footer.
        viewModel.onRecentTransactions.observe(viewLifecycleOwner, FunctionObserverAdapter(this::showRecentTransactions))

        ctbBindings.transactionList.apply {
            // Vertical scrolling is turned off for this list's layout manager, so the list does
            // not scroll its own rows.
            layoutManager = object : LinearLayoutManager(context) {
                override fun canScrollVertically(): Boolean = false
            }
        }
    }

    private fun showRecentTransactions(transactions: List<TransactionItemUiModel>) {
        // A new adapter is created for each emission instead of resubmitting to the existing one,
        // so the list is redrawn from scratch.
        ctbBindings.transactionList.adapter = RecentTransactionsAdapter().apply { submitList(transactions) }
        // "View all" opens the transactions by month, starting from these.
        ctbBindings.footerLabel.debounceClick {
            // The transactions are copied into an ArrayList so the bundle stores a concrete list
            // type; the clicked footer uses the list from the emission that bound it.
            findNavController().navigate(
                R.id.transactionsListFragment,
                bundleOf(TransactionsListFragment.ACCOUNT_ID to cardDetails.accountId, TransactionsListFragment.TRANSACTIONS to ArrayList(transactions))
            )
        }
    }

    private fun postMessage(message: String) {
        // Messages are shown as long toasts; requireContext throws if a message arrives while the
        // fragment is detached.
        Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
    }

    /**
     * Shows the given options in the quick bar list.
     **/
    private fun buildQuickBarAdapter(options: List<QuickBarOption>) {
        // A fresh adapter per emission receives the click callback, so clicks always reach the
        // current details view model.
        ctbBindings.recentTransactions.recyclerView.adapter = QuickBarAdapter(this::onQuickBarOptionClicked).apply {
            submitList(options)
        }
    }

    /**
     * Handle clicked items of QuickBarAdapter.
     **/
    private fun onQuickBarOptionClicked(option: QuickBarOption) {
        // The details view model hears every click first; after that, only AUTO_PAY and
        // PAYMENT_HISTORY navigate here, and any other option is left to the view model's events.
        creditCardDetailsViewModel.onQuickBarOptionClicked(option)
        // The payment method options answer with a page (getUrlEvents); these two open the module's own screens.
        when (option) {
            // The bottom sheet receives the account id through its generated args builder, which
            // requires it.
            QuickBarOption.AUTO_PAY -> findNavController().navigate(
                R.id.automaticPaymentsBottomSheetFragment,
                AutomaticPaymentsBottomSheetFragmentArgs.Builder(cardDetails.accountId).build().toBundle()
            )
            QuickBarOption.PAYMENT_HISTORY -> findNavController().navigate(
                MainNavGraphDirections.actionCreditCardDetailsFragmentToCreditCardPaymentHistory(cardDetails.accountId)
            )
            else -> Unit
        }
    }

    private fun showLoader(visible: Boolean) {
        // The loader is an included layout, so its root view's visibility is toggled.
        ctbBindings.loader.root.isVisible = visible
    }

    // endregion
}
