/*
 * Singleton FullStoryPageConfig subclass supplying only the pageName "Create Account".
 */
package menuitems

import fullstory.FullStoryPageConfig

object CreateAccountMenuItem : FullStoryPageConfig(
  pageName = "Create Account"
)
