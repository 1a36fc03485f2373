/*
 * Compose helpers: resolve dark mode from an optional ThemeMode, and remember an activity-result
 * launcher that opens an InternalUrl in a custom tab and reports its flag when the tab returns.
 */
package ui.compose

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.raltetia.core.ui.UiEvent
import theme.ThemeMode

@Composable
internal fun isSystemInDarkMode(themeMode: ThemeMode?): Boolean =
    when (themeMode) {
        // Explicit LIGHT or DARK wins; null falls through to the system setting.
        ThemeMode.LIGHT -> false
        ThemeMode.DARK -> true
        else -> isSystemInDarkTheme()
    }

/*
* onClosed: Receives the moveToNextOffer flag of the opened url once the custom tab returns
*/
@Composable
fun launcherForCustomTabActivityResult(
    onClosed: (moveToNextOffer: Boolean) -> Unit,
    onError: (UiEvent.UrlError) -> Unit
): ManagedActivityResultLauncher<InternalUrl, Boolean> {
    // remember keeps one contract instance across recompositions, so the flag saved in
    // createIntent is still there when the result is parsed.
    val customTabsContract = remember { CustomTabsContract(onError = onError) }
    return rememberLauncherForActivityResult(
        customTabsContract
    ) {
        onClosed(it)
    }
}
