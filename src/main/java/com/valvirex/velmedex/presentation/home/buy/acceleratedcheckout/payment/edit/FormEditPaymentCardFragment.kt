/*
 * The saved-card form (expiry, CVV, default flag), with its file-private default CVV length of zero.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.payment.edit

import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.valvirex.velmedex.R
import com.valvirex.velmedex.common.forms.validations.card.CardValidatorImpl
import com.valvirex.velmedex.databinding.FragmentFormEditPaymentCardBinding
import com.valvirex.velmedex.presentation.home.profile.account.address.form.model.FormEditPaymentCard
import com.valvirex.common.utils.validations.models.FieldType
import kotlin.jvm.internal.Ref

/**
 * The view model's reported length is applied only when it is above this value. A report of 0
 * leaves the CVV field's existing filters as they are, while a report of 4 caps input at four
 * characters.
 */
private const val DEFAULT_CVV_LENGTH = 0

/**
 * Bundle key that newInstance writes the card under. The view model factory reads it back with
 * getParcelable, and a missing entry reaches the view model as null.
 */
private const val ARG_FORM_PAYMENT_CARD = "formPaymentCard"

/**
 * Bundle key for the sign-in flag. A missing key or missing arguments reads as not signed in, so
 * the default-payment checkbox stays hidden.
 */
private const val ARG_IS_USER_AUTHENTICATED = "isUserAuthenticated"

/**
 * Edits a saved card's expiry date and CVV through [FormEditPaymentCardViewModel]; the default-card
 * box shows for a signed-in customer only. validatePaymentCard checks the visible fields and hands
 * the parent, its [OnValidPaymentCardListener], the edited card or the failure.
 */
class FormEditPaymentCardFragment : Fragment() {

    /**
     * Implemented by the parent fragment, not the activity. If the parent does not implement it,
     * validation results are dropped.
     */
    interface OnValidPaymentCardListener {
        fun onValidPaymentCard(formPaymentCard: FormEditPaymentCard)
        fun onInvalidPaymentCard()
    }

    /**
     * Non-null only from onCreateView to onDestroyView. binding throws outside that window, so
     * validatePaymentCard must run only while the view exists.
     */
    private var _binding: FragmentFormEditPaymentCardBinding? = null
    private val binding get() = _binding!!

    /**
     * The factory reads arguments on first access, which is in onViewCreated, after newInstance
     * has set them.
     */
    private val viewModel: FormEditPaymentCardViewModel by viewModels {
        viewModelFactory {
            initializer {
                FormEditPaymentCardViewModel(arguments?.getParcelable(ARG_FORM_PAYMENT_CARD), CardValidatorImpl())
            }
        }
    }

