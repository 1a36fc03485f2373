/*
 * Singleton FullStoryPageConfig subclass supplying only the pageName "Shipping Addresses".
 */
package menuitems

import fullstory.FullStoryPageConfig

object ShippingAddressesMenuItem : FullStoryPageConfig(
  pageName = "Shipping Addresses"
)
