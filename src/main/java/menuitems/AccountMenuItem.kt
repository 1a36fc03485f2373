/*
 * Singleton FullStoryPageConfig subclass supplying only the pageName "Account".
 */
package menuitems

import fullstory.FullStoryPageConfig

object AccountMenuItem : FullStoryPageConfig(
  pageName = "Account"
)
