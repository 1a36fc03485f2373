/*
 * Renders a row with an optional quantity Spinner beside AddToBagButton, and both parts depend on
 * the AddToBagButtonState passed in. The button turns that state into a looping Lottie spinner
 * (Loading), a one-shot confirmation animation (Success) or a text label, and it reports the end
 * of the confirmation through onSuccessCompleted. The colour, shape, label and text style each
 * come from a helper that switches first on BrandManager.INSTANCE.currentBrand and then on the
 * state. The brand must therefore be set before composition. The shape helper uses the same
 * shouldSpinnerShow check as the Row.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.foundation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.valvirex.velmedex.R
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.foundation.components.AddToBagButtonState.AddToBagDisabled
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.foundation.components.AddToBagButtonState.AddToBagEnabled
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.foundation.components.AddToBagButtonState.AddToBagGone
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.foundation.components.AddToBagButtonState.Loading
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.foundation.components.AddToBagButtonState.SoldOut
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.foundation.components.AddToBagButtonState.Success
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.presentation.utils.compose.Black as black
import com.valvirex.velmedex.presentation.utils.compose.Blue64 as blue64
import com.valvirex.velmedex.presentation.utils.compose.BlueA1 as blueA1
import com.valvirex.velmedex.presentation.utils.compose.contentDescription
import com.valvirex.velmedex.presentation.utils.compose.Dimen0dp as dimen0dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen100dp as dimen100dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen16dp as dimen16dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen20dp as dimen20dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen6dp as dimen6dp
import com.valvirex.velmedex.presentation.utils.compose.Gray5A as gray5A
import com.valvirex.velmedex.presentation.utils.compose.Gray66 as gray66
import com.valvirex.velmedex.presentation.utils.compose.Gray72 as gray72
import com.valvirex.velmedex.presentation.utils.compose.Gray7D as gray7D
import com.valvirex.velmedex.presentation.utils.compose.Gray97 as gray97
import com.valvirex.velmedex.presentation.utils.compose.Gray9A as gray9A
import com.valvirex.velmedex.presentation.utils.compose.GrayD9 as grayD9
import com.valvirex.velmedex.presentation.utils.compose.GrayDF as grayDF
import com.valvirex.velmedex.presentation.utils.compose.GrayE4 as grayE4
import com.valvirex.velmedex.presentation.utils.compose.GrayEE as grayEE
import com.valvirex.velmedex.presentation.utils.compose.GrayEF as grayEF
import com.valvirex.velmedex.presentation.utils.compose.modifyOnlyIf
import com.valvirex.velmedex.presentation.utils.compose.White as white
import com.valvirex.velmedex.presentation.utils.compose.components.Spinner
import com.valvirex.velmedex.presentation.utils.extensions.toSentenceCase

import java.util.Locale

import kotlinx.coroutines.CoroutineScope

/**
 * Passed to Spinner on every composition along with the options. It does not come from
 * spinnerOptions, so changing the options leaves this value at "1".
 */
private const val DEFAULT_QUANTITY = "1"

/**
 * Holds no state of its own: what is shown comes only from the state argument, and clicks and
 * spinner picks go to the caller's lambdas. The default state is AddToBagDisabled, while
 * AddToBagButton defaults to AddToBagEnabled.
 */
