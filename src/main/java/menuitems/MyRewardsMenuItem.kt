/*
 * Singleton FullStoryPageConfig subclass supplying only the pageName "My Rewards".
 */
package menuitems

import fullstory.FullStoryPageConfig

object MyRewardsMenuItem : FullStoryPageConfig(
  pageName = "My Rewards"
)
