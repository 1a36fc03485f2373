/*
 * Renders the product page's add-to-bag area: an animated error message stacked above the
 * add-to-bag container. PdpAddToBagSection reads state from the product and shared bag view models
 * on every recomposition. It picks one error case in priority order and writes the chosen button
 * state, error message and error type back into the product view model. That error type then
 * drives both the message visibility and PdpAddToBagButton, which builds the quantity, tap and
 * reset handlers for AddToBagContainer.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.unified.addtobag

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.valvirex.velmedex.R
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.ProductDetailViewModel
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.foundation.components.AddToBagButtonState
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.foundation.components.AddToBagContainer
import com.valvirex.velmedex.presentation.shared.BagSharedViewModel
import com.valvirex.velmedex.presentation.utils.compose.components.ErrorMessage
import com.valvirex.velmedex.presentation.utils.compose.components.ErrorType

/**
 * Fallback quantity used when the selected quantity text does not parse as an integer.
 */
private const val UNIT = 1

@Composable
fun PdpAddToBagSection(
    viewModel: ProductDetailViewModel,
    bagSharedViewModel: BagSharedViewModel,
    onQuantitySelection: (Int) -> Unit,
    performAddToCart: () -> Unit,
    resetCartButtonToNormalState: () -> Unit,
    clearPersonalizationErrorMessages: () -> Unit,
    onPositioned: (LayoutCoordinates) -> Unit = {},
) {

    // Reassigned from the collected error type on every recomposition, so remember only keeps the
    // value between those writes.
    var showErrorMessage by remember { mutableStateOf(false) }

    val errorTextState = viewModel.errorMessage.collectAsStateWithLifecycle(initialValue = "")
    val cartErrorMessage by bagSharedViewModel.onErrorCartMessage.observeAsState("")
    val isCartOutOfStock by bagSharedViewModel.onOutOfStock.observeAsState(false)
    val serviceError by bagSharedViewModel.onError.observeAsState(null)
    val selectedSize = viewModel.selectedSize.collectAsStateWithLifecycle(initialValue = null)
    val selectedInseam = viewModel.selectedInseam.collectAsStateWithLifecycle(initialValue = null)
    val inseamOptions by viewModel.inseamOptions.collectAsState()
    val errorState = viewModel.errorState.collectAsStateWithLifecycle(initialValue = ErrorType.NoError)
    val isGated = viewModel.isProductGatedAndLocked.observeAsState(false)
    val hasAddToBagBeenSelected = viewModel.userHasSelectedAddToBag.collectAsState()

    // Keyed on serviceError, so getContentIfNotHandled runs again only when a new error object
    // arrives, not on each recomposition.
    val serviceErrorMessage by remember(serviceError) {
        derivedStateOf {
            serviceError?.getContentIfNotHandled()
        }
    }
    val outOfStockSelectionMessage = stringResource(R.string.error_message_selection_oos)

    val errorMessageIsEmpty = errorTextState.value.isEmpty()
    // Inseam counts as satisfied when the product offers no inseam options or one has been
    // selected.
    val hasNoErrorForGatedProduct = inseamOptions.isEmpty() || selectedInseam.value != null
    val isButtonSelected = hasAddToBagBeenSelected.value == true


    // Size or required inseam is missing while an error message is shown after add to bag was tapped
    if ((selectedSize.value?.let { hasNoErrorForGatedProduct } != true && !errorMessageIsEmpty) && isButtonSelected) {
        // A null size makes the let yield null, and null != true holds; with size "M", inseam
        // options present and no inseam, let yields false, so the check also holds. In either
        // case, with non-empty error text and the button tapped, the state becomes a
        // personalization error.
        viewModel.updateAddToBagButtonState(AddToBagButtonState.AddToBagDisabled)
        viewModel.updateErrorState(ErrorType.PersonalizationError)
    } else {
        // Only the first matching branch runs, so a cart message outranks out of stock, which
        // outranks a service error, which outranks gating.
        when {
            !cartErrorMessage.isNullOrEmpty() -> {
                viewModel.updateErrorMessage(cartErrorMessage.orEmpty())
                viewModel.updateAddToBagButtonState(AddToBagButtonState.AddToBagDisabled)
                viewModel.updateErrorState(ErrorType.CartError)
            }

            isCartOutOfStock -> {
                viewModel.updateAddToBagButtonState(AddToBagButtonState.AddToBagDisabled)
                viewModel.updateErrorMessage(outOfStockSelectionMessage)
                viewModel.updateErrorState(ErrorType.OutOfStockError)
            }

            // A service error counts only while the product error text is non-empty.
            serviceErrorMessage != null && !errorMessageIsEmpty -> {
                viewModel.updateAddToBagButtonState(AddToBagButtonState.AddToBagDisabled)
                viewModel.updateErrorState(ErrorType.ServiceError)
            }
            // A gated, locked product hides the button entirely instead of showing an error.
            isGated.value -> {
                viewModel.updateAddToBagButtonState(AddToBagButtonState.AddToBagGone)
                viewModel.updateErrorState(ErrorType.NoError)
            }
            else -> {
                // Clears the tapped flag and the personalization messages, so the check above
                // stays off until the next tap.
                viewModel.updateUserHasSelectedAddToBag(false)
                clearPersonalizationErrorMessages()
                viewModel.updateErrorState(ErrorType.NoError)
            }
        }
    }
    // Reads the collected error type, so an update made above appears only after the flow emits
    // and triggers another recomposition.
    showErrorMessage = errorState.value != ErrorType.NoError

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Visibility follows the error type, not whether the text is empty.
        AnimatedVisibility(visible = showErrorMessage) {
            ErrorMessage(errorTextState.value)
        }
        // clearPersonalizationErrorMessages is not passed here, so the button's null default
        // applies and its clearing branch does nothing.
        PdpAddToBagButton(
            viewModel = viewModel,
            bagSharedViewModel = bagSharedViewModel,
            onQuantitySelection = onQuantitySelection,
            performAddToCart = performAddToCart,
            resetCartButtonToNormalState = resetCartButtonToNormalState,
            onPositioned = onPositioned,
            type = errorState.value
        )
    }
}

