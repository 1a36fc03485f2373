/*
 * A dropdown selector: a bordered box shows the current choice and an arrow, and tapping it opens
 * a menu of string options. Spinner keeps two pieces of local state, whether the menu is open and
 * which text is shown. Picking an item updates both and then passes the item to the caller. The
 * default border shape and text style come from the two private helpers below, which read the
 * current brand from BrandManager when those defaults are evaluated.
 */
package com.valvirex.velmedex.presentation.utils.compose.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.valvirex.velmedex.R
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.presentation.utils.compose.Dimen0dp as dimen0dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen100dp as dimen100dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen10dp as dimen10dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen11dp as dimen11dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen12dp as dimen12dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen1dp as dimen1dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen300dp as dimen300dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen6dp as dimen6dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen8dp as dimen8dp

/**
 * A null list shows an empty menu, and a null selectedItem shows only the arrow. The callback runs
 * after the local state has already changed, so the new choice is shown even if the caller does
 * nothing with it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun Spinner(
    list: List<String>?,
    selectedItem: String? = null,
    stroke: BorderStroke =
        BorderStroke(dimen1dp, Color(0xFFCCCCCC)),
    shape: Shape = getSpinnerShape(),
    style: TextStyle = getSpinnerTextStyle(),
    focusable: Boolean = true,
    textAlign: TextAlign = TextAlign.Center,
    onSelectionCallback: (String) -> Unit
) {
    // Not keyed to any argument, so the open or closed state survives recompositions with new
    // arguments.
    var expanded by remember { mutableStateOf(false) }
    // Keyed on selectedItem, so when the caller passes a different value the state is rebuilt from
    // it and any local pick is dropped. If the caller keeps passing the same value, the local pick
    // stays.
    var selectedText by remember(selectedItem) { mutableStateOf(selectedItem) }
    Column(
        modifier = Modifier.height(dimensionResource(id = R.dimen.height_filter_apply_button)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The lambda ignores the value it is handed and just flips the flag, so each tap on the
        // anchor toggles the menu.
        ExposedDropdownMenuBox(
            expanded = expanded,
            onExpandedChange = {
                expanded = !expanded
            },
            modifier = Modifier.border(stroke, shape)
        ) {
            // menuAnchor marks this row as the element the menu is positioned against.
            Row(
                modifier = Modifier
                    .padding(
                        start = dimen12dp,
                        top = dimen12dp,
                        end = dimen8dp,
                        bottom = dimen11dp
                    )
                    .menuAnchor(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(dimen8dp)
            ) {
                // Nothing is emitted when there is no selection, so the arrow then sits alone at
                // the start of the row.
                selectedText?.let { selectedTextValue ->
                    Text(text = selectedTextValue, style = style)
                }

                // The arrow points up while the menu is open. A null description keeps it out of
                // accessibility announcements.
                Icon(
                    imageVector =
                    if (expanded) Icons.Filled.KeyboardArrowUp else Icons.Filled.KeyboardArrowDown,
                    contentDescription = null
                )
            }
            // The maximum height stops long lists from growing past 300dp. Dismissing the menu,
            // for example by tapping outside, closes it without changing the selection.
            ExposedDropdownMenu(
                expanded = expanded,
                onDismissRequest = {
                    expanded = false
                },
                modifier = Modifier.heightIn(
                    max = dimen300dp
                ),
                focusable = focusable,
                containerColor = Color.White,
                shadowElevation = MENU_ELEVATION.dp
            ) {
                list?.forEach { item ->
                    DropdownMenuItem(
                        text = {
                            Text(
                                text = item,
                                modifier = Modifier.fillMaxWidth(),
                                textAlign = textAlign,
                                style = style
                            )
                        },
                        onClick = {
                            selectedText = item
                            expanded = false
                            onSelectionCallback(item)
                        },
                        contentPadding = ExposedDropdownMenuDefaults.ItemContentPadding
                    )
                    // The comparison is by value, not by position. For ["A","B","A"], no spacer
                    // follows the first "A" either.
                    if (item != list.last()) {
                        Spacer(modifier = Modifier.height(dimen10dp))
                    }
                }
            }
        }
    }
}

/**
 * The when is an expression with no else branch, so every Brand value needs a branch here.
 */
private fun getSpinnerShape(): Shape =
    when (BrandManager.INSTANCE.getCurrentBrand()) {
        Brand.GAP, Brand.BananaRepublic -> RectangleShape
        // Only the start corners are rounded and the end side stays square. In right-to-left
        // layouts the start side is the right.
        Brand.Athleta -> RoundedCornerShape(
            topStart = dimen100dp,
            topEnd = dimen0dp,
            bottomEnd = dimen0dp,
            bottomStart = dimen100dp
        )

        // Same one-sided rounding as the branch above, with a smaller radius.
        Brand.OldNavy -> RoundedCornerShape(
            topStart = dimen6dp,
            topEnd = dimen0dp,
            bottomEnd = dimen0dp,
            bottomStart = dimen6dp
        )
    }

/**
 * The brands differ only in font family; every branch uses 14sp.
 */
private fun getSpinnerTextStyle() =
    when (BrandManager.INSTANCE.getCurrentBrand()) {
        Brand.GAP -> TextStyle(
            fontFamily = FontFamily(Font(R.font.gap_sans_regular)),
            fontSize = 14.sp
        )
        Brand.BananaRepublic -> TextStyle(
            fontFamily = FontFamily(Font(R.font.lynstone_regular)),
            fontSize = 14.sp
        )
        Brand.Athleta -> TextStyle(
            fontFamily = FontFamily(Font(R.font.phantom_regular)),
            fontSize = 14.sp
        )
        Brand.OldNavy -> TextStyle(
            fontFamily = FontFamily(Font(R.font.on_sans_regular)),
            fontSize = 14.sp
        )
    }

/**
 * A plain number of dp, converted with .dp where the menu's shadow elevation is set.
 */
const val MENU_ELEVATION = 5
