/*
 * Singleton FullStoryPageConfig subclass supplying only the pageName "Guest Sign In".
 */
package menuitems

import fullstory.FullStoryPageConfig

object GuestSignInMenuItem : FullStoryPageConfig(
  pageName = "Guest Sign In"
)