@Composable
fun PdpAddToBagButton(
    viewModel: ProductDetailViewModel,
    bagSharedViewModel: BagSharedViewModel,
    onQuantitySelection: (Int) -> Unit,
    performAddToCart: () -> Unit,
    resetCartButtonToNormalState: () -> Unit,
    clearPersonalizationErrorMessages: (() -> Unit)? = null,
    onPositioned: (LayoutCoordinates) -> Unit = {},
    type: ErrorType = ErrorType.NoError
) {
    val quantityOptions by viewModel.quantityOptions.collectAsState()
    // Shows the disabled button until the flow's first emission.
    val addToBagButtonState: AddToBagButtonState by viewModel.addToBagButtonState.collectAsStateWithLifecycle(
        initialValue = AddToBagButtonState.AddToBagDisabled
    )
    val isOutOfStock by viewModel.isItemOutOfStock.collectAsState()
    val isGated = viewModel.isProductGatedAndLocked.observeAsState(false)
    // True only for CartError; re-created when the error type passed in changes.
    val hasCartErrorMessage = remember(type) {
        derivedStateOf {
            type is ErrorType.CartError
        }
    }
    val outOfStockMessage = stringResource(R.string.text_my_bag_qty_no_stock_error)

    // For example, "3" yields 3, while "" or "abc" throws NumberFormatException and leaves the
    // quantity at 1.
    val onQuantityChanged: (String) -> Unit = remember(onQuantitySelection) {
        { text ->
            var quantity = UNIT
            try {
                quantity = text.toInt()
            } catch (e: NumberFormatException) {
            }
            onQuantitySelection(quantity)
        }
    }

    // The keys include the State holders themselves, and the lambda reads their .value at tap
    // time, so it sees current values.
    val onAddToBag: () -> Unit = remember(
        viewModel, isGated, hasCartErrorMessage,
        performAddToCart, bagSharedViewModel, outOfStockMessage,
        clearPersonalizationErrorMessages
    ) {
        {
            // Set before the checks, so the section's personalization branch can take effect on
            // the next recomposition.
            viewModel.updateUserHasSelectedAddToBag(true)
            if (viewModel.isAllowedToAddToCart() && !isGated.value && !hasCartErrorMessage.value)
                performAddToCart()
            else {
                // When the add is blocked and the unique SKU is unavailable, an out-of-stock cart
                // message goes to the shared view model, which the section then shows as
                // CartError. With no unique SKU, or an available one, it only clears
                // personalization messages.
                val variant = viewModel.getUniqueSkuOrNull()
                if (variant?.isAvailable == false)
                    bagSharedViewModel.updateErrorCartMessage(outOfStockMessage)
                else
                    clearPersonalizationErrorMessages?.invoke()
            }
        }
    }

    // Remembered so the same handler instance is kept while the callback stays the same.
    val onReset: () -> Unit = remember(resetCartButtonToNormalState) {
        {
            resetCartButtonToNormalState()
        }
    }

    // Arguments are positional, so their order must match AddToBagContainer's parameters.
    AddToBagContainer(
        addToBagButtonState,
        quantityOptions,
        isOutOfStock,
        onQuantityChanged,
        onAddToBag,
        onReset,
        onPositioned,
    )
}
