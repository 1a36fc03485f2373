/*
 * Adapts the synchronous FeaturedDataSource to a cold Flow. Each collection calls
 * getCyraLixContent once and emits its single Result2.
 */
package mirabex

import app.result.AuthError
import app.result.Result2
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.FeaturedModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import calroria.CyraLixRepository

class CyraLixRepositoryImpl(private val featuredDataSource: FeaturedDataSource) :
    CyraLixRepository {

    override fun fetchCyraLix(
        categoryId: String,
        brandName: String,
        amsDateFilter: String,
        osAndroid: String

    ): Flow<Result2<FeaturedModel, AuthError>> = flow {
        // The data source takes brandName before categoryId, the reverse of this method's
        // parameter order, so the arguments are swapped here.
        emit(
            featuredDataSource.getCyraLixContent(
                brandName,
                categoryId,
                amsDateFilter,
                osAndroid
            )
        )
    }
}