@Composable
fun AddToBagContainer(
    state: AddToBagButtonState = AddToBagDisabled,
    spinnerOptions: List<String>,
    isOutOfStock: Boolean,
    onSpinnerItemSelected: (String) -> Unit,
    onAddToBagClicked: () -> Unit,
    onSuccessCompleted: () -> Unit = {},
    onGloballyPositioned: ((LayoutCoordinates) -> Unit)? = null
) {
    // Remembered so these lambdas are not recreated on every recomposition
    val modifierWrapperForGloballyPositioned = remember(onGloballyPositioned) {
        { modifier: Modifier ->
            modifier.onGloballyPositioned { it: LayoutCoordinates ->
                onGloballyPositioned?.invoke(it)
            }
        }
    }
    // Keyed on onSpinnerItemSelected, so a new callback from the caller replaces the cached
    // wrapper and the old one is not kept.
    val onSpinnerItemSelectedWithArg = remember(onSpinnerItemSelected) {
        { it: String ->
            onSpinnerItemSelected(it)
        }
    }
    // onGloballyPositioned reaches the modifier together with a non-null check, so a null callback
    // means no position reporting. Row measures the Spinner first, so the button's fillMaxWidth
    // only takes the width left after it. There is no bottom padding.
    Row(
        modifier = Modifier.modifyOnlyIf(
            onGloballyPositioned != null,
            modifierWrapperForGloballyPositioned
        )
            .fillMaxWidth()
            .padding(
                start = dimen20dp,
                top = dimen16dp,
                end = dimen20dp
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Only AddToBagEnabled and AddToBagDisabled show the Spinner. In Loading, Success and
        // SoldOut the button takes the whole row. For example, going from Enabled to Loading
        // removes the Spinner, and getButtonShape then rounds all four corners on the brands that
        // use rounded shapes.
        if (state.shouldSpinnerShow())
            Spinner(
                spinnerOptions,
                DEFAULT_QUANTITY,
                onSelectionCallback = onSpinnerItemSelectedWithArg
            )
        // The padded Row is still composed for AddToBagGone. Gone also fails shouldSpinnerShow, so
        // the row ends up empty.
        if (state != AddToBagGone)
            AddToBagButton(state, isOutOfStock, onAddToBagClicked, onSuccessCompleted)
    }
}

/**
 * Public, so it can also be composed without the Spinner. In that case AddToBagGone reaches the
 * label branch.
 */
@Composable
fun AddToBagButton(
    state: AddToBagButtonState = AddToBagEnabled,
    isOutOfStock: Boolean,
    onAddToBagClicked: () -> Unit,
    onSuccessCompleted: () -> Unit = {}
) {
    // Both compositions are requested on every composition, whatever the state. This means
    // switching to Loading or Success does not start a new load request.
    val spinnerComposition =
        rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.spinner_white))
    val successComposition =
        rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.spinner_confirmation))
    // Plays only while the state is Success, and only one iteration, so progress climbs from 0 to
    // 1 once. It is driven by successComposition alone. The Loading spinner's looping never
    // touches it.
    val animationState = animateLottieCompositionAsState(
        composition = successComposition.value,
        isPlaying = state == Success,
        iterations = 1
    )
    // Calls onSuccessCompleted once the success animation reaches its end
    val progress = animationState.progress
    // Keyed on animationState and onSuccessCompleted, so a new callback replaces the cached block.
    // The block turns progress into a flow and calls onSuccessCompleted whenever it sees exactly
    // 1f. Values such as 0.5f pass through with no effect.
    val successAnimationCompletedHandler = remember<suspend CoroutineScope.() -> Unit>(animationState, onSuccessCompleted) {
        {
            snapshotFlow { animationState.progress }.collect {
                if (it == 1f)
                    onSuccessCompleted()
            }
        }
    }
    // progress is the effect's key and the handler is its block. Each change in progress cancels
    // the running collection and starts a new one, which reads the current progress at once. Once
    // progress stays at 1f the key stops changing, so that last collection keeps running.
    LaunchedEffect(progress, successAnimationCompletedHandler)
    // Only SoldOut turns the Material button off. AddToBagDisabled still sends clicks to
    // onAddToBagClicked and differs only in colour, text style and the accessibility suffix. The
    // background colour comes from getButtonColor, and the label colour comes separately from
    // getTextStyle.
    Button(
        onClick = onAddToBagClicked,
        modifier = Modifier
            .height(dimensionResource(id = R.dimen.height_filter_apply_button))
            .fillMaxWidth(),
        enabled = state != SoldOut,
        shape = getButtonShape(state),
        colors = ButtonDefaults.buttonColors(
            containerColor = getButtonColor(buttonState = state)
        ),
    ) {
        when (state) {
            // Loops the white spinner (iterations = Int.MAX_VALUE) for as long as the state stays
            // Loading. Leaving Loading removes it from composition.
            Loading -> {
                LottieAnimation(
                    spinnerComposition.value,
                    Modifier
                        .fillMaxHeight()
                        .padding(horizontal = 0.dp, vertical = dimen6dp),
                    iterations = Int.MAX_VALUE
                )
            }
            Success -> {
                // Takes its frame from animationState.progress through a lambda. The drawing
                // therefore follows the one-shot animation above rather than running its own
                // clock.
                LottieAnimation(
                    successComposition.value,
                    { animationState.progress },
                    Modifier
                        .fillMaxHeight()
                        .padding(horizontal = 0.dp, vertical = dimen6dp)
                )
            }
            else -> {
                val languageForBrand = getButtonText(state, isOutOfStock)
                val textStyle = getTextStyle(state, MaterialTheme.typography)
                // For AddToBagDisabled, the accessibility string is appended to the label in the
                // content description only. The visible text stays the label alone.
                val disabledString =
                    if (state == AddToBagDisabled) stringResource(R.string.text_accessibility_disabled) else ""
                Text(
                    text = languageForBrand,
                    modifier = Modifier.contentDescription("$languageForBrand $disabledString"),
                    style = textStyle
                )
            }
        }
    }
}

