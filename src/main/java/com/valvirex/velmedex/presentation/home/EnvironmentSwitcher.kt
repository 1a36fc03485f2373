/*
 * Switches the backend environment from a URI. The URI's last path segment is mapped to an
 * environment index. After a short delay on the main thread, the app data directory is wiped and
 * the default preferences are rewritten with that environment. A failed wipe is retried once, and
 * the outcome goes to a callback. The context is held weakly, so a collected context makes the
 * switch report failure.
 */
package com.valvirex.velmedex.presentation.home

import android.content.Context
import android.net.Uri
import androidx.preference.PreferenceManager
import com.valvirex.velmedex.framework.EnvironmentManager
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import java.io.File
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class EnvironmentSwitcher(
    private val scope: CoroutineScope,
    context: Context,
    private val environmentManager: EnvironmentManager
) {

    /**
     * The reference is weak so that this class does not keep the context alive. Both data-clearing
     * steps return false once the context is gone.
     */
    private val weakContext = WeakReference(context)

    /**
     * Several names can share one index. For example, "staging" and "stage" both map to 1, and
     * "production-preview" and "prod-preview" both map to 4.
     */
    private val environmentIndexMap: Map<String, Int> = buildMap {
        put("production".lowercase(), 0)
        put("staging".lowercase(), 1)
        put("stage".lowercase(), 1)
        put("test".lowercase(), 2)
        put("production-internal".lowercase(), 3)
        put("production-preview".lowercase(), 4)
        put("prod-preview".lowercase(), 4)
    }

    companion object {
        private const val PREFERENCES_SUFFIX = "_preferences"
        private const val ENVIRONMENT_CHANGE_DELAY_MS = 500L
        private const val ENVIRONMENT_CHANGE_RETRY_DELAY_MS = 300L
        private const val SHARED_PREFS_DIR = "shared_prefs"
        private const val SLASH_COUNT_ONE = 1
        private const val SLASH_COUNT_TWO = 2
    }

    /**
     * The callback gets the success flag and the index it chose. A URI with no last path segment
     * gets (false, -1) at once, without a coroutine.
     */
    fun changeAppEnvPreferences(uri: Uri, onDataCleared: (Boolean, Int) -> Unit) {
        val environmentName = extractEnvironmentNameFromUri(uri)

        if (environmentName != null) {
            val defaultEnvIndex = getEnvironmentIndexFromName(environmentName)

            // The callback runs on the main thread after the fixed 500 ms delay plus any retry
            // wait.
            scope.launch(Dispatchers.Main) {
                delay(ENVIRONMENT_CHANGE_DELAY_MS)
                val isDataCleared = tryClearingDataWithRetry(defaultEnvIndex)
                onDataCleared(isDataCleared, defaultEnvIndex)
            }
        } else {
            onDataCleared(false, -1)
        }
    }

    private fun extractEnvironmentNameFromUri(uri: Uri): String? {
        return uri.lastPathSegment
    }

    private fun getEnvironmentIndexFromName(environment: String): Int {
        // Unknown names fall back to index 0. For example, "QA" becomes "qa", which is not a key,
        // so the result is 0.
        return environmentIndexMap[environment.lowercase()] ?: 0
    }

    private suspend fun tryClearingDataWithRetry(
        defaultEnvIndex: Int,
        maxAttempts: Int = 2,
        delayMs: Long = ENVIRONMENT_CHANGE_RETRY_DELAY_MS
    ): Boolean {
        val context = weakContext.get() ?: return false

        // With the defaults, clearing is tried twice with a 300 ms wait between attempts and no
        // wait after the last one. The first success returns at once.
        repeat(maxAttempts) { attempt ->
            val clearStatus = clearAllData(defaultEnvIndex)
            if (clearStatus) return true

            if (attempt < maxAttempts - 1) {
                delay(delayMs)
            }
        }

        // This step is reached only when every attempt failed. It detaches environmentManager as a
        // listener on the default preferences.
        PreferenceManager.getDefaultSharedPreferences(context)
            .unregisterOnSharedPreferenceChangeListener(environmentManager)

        return false
    }

    // Deletes app data except the default preferences file, which is reset to the chosen environment.
    private fun clearAllData(defaultEnvIndex: Int = 0): Boolean {
        val context = weakContext.get() ?: return false

        return try {
            // If filesDir has no parent, the let block is skipped and the method still returns
            // true.
            context.filesDir.parent?.let { appDataDir ->
                File(appDataDir).listFiles()?.forEach { file ->
                    if (file.name != SHARED_PREFS_DIR) {
                        file.deleteRecursively()
                    } else {
                        val fileName = context.getDefaultPreferenceName()
                        file.listFiles()?.forEach { sharedPref ->
                            if (sharedPref.name != fileName) {
                                sharedPref.delete()
                            }
                        }
                    }
                }
                // commit writes synchronously. The cleared preferences get the trimmed environment
                // at the chosen index, or null if that index is out of range.
                PreferenceManager.getDefaultSharedPreferences(context).edit().clear().putString(
                    "EnvironmentPref",
                    environmentManager.environments.getOrNull(defaultEnvIndex)?.trim()
                ).commit()
            }
            true
        } catch (e: Exception) {
            LogInstrumentation.e("EnvironmentSwitcher", "Failed to clear app data", e)
            false
        }
    }

    /**
     * For the package "com.example", this returns "com.example_preferences".
     */
    private fun Context.getDefaultPreferenceName(): String {
        return "$packageName$PREFERENCES_SUFFIX"
    }
}
