/*
 * Holds the favorites screen's navigation arguments with value equality, and rebuilds them from a
 * Bundle.
 */
package app.favorites

import android.os.Bundle
import androidx.navigation.NavArgs

public class FavoritesFragmentArgs(
    public val comesFromPLP: Boolean = false,
    public val comesFromScreen: String? = null,
) : NavArgs {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FavoritesFragmentArgs) return false
        if (this.comesFromPLP != other.comesFromPLP) return false
        if (this.comesFromScreen != other.comesFromScreen) return false
        return true
    }

    override fun hashCode(): Int {
        var result = comesFromPLP.hashCode()
        // Combines the fields in order with 31. For example, true and a null screen give 31 * 1231
        // + 0 = 38161, using the JVM's Boolean hash of 1231.
        result = 31 * result + (comesFromScreen?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "FavoritesFragmentArgs(comesFromPLP=${this.comesFromPLP}, comesFromScreen=${this.comesFromScreen})"
    }

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): FavoritesFragmentArgs {
            // Set before any read, so values the Bundle has to unparcel resolve through this
            // class's loader.
            bundle.classLoader = FavoritesFragmentArgs::class.java.classLoader
            val __comesFromPLP : Boolean
            // Missing keys fall back to the same defaults as the constructor. A present
            // comesFromScreen key that holds null still yields null.
            if (bundle.containsKey("comesFromPLP")) {
                __comesFromPLP = bundle.getBoolean("comesFromPLP")
            } else {
                __comesFromPLP = false
            }
            val __comesFromScreen : String?
            if (bundle.containsKey("comesFromScreen")) {
                __comesFromScreen = bundle.getString("comesFromScreen")
            } else {
                __comesFromScreen = null
            }
            return FavoritesFragmentArgs(__comesFromPLP, __comesFromScreen)
        }
    }
}
