/*
 * Feeds Compose previews the four listed Brand values, so each annotated preview is rendered once
 * per brand in that order.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp.price

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.valvirex.velmedex.framework.utils.Brand

internal class BrandPreviewBadgeParameterProvider : PreviewParameterProvider<Brand> {
    override val values = sequenceOf(
        Brand.GAP,
        Brand.Athleta,
        Brand.OldNavy,
        Brand.BananaRepublic
    )
}
