package app.brand.label

import brand.Brand

/**
 * Port interface for brand label formatting.
 */
interface BrandLabelFormatter {
    /**
     * Maps a Brand to its label text. The formatting rules belong to implementations.
     */
    fun formatLabel(brand: Brand): String
}
