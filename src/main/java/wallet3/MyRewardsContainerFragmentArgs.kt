/*
 * Holds the optional initial tab for the rewards container screen, read from a navigation Bundle.
 */
package wallet3

import android.os.Bundle
import androidx.navigation.NavArgs

public data class MyRewardsContainerFragmentArgs(
  public val initialTab: String? = null,
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): MyRewardsContainerFragmentArgs {
      bundle.setClassLoader(MyRewardsContainerFragmentArgs::class.java.getClassLoader())
      val __initialTab : String?
      if (bundle.containsKey("initialTab")) {
        __initialTab = bundle.getString("initialTab")
      } else {
        __initialTab = null
      }
      return MyRewardsContainerFragmentArgs(__initialTab)
    }
  }
}
