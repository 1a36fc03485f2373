package com.valvirex.velmedex.domain.home.profile.account.address.form.model

/**
 * One entry of an address validation response's validation_messages; the app passes the list on
 * and reads no field of it.
 */
class ValidationMessage
