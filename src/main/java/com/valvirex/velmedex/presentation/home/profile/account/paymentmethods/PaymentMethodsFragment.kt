/*
 * Label for the screen that navigation comes from, visible only within this file.
 */
package com.valvirex.velmedex.presentation.home.profile.account.paymentmethods

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import barclays.BarclaysFlowLauncher
import com.valvirex.velmedex.R
import com.valvirex.velmedex.di.BaseInjection
import com.valvirex.velmedex.databinding.FragmentPaymentMethodsBinding
import com.valvirex.velmedex.di.FrameworkInjection
import com.valvirex.velmedex.di.UseCasesInjection
import com.valvirex.velmedex.di.containers.profile.PaymentMethodsContainer
import com.valvirex.velmedex.presentation.error.ErrorTriggerView
import com.valvirex.velmedex.presentation.error.ErrorTriggerViewImpl
import com.valvirex.velmedex.presentation.home.profile.account.paymentmethods.viewmodel.PaymentMethodsViewModel
import com.valvirex.velmedex.presentation.home.shared.model.BarclaysCardsModel
import com.valvirex.velmedex.presentation.home.shared.viewmodel.WalletSharedViewModel
import com.valvirex.velmedex.presentation.utils.getBarclaysEnvironment
import com.valvirex.wallet.barclays.app.gateway.provider.BarclaysCardPeekProvider
import kotlinx.coroutines.launch

/**
 * Passed as the origin argument on the route to the add-new-card screen in navigateToAddNewCard.
 */
private const val NAVIGATION_FROM = "Account"

/**
 * The customer's saved cards (payment_methods_dest): [PaymentMethodsViewModel]'s list drawn by
 * [PaymentMethodsAdapter], with remove and edit on each card and the add-card row at the end.
 */
class PaymentMethodsFragment : Fragment(), ErrorTriggerView by ErrorTriggerViewImpl() {

    /**
     * Holds a value only between onCreateView and onDestroyView. It is cleared there so the
     * fragment does not keep the old view tree.
     */
    private var _binding: FragmentPaymentMethodsBinding? = null
    /**
     * Throws if read outside the view's lifetime, so every use must run while the view exists.
     */
    private val binding get() = _binding!!

    /**
     * Lazy because it needs requireContext(). It is first read when the view model factory runs on
     * first access to viewModel, in onViewCreated.
     */
    private val container by lazy { PaymentMethodsContainer(requireContext()) }

    /**
     * Scoped to this fragment, so the list and its state live as long as this screen's back-stack
     * entry.
     */
    private val viewModel: PaymentMethodsViewModel by viewModels { container.paymentMethodsViewModelFactory }
    /**
     * Activity-scoped and shared with other screens. Here it only builds the model that opens the
     * card module.
     */
    private val walletSharedViewModel: WalletSharedViewModel by activityViewModels()
    /**
     * Created on the first card click and then reused for every later launch from this fragment.
     */
    private val barclaysActivityProvider by lazy(PaymentComponentProvider)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentPaymentMethodsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setCustomTitle(getString(R.string.option_payment_methods))
        binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back)
        binding.toolbar.setNavigationOnClickListener { findNavController().navigateUp() }
        // A new adapter is built for each view. Remove goes straight to the view model, while the
        // edit screen is reached only through navigationState below.
        val adapter = PaymentMethodsAdapter(
            onRemoveClick = viewModel::deletePaymentMethod,
            onAddCardClick = NavigateToAddNewCardAction(this),
            onBarclaysCardClick = CardClickHandler(this),
            onEditCardClick = viewModel::handleEditClick
        )
        binding.recyclerPaymentMethods.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerPaymentMethods.adapter = adapter
        // The button goes through navigateToAddNewCard, so its route always carries
        // NAVIGATION_FROM.
        binding.buttonAddNewCard.setOnClickListener { navigateToAddNewCard() }

        // Observers tied to the view's lifecycle stop when the view is destroyed, so they never
        // touch a cleared binding.
        val owner = viewLifecycleOwner
        // Each emission replaces the adapter's whole list rather than patching it.
        viewModel.paymentMethods.observe(owner) { adapter.items = it }
        viewModel.showEmptyState.observe(owner) { binding.groupPaymentMethodsEmptyState.isVisible = it }
        viewModel.onDisplayLoader.observe(owner) { binding.loaderLayout.root.isVisible = it }
        // Error handling comes through the ErrorTriggerViewImpl delegation, with this screen's
        // view model as its only source.
        initErrorObservers(listOf(viewModel), owner)
        // Each emitted card opens the edit-card destination with that card as its argument.
        viewModel.navigationState.observe(owner) { cardInfo ->
            findNavController().navigate(
                PaymentMethodsFragmentDirections.actionPaymentMethodsDestToEditCardDest(cardInfo)
            )
        }
        // The store card's row, from the card module's peek when the customer is signed in to it.
        owner.lifecycleScope.launch {
            // The coroutine is cancelled with the view lifecycle, so requireContext() here runs
            // only while the view exists.
            val context = requireContext()
            val loggedIn = ServiceLocatorProvider().isAvailable(context)
            // runCatching turns any thrown failure into null cards, so a failed peek looks like
            // having no cards.
            val cards = if (loggedIn) runCatching {
                // The peek call sends the current session id and authorization header.
                BarclaysCardPeekProvider.getInstance().getCardPeekService(context).getCardPeekInformation(
                    FrameworkInjection.sessionServiceManager.getSessionId(),
                    UseCasesInjection.localAccessTokenUseCase.getAuthorizationHeader()
                )
            }.getOrNull() else null
            // The loggedIn flag still tells the view model which case it has. Signed out sends
            // (null, false); signed in with a failed call sends (null, true).
            viewModel.setBarclaysCards(cards?.let(::BarclaysCardsModel), loggedIn)
        }
    }

    // A store card's row opens the card module on that card, as the wallet's card tile does.
    fun onClickCard(accountId: String) {
        // Builds the open-flow model for the tapped account id, using the current card environment
        // and brand market header.
        val model = walletSharedViewModel.buildOpenBarclaysFlowModel(
            accountId = accountId,
            barclaysEnvironment = BaseInjection.appContainer.environmentManager.getBarclaysEnvironment(),
            brandMarketHeader = FrameworkInjection.getBrandMarketHeader(),
        )
        // Each click makes a new launcher and attaches it to this context and the lazy provider
        // before launching.
        BarclaysFlowLauncher().apply { attach(requireContext(), barclaysActivityProvider) }.launch(model)
    }

    fun navigateToAddNewCard() {
        findNavController().navigate(
            PaymentMethodsFragmentDirections.actionPaymentMethodsDestToAddNewCardDest(NAVIGATION_FROM)
        )
    }

    /**
     * Pairs with onCreateView: the binding is released here, and the fragment itself can outlive
     * its view on the back stack.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
