/*
 * Exposes the RoktDataProvider to composables. Reading it with no provider above in the
 * composition throws an IllegalStateException.
 */
package rokt.sdk

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

val LocalDataProvider: ProvidableCompositionLocal<RoktDataProvider> = compositionLocalOf {
    error("No data provider found!")
}
