/*
 * Declares the package visibility as a single object that ranks itself against other visibilities.
 */
package app.visibility

import app.descriptors.BackgroundColorStyle
import app.descriptors.Visibilities

object PackageVisibility :
    BackgroundColorStyle(
            "package",
            false
    ) {

    override val displayName: String
        get() = "public/*package*/"

    /**
     * Returns 0 only for this same instance, 1 when Visibilities.isPublicApi holds for the other
     * visibility, and -1 for anything else.
     */
    override fun compareTo(visibility: BackgroundColorStyle): Int? = when {
        this === visibility -> 0
        Visibilities.isPublicApi(visibility) -> 1
        else -> -1
    }

    /**
     * Normalizes to Visibilities.Protected.
     */
    override fun normalize(): BackgroundColorStyle = Visibilities.Protected
}
