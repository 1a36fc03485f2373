/*
 * Declares file-private argument keys, separators, scale factor and default values for the
 * make-payment screen.
 */
package com.valvirex.wallet.barclays.app.presentation.card.payment.single

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import androidx.recyclerview.widget.LinearLayoutManager
import app.extensions.setUpToolbar
import com.valvirex.common.utils.fragment.viewBinding
import com.valvirex.wallet.barclays.R
import com.valvirex.wallet.barclays.app.presentation.card.payment.confirmation.PaymentConfirmationFragmentArgs
import com.valvirex.wallet.barclays.app.presentation.card.payment.options.PaymentMethodAdapter
import com.valvirex.wallet.barclays.app.presentation.card.payment.options.PaymentOptionsItemsModel
import com.valvirex.wallet.barclays.app.presentation.extensions.dollarFormat
import com.valvirex.wallet.barclays.data.card.payment.mapper.MakeAPaymentUiDataMapper
import com.valvirex.wallet.barclays.data.card.payment.mapper.PaymentOptionsResponseMapper
import com.valvirex.wallet.barclays.data.card.payment.options.PaymentOptionsRepositoryImpl
import com.valvirex.wallet.barclays.data.card.payment.single.OneTimePaymentItemResponseMapper
import com.valvirex.wallet.barclays.data.card.payment.single.OneTimePaymentRepositoryImpl
import com.valvirex.wallet.barclays.domain.card.payment.single.OneTimePaymentUseCase
import com.valvirex.wallet.barclays.framework.card.payment.options.PaymentOptionsDataSourceImpl
import com.valvirex.wallet.barclays.framework.card.payment.single.OneTimePaymentDataSourceImpl
import com.valvirex.wallet.barclays.framework.session.ClientSessionPreferencesImpl

private const val NUMBER_FORMAT_DIVIDER = 100
private const val URL_ARGS_KEY = "url"
private const val BRAND_ARGS_KEY = "brand"

private const val TODAY_POSITION: Int = 0
private const val TEXT_SEPARATOR = " "
private const val TEXT_SEPARATOR_BREAK_LINE = "\n"
private const val BALANCE_DEFAULT_VALUE = 0.0
/**
 * The backslash escapes the dollar sign, so this is a literal and not a string template.
 */
private const val INITIAL_OTHER_VALUE = "\$0.0"
private const val MINIMUM_DUE_DISCLAIMER_SCALE_FACTOR = .8f
private const val DATE_UNSELECTED_POSITION = -1
private const val ACCOUNT_ID_ARGS_KEY = "accountId"

/**
 * One-time payment of a card account: amount, paying account and date, then the payment
 * confirmation screen.
 */
class MakePaymentFragment : Fragment(R.layout.fragment_make_payment) {

    private val binding by viewBinding(BindingFunction)

