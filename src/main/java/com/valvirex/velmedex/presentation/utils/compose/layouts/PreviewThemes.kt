/*
 * Preview annotations for the layouts' brand previews: each shows the composable on a phone-sized
 * white background under the brand's name.
 */
package com.valvirex.velmedex.presentation.utils.compose.layouts

import androidx.compose.ui.tooling.preview.Preview

@Preview(name = "Velmedex", showBackground = true, backgroundColor = 0xFFFFFFFF)
annotation class PreviewVelmedexTheme

@Preview(name = "Gap", showBackground = true, backgroundColor = 0xFFFFFFFF)
annotation class PreviewGapTheme

@Preview(name = "Athleta", showBackground = true, backgroundColor = 0xFFFFFFFF)
annotation class PreviewAtTheme
