/*
 * Singleton FullStoryPageConfig subclass supplying only the pageName "Orders History".
 */
package menuitems

import fullstory.FullStoryPageConfig

object OrdersHistoryMenuItem : FullStoryPageConfig(
  pageName = "Orders History"
)
