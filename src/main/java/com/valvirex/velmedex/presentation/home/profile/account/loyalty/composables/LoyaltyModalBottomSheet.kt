/*
 * Wraps Material 3's ModalBottomSheet into a white sheet with no drag handle, a title row with a
 * close icon, and caller-supplied content below a fixed gap. The caller owns the SheetState and
 * the dismiss callback. One guarded lambda gates the sheet's own dismiss requests and the close
 * icon on isCloseEnabled, and the sheet properties apply the same flag to back press. The title
 * style defaults to a headline built from the custom theme, and a preview renders the sheet for
 * each brand with closing turned off.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.Dp

import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.utils.compose.BrandPreviewProvider
import com.valvirex.velmedex.presentation.utils.compose.BrandsPreview
import com.valvirex.velmedex.presentation.utils.compose.Dimen0dp as dimen0dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen12dp as dimen12dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen14dp as dimen14dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen16dp as dimen16dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen4dp as dimen4dp
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.fonts.profile.memberPerks.memberPerksFontFamilies
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.spacing.profile.common.commonProfileSpacing
import com.valvirex.velmedex.presentation.utils.compose.theme.LocalCustomTheme as localCustomTheme

/**
 * The padding parameters affect only the title row, not the content. Content runs inside the
 * Column's scope, so callers can use ColumnScope modifiers on their children.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LoyaltyModalBottomSheet(
    title: String,
    onDismissRequest: () -> Unit,
    sheetState: SheetState,
    modifier: Modifier = Modifier,
    topPadding: Dp = dimen14dp,
    bottomPadding: Dp = dimen0dp,
    horizontalPadding: Dp = dimen16dp,
    style: TextStyle = defaultToolbarTitleStyle(),
    isCloseEnabled: Boolean = true,
    content: @Composable ColumnScope.() -> Unit
) {
    // Dismissal is only forwarded while closing is enabled
    val onDismiss = {
        if (isCloseEnabled) {
            onDismissRequest()
        }
    }

    // statusBarsPadding keeps the expanded sheet clear of the status bar. Setting dragHandle to
    // null means no handle is drawn above the title. Back press dismissal follows the same
    // isCloseEnabled flag as onDismiss.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        modifier = modifier.statusBarsPadding(),
        sheetState = sheetState,
        containerColor = Color.White,
        dragHandle = null,
        properties = ModalBottomSheetProperties(
            shouldDismissOnBackPress = isCloseEnabled
        )
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The three padding calls stack. With the defaults, the row gets 14dp on top, 0dp at
            // the bottom and 16dp on each side.
            Row(
                Modifier
                    .padding(top = topPadding)
                    .padding(bottom = bottomPadding)
                    .padding(horizontal = horizontalPadding),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // weight(1f) gives the title all the width the icon leaves free, so a long title
                // wraps instead of pushing the icon out of the row.
                Text(
                    text = title,
                    modifier = Modifier.weight(1f),
                    style = style
                )
                // offset moves the icon 4dp to the right without changing its layout slot. When
                // closing is disabled, the icon stays visible but its click handling is turned
                // off.
                Icon(
                    imageVector = Icons.Default.Close,
                    contentDescription = "Close",
                    modifier = Modifier
                        .offset(x = dimen4dp)
                        .clickable(enabled = isCloseEnabled, onClick = onDismiss),
                    tint = Color.Black,
                )
            }

            // The gap between the title row and the content is always 12dp, whatever padding
            // values are passed.
            Spacer(Modifier.height(dimen12dp))
            content()
        }
    }
}

/**
 * Starts from headlineLarge and overrides the colour to black, with the theme's bottom-sheet font
 * family and letter spacing. It reads composition locals, so it can only run during composition,
 * which a composable's default parameter allows.
 */
@Composable
fun defaultToolbarTitleStyle(): TextStyle {
    val theme = localCustomTheme.current
    return MaterialTheme.typography.headlineLarge.copy(
        color = Color.Black,
        fontFamily = theme.memberPerksFontFamilies.bottomSheetTitleFontFamily,
        letterSpacing = theme.commonProfileSpacing.criticalButtonCopySpacing
    )
}


//region Previews
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CustomSheetContentBrandsPreview(
    @PreviewParameter(BrandPreviewProvider::class) brand: Brand
) {
    // The state is remembered so it survives recomposition of the preview.
    val sheetState = rememberModalBottomSheetState()

    BrandsPreview(brand = brand) {
        // With isCloseEnabled set to false, the preview shows the close icon without click
        // handling and does not dismiss on back press.
        LoyaltyModalBottomSheet(
            title = "${brand.name} Loyalty",
            onDismissRequest = {},
            sheetState = sheetState,
            isCloseEnabled = false
        ) {
            Text(text = "Welcome to ${brand.name} loyalty program!")
        }
    }
}
//endregion
