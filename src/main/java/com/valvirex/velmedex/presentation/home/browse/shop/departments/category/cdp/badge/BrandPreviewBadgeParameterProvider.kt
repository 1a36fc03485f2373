/*
 * Supplies every Brand value to @PreviewParameter, so a preview composable is rendered once for
 * each brand.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp.badge

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.valvirex.velmedex.framework.utils.Brand
import kotlin.sequences.Sequence

/**
 * Provides a set of [Brand] instances for UI previews.
 *
 * This provider is used to supply the different brand variants
 * to preview functions so that UI components can be rendered and
 * visually validated for each brand.
 *
 * The returned sequence contains:
 * - [Brand.GAP]
 * - [Brand.Athleta]
 * - [Brand.OldNavy]
 * - [Brand.BananaRepublic]
 *
 * @see Brand
 */
class BrandPreviewBadgeParameterProvider : PreviewParameterProvider<Brand> {
    /**
     * sequenceOf keeps the listed order, so the previews appear as Brand.GAP, Brand.Athleta,
     * Brand.OldNavy and Brand.BananaRepublic.
     */
    override val values: Sequence<Brand> = sequenceOf(
        Brand.GAP,
        Brand.Athleta,
        Brand.OldNavy,
        Brand.BananaRepublic
    )
}