    private val viewModel: MakePaymentViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <U : ViewModel> create(modelClass: Class<U>): U {
                val serviceLocator = LocatorProvider().getServiceLocator()
                return MakePaymentViewModel(
                    OneTimePaymentUseCase(
                        OneTimePaymentRepositoryImpl(
                            OneTimePaymentDataSourceImpl(serviceLocator.provideMakePaymentService(), OneTimePaymentItemResponseMapper())
                        ),
                        PaymentOptionsRepositoryImpl(PaymentOptionsDataSourceImpl(serviceLocator.providePaymentOptionsService()))
                    ),
                    PaymentOptionsResponseMapper()
                ) as U
            }
        }
    }

    private val accountId: String by lazy { ArgumentsProvider(this).invoke().getString(ACCOUNT_ID_ARGS_KEY).orEmpty() }

    private val uiDataMapper by lazy { MakeAPaymentUiDataMapper(requireContext(), ClientSessionPreferencesImpl(requireContext())) }

    private var makePaymentItem: MakePaymentItem? = null
    private var paymentMethodAdapter: PaymentMethodAdapter? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpToolbar(binding.toolbar.toolbar, "")
        binding.transactionList.layoutManager = LinearLayoutManager(requireContext())
        binding.dateItem.editText.setOnClickListener { showDates() }
        binding.submitButton.setOnClickListener { submit() }
        binding.cancelButton.setOnClickListener {
            if (!findNavController().popBackStack()) requireActivity().finish()
        }

        viewModel.getLoading().observe(viewLifecycleOwner, FunctionObserver { binding.loader.root.isVisible = it == true })
        viewModel.getMakePaymentItem().observe(viewLifecycleOwner, FunctionObserver { item ->
            (item as MakePaymentItem).let {
                makePaymentItem = it
                binding.amountItem.editText.setText(it.statementBalance.toString())
                binding.summaryText.text = amountsText(it)
                binding.loader.root.isVisible = false // getMakePaymentData turns loading on, never off
            }
        })
        viewModel.getPaymentOptions().observe(viewLifecycleOwner, FunctionObserver { options ->
            @Suppress("UNCHECKED_CAST")
            paymentMethodAdapter = PaymentMethodAdapter(options as List<PaymentOptionsItemsModel>)
                .also { binding.transactionList.adapter = it }
        })
        viewModel.getDateOptions().observe(viewLifecycleOwner, FunctionObserver { dates ->
            @Suppress("UNCHECKED_CAST")
            val dateList = dates as List<DateItem>
            val day = viewModel.getSelectedDay().takeIf { it in dateList.indices } ?: TODAY_POSITION
            dateList.getOrNull(day)?.let { selectDate(day, it) }
        })
        // A refused load (or add-payment-method link) leaves loading on, so it goes as a refused payment does.
        viewModel.errorLiveData.observe(viewLifecycleOwner, FunctionObserver { showRefusal() })
        viewModel.getPaymentResult().observe(viewLifecycleOwner, FunctionObserver { result ->
            if (result is MakePaymentViewModel.PaymentResult.SuccessPayment) showConfirmation(result) else showRefusal()
        })

        viewModel.getMakePaymentData(accountId)
    }

    // The balances an amount may match, one a line: current balance, statement balance, minimum due.
    private fun amountsText(item: MakePaymentItem): String = uiDataMapper.getMakeAPaymentUiItemModel().run {
        listOf(currentBalanceText to item.currentBalance, statementBalanceText to item.statementBalance, minimumDueText to item.minimumDueAmount)
            .joinToString(TEXT_SEPARATOR_BREAK_LINE) { (label, amount) -> label + TEXT_SEPARATOR + amount.dollarFormat() }
    }

    private fun showDates() {
        val dates = viewModel.getDateOptions().value ?: return
        AlertDialog.Builder(requireContext())
            .setItems(dates.map { it.dateFormat }.toTypedArray()) { _, which -> selectDate(which, dates[which]) }
            .show()
    }

    private fun selectDate(position: Int, date: DateItem) {
        viewModel.setSelectedDay(position)
        viewModel.setSelectedTimestamp(date.timestamp)
        binding.dateItem.editText.setText(date.dateFormat)
    }

    // The amount type follows the balance the amount matches; any other amount is a custom one.
    private fun submit() {
        val paymentOption = paymentMethodAdapter?.getSelected() ?: return
        val amount = binding.amountItem.editText.text?.toString()?.toFloatOrNull()
        if (amount == null || amount <= BALANCE_DEFAULT_VALUE) return
        val item = makePaymentItem
        // The typed digits, not the Float widened (183.15f is 183.1499... as a Double).
        val paymentAmount = when (amount.toString().toDouble()) {
            item?.statementBalance -> PaymentAmount.STATEMENT_BALANCE
            item?.minimumDueAmount -> PaymentAmount.MINIMUM_DUE
            item?.currentBalance -> PaymentAmount.CURRENT_BALANCE
            else -> PaymentAmount.CUSTOM
        }
        viewModel.makePayment(
            accountId = accountId,
            amount = amount,
            paymentType = paymentAmount.name,
            bankAccountId = paymentOption.bankAccountId,
            authorizationText = binding.noteText.text.toString()
        )
    }

    // A refused payment's results keep their reason, so the screen asks to try again (as the card summary does).
    private fun showRefusal() {
        binding.loader.root.isVisible = false
        Toast.makeText(requireContext(), R.string.please_try_again, Toast.LENGTH_LONG).show()
    }

    private fun showConfirmation(success: MakePaymentViewModel.PaymentResult.SuccessPayment) {
        val response = success.result
        val args = PaymentConfirmationFragmentArgs.Builder(
            viewModel.getSelectedDay() == TODAY_POSITION,
            response.referenceNumber,
            response.amount.amount,
            paymentMethodAdapter?.getSelected()?.nameMethod.orEmpty(),
            response.paymentDate
        ).build()
        // The confirmation takes the form's place, so Back from it doesn't offer the same payment again.
        findNavController().navigate(R.id.paymentConfirmationFragment, args.toBundle(), navOptions { popUpTo(R.id.make_payment_fragment) { inclusive = true } })
    }
}
