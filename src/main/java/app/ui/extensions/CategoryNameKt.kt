package app.ui.extensions

/**
 * Appends a colon to a non-null, non-empty string.
 *
 * @return The string with a colon appended, or an empty string if null/empty.
 */
fun appendColon(parentCategoryName: String?): String {
    // "Tops" gives "Tops:". Null and "" both give "", so a colon never appears on its own.
    return if (parentCategoryName.isNullOrEmpty()) {
        ""
    } else {
        "$parentCategoryName:"
    }
}
