/*
 * Groups the gate banner's row padding, icon and title layout numbers as plain Int constants with
 * no units.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.gate

internal object GateBannerDimensions {
  internal const val ROW_PADDING: Int = 8

  internal const val ROW_HORIZONTAL_PADDING: Int = 8

  internal object Icon {
    internal const val SIZE: Int = 16

    internal const val SPACING: Int = 5
  }

  internal object Title {
    internal const val LABEL_MAX_LINES: Int = 2

    internal const val LABEL_LINE_HEIGHT: Int = 17
  }
}
