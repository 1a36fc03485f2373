/*
 * Holds private constants for the automatic payments screen: text separators, a starting "other"
 * amount text, a divider of 100, zero, and a 0.8 scale factor.
 */
package com.valvirex.wallet.barclays.app.presentation.card.payment.automatic

import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.valvirex.wallet.barclays.app.presentation.extensions.toast
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.extensions.setUpToolbar
import com.valvirex.common.utils.fragment.viewBinding
import com.valvirex.wallet.barclays.R
import com.valvirex.wallet.barclays.app.presentation.card.payment.automatic.AutomaticPaymentsBottomSheetFragment.SubscriptionStatus
import com.valvirex.wallet.barclays.app.presentation.card.payment.automatic.model.AutomaticPaymentsConfirmationModel.AutomaticPaymentsConfirmationSucess
import com.valvirex.wallet.barclays.app.presentation.card.payment.automatic.model.AutomaticPaymentsStatus
import com.valvirex.wallet.barclays.app.presentation.card.payment.automatic.model.NavigationConfirmationModel
import com.valvirex.wallet.barclays.app.presentation.card.payment.automatic.model.PaymentOptions
import com.valvirex.wallet.barclays.app.presentation.card.payment.automatic.viewmodel.AutomaticPaymentsViewModel
import com.valvirex.wallet.barclays.app.presentation.card.payment.options.PaymentMethodAdapter
import com.valvirex.wallet.barclays.app.presentation.card.payment.options.PaymentOptionsItemsModel
import com.valvirex.wallet.barclays.data.card.payment.automatic.AutomaticPaymentRepositoryImpl
import com.valvirex.wallet.barclays.data.card.payment.subscription_options.SubscriptionOptionsRepositoryImpl
import com.valvirex.wallet.barclays.domain.card.payment.automatic.AutomaticPaymentUseCase
import com.valvirex.wallet.barclays.domain.card.payment.subscription_options.SubscriptionOptionsUseCase
import com.valvirex.wallet.barclays.framework.card.payment.automatic.AutomaticPaymentDataSourceImpl
import com.valvirex.wallet.barclays.framework.card.payment.subscription.SubscriptionOptionsDataSourceImpl

private const val TEXT_SEPARATOR = " "
private const val INITIAL_OTHER_VALUE = "\$0.0"
private const val NUMBER_FORMAT_DIVIDER = 100
private const val ZERO = 0.0
private const val MINIMUM_DUE_DISCLAIMER_SCALE_FACTOR = 0.8f
private const val BRAND_ARGS_KEY = "brand"
private const val URL_ARGS_KEY = "url"
private const val TEXT_SEPARATOR_BREAK_LINE = "\n"
private const val REQUEST_KEY = "GuestCheckoutKey"
private const val SELECTED_OPTIONS_KEY = "SelectedOptions"
private const val ACCOUNT_ID_ARGS_KEY = "accountId"

/**
 * Sets up or changes the automatic payment of one card account: amount type, payment method and
 * day before the due date. The hosting sheet gets the outcome through onNavigation.
 */
