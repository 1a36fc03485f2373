/*
 * Singleton FullStoryPageConfig subclass supplying only the pageName "Store Locator".
 */
package menuitems

import fullstory.FullStoryPageConfig

object StoreLocatorMenuItem : FullStoryPageConfig(
  pageName = "Store Locator"
)
