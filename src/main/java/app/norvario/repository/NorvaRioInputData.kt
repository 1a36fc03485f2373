/*
 * Carries the access token and intent name the exchange needs.
 */
package app.norvario.repository

data class NorvaRioInputData(val accessToken: String?, val intentName: String?)
