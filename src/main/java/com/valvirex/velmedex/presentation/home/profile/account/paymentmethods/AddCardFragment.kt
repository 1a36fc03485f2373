/*
 * The add-card screen, with its file-private count of card digits and the key for a back-stack
 * entry argument.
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
import app.form.callbacks.AddressFormCallback
import com.valvirex.velmedex.R
import com.valvirex.velmedex.databinding.FragmentAddNewCardBinding
import com.valvirex.velmedex.presentation.error.ErrorTriggerView
import com.valvirex.velmedex.presentation.error.ErrorTriggerViewImpl
import com.valvirex.velmedex.presentation.home.profile.account.address.form.FormAddressFragment
import com.valvirex.velmedex.presentation.home.profile.account.address.form.model.FormAddress
import com.valvirex.velmedex.presentation.home.profile.account.address.form.model.FormAddressFieldHints
import com.valvirex.velmedex.presentation.home.profile.account.address.form.model.FormPaymentCard
import com.valvirex.velmedex.presentation.home.profile.account.paymentcard.FormPaymentCardFragment
import com.valvirex.velmedex.presentation.home.profile.account.paymentmethods.viewmodel.AddCardViewModel

/**
 * How many trailing characters of the saved card number are handed back; for example, 123456789012
 * gives 9012, and a shorter string is passed whole.
 */
private const val CARD_DIGITS_TAKEN = 4

/**
 * Key under which the digits are put into the previous back-stack entry's saved state, for the
 * screen below to read.
 */
private const val CARD_NUMBER_BACK_STACK_ENTRY_ARGUMENT = "CARD_NUMBER_BACK_STACK_ENTRY_ARGUMENT"

/**
 * Holds the card form and the billing address form. Save asks both to validate; each answers
 * through its callback, and once both are valid the view model tokenizes and saves the card. The
 * saved card's last digits go back to the screen underneath.
 */
class AddCardFragment : Fragment(), FormPaymentCardFragment.PaymentCardFormCallback, AddressFormCallback,
    ErrorTriggerView by ErrorTriggerViewImpl() {

    private var _binding: FragmentAddNewCardBinding? = null
    /**
     * Throws outside the view's lifetime, because _binding is null then.
     */
    internal val binding get() = _binding!!

    /**
     * Created on first access, when the view model factory is first needed.
     */
    private val container by lazy { AddPaymentContainer() }

    private val viewModel: AddCardViewModel by viewModels { container.cardViewModelFactory }

    private val args: AddCardFragmentArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentAddNewCardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setCustomTitle(getString(R.string.add_new_card))
        binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back)
        binding.toolbar.setNavigationOnClickListener { findNavController().navigateUp() }
        binding.toolbar.inflateMenu(R.menu.menu_text_action)
        binding.toolbar.menu.findItem(R.id.action_text).setTitle(R.string.text_save)
        // Returning true marks the click as handled.
        binding.toolbar.setOnMenuItemClickListener { viewModel.onSaveClick(); true }
        // Both forms are added only when none is attached yet, so after recreation the existing
        // child fragments and their state are kept instead of being replaced.
        if (childFragmentManager.findFragmentById(R.id.credit_card_form) == null) {
            childFragmentManager.commit {
                replace(R.id.credit_card_form, FormPaymentCardFragment.newInstance(args.navigationFrom))
                replace(R.id.address_form, FormAddressFragment.newInstance(null, FormAddressFieldHints()))
            }
        }

        val owner = viewLifecycleOwner
        // On save, both forms validate at once, the card form with CVV checking on; each answers
        // later through the callbacks below. The casts throw if a slot is empty or holds another
        // fragment type.
        viewModel.validateForm.observe(owner) {
            (childFragmentManager.findFragmentById(R.id.credit_card_form) as FormPaymentCardFragment).submitForm(true)
            (childFragmentManager.findFragmentById(R.id.address_form) as FormAddressFragment).submitForm()
        }
        // Saving continues only once both flags are true, whichever callback arrives last.
        viewModel.formStatus.observe(owner) { status ->
            if (status.isPaymentCardValid && status.isAddressValid) viewModel.onValidForms()
        }
        // The view model's loader state drives showLoading.
        viewModel.onDisplayLoader.observe(owner) { showLoading(it) }
        initErrorObservers(listOf(viewModel), owner)
        viewModel.showSaveButton.observe(owner) { binding.toolbar.menu.findItem(R.id.action_text).isVisible = it }
        // The digits are set on the entry below before navigating up, so that screen finds them on
        // return. With no previous entry, nothing is stored, but the screen still closes.
        viewModel.onCardAdded.observe(owner) { cardNumber ->
            findNavController().previousBackStackEntry?.savedStateHandle
                ?.set(CARD_NUMBER_BACK_STACK_ENTRY_ARGUMENT, cardNumber.takeLast(CARD_DIGITS_TAKEN))
            findNavController().navigateUp()
        }
    }

    /**
     * The card form's outcomes go straight to the view model, with a valid card carrying its data.
     */
    override fun onPaymentCardSubmitted(formPaymentCard: FormPaymentCard) = viewModel.onValidPaymentCard(formPaymentCard)

    override fun onFormValidationFailed() = viewModel.onInValidPaymentCard()

    override fun onAddressSubmitted(formAddress: FormAddress) = viewModel.onValidAddress(formAddress)

    override fun showLoading(isLoading: Boolean) {
        binding.loaderLayout.root.isVisible = isLoading
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
