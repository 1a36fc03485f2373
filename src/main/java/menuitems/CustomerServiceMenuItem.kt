/*
 * Singleton FullStoryPageConfig subclass supplying only the pageName "Customer Service".
 */
package menuitems

import fullstory.FullStoryPageConfig

object CustomerServiceMenuItem : FullStoryPageConfig(
  pageName = "Customer Service"
)