    /**
     * Looked up on each use rather than cached, so it always answers for the current parent.
     */
    private val listener get() = parentFragment as? OnValidPaymentCardListener

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentFormEditPaymentCardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registers the two layouts that get validated. These are the same ids that layoutOf maps
        // back to views and that validatePaymentCard sends with each value.
        viewModel.setupInputFields(listOf(R.id.card_date_input_layout, R.id.payment_card_cvv_input_layout))
        // The form has no show/hide toggle button, so the watchers' button reference stays empty.
        val noToggle = Ref.ObjectRef<Button>()
        with(binding) {
            // The card number is shown but never editable, so only expiry and CVV ever reach
            // validation.
            cardNumberInputEditText.isEnabled = false
            checkboxDefaultPayment.isVisible = arguments?.getBoolean(ARG_IS_USER_AUTHENTICATED) == true
            cardDateInputEditText.addTextChangedListener(
                FormEditPaymentCardDateTextWatcher(noToggle, cardDateInputLayout, FieldType.PAYMENT_CARD_DATE, viewModel)
            )
            cardCvvInputEditText.addTextChangedListener(
                FormEditPaymentCardCvvTextWatcher(noToggle, paymentCardCvvInputLayout, FieldType.PAYMENT_CARD_CVV, viewModel)
            )
        }
        val owner = viewLifecycleOwner
        // Each edit-mode emission resets field visibility and overwrites the expiry text. Setting
        // that text also fires the date watcher.
        viewModel.onEditMode.observe(owner) { info ->
            with(binding) {
                cardNumberInputEditText.setCompoundDrawablesRelativeWithIntrinsicBounds(info.cardIcon, 0, 0, 0)
                cardDateInputLayout.isVisible = info.shouldShowExpirationDate
                txtMmYy.isVisible = info.shouldShowExpirationDate
                cardDateInputEditText.isVisible = info.shouldShowExpirationDate
                cardDateInputEditText.setText(info.expirationDate)
                cvvGroup.isVisible = info.shouldShowCVV
                checkboxDefaultPayment.isChecked = info.isDefault
            }
        }
        // Replaces every filter on the CVV field with a single length filter.
        viewModel.cvvLength.observe(owner) { length ->
            if (length > DEFAULT_CVV_LENGTH) binding.cardCvvInputEditText.filters = arrayOf(InputFilter.LengthFilter(length))
        }
        viewModel.handleErrorField.observe(owner) { field ->
            val message = field.validationResult.validationErrorMessage
            // An error shows only for a failed result that carries a message resource. A valid
            // result, or a failure without a message, clears the error. Ids that layoutOf does not
            // know are ignored.
            layoutOf(field.viewId)?.error = if (field.validationResult.isValid || message == null) null else getString(message)
        }
        viewModel.disableError.observe(owner) { viewId -> layoutOf(viewId)?.error = null }
        // Only the valid and invalid states reach the parent. IsTyping is deliberately swallowed.
        viewModel.paymentCardState.observe(owner) { state ->
            when (state) {
                is FormEditPaymentCardViewModel.PaymentCardState.IsValid -> listener?.onValidPaymentCard(state.formPaymentCard)
                FormEditPaymentCardViewModel.PaymentCardState.IsNotValid -> listener?.onInvalidPaymentCard()
                FormEditPaymentCardViewModel.PaymentCardState.IsTyping -> Unit
            }
        }
    }

    /**
     * Returns null for any other id, so error updates for unregistered views do nothing.
     */
    private fun layoutOf(viewId: Int) = when (viewId) {
        R.id.card_date_input_layout -> binding.cardDateInputLayout
        R.id.payment_card_cvv_input_layout -> binding.paymentCardCvvInputLayout
        else -> null
    }

    /** Validates the shown fields, expiry first, then CVV; the result reaches the listener. */
    fun validatePaymentCard() = with(binding) {
        // Hidden fields are left out. A card showing neither expiry nor CVV sends an empty list.
        val items = buildList {
            if (cardDateInputLayout.isVisible) {
                add(Triple(R.id.card_date_input_layout, FieldType.PAYMENT_CARD_DATE, cardDateInputEditText.text.toString()))
            }
            if (cvvGroup.isVisible) {
                add(Triple(R.id.payment_card_cvv_input_layout, FieldType.PAYMENT_CARD_CVV, cardCvvInputEditText.text.toString()))
            }
        }
        // The checkbox state is sent even when the box is hidden. In that case it holds whatever
        // the last edit-mode emission set.
        viewModel.validate(items, checkboxDefaultPayment.isChecked)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the binding when the view is destroyed. Any binding access after this point
        // throws.
        _binding = null
    }

    companion object {
        /**
         * The only place both arguments are set. A fragment built any other way gets a null card
         * and a hidden checkbox.
         */
        fun newInstance(formPaymentCard: FormEditPaymentCard, isUserAuthenticated: Boolean) =
            FormEditPaymentCardFragment().apply {
                arguments = bundleOf(ARG_FORM_PAYMENT_CARD to formPaymentCard, ARG_IS_USER_AUTHENTICATED to isUserAuthenticated)
            }
    }
}
