/*
 * Exposes the network module held by the shared SessionHolder instance as the service locator's
 * module, and forwards a Retrofit client into that same module. The holder is looked up on first
 * use and then reused for every later call.
 */
package barclays.service

import app.bootstrap.NetworkClientConsumer
import com.valvirex.wallet.barclays.framework.locator.GetBarclaysServiceLocator
import network.NetworkModule
import session.SessionHolder
import retrofit2.Retrofit

class CardRepositoryGateway : NetworkClientConsumer, GetBarclaysServiceLocator {
    override fun setNetworkClient(networkClient: Retrofit) {
        repository.getNetworkModule().setNetworkClient(networkClient)
    }

    override val networkModule: NetworkModule
        get() = repository.getNetworkModule()
    private val repositoryLazy = lazy(RepositoryProvider)
    private fun getRepository(): SessionHolder = repositoryLazy.value
    private val repository: SessionHolder
        get() = getRepository()

    private object RepositoryProvider : () -> SessionHolder {
        override fun invoke(): SessionHolder = SessionHolder.instance
    }
}
