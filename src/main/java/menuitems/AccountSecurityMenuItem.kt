/*
 * Singleton FullStoryPageConfig subclass supplying only the pageName "Account Security".
 */
package menuitems

import fullstory.FullStoryPageConfig

object AccountSecurityMenuItem : FullStoryPageConfig(
  pageName = "Account Security"
)
