/*
 * The card form screen, with its file-private request codes, CVV length bounds, a source label
 * and an error code.
 */
package com.valvirex.velmedex.presentation.home.profile.account.paymentcard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.valvirex.velmedex.R
import com.valvirex.velmedex.common.forms.validations.card.CardValidatorImpl
import com.valvirex.velmedex.data.home.profile.account.paymentmethods.prescannerwarning.CyviTecWarningRepositoryImpl
import com.valvirex.velmedex.databinding.FragmentFormPaymentCardBinding
import com.valvirex.velmedex.domain.home.profile.account.payment.prescannerwarning.GetCyviTecWarningStateUseCase
import com.valvirex.velmedex.framework.home.profile.account.paymentmethods.CyviTecWarningPreferences
import com.valvirex.velmedex.presentation.home.profile.account.address.form.model.FormPaymentCard
import form.FieldType2 as FieldType

private const val REQUEST_CAMERA_PERMISSION = 101

private const val SCAN_REQUEST_CODE = 102

private const val DEFAULT_CVV_LENGTH = 0

private const val MAX_CVV_LENGTH = 4

/**
 * Caller label that newInstance uses when no other is given.
 */
private const val COMING_FROM_ACCOUNT = "Account"

private const val ERROR_CODE = "0000"

/**
 * Argument key under which newInstance stores the caller label.
 */
private const val NAVIGATION_FROM = "navigationFrom"

/**
 * The card number, expiry and CVV form that the add-card and checkout screens hold. Its parent
 * fragment is its [PaymentCardFormCallback]: submitForm validates the fields through
 * [FormPaymentCardViewModel] and hands the parent the card or the failure.
 */
class FormPaymentCardFragment : Fragment() {

    /**
     * The parent fragment implements this to get the result of submitForm. The lookup uses a safe
     * cast, so a parent that does not implement it receives nothing, and no error is raised.
     */
    interface PaymentCardFormCallback {
        fun onPaymentCardSubmitted(formPaymentCard: FormPaymentCard)
        fun onFormValidationFailed()
    }

    private var _binding: FragmentFormPaymentCardBinding? = null
    private val binding get() = _binding!!

    /**
     * Built lazily on first access in onViewCreated. It gets the three field ids this screen uses,
     * a card validator, and a use case over a preferences-backed repository on the application
     * context.
     */
    private val viewModel: FormPaymentCardViewModel by viewModels {
        viewModelFactory {
            initializer {
                val repository = CyviTecWarningRepositoryImpl(CyviTecWarningPreferences(requireContext().applicationContext))
                FormPaymentCardViewModel(
                    listOf(R.id.card_number_input_edit_text, R.id.card_date_input_edit_text, R.id.card_cvv_input_edit_text),
                    CardValidatorImpl(),
                    GetCyviTecWarningStateUseCase(repository)
                )
            }
        }
    }

    /**
     * Looked up on each use, so it reflects the current parent.
     */
    private val callback get() = parentFragment as? PaymentCardFormCallback

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentFormPaymentCardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each field reports its text after every change, tagged with its own view id and field
        // type, so the view model can tell the three fields apart.
        binding.cardNumberInputEditText.doAfterTextChanged {
            viewModel.onCardNumberChanged(R.id.card_number_input_edit_text, FieldType.PAYMENT_CARD, it)
        }
        binding.cardDateInputEditText.doAfterTextChanged {
            viewModel.onExpirationDateChanged(R.id.card_date_input_edit_text, FieldType.PAYMENT_CARD_DATE, it)
        }
        binding.cardCvvInputEditText.doAfterTextChanged {
            viewModel.onCvvChanged(R.id.card_cvv_input_edit_text, FieldType.PAYMENT_CARD_CVV, it)
        }
        val owner = viewLifecycleOwner
        // The CVV group is hidden when the view model marks the CVV as disabled and shown
        // otherwise.
        viewModel.requiredFieldsStatus.observe(owner) { binding.cvvGroup.isVisible = !it.isCvvDisabled }
        viewModel.fieldErrors.observe(owner) { field ->
            val message = field.validationResult.validationErrorMessage
            // A valid result, or one without a message, clears the error; otherwise the message
            // resource is shown. Ids other than the three fields map to null, so no layout is
            // touched.
            layoutOf(field.viewId)?.error = if (field.validationResult.isValid || message == null) null else getString(message)
        }
        // This is how submitForm's outcome reaches the parent: a valid state carries the built
        // card.
        viewModel.validationState.observe(owner) { state ->
            when (state) {
                is FormPaymentCardViewModel.ValidationState.IsValid -> callback?.onPaymentCardSubmitted(state.formPaymentCard)
                // UncheckedState is reported to the parent as a failed validation.
                FormPaymentCardViewModel.ValidationState.UncheckedState -> callback?.onFormValidationFailed()
                FormPaymentCardViewModel.ValidationState.ClearedState -> Unit
            }
        }
    }

    /**
     * Maps each field's view id to the layout that shows its error.
     */
    private fun layoutOf(viewId: Int) = when (viewId) {
        R.id.card_number_input_edit_text -> binding.paymentCardNumberInputLayout
        R.id.card_date_input_edit_text -> binding.cardDateInputLayout
        R.id.card_cvv_input_edit_text -> binding.paymentCardCvvInputLayout
        else -> null
    }

    /**
     * Reads the current text of all three fields and asks the view model to validate them, passing
     * shouldValidateCVV along. Nothing is returned: the outcome arrives later through
     * validationState and the callback. Calling this after onDestroyView throws, because the
     * binding is gone.
     */
    fun submitForm(shouldValidateCVV: Boolean) {
        viewModel.validateItems(
            listOf(
                Triple(R.id.card_number_input_edit_text, FieldType.PAYMENT_CARD, binding.cardNumberInputEditText.text.toString()),
                Triple(R.id.card_date_input_edit_text, FieldType.PAYMENT_CARD_DATE, binding.cardDateInputEditText.text.toString()),
                Triple(R.id.card_cvv_input_edit_text, FieldType.PAYMENT_CARD_CVV, binding.cardCvvInputEditText.text.toString())
            ),
            shouldValidateCVV
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not hold the destroyed view.
        _binding = null
    }

    companion object {
        /**
         * Puts the caller label into the arguments so it survives recreation of the fragment.
         */
        fun newInstance(navigationFrom: String = COMING_FROM_ACCOUNT) = FormPaymentCardFragment().apply {
            arguments = bundleOf(NAVIGATION_FROM to navigationFrom)
        }
    }
}
