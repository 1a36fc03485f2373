/*
 * Groups the four Retrofit service factories so callers reach them through one object.
 */
package app.network4

interface ServiceProvider {

    val dataApi: TertiaryServiceFactory

    val cartApi: SecondaryServiceFactory

    val orderApi: QuaternaryServiceFactory

    val accountApi: ServiceFactory

}