internal class AutomaticPaymentsFragment @JvmOverloads constructor(
    private val onNavigation: (SubscriptionStatus) -> Unit = {}
) : Fragment(R.layout.layout_fragment_auto_payments) {

    private val binding by viewBinding(LayoutBinder)

    private val serviceLocator by lazy { BarclaysServiceLocatorProvider().getServiceLocator() }

    val paymentOptionsUseCase: AutomaticPaymentUseCase by lazy {
        AutomaticPaymentUseCase(
            AutomaticPaymentRepositoryImpl(AutomaticPaymentDataSourceImpl(serviceLocator.provideAutomaticPaymentService()))
        )
    }

    val subscriptionOptionsUseCase: SubscriptionOptionsUseCase by lazy {
        SubscriptionOptionsUseCase(
            SubscriptionOptionsRepositoryImpl(SubscriptionOptionsDataSourceImpl(serviceLocator.provideSubscriptionOptionsService()))
        )
    }

    val clientSessionPreferences by lazy { serviceLocator.provideClientPrefsService(requireContext()) }

    val viewModel: AutomaticPaymentsViewModel by viewModels { AutomaticPaymentsViewModelFactory(this) }

    private val accountId: String by lazy { ArgumentsProvider(this).invoke().getString(ACCOUNT_ID_ARGS_KEY).orEmpty() }

    private var paymentMethodAdapter: PaymentMethodAdapter? = null
    private var paymentAmount = SubscriptionPaymentAmount.NONE
    private var selectedDate = AutomaticPaymentsViewModel.ON_DUE_DATE
    private var daysBeforeDueDateOption = 0
    private var selectedBankAccountId: String? = null

    fun updateSelectedDate(date: String) {
        selectedDate = date
    }

    fun updateDaysBeforeDueDateOption(index: Int) {
        daysBeforeDueDateOption = index
    }

    fun showLoader(loading: Boolean) {
        binding.loader.root.isVisible = loading
    }

    fun selectBankAccount(bankAccountId: String) {
        selectedBankAccountId = bankAccountId
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpToolbar(binding.toolbar.toolbar, "")
        binding.paymentMethodLayout.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        bindAmountTypes()
        binding.monthlyPaymentDateLayout.checkedText.setOnClickListener { showDates() }
        binding.actionButton.setOnClickListener { submit() }

        viewModel.onDisplayLoader.observe(viewLifecycleOwner, FunctionObserver { LoaderVisibilityHandler(this).invoke(it == true) })
        viewModel.paymentMethods.observe(viewLifecycleOwner, FunctionObserver { methods ->
            @Suppress("UNCHECKED_CAST")
            val items = methods as List<PaymentOptionsItemsModel>
            items.firstOrNull { it.isSelected }?.let { selectBankAccount(it.bankAccountId) }
            paymentMethodAdapter = PaymentMethodAdapter(items).also { binding.paymentMethodLayout.recyclerView.adapter = it }
        })
        viewModel.paymentInfo.observe(viewLifecycleOwner, FunctionObserver { info ->
            (info as? AutomaticPaymentsStatus)?.let {
                selectBankAccount(it.bankAccountId)
            }
        })
        viewModel.repeatPayment.observe(viewLifecycleOwner, FunctionObserver { result ->
            val success = result as AutomaticPaymentsConfirmationSucess
            onNavigation(
                if (success.action == "CREATE") {
                    SubscriptionStatus.OnCreate(
                        NavigationConfirmationModel(success.bankAccountNick, success.amount, success.daysLeftForPayment, accountId)
                    )
                } else {
                    SubscriptionStatus.OnUpdate
                }
            )
        })
        viewModel.onCancelAutomaticPayment.observe(viewLifecycleOwner, FunctionObserver { cancelled ->
            if (cancelled == true) onNavigation(SubscriptionStatus.OnCancel)
        })
        // A refused set-up, change or cancel leaves the sheet as it was, so it asks to try again (as the card summary does).
        viewModel.onRequestFailed.observe(viewLifecycleOwner, FunctionObserver {
            requireContext().toast(getString(R.string.please_try_again), Toast.LENGTH_LONG)
        })

        viewModel.getAutomaticPaymentStatus(accountId)
        viewModel.getPaymentMethods(accountId)
    }

    // First item: statement balance, second: minimum due, third: a custom amount typed in.
    private fun bindAmountTypes() {
        with(binding.amountTypesLayout) {
            firstItem.root.setOnClickListener { selectAmount(SubscriptionPaymentAmount.STATEMENT_BALANCE) }
            secondItem.root.setOnClickListener { selectAmount(SubscriptionPaymentAmount.MINIMUM_DUE) }
            thirdItem.root.setOnClickListener { selectAmount(SubscriptionPaymentAmount.CUSTOM) }
        }
    }

    private fun selectAmount(amount: SubscriptionPaymentAmount) {
        paymentAmount = amount
        viewModel.trackChanges()
    }

    private fun showDates() {
        val dates = viewModel.monthlyPaymentDates.value ?: return
        AlertDialog.Builder(requireContext())
            .setItems(dates.toTypedArray()) { _, which ->
                DateSelectedHandler(this, binding.monthlyPaymentDateLayout).invoke(dates[which])
            }
            .show()
    }

    private fun submit() {
        val paymentOption = paymentMethodAdapter?.getSelected()
            ?: paymentMethodAdapter?.getItems()?.firstOrNull { it.bankAccountId == selectedBankAccountId }
            ?: return
        val customAmount = binding.amountTypesLayout.thirdItem.editText.text?.toString()?.toDoubleOrNull()
        val (optionType, amount) = when (paymentAmount) {
            SubscriptionPaymentAmount.STATEMENT_BALANCE -> PaymentOptions.STATEMENT_BALANCE to ZERO
            SubscriptionPaymentAmount.MINIMUM_DUE -> PaymentOptions.MINIMUM_DUE to ZERO
            SubscriptionPaymentAmount.CUSTOM, SubscriptionPaymentAmount.CUSTOM_ERROR -> if (customAmount != null && customAmount > 0.0) {
                PaymentOptions.CUSTOM to customAmount
            } else {
                paymentAmount = SubscriptionPaymentAmount.CUSTOM_ERROR
                return
            }
            SubscriptionPaymentAmount.NONE -> return
        }
        viewModel.validateAutomaticPaymentAction(
            accountId = accountId,
            amount = amount,
            paymentOptionType = optionType.name,
            daysBeforeDueDateToProcess = selectedDate,
            paymentOption = paymentOption,
            action = "UPDATE"
        )
    }
}
