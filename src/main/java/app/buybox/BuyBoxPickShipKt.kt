/*
 * Draws a shipping-or-pickup chooser. PickAndShipSection keeps the chosen index in remembered
 * state. It draws one PickAndShipOption row for the entry at index 0 and, when the list has a
 * second entry, another row for index 1. Tapping a row's circular BuyBoxCheckbox sends that row's
 * fixed index up through onSelected; the section stores it and then forwards it to its own
 * onSelected. Rows after the first also show a right-aligned link whose tap calls onClick.
 */
package app.buybox

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.valvirex.mobile.bananarepublic.R
import theme.AppColor
import util.modifyIf

/**
 * A 24dp circular toggle with no state of its own. It draws the white check icon only while
 * checked is true, and on tap passes the negation of checked to onCheckedChange, so what it shows
 * depends wholly on the caller.
 */
@Composable
private fun BuyBoxCheckbox(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit = {}
) {
    Box(
        modifier = Modifier
            .size(24.dp)
            // Filled circle when checked, outlined circle otherwise
            .modifyIf(
                checked,
                { background(Color.Black, CircleShape).border(BorderStroke(0.dp, Color.Transparent), CircleShape) },
                { border(1.dp, Color.Black, CircleShape) }
            )
            .clickable {
                onCheckedChange(!checked)
            },
        contentAlignment = Alignment.Center
    ) {
        if (checked) {
            Icon(
                painter = painterResource(id = R.drawable.ic_buy_box_pick_ship_check),
                contentDescription = null,
                tint = Color.White
            )
        }
    }
}

/**
 * Draws one option row. selectedIndex is this row's own position in the list, not the index
 * currently chosen; checked says whether this row is the chosen one.
 */
@Composable
fun PickAndShipOption(
    selectedIndex: Int = 0,
    checked: Boolean = false,
    onSelected: (Int) -> Unit,
    model: BuyBoxPickAndShipOptionModel,
    onClick: () -> Unit = {},
    title: String
) {
    Row(
        modifier = Modifier
            .fillMaxWidth().padding(vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The Boolean from the checkbox is ignored and the row's own index is reported, so
            // tapping an already checked box selects that row again instead of clearing it.
            BuyBoxCheckbox(checked = checked, onCheckedChange = { onSelected(selectedIndex) })
            Spacer(modifier = Modifier.width(20.dp))
            Column {
                Text(
                    text = title,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold
                )
                // The label is shown in the error color whenever model.isAvailable is false.
                Text(
                    text = model.label,
                    color = if (model.isAvailable) MaterialTheme.colorScheme.onBackground else AppColor.Error,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Normal
                )
            }
        }
        // Only options other than the first one show the store selection
        if (selectedIndex != 0) {
            Spacer(modifier = Modifier.width(24.dp))
            // weight(1f) gives this box the rest of the row's width, so the link ends at the right
            // edge and a long store name is cut to one line with an ellipsis.
            Box(
                modifier = Modifier.weight(1f),
                contentAlignment = Alignment.CenterEnd
            ) {
                // A storeName equal to the literal "Choose a store" is replaced by the localized
                // find-store string. Any other value is shown as it is, and null becomes empty
                // text. Tapping either text calls onClick.
                if (model.storeName == "Choose a store") {
                    Text(
                        text = stringResource(R.string.buy_box_pickup_options_find_store),
                        modifier = Modifier
                            .clickable { onClick() },
                        color = AppColor.Link,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.SemiBold,
                        textDecoration = TextDecoration.Underline,
                        textAlign = TextAlign.End
                    )
                } else {
                    Text(
                        text = model.storeName ?: "",
                        modifier = Modifier.clickable { onClick() },
                        color = AppColor.Link,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.SemiBold,
                        textDecoration = TextDecoration.Underline,
                        textAlign = TextAlign.End,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
            }
        }
    }
}

@Composable
fun PickAndShipSection(
    list: List<BuyBoxPickAndShipOptionModel> = emptyList(),
    onSelected: (Int) -> Unit = {},
    onClick: () -> Unit = {},
    enabled: Boolean
) {
    // Starts at 0, so the shipping row is checked at first. The value survives recomposition but
    // is never read back from the list or from the caller. Setting it redraws the rows so that
    // only the row matching it is checked.
    var selectedIndex by remember { mutableStateOf(0) }
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // First option
        PickAndShipOption(
            selectedIndex = 0,
            checked = selectedIndex == 0,
            onSelected = { selectedIndex = it; onSelected(it) },
            model = list[0],
            title = "Fast Free Shipping"
        )
        // getOrNull(1) makes the pickup row optional. A list with one entry shows only the
        // shipping row, and entries past index 1 are never drawn.
        val pickupOption = list.getOrNull(1)
        if (pickupOption != null) {
            PickAndShipOption(
                selectedIndex = 1,
                checked = selectedIndex == 1,
                onSelected = { selectedIndex = it; onSelected(it) },
                model = pickupOption,
                onClick = onClick,
                title = "Free Pickup"
            )
        }
    }
}
