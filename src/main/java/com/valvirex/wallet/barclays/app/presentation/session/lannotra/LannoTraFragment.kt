/*
 * Shows an email entry screen with a Continue button and a card-application button, and sends all
 * input through LannoTraViewModel, then renders what it publishes. Each edit to the email field
 * goes to onTextChanged. Its validation result comes back as field errors and as the Continue
 * button's enabled state. Button taps come back as TypeClickStatus events that either open a web
 * view or show a toast. Error display is handed to an ErrorTriggerBinder, which gets the view
 * model as its source once the view exists.
 */
package com.valvirex.wallet.barclays.app.presentation.session.lannotra

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import barclays.R
import com.valvirex.wallet.barclays.app.presentation.common.forms.Field
import com.valvirex.wallet.barclays.app.presentation.common.forms.validations.FieldType
import com.valvirex.wallet.barclays.app.presentation.session.lannotra.LannoTraViewModel.TypeClickStatus
import com.valvirex.wallet.barclays.databinding.FragmentLannoTraBinding
import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.tracing.Trace
import com.valvirex.wallet.barclays.app.presentation.card.summary.details.CreditCardDetailsFragmentDirections
import app.barclays.errors.ErrorAwareFragment
import app.barclays.errors.ErrorMessageHandler
import app.barclays.errors.ErrorTriggerBinder
import app.barclays.errors.ErrorTriggerSource
import extensions.setOnTextButtonClick
import app.extensions.setUpPasswordField
import app.extensions.setUpToolbar
import extensions.showFieldError
import viewbinding.viewBinding

@Instrumented
class LannoTraFragment :
    Fragment(R.layout.fragment_lanno_tra),
    ErrorAwareFragment,
    TraceFieldInterface {

    /**
     * Every ErrorAwareFragment call below is forwarded to this one binder, so attach, observe,
     * retry and release all act on the same instance.
     */
    private val errorHandlerDelegate = ErrorTriggerBinder()
    private lateinit var navController: NavController

    private val binding by viewBinding(FragmentLannoTraBinding::bind)
    /**
     * The factory reads the bound email field's id, so the first access must happen after the view
     * is inflated. Here that first access is initObservers inside onViewCreated.
     */
    private val viewModel by lazy { ViewModelProvider(this, ViewModelFactory(this)).get(LannoTraViewModel::class.java) }

    // Trace set by the New Relic agent
    private var _nr_trace: Trace? = null

    override fun _nr_setTrace(trace: Trace?) {
        _nr_trace = trace
    }

    override fun attachExceptionHandler(barclaysNetworkExceptionHandler: ErrorMessageHandler) {
        errorHandlerDelegate.attachExceptionHandler(barclaysNetworkExceptionHandler)
    }

    override fun observeErrors(
        errorTriggerViewModelList: List<ErrorTriggerSource>,
        lifecycleOwner: LifecycleOwner
    ) {
        errorHandlerDelegate.observeErrors(errorTriggerViewModelList, lifecycleOwner)
    }

    override fun retry() {
        errorHandlerDelegate.retry()
    }

    override fun release() {
        errorHandlerDelegate.release()
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Cached for openWebView, which runs later from a LiveData callback.
        navController = findNavController()
        initObservers()
        setupEmailField()
        setupButtons()
        setUpToolbar(binding.toolbar.toolbarBarclays, "", true)
        // Scoped to viewLifecycleOwner, so error observation ends with this view rather than with
        // the fragment.
        observeErrors(listOf(viewModel), viewLifecycleOwner)
    }

    private fun setupEmailField() {
        // The field reports each edit as (view id, FieldType.EMAIL, text) to onTextChanged. That
        // id matches the one the factory put in the view model's validation cache.
        binding.textFieldEmail.setUpPasswordField(FieldType.EMAIL, viewModel::onTextChanged)
        binding.emailInput.setLifecycleOwner(viewLifecycleOwner)
    }

    private fun setupButtons() {
        binding.buttonStartCardApplication.setOnTextButtonClick { viewModel.onCardApplicationClicked() }
        // Sends the input text as it is at tap time, which may differ from the last value that was
        // validated.
        binding.buttonContinue.setOnTextButtonClick { viewModel.onContinueClicked(binding.emailInput.text.toString()) }
        // Returning true consumes the long press, so it only reports the error and does not also
        // count as a Continue tap.
        binding.buttonContinue.setOnLongClickListener {
            viewModel.reportUnknownError()
            true
        }
    }

    private fun initObservers() {
        viewModel.fieldLiveData.observe(viewLifecycleOwner) { applyField(it) }
        // The button follows only the latest validation result published for the email field.
        viewModel.enabledLiveData.observe(viewLifecycleOwner) { binding.buttonContinue.isEnabled = it }
        viewModel.clickStatusLiveData.observe(viewLifecycleOwner) { handleClickStatus(it) }
    }

    private fun openWebView(url: String) {
        navController.navigate(CreditCardDetailsFragmentDirections.actionCreditCardDetailsFragmentToWebView().apply { setUrl(url) })
    }

    /**
     * Card application events carry a string resource id, which is resolved to the URL here.
     * Continue events show the entered email in a toast.
     */
    private fun handleClickStatus(type: TypeClickStatus) {
        if (type is TypeClickStatus.CardApplication) {
            openWebView(this.resources.getString(type.urlStringId))
        } else if (type is TypeClickStatus.ContinueLannoTra) {
            Toast.makeText(requireContext(), "Click on Continue email -> ${type.email}", Toast.LENGTH_SHORT).show()
        }
    }

    private fun applyField(field: Field?) {
        // Nothing is shown until the view model has published a field.
        if (field == null) return
        binding.textFieldEmail.showFieldError(field)
    }

    /**
     * Keeps the fragment rather than the id, so the id is read only when create runs.
     */
    private class ViewModelFactory(private val fragment: LannoTraFragment) :
        ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // This always builds LannoTraViewModel, whatever modelClass is asked for, so the
            // cast holds only for that class.
            return LannoTraViewModel(listOf(fragment.binding.textFieldEmail.id)) as T
        }
    }
}
