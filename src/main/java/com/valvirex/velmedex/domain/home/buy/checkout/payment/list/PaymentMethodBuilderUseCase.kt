/*
 * Builds the ordered list of rows shown in the checkout payment selector. The main method first
 * picks at most one selected row, trying PayPal, then Afterpay, then Klarna, then the card flagged
 * as selected. It then appends card rows with an optional expand/collapse row, the unselected
 * vendor rows and finally the add-card row. Vendor states come from the caller, while the count of
 * cards to show uses the local selection use case, and login state is read from the account use
 * case on the injected dispatcher.
 */
package com.valvirex.velmedex.domain.home.buy.checkout.payment.list

import com.valvirex.velmedex.domain.home.buy.checkout.PaymentMethod
import com.valvirex.velmedex.domain.home.buy.checkout.payment.list.model.PaymentMethodSelectorDataModel
import com.valvirex.velmedex.domain.home.shared.account.AccountUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.LinkedList

class PaymentMethodBuilderUseCase(
    private val localSelectedPaymentMethodIdUseCase: LocalSelectedPaymentMethodIdUseCase,
    private val accountUseCase: AccountUseCase,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    suspend fun getPaymentMethodsByLocalSelection(
        paymentMethods: List<PaymentMethod>?,
        isListExpanded: Boolean,
        payPalSelectorState: PayPalSelectorState?,
        afterpaySelectorState: AfterpaySelectorState?,
        klarnaSelectorState: KlarnaSelectorState?
    ): List<PaymentMethodSelectorDataModel> {
        val mList = LinkedList<PaymentMethodSelectorDataModel>()

        // Vendor states are checked in priority order, so if PayPal and Afterpay are both selected
        // only PayPal becomes the top row. With no vendor selected, the selected card becomes the
        // top row only when its card id is non-blank, and otherwise there is no top row.
        val selectedPaymentMethod =
            when (payPalSelectorState) {
                PayPalSelectorState.PayPalSelectorVisibleSelected -> {
                    PaymentMethodSelectorDataModel.VendorPaymentMethodSelectorDataModel(
                        id = "PAY_PAL_VENDOR_ITEM_ID",
                        isLocallySelected = true
                    )
                }

                else -> {
                    when (afterpaySelectorState) {
                        AfterpaySelectorState.AfterpaySelectorVisibleSelected -> {
                            PaymentMethodSelectorDataModel.VendorPaymentMethodSelectorDataModel(
                                id = "AFTERPAY_VENDOR_ITEM_ID",
                                isLocallySelected = true
                            )
                        }
                        else -> {
                            when (klarnaSelectorState) {
                                KlarnaSelectorState.KlarnaSelectorVisibleSelected -> {
                                    PaymentMethodSelectorDataModel.VendorPaymentMethodSelectorDataModel(
                                        id = "KLARNA_VENDOR_ITEM_ID",
                                        isLocallySelected = true
                                    )
                                }
                                else -> {
                                    getSelectedPaymentMethod(paymentMethods)?.let {
                                        if (it.card?.id?.isNotBlank() == true) {
                                            PaymentMethodSelectorDataModel
                                                .CardPaymentMethodSelectorDataModel(it, true)
                                        } else {
                                            null
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

        selectedPaymentMethod?.let {
            mList.add(it)
        }
        // The account lookup runs on the dispatcher, which is IO by default, and missing account
        // info counts as logged out.
        val isUserLoggedIn = withContext(dispatcher) {
            isUserLoggedIn()
        }
        // Card rows follow the selected row, and the unselected vendor rows follow the cards in
        // the fixed order PayPal, Afterpay, Klarna.
        mList.addAll(
            getSelectableCardsAndExpandCollapseItems(
                isUserLoggedIn, isAnyVendorMethodSelected(), isListExpanded, paymentMethods
            )
        )

        if (payPalSelectorState == PayPalSelectorState.PayPalSelectorVisibleUnselected) {
            mList.add(
                PaymentMethodSelectorDataModel.VendorPaymentMethodSelectorDataModel(
                    id = "PAY_PAL_VENDOR_ITEM_ID",
                    isLocallySelected = false
                )
            )
        }

        if (afterpaySelectorState == AfterpaySelectorState.AfterpaySelectorVisibleUnselected) {
            mList.add(
                PaymentMethodSelectorDataModel.VendorPaymentMethodSelectorDataModel(
                    id = "AFTERPAY_VENDOR_ITEM_ID",
                    isLocallySelected = false
                )
            )
        }

        if (klarnaSelectorState == KlarnaSelectorState.KlarnaSelectorVisibleUnselected) {
            mList.add(
                PaymentMethodSelectorDataModel.VendorPaymentMethodSelectorDataModel(
                    id = "KLARNA_VENDOR_ITEM_ID",
                    isLocallySelected = false
                )
            )
        }

        addCardItemToTopOrBottom(mList, selectedPaymentMethod, paymentMethods)
        return mList
    }

    private fun getSelectedPaymentMethod(paymentMethods: List<PaymentMethod>?): PaymentMethod? {
        return paymentMethods?.firstOrNull { it.selected }
    }

    private suspend fun isUserLoggedIn(): Boolean {
        return accountUseCase.getAccountInfo()?.isUserLoggedIn == true
    }

    /**
     * Reads the locally stored selection, not the selector states passed to the builder.
     */
    private fun isAnyVendorMethodSelected(): Boolean {
        return localSelectedPaymentMethodIdUseCase.isPayPalLocallySelected() ||
            localSelectedPaymentMethodIdUseCase.isAfterpayLocallySelected() ||
            localSelectedPaymentMethodIdUseCase.isKlarnaLocallySelected()
    }

    private fun getSelectableCardsAndExpandCollapseItems(
        isUserLoggedIn: Boolean,
        isVendorSelected: Boolean,
        isListExpanded: Boolean,
        paymentMethods: List<PaymentMethod>?
    ): List<PaymentMethodSelectorDataModel> =
        if (paymentMethods.isNullOrEmpty()) {
            emptyList()
        } else {
            // Cards are capped at two unless the list is expanded or the cards plus one for a
            // selected vendor fit in three. For example, four cards with no vendor and a collapsed
            // list give 2, while two cards plus a vendor give 3, which is at most three, so both
            // show.
            val maxVisibleItems =
                if ((paymentMethods.size + (if (isVendorSelected) ONE else ZERO)) <= THREE_ITEMS ||
                    isListExpanded
                ) {
                    paymentMethods.size
                } else {
                    TWO_ITEMS
                }

            // The cap is applied after filtering, so it counts only the cards left in, and every
            // row built here is unselected.
            val selectableItemsList = paymentMethods.filter { paymentMethod ->
                // show the selected card if user is logged in and vendor is selected
                (isUserLoggedIn && isVendorSelected) || !paymentMethod.selected
            }.take(maxVisibleItems)
                .map { paymentMethod ->
                    PaymentMethodSelectorDataModel.CardPaymentMethodSelectorDataModel(
                        paymentMethod,
                        false
                    )
                }

            val selectableAndExpandCollapseItems = LinkedList<PaymentMethodSelectorDataModel>()
            selectableAndExpandCollapseItems.addAll(selectableItemsList)
            // The toggle row appears only when the cards plus one for a selected vendor exceed
            // three. Its total adds one for a selected vendor, so five cards plus a vendor report 6.
            if ((paymentMethods.size + (if (isVendorSelected) ONE else ZERO)) > THREE_ITEMS) {
                val totalCount = paymentMethods.size + (if (isVendorSelected) ONE else ZERO)
                selectableAndExpandCollapseItems.add(
                    PaymentMethodSelectorDataModel.ExpandCollapseSelectorDataModel(
                        isExpanded = isListExpanded,
                        cardsCount = totalCount
                    )
                )
            }

            selectableAndExpandCollapseItems
        }

    private fun addCardItemToTopOrBottom(
        items: LinkedList<PaymentMethodSelectorDataModel>,
        selectedItem: PaymentMethodSelectorDataModel?,
        paymentMethods: List<PaymentMethod>?
    ) {
        // The add-card row goes last, except when there is no selected row and no payment methods,
        // where index 0 puts it ahead of any unselected vendor rows.
        val indexToAddCardItem = when {
            selectedItem != null -> items.size
            paymentMethods.isNullOrEmpty() -> ZERO
            else -> items.size
        }

        items.add(
            indexToAddCardItem,
            PaymentMethodSelectorDataModel.AddCardDataModel
        )
    }
}

private const val ZERO = 0
private const val ONE = 1
private const val TWO_ITEMS = 2
private const val THREE_ITEMS = 3
