/*
 * Gson type token that keeps ArrayList<DismissedNotification> readable at runtime for
 * deserialization.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.featured

import com.valvirex.velmedex.domain.home.browse.shop.featured.model.DismissedNotification
import com.google.gson.reflect.TypeToken

class DismissedNotificationsTypeToken : TypeToken<ArrayList<DismissedNotification>>()
