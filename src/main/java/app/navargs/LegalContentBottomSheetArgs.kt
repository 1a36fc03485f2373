/*
 * Parses the four arguments of the legal-content bottom sheet from a Bundle into an immutable
 * value object and fails fast when a key is wrong. Title and description must be present and
 * non-null, while bodyTitle and bodySubtitle must be present but may hold null.
 */
package app.navargs

import android.os.Bundle
import androidx.navigation.NavArgs

data class LegalContentBottomSheetArgs(
    val title: String,
    val description: String,
    val bodyTitle: String?,
    val bodySubtitle: String?,
) : NavArgs {
    companion object LegalContentBottomSheetArgsCompanion {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LegalContentBottomSheetArgs {
            // The class loader is set before any read so the Bundle can unparcel its contents with
            // this app's classes.
            bundle.classLoader = LegalContentBottomSheetArgs::class.java.classLoader
            val titleValue: String
            if (bundle.containsKey("title")) {
                // A key stored with a null value still counts as present, so a null value is
                // rejected here, apart from the missing-key case below.
                titleValue = bundle.getString("title") ?: throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            val descriptionValue: String
            if (bundle.containsKey("description")) {
                descriptionValue = bundle.getString("description") ?: throw IllegalArgumentException("Argument \"description\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"description\" is missing and does not have an android:defaultValue")
            }
            // The key is required even though its value may be null: a bundle mapping bodyTitle to
            // null gives bodyTitle = null, while leaving bodyTitle out throws.
            val bodyTitleValue: String?
            if (bundle.containsKey("bodyTitle")) {
                bodyTitleValue = bundle.getString("bodyTitle")
            } else {
                throw IllegalArgumentException("Required argument \"bodyTitle\" is missing and does not have an android:defaultValue")
            }
            val bodySubtitleValue: String?
            if (bundle.containsKey("bodySubtitle")) {
                bodySubtitleValue = bundle.getString("bodySubtitle")
            } else {
                throw IllegalArgumentException("Required argument \"bodySubtitle\" is missing and does not have an android:defaultValue")
            }
            return LegalContentBottomSheetArgs(title = titleValue, description = descriptionValue, bodyTitle = bodyTitleValue, bodySubtitle = bodySubtitleValue)
        }
    }
}
