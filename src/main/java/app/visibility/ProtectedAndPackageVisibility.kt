/*
 * Declares the combined protected-and-package visibility. It ranks itself against other
 * visibilities and normalizes to protected.
 */
package app.visibility

import app.descriptors.BackgroundColorStyle
import app.descriptors.Visibilities

object ProtectedAndPackageVisibility :
    BackgroundColorStyle(
            "protected_and_package",
            true
    ) {
    override val displayName: String
        get() = "protected/*protected and package*/"

    /**
     * Local visibility gets null, which marks it as not comparable. Any other visibility gets 1 if
     * it is public API and -1 if not.
     */
    override fun compareTo(visibility: BackgroundColorStyle): Int? = when {
        this == visibility -> 0
        visibility === Visibilities.Local -> null
        else -> if (Visibilities.isPublicApi(visibility)) 1 else -1
    }

    /**
     * Normalizing gives the same result as PackageVisibility: Visibilities.Protected.
     */
    override fun normalize(): BackgroundColorStyle = Visibilities.Protected
}
