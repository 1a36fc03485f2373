/*
 * Draws a fixed-height toolbar with an optional back icon, a centered title and an optional bottom
 * separator; ToolbarScreen stacks that toolbar above the caller's content in a full-width column.
 * The title's casing and font family come from the current custom theme, so both follow whichever
 * theme is provided higher in the tree. Tapping the icon forwards to the nearest back-press
 * dispatcher. The preview renders the toolbar once for each brand supplied by the preview
 * provider.
 */
package com.valvirex.velmedex.presentation.utils.compose.components

import android.annotation.SuppressLint
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.valvirex.velmedex.R
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.utils.compose.BrandPreviewProvider
import com.valvirex.velmedex.presentation.utils.compose.BrandsPreview
import com.valvirex.velmedex.presentation.utils.compose.Dimen56dp as dimen56dp
import com.valvirex.velmedex.presentation.utils.compose.Text18sp as text18sp
import com.valvirex.velmedex.presentation.utils.compose.theme.LocalCustomTheme as localCustomTheme
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.casing.common.commonCustomCasing
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.fonts.common.commonFontFamilies

/**
 * The modifier parameter applies to the surrounding column and toolbarModifier to the toolbar
 * alone; passing null for iconRes hides the back button.
 */
@Composable
fun ToolbarScreen(
    title: String,
    modifier: Modifier = Modifier,
    toolbarModifier: Modifier = Modifier,
    height: Dp = dimen56dp,
    showSeparator: Boolean = true,
    iconRes: Int? = R.drawable.ic_icon_back,
    content: (@Composable () -> Unit),
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        ToolbarComponent(
            title = title,
            modifier = toolbarModifier.fillMaxWidth(),
            height = height,
            showSeparator = showSeparator,
            iconRes = iconRes,
        )
        // Content is emitted after the toolbar, so the column lays it out directly beneath the
        // bar.
        content()
    }
}

@SuppressLint("ComposeContentEmitterReturningValues")
@Composable
fun ToolbarComponent(
    title: String,
    modifier: Modifier = Modifier,
    height: Dp = dimen56dp,
    showSeparator: Boolean = true,
    @DrawableRes iconRes: Int? = R.drawable.ic_icon_back,
) {
    // When no dispatcher owner is provided this is null, and the button's click then does nothing.
    val onBackPressedDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    val theme = localCustomTheme.current
    val fonts = theme.commonFontFamilies
    val casing = theme.commonCustomCasing
    // The box takes exactly the requested height, and each child is aligned on its own: the icon
    // at the start, the title at the true center regardless of the icon, and the separator along
    // the bottom edge.
    Box(modifier = modifier.fillMaxWidth().height(height), contentAlignment = Alignment.CenterStart) {
        // A null iconRes skips the IconButton entirely, leaving the title and the optional
        // separator.
        iconRes?.let {
            IconButton(onClick = {
                onBackPressedDispatcher?.onBackPressed()
            }) {
                Icon(
                    painter = painterResource(id = iconRes),
                    contentDescription = stringResource(id = R.string.text_close),
                )
            }
        }
        // The shown text is the theme's casing function applied to the title, so it can differ
        // from the string passed in.
        Text(
            text = casing.toolbarTitleCasing.invoke(title),
            modifier = Modifier.align(Alignment.Center),
            style =
                MaterialTheme.typography.titleMedium.copy(
                    color = Color.Black,
                    fontSize = text18sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = fonts.toolbarTitleFontFamily,
                ),
        )
        if (showSeparator) {
            Separator(modifier = Modifier.align(Alignment.BottomCenter))
        }
    }
}

@SuppressLint("ComposeModifierMissing")
@Preview
@Composable
fun ToolbarPreview(
    @PreviewParameter(BrandPreviewProvider::class)
    brand: Brand
) {
    // Title and height are fixed sample values; BrandsPreview receives this lambda together with
    // the brand.
    val toolbarPreviewLambda: @Composable (() -> Unit) = {
        ToolbarComponent(
            title = "casual",
            height = 56.dp,
        )
    }
    BrandsPreview(
        brand = brand,
        content = toolbarPreviewLambda,
    )
}
