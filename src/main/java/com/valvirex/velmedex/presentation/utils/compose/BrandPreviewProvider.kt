/*
 * Supplies all four brands as preview parameters, so a Compose preview that uses it renders once
 * for each brand.
 */
package com.valvirex.velmedex.presentation.utils.compose

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

import com.valvirex.velmedex.framework.utils.Brand

class BrandPreviewProvider : PreviewParameterProvider<Brand> {
    override val values: Sequence<Brand> = sequenceOf(
        Brand.Athleta,
        Brand.BananaRepublic,
        Brand.OldNavy,
        Brand.GAP
    )
}
