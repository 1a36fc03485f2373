/*
 * Singleton FullStoryPageConfig subclass supplying only the pageName "My Favorites".
 */
package menuitems

import fullstory.FullStoryPageConfig

object MyFavoritesMenuItem : FullStoryPageConfig(
  pageName = "My Favorites"
)
