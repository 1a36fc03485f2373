/*
 * Opening hours of a collection point, as the widget reports them; nothing reads their entries.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.shipping.fennezo.model

class OpeningHours
