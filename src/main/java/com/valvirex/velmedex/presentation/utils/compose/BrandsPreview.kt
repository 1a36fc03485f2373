/*
 * Preview annotation for the composables whose previews wrap their content in BrandsPreview and
 * take the brand from BrandPreviewProvider: one preview a brand on a white background.
 */
package com.valvirex.velmedex.presentation.utils.compose

import androidx.compose.ui.tooling.preview.Preview

@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
annotation class BrandsPreview