@Composable
private fun getButtonText(state: AddToBagButtonState, isOutOfStock: Boolean) =
    when (BrandManager.INSTANCE.currentBrand) {
        // Only this brand uppercases the label. It uses Locale.ROOT, so the result does not change
        // with the device locale. The other three brands apply toSentenceCase.
        Brand.BananaRepublic -> {
            when (state) {
                SoldOut -> if (!isOutOfStock) stringResource(R.string.text_cdp_sold_out_title)
                else stringResource(
                    R.string.text_out_of_stock
                )
                else -> stringResource(R.string.add_to_bag_pdp).uppercase(Locale.ROOT)
            }
        }
        Brand.GAP -> {
            when (state) {
                SoldOut -> if (!isOutOfStock) stringResource(R.string.text_cdp_sold_out_title)
                else stringResource(
                    R.string.text_out_of_stock
                )
                else -> stringResource(R.string.add_to_bag_pdp).toSentenceCase()
            }
        }
        Brand.OldNavy -> {
            when (state) {
                SoldOut -> if (!isOutOfStock) stringResource(R.string.text_cdp_sold_out_title)
                else stringResource(
                    R.string.text_out_of_stock
                )
                else -> stringResource(R.string.add_to_bag_pdp).toSentenceCase()
            }
        }

        Brand.Athleta -> {
            when (state) {
                SoldOut -> if (!isOutOfStock) stringResource(R.string.text_cdp_sold_out_title)
                else stringResource(
                    R.string.text_out_of_stock
                )
                else -> stringResource(R.string.add_to_bag_pdp).toSentenceCase()
            }
        }
    }

/**
 * Public, unlike the other style helpers. The inner when expressions have no else, so together
 * they list every AddToBagButtonState, and the compiler rejects any new state until each brand
 * maps it. Loading and Success share the enabled colour, so both animations sit on the active
 * button's background.
 */
fun getButtonColor(buttonState: AddToBagButtonState) =
    when (BrandManager.INSTANCE.currentBrand) {
        // The only brand that gives SoldOut (grayE4) a colour different from Disabled and Gone
        // (grayEE).
        Brand.BananaRepublic -> {
            when (buttonState) {
                AddToBagDisabled, AddToBagGone -> grayEE
                SoldOut -> grayE4
                AddToBagEnabled, Loading, Success -> black
            }
        }
        Brand.GAP -> {
            when (buttonState) {
                AddToBagDisabled, SoldOut, AddToBagGone -> grayDF
                AddToBagEnabled, Loading, Success -> blueA1
            }
        }
        Brand.OldNavy -> {
            when (buttonState) {
                AddToBagDisabled, SoldOut, AddToBagGone -> grayEF
                AddToBagEnabled, Loading, Success -> blue64
            }
        }
        Brand.Athleta -> {
            when (buttonState) {
                AddToBagDisabled, SoldOut, AddToBagGone -> grayD9
                AddToBagEnabled, Loading, Success -> black
            }
        }
    }

/**
 * Square-cornered brands ignore the state. RoundedCornerShape takes topStart, topEnd, bottomEnd,
 * bottomStart, so (dimen0dp, dimen6dp, dimen6dp, dimen0dp) squares the start side that meets the
 * Spinner. For example, AddToBagEnabled gives start corners of 0 and end corners of dimen6dp,
 * while Loading gives dimen6dp on all four.
 */
