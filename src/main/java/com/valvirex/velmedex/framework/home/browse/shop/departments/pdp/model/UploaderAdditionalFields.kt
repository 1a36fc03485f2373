/*
 * Declares an empty class with no fields, constructor parameters or behavior.
 */
package com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model

class UploaderAdditionalFields
