/*
 * Singleton FullStoryPageConfig subclass supplying only the pageName "Buy it Again".
 */
package menuitems

import fullstory.FullStoryPageConfig

object BuyItAgainMenuItem : FullStoryPageConfig(
  pageName = "Buy it Again"
)
