/*
 * Contract for setup from a Context and restoring state from a Bundle.
 */
package app.bootstrap

import android.content.Context
import android.os.Bundle

interface AppInitializer {
    fun initialize(context: Context)

    fun restoreState(bundle: Bundle)
}
