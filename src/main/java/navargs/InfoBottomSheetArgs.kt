/*
 * Carries the sheet's arguments between the navigation call and the fragment: toBundle writes them
 * under the keys "title" and "description", and fromBundle reads the same keys back, so the key
 * strings in the two methods must stay in step.
 */
package navargs

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Args received to start InfoBottomSheetDialogFragment (info_bottom_sheet_dialog_fragment_dest):
 * the sheet's title and its description, both required.
 */
data class InfoBottomSheetArgs(
    val title: String,
    val description: String,
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("title", this.title)
        result.putString("description", this.description)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): InfoBottomSheetArgs {
            bundle.classLoader = InfoBottomSheetArgs::class.java.classLoader
            val __title: String
            // An absent key and a key holding null each throw, with different messages, so neither
            // case yields an args object.
            if (bundle.containsKey("title")) {
                __title = bundle.getString("title") ?: throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            val __description: String
            if (bundle.containsKey("description")) {
                __description = bundle.getString("description") ?: throw IllegalArgumentException("Argument \"description\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"description\" is missing and does not have an android:defaultValue")
            }
            // For example, a bundle with title "A" and description "B" gives
            // InfoBottomSheetArgs("A", "B"), and toBundle on that writes the same two entries
            // back.
            return InfoBottomSheetArgs(__title, __description)
        }
    }
}