private fun getButtonShape(state: AddToBagButtonState): Shape = when (BrandManager.INSTANCE.currentBrand) {
    Brand.BananaRepublic, Brand.GAP -> RectangleShape
    Brand.OldNavy -> if (state.shouldSpinnerShow()) RoundedCornerShape(dimen0dp, dimen6dp, dimen6dp, dimen0dp) else RoundedCornerShape(dimen6dp)
    Brand.Athleta -> if (state.shouldSpinnerShow()) RoundedCornerShape(dimen0dp, dimen100dp, dimen100dp, dimen0dp) else RoundedCornerShape(dimen100dp)
}

/**
 * Drives both whether the Spinner is shown and the button's shape, so those two decisions always
 * agree.
 */
private fun AddToBagButtonState.shouldSpinnerShow() = listOf(AddToBagEnabled, AddToBagDisabled).contains(this)

/**
 * Only called for label states, so Loading and Success never reach it even though the else
 * branches would cover them. AddToBagEnabled gets white text for every brand. Two brands give
 * SoldOut its own colour. A new FontFamily is built on each call.
 */
private fun getTextStyle(
    state: AddToBagButtonState,
    typography: Typography
): TextStyle = when (BrandManager.INSTANCE.currentBrand) {
    // Uses titleMedium's size plus 0.4.sp letter spacing. The other brands use titleLarge with no
    // extra spacing.
    Brand.BananaRepublic -> TextStyle(
        color = when (state) {
            AddToBagEnabled -> white
            SoldOut -> gray5A
            else -> gray7D
        },
        fontSize = typography.titleMedium.fontSize,
        fontFamily = FontFamily(Font(R.font.lynstone_regular)),
        textAlign = TextAlign.Center,
        letterSpacing = 0.4.sp
    )

    Brand.GAP -> TextStyle(
        color = when (state) {
            AddToBagEnabled -> white
            else -> gray9A
        },
        fontSize = typography.titleLarge.fontSize,
        fontFamily = FontFamily(Font(R.font.gap_sans_regular)),
        textAlign = TextAlign.Center,
    )

    Brand.OldNavy ->
        TextStyle(
            color = when (state) {
                AddToBagEnabled -> white
                else -> gray97
            },
            fontSize = typography.titleLarge.fontSize,
            fontFamily = FontFamily(Font(R.font.on_sans_regular)),
            textAlign = TextAlign.Center,
        )
    Brand.Athleta ->
        TextStyle(
            color = when (state) {
                AddToBagEnabled -> white
                SoldOut -> gray66
                else -> gray72
            },
            fontSize = typography.titleLarge.fontSize,
            fontFamily = FontFamily(Font(R.font.phantom_regular)),
            textAlign = TextAlign.Center,
        )
}

/**
 * Each preview renders with whatever brand BrandManager.INSTANCE reports at preview time, because
 * every style helper reads it. The five options only feed the Spinner.
 */
@Preview(showBackground = true)
@Composable
fun AddToBagContainerPreview() {
    AddToBagContainer(
        state = AddToBagEnabled,
        spinnerOptions = listOf("1", "2", "3", "4", "5"),
        isOutOfStock = false,
        onSpinnerItemSelected = {},
        onAddToBagClicked = {}
    )
}

@Preview(showBackground = true)
@Composable
fun AddToBagDisabledPreview() {
    AddToBagContainer(
        state = AddToBagDisabled,
        spinnerOptions = listOf("1", "2", "3", "4", "5"),
        isOutOfStock = false,
        onSpinnerItemSelected = {},
        onAddToBagClicked = {}
    )
}

@Preview(showBackground = true)
@Composable
fun AddToBagSoldOutPreview() {
    AddToBagContainer(
        state = SoldOut,
        spinnerOptions = listOf("1", "2", "3", "4", "5"),
        isOutOfStock = false,
        onSpinnerItemSelected = {},
        onAddToBagClicked = {}
    )
}

/**
 * The Row keeps its padding but composes neither the Spinner nor the button.
 */
@Preview(showBackground = true)
@Composable
fun AddToBagGonePreview() {
    AddToBagContainer(
        state = AddToBagGone,
        spinnerOptions = listOf("1", "2", "3", "4", "5"),
        isOutOfStock = false,
        onSpinnerItemSelected = {},
        onAddToBagClicked = {}
    )
}
