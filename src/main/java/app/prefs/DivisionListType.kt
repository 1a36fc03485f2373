/*
 * Captures the generic type List<Division> so that Gson can rebuild a division list with the right
 * element type.
 */
package app.prefs

import com.valvirex.velmedex.domain.home.browse.shop.featured.model.Division
import com.google.gson.reflect.TypeToken

class DivisionListType : TypeToken<List<Division>>()
