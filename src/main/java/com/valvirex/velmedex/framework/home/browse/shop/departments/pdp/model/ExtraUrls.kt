/*
 * An empty class that carries no fields and no behaviour.
 */
package com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model

class ExtraUrls
