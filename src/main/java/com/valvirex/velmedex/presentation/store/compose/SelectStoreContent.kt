/*
 * The store picker's content inside SelectStoreMainScreen's sheet: a toolbar that closes it, the
 * ZIP code field, the in-stock-only switch, the stores the list view model found (row index is
 * the selected one; or that none was found) and the apply button.
 */
package com.valvirex.velmedex.presentation.store.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.valvirex.velmedex.R
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.store.profile.list.StoreListViewModel
import com.valvirex.velmedex.presentation.store.shared.model.StoreListItemModel

/**
 * Holds no state of its own. The caller owns the query text (initialValue), the selected row index
 * and focus, while stores, the switch state and the failure flag are read from viewModel.
 */
@Composable
fun SelectStoreContent(
    modifier: Modifier = Modifier,
    initialValue: String,
    isEnabled: Boolean,
    brand: Brand?,
    onDismissRequest: () -> Unit,
    onQueryChanged: (String) -> Unit,
    onStoreDetailSelected: (StoreListItemModel.StoreListItem) -> Unit,
    onLowStockInfoClicked: () -> Unit,
    onAction: () -> Unit,
    viewModel: StoreListViewModel,
    onStoreSelected: (StoreListItemModel.StoreListItem) -> Unit,
    focusRequester: FocusRequester,
    index: Int,
    onToggle: (Boolean) -> Unit
) {
    // Each observed value has a starting default until the LiveData first emits: an empty list,
    // the switch off, and no failure.
    val stores by viewModel.onStoresRetrieved.observeAsState(emptyList())
    val showAvailableOnly by viewModel.onShowAvailableStoresStateChanged.observeAsState(false)
    val unableToRetrieveStores by viewModel.onUnableToRetrieveStores.observeAsState()
    Column(modifier = modifier.fillMaxWidth()) {
        FoundationStoreToolbar(
            hideBackButton = true,
            title = stringResource(R.string.choose_a_store),
            onRightButtonClick = onDismissRequest
        )
        // The field is controlled. Its text is always initialValue, so a typed character appears
        // only after the caller handles onQueryChanged and passes the new text back.
        OutlinedTextField(
            value = initialValue,
            onValueChange = onQueryChanged,
            label = { Text(stringResource(R.string.text_store_selector_zip_code_hint)) },
            singleLine = true,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Search),
            keyboardActions = KeyboardActions(onSearch = { onQueryChanged(initialValue) }),
            modifier = Modifier.fillMaxWidth().padding(16.dp).focusRequester(focusRequester)
        )
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)
        ) {
            Text(stringResource(R.string.text_store_selector_in_stock_only), modifier = Modifier.weight(1f))
            // The switch shows the view model's value, with null counted as off. A tap goes only
            // to onToggle, so it flips only once that value changes.
            Switch(checked = showAvailableOnly == true, onCheckedChange = onToggle)
        }
        // The message needs both an empty or null list and a failure value. observeAsState keeps
        // the last failure, so the message stays up while the list remains empty.
        if (stores.isNullOrEmpty() && unableToRetrieveStores != null) {
            Text(stringResource(R.string.text_store_empty_state_title), modifier = Modifier.padding(16.dp))
        }
        // A weight with fill = false lets the list shrink to its content but still cap its height,
        // so the apply section below stays on screen.
        LazyColumn(modifier = Modifier.weight(1f, fill = false)) {
            // position counts headers as well as stores. With a header at 0 and the first store at
            // 1, an index of 1 marks that first store as selected, so index must be a position in
            // this combined list.
            itemsIndexed(stores.orEmpty()) { position, item ->
                when (item) {
                    is StoreListItemModel.StoreHeaderItem -> Text(item.title, modifier = Modifier.padding(16.dp))
                    is StoreListItemModel.StoreListItem -> StoreOption(
                        store = item.storeListUiModel,
                        selected = position == index,
                        onSelect = { onStoreSelected(item) },
                        onDetailSelect = { onStoreDetailSelected(item) },
                        onStockStatusClick = onLowStockInfoClicked
                    )
                }
            }
        }
        // A null brand falls back to a fixed default brand constant.
        FoundationApplyBottomSection(
            enabled = isEnabled,
            currentBrand = brand ?: Brand.GAP,
            onResultsClick = onAction
        )
    }
}
