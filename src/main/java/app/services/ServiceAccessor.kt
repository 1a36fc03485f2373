/*
 * Exposes the app's service clients from a BaseBiometricScreen subclass. Each getter forwards
 * straight to the matching ServiceLocator call and keeps nothing itself. Whether callers share one
 * client instance or get fresh ones is therefore decided entirely by ServiceLocator.
 */
package app.services

import app.core2.ServiceLocator
import app.viewmodels.BaseBiometricScreen
import auth3.AuthSettings
import auth3.AuthenticationClient
import auth3.AuthenticationInitializer
import auth3.SessionManager
import auth3.SessionProvider
import auth3.UnauthenticatedAuthClient

class ServiceAccessor : BaseBiometricScreen() {
    
    fun getIdentityClient(): AuthenticationInitializer {
        return ServiceLocator.getIdentityClient()
    }
    
    fun getPaymentClient(): AuthenticationClient {
        return ServiceLocator.getPaymentClient()
    }
    
    fun getTrackingClient(): AuthSettings {
        return ServiceLocator.getTrackingClient()
    }
    
    fun getWishlistClient(): SessionManager {
        return ServiceLocator.getWishlistClient()
    }
    
    fun getCheckoutClient(): SessionProvider {
        return ServiceLocator.getCheckoutClient()
    }
    
    fun getReviewsClient(): UnauthenticatedAuthClient {
        return ServiceLocator.getReviewsClient()
    }
}
