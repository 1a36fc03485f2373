/*
 * Singleton FullStoryPageConfig subclass supplying only the pageName "Sign In Native".
 */
package menuitems

import fullstory.FullStoryPageConfig

object SignInNativeMenuItem : FullStoryPageConfig(
  pageName = "Sign In Native"
)
