/*
 * Singleton FullStoryPageConfig subclass supplying only the pageName "Forgot Password".
 */
package menuitems

import fullstory.FullStoryPageConfig

object ForgotPasswordMenuItem : FullStoryPageConfig(
  pageName = "Forgot Password"
)
