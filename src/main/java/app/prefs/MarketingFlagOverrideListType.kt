/*
 * Captures the generic type List<MarketingFlagOverride> so that Gson can parse override lists with
 * the right element type.
 */
package app.prefs

import com.valvirex.velmedex.domain.home.browse.shop.featured.model.MarketingFlagOverride
import com.google.gson.reflect.TypeToken

class MarketingFlagOverrideListType : TypeToken<List<MarketingFlagOverride>>()
