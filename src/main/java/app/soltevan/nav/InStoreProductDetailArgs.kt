/*
 * Holds the four navigation arguments for an in-store product detail screen and rebuilds them from
 * a Bundle through fromBundle. Keys absent from the bundle fall back to the constructor defaults:
 * empty strings for productId and styleId, and null for brand and productSource. The value-based
 * equals and hashCode make two instances with the same fields compare equal.
 */
package app.soltevan.nav

import android.os.Bundle
import androidx.navigation.NavArgs

class InStoreProductDetailArgs(
    val productId: String = "",
    val styleId: String = "",
    val brand: String? = null,
    private val productSource: String? = null
) : NavArgs {

    companion object {
        /** @suppress */
        @JvmStatic
        fun fromBundle(bundle: Bundle): InStoreProductDetailArgs {
            // Sets this class's loader on the bundle before any value is read from it.
            bundle.setClassLoader(InStoreProductDetailArgs::class.java.classLoader)
            val __productId : String
            if (bundle.containsKey("productId")) {
                // A present key holding null throws here, while a missing key quietly yields the
                // empty default.
                __productId = bundle.getString("productId") ?: throw IllegalArgumentException(
                        "Argument \"productId\" is marked as non-null but was passed a null value.")
            } else {
                __productId = ""
            }
            val __styleId : String
            if (bundle.containsKey("styleId")) {
                __styleId = bundle.getString("styleId") ?: throw IllegalArgumentException(
                        "Argument \"styleId\" is marked as non-null but was passed a null value.")
            } else {
                __styleId = ""
            }
            val __brand : String?
            if (bundle.containsKey("brand")) {
                // Both brand and productSource are nullable, so a stored null value is kept as is.
                __brand = bundle.getString("brand")
            } else {
                __brand = null
            }
            val __productSource : String?
            if (bundle.containsKey("productSource")) {
                __productSource = bundle.getString("productSource")
            } else {
                __productSource = null
            }
            return InStoreProductDetailArgs(__productId, __styleId, __brand, __productSource)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InStoreProductDetailArgs) return false
        if (productId != other.productId) return false
        if (styleId != other.styleId) return false
        if (brand != other.brand) return false
        if (productSource != other.productSource) return false
        return true
    }

    override fun hashCode(): Int {
        // Combines the fields in the same order that equals compares them, and null fields add 0;
        // with brand and productSource null the result is 961 * (31 * productId.hashCode() +
        // styleId.hashCode()).
        var result = productId.hashCode()
        result = 31 * result + styleId.hashCode()
        result = 31 * result + (brand?.hashCode() ?: 0)
        result = 31 * result + (productSource?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "InStoreProductDetailFragmentArgs(productId=$productId, styleId=$styleId, brand=$brand, productSource=$productSource)"
    }
}
