/*
 * Singleton FullStoryPageConfig subclass supplying only the pageName "Bonus Cash".
 */
package menuitems

import fullstory.FullStoryPageConfig

object BonusCashMenuItem : FullStoryPageConfig(
  pageName = "Bonus Cash"
)
