/*
 * Singleton FullStoryPageConfig subclass supplying only the pageName "Email Triage".
 */
package menuitems

import fullstory.FullStoryPageConfig

object LannoTraMenuItem : FullStoryPageConfig(
  pageName = "Email Triage",
)
