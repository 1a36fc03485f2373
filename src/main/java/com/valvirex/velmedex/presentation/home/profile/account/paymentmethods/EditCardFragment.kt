/*
 * Edits a saved card with two child forms, a card form and a billing address form, which are added
 * once the view model publishes the card and its address. Save triggers validateForm, which asks
 * the card form to validate, and a valid card comes back through onValidPaymentCard.
 * validateAddressForm, a separate event from the view model, asks the address form, whose answer
 * comes back through onValidAddress. When the view model reports the card as updated, the screen
 * navigates up. Observers are registered before initFormStatus starts this with the card from the
 * navigation arguments.
 */
package com.valvirex.velmedex.presentation.home.profile.account.paymentmethods

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.valvirex.velmedex.R
import com.valvirex.velmedex.databinding.FragmentEditCardBinding
import com.valvirex.velmedex.di.containers.profile.EditPaymentMethodsContainer
import com.valvirex.velmedex.presentation.error.ErrorTriggerView
import com.valvirex.velmedex.presentation.error.ErrorTriggerViewImpl
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.payment.edit.FormEditPaymentCardFragment
import com.valvirex.velmedex.presentation.home.profile.account.address.form.FormAddressFragment
import com.valvirex.velmedex.presentation.home.profile.account.address.form.common.FormAddressListeners
import com.valvirex.velmedex.presentation.home.profile.account.address.form.model.FormAddress
import com.valvirex.velmedex.presentation.home.profile.account.address.form.model.FormAddressFieldHints
import com.valvirex.velmedex.presentation.home.profile.account.address.form.model.FormEditPaymentCard
import com.valvirex.velmedex.presentation.home.profile.account.paymentmethods.viewmodel.EditCardViewModel

/**
 * Edits a saved card (edit_card_dest): [EditCardViewModel] fills the card form and the billing
 * address form from the card. Save validates the card form, then the address form; each answers
 * through its listener, and the view model sends the update and the screen goes back to the list.
 */
class EditCardFragment : Fragment(), FormEditPaymentCardFragment.OnValidPaymentCardListener,
    FormAddressListeners.OnFormValidationListener, ErrorTriggerView by ErrorTriggerViewImpl() {

    private var _binding: FragmentEditCardBinding? = null
    /**
     * Throws outside the view's lifetime, because _binding is null then.
     */
    private val binding get() = _binding!!

    /**
     * Created on first access, when the view model factory is first needed.
     */
    private val container by lazy { EditPaymentMethodsContainer() }

    private val viewModel: EditCardViewModel by viewModels { container.editPaymentMethodsViewModelFactory }

    private val args: EditCardFragmentArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentEditCardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding.toolbarNewCard) {
            setCustomTitle(getString(R.string.edit_card))
            setNavigationIcon(R.drawable.ic_arrow_back)
            setNavigationOnClickListener { findNavController().navigateUp() }
            inflateMenu(R.menu.menu_text_action)
            menu.findItem(R.id.action_text).setTitle(R.string.text_save)
            // Returning true marks the click as handled.
            setOnMenuItemClickListener { viewModel.onSaveClick(); true }
        }

        val owner = viewLifecycleOwner
        // A form is added only when its slot is empty, so a repeated emission or a restored
        // fragment does not replace it.
        viewModel.showInfoCardForm.observe(owner) { card ->
            if (childFragmentManager.findFragmentById(R.id.credit_card_form) == null) {
                childFragmentManager.commit {
                    replace(R.id.credit_card_form, FormEditPaymentCardFragment.newInstance(card, isUserAuthenticated = true))
                }
            }
        }
        viewModel.showBillingAddressForm.observe(owner) { address ->
            if (childFragmentManager.findFragmentById(R.id.address_form) == null) {
                childFragmentManager.commit {
                    replace(R.id.address_form, FormAddressFragment.newInstance(address, FormAddressFieldHints()))
                }
            }
        }
        // The casts throw if the slot is empty or holds another fragment type, so these events
        // must come after the forms are added.
        viewModel.validateForm.observe(owner) {
            (childFragmentManager.findFragmentById(R.id.credit_card_form) as FormEditPaymentCardFragment).validatePaymentCard()
        }
        viewModel.validateAddressForm.observe(owner) {
            (childFragmentManager.findFragmentById(R.id.address_form) as FormAddressFragment).submitForm()
        }
        viewModel.onDisplayLoader.observe(owner) { onLoading(it) }
        initErrorObservers(listOf(viewModel), owner)
        viewModel.showSaveButton.observe(owner) { binding.toolbarNewCard.menu.findItem(R.id.action_text).isVisible = it }
        viewModel.onCardUpdated.observe(owner) { findNavController().navigateUp() }
        // Runs last, once every observer above is registered, and passes the card from the
        // navigation arguments.
        viewModel.initFormStatus(args.cardInfo)
    }

    override fun onValidPaymentCard(formPaymentCard: FormEditPaymentCard) = viewModel.onValidPaymentCard(formPaymentCard)

    /**
     * An invalid card is not passed on; the view model hears only of valid cards from this form.
     */
    override fun onInvalidPaymentCard() = Unit

    override fun onValidAddress(formAddress: FormAddress) = viewModel.onValidAddress(formAddress)

    /**
     * Shows or hides the loader overlay as the view model reports loading.
     */
    override fun onLoading(isLoading: Boolean) {
        binding.loaderLayout.root.isVisible = isLoading
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
