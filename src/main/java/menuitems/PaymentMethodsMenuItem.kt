/*
 * Singleton FullStoryPageConfig subclass supplying only the pageName "Payment Methods".
 */
package menuitems

import fullstory.FullStoryPageConfig

object PaymentMethodsMenuItem : FullStoryPageConfig(
  pageName = "Payment Methods"
)
