/*
 * Exposes FontSdkDependencies, built by Factory from a Context and font path map.
 */
package app.di

import android.content.Context

interface FontComponent : FontSdkDependencies {
    interface Factory {
        fun create(
            context: Context,
            fontFilePathMap: Map<String, String>
        ): FontComponent
    }
}
