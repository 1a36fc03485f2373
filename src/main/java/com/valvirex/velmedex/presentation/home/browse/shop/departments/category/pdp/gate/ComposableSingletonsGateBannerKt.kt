/*
 * Holds five composable lambdas, each built once as a JvmField. Each one calls GateBanner with a
 * different GatedBannerModel and empty callbacks.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.gate

import androidx.compose.runtime.Composable
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.model.GatedBannerModel

// Preview content of the gate banner for the different product tiers and states.
internal object ComposableSingletonsGateBannerKt {
  /**
   * Case with both leading flags false and ProductTier.NONE.
   */
  @JvmField
  val lambda_362026607: @Composable () -> Unit =
      {
          GateBanner(GatedBannerModel(false, false, ProductTier.NONE, false), {}) {

          }
      }

  /**
   * Same as above, but the first flag is true and the tier is CORE.
   */
  @JvmField
  val lambda_600213000: @Composable () -> Unit =
      {
          GateBanner(GatedBannerModel(true, false, ProductTier.CORE, false), {}) {

          }
      }

  /**
   * Passes five arguments while the ENTHUSIAST case passes three, so GatedBannerModel must have
   * default values for its later parameters.
   */
  @JvmField
  val lambda699843226: @Composable () -> Unit =
      {
          GateBanner(GatedBannerModel(false, true, ProductTier.CARD_MEMBER,
                  false, false), {}
          ) {

          }
      }

  /**
   * Passes only three arguments; the other parameters take their defaults.
   */
  @JvmField
  val lambda1286042613: @Composable () -> Unit =
      {
          GateBanner(GatedBannerModel(true, false, ProductTier.ENTHUSIAST), {}) {

          }
      }

  /**
   * Differs from the earlier CARD_MEMBER case only in the fourth argument, true instead of false.
   */
  @JvmField
  val lambda1737371679: @Composable () -> Unit =
      {
          GateBanner(GatedBannerModel(false, true, ProductTier.CARD_MEMBER,
                  true, false), {}
          ) {

          }
      }
}
