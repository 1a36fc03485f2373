/*
 * Supplies four Brand values for preview tooling, which renders the badge preview once for each,
 * in this order.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.badge

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.valvirex.velmedex.framework.utils.Brand
import kotlin.sequences.Sequence
import kotlin.sequences.sequenceOf

class BrandPreviewBadgeParameterProvider : PreviewParameterProvider<Brand> {
    override val values = sequenceOf(
        Brand.GAP,
        Brand.Athleta,
        Brand.OldNavy,
        Brand.BananaRepublic
    )
}
