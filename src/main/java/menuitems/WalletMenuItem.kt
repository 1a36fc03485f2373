/*
 * Singleton FullStoryPageConfig subclass supplying only the pageName "Wallet".
 */
package menuitems

import fullstory.FullStoryPageConfig

object WalletMenuItem : FullStoryPageConfig(
  pageName = "Wallet"
)
