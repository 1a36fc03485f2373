/*
 * Preview annotations the layout previews share; the brand itself is set by each preview.
 */
package com.valvirex.velmedex.presentation.utils.compose.layouts

import androidx.compose.ui.tooling.preview.Preview

@Preview(showBackground = true)
annotation class PreviewVelmedexTheme

@Preview(name = "GAP", showBackground = true)
annotation class PreviewGapTheme

@Preview(name = "Athleta", showBackground = true)
annotation class PreviewAtTheme
