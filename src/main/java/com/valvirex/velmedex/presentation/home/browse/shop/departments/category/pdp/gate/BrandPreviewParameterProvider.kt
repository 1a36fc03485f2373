/*
 * Supplies four Brand values, so a Compose preview that uses this provider renders once for each
 * brand, in this order.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.gate

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.valvirex.velmedex.framework.utils.Brand

class BrandPreviewParameterProvider : PreviewParameterProvider<Brand> {
    override val values = sequenceOf(Brand.GAP, Brand.Athleta, Brand.OldNavy, Brand.BananaRepublic)
}
