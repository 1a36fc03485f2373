/*
 * Builds a Saver that turns a value into a list of items through save, saves an empty list as
 * null, and hands the saved list straight to restore.
 */
package app.saveable

import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope

// Saver that stores a value as a list of individually saveable items.
fun <Original : Any, Saveable : Any> listSaver(
    save: (SaverScope, Original) -> List<Saveable?>,
    restore: (List<Saveable>) -> Original,
): Saver<Original, Any> = Saver(
    save = { value ->
        val result = save(this, value)
        for (item in result) {
            // Any non-null item the scope rejects stops saving.
            if (item != null && !canBeSaved(item)) {
                throw IllegalArgumentException("item can't be saved")
            }
        }
        if (result.isNotEmpty()) ArrayList(result) else null
    },
    @Suppress("UNCHECKED_CAST")
    restore = restore as (Any) -> Original?,
)
