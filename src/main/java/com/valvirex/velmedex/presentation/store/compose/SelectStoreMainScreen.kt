/*
 * Shows the store picker inside a modal bottom sheet that opens fully expanded once it enters
 * composition. The brand, index, view model and every callback pass straight through to
 * SelectStoreContent. Only the sheet state, the drag handle styling and one FocusRequester are
 * created here. A dismissal from the sheet and one from the content both call the same
 * onDismissRequest.
 */
package com.valvirex.velmedex.presentation.store.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color

import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.store.profile.list.StoreListViewModel
import com.valvirex.velmedex.presentation.store.shared.model.StoreListItemModel
import com.valvirex.velmedex.presentation.utils.compose.components.DragHandle
import com.valvirex.velmedex.presentation.utils.compose.Dimen50dp as dimen50dp
import com.valvirex.velmedex.presentation.utils.compose.GrayGapCC as grayGapCC

@OptIn(ExperimentalMaterial3Api::class)
@Suppress("LongMethod")
@Composable
fun SelectStoreMainScreen(
  modifier: Modifier = Modifier,
  initialValue: String,
  isEnabled: Boolean,
  brand: Brand? = Brand.GAP,
  onDismissRequest: () -> Unit = {},
  onQueryChanged: (String) -> Unit = {},
  onStoreDetailSelected: (StoreListItemModel.StoreListItem) -> Unit,
  onLowStockInfoClicked: () -> Unit,
  onAction: () -> Unit = {},
  onToggle: (Boolean) -> Unit = {},
  storeListViewModel: StoreListViewModel,
  onStoreSelected: (StoreListItemModel.StoreListItem) -> Unit = {},
  index: Int
) {
  // With skipPartiallyExpanded set, the sheet moves only between hidden and fully expanded, with
  // no half-open stop.
  val bottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
  // Remembered so one requester survives recomposition before it is handed to the content.
  val focusRequester = remember { FocusRequester() }

  // Keyed on Unit, so the expand call runs once when the screen enters composition, not on each
  // recomposition.
  LaunchedEffect(Unit) {
    bottomSheetState.expand()
  }

  // The caller's modifier gets an extra top padding of dimen50dp before it is applied to the
  // sheet.
  ModalBottomSheet(
    onDismissRequest = onDismissRequest,
    sheetState = bottomSheetState,
    modifier = modifier.padding(top = dimen50dp),
    dragHandle = { DragHandle(Modifier, color = grayGapCC) },
    containerColor = Color.White
  ) {
    // The caller's modifier, without the top padding, is applied again here, so it affects the
    // content as well as the sheet.
    SelectStoreContent(
      modifier = modifier,
      initialValue = initialValue,
      isEnabled = isEnabled,
      brand = brand,
      onDismissRequest = onDismissRequest,
      onQueryChanged = onQueryChanged,
      onStoreDetailSelected = onStoreDetailSelected,
      onLowStockInfoClicked = onLowStockInfoClicked,
      onAction = onAction,
      viewModel = storeListViewModel,
      onStoreSelected = onStoreSelected,
      focusRequester = focusRequester,
      index = index,
      onToggle = onToggle
    )
  }
}
