/*
 * Holds a navigation action whose two arguments default to false and null and are copied into a
 * new Bundle on each read.
 */
package com.valvirex.velmedex

import android.os.Bundle
import androidx.navigation.NavDirections

class MainNavGraphDirections private constructor() {
  // Navigation action to the favorites screen; carries its arguments and builds
  // the bundle that the navigation library reads.
  private data class ActionGlobalMyFavoritesDest(
    val comesFromPLP: Boolean = false,
    val comesFromScreen: String? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_global_my_favorites_dest

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("comesFromPLP", this.comesFromPLP)
        // A null comesFromScreen is still stored under its key, as a null string.
        result.putString("comesFromScreen", this.comesFromScreen)
        return result
      }
  }
}
