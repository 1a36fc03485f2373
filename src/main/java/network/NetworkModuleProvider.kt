/*
 * Lets any holder expose its NetworkModule to code that needs API clients.
 */
package network

interface NetworkModuleProvider {

    fun getNetworkModule():NetworkModule
}
