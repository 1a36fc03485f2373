/*
 * Shows one card's details. The view model is built from the accountId and cardLastDigits
 * navigation arguments. onViewCreated observes four view model streams on the view lifecycle:
 * loading, URL events, wallet provisioning and wallet status. A URL event navigates to the web
 * view with its url and title, leaving screen and brand as "". A Google Wallet provisioning
 * request goes back to the view model with the card's display name, last digits, type and a
 * request code. A NO_ACTIVE_WALLET status asks the view model to create a wallet.
 */
package com.valvirex.wallet.barclays.app.presentation.card.summary.details

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.valvirex.common.utils.fragment.viewBinding
import com.valvirex.wallet.barclays.R
import com.valvirex.wallet.barclays.app.presentation.card.summary.model.UrlModel
import com.valvirex.wallet.barclays.databinding.FragmentCreditCardDetailsBinding
import com.valvirex.wallet.barclays.domain.wallet.BarclaysWalletStatus

/**
 * The card details destination of main_nav_graph_barclays: shows the loader while the view model
 * works, opens the URLs it hands back in the web view and runs the Google Wallet steps it asks for.
 */
class CreditCardDetailsFragment : Fragment(R.layout.fragment_credit_card_details) {

    /**
     * navArgs reads the fragment's arguments on first access and throws if the fragment has none.
     */
    private val args: CreditCardDetailsFragmentArgs by navArgs()

    private val binding: FragmentCreditCardDetailsBinding by viewBinding(ViewBindingFunction)

    /**
     * This lambda runs only when viewModel is first read, once the arguments are available.
     */
    private val viewModel: CreditCardDetailsViewModel by viewModels {
        CreditCardDetailsViewModelFactory(this, args.accountId, args.cardLastDigits)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val loaderVisibilityHandler = LoaderVisibilityHandler(this)
        // A null loading value is treated as hidden.
        viewModel.getLoadingState().observe(viewLifecycleOwner, FunctionObserverWrapper { visible: Boolean? ->
            loaderVisibilityHandler(visible == true)
        })
        viewModel.getUrlEvents().observe(viewLifecycleOwner, FunctionObserverWrapper(this::openUrl))
        viewModel.getProvisionWalletState().observe(viewLifecycleOwner, FunctionObserverWrapper(this::onProvisionWallet))
        viewModel.getWalletStatusState().observe(viewLifecycleOwner, FunctionObserverWrapper(this::onWalletStatus))
    }

    fun showLoader(visible: Boolean) {
        binding.loader.root.isVisible = visible
    }

    private fun openUrl(urlModel: UrlModel?) {
        // Null URL events are ignored.
        urlModel ?: return
        findNavController().navigate(
            CreditCardDetailsFragmentDirections.actionCreditCardDetailsFragmentToWebView()
                .setUrl(urlModel.url)
                .setTitle(urlModel.title)
        )
    }

    private fun onProvisionWallet(provision: CreditCardDetailsViewModel.ProvisionWallet?) {
        // Any provisioning request other than GoogleWallet is ignored here.
        if (provision is CreditCardDetailsViewModel.ProvisionWallet.GoogleWallet) {
            viewModel.tokenizeGoogleWallet(
                provision,
                args.cardDisplayName,
                args.cardLastDigits,
                args.typeCard,
                REQUEST_CODE_PUSH_TOKENIZE
            )
        }
    }

    private fun onWalletStatus(status: BarclaysWalletStatus?) {
        // Other statuses need nothing from this screen.
        if (status == BarclaysWalletStatus.NO_ACTIVE_WALLET) {
            viewModel.createGoogleWallet(REQUEST_CREATE_WALLET)
        }
    }
}
