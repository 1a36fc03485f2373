/*
 * Loads Obreza customer photos, for a product style or for a whole album, through the use case
 * handed over by setParameters, and publishes them as the cards ObrezaSection draws. Callers may
 * run from a background dispatcher, so every value is posted.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.result.Failure
import app.result.Result
import app.result.Success
import com.valvirex.common.utils.domain.Error
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model.ObrezaProductModel
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.usecase.ObrezaProductUseCase
import com.valvirex.velmedex.presentation.error.ErrorTriggerViewModel
import com.valvirex.velmedex.presentation.error.ErrorTriggerViewModelImpl
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.obreza.model.ObrezaCardModel
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.obreza.toObrezaSection
import kotlinx.coroutines.launch

private const val STATUS_OK = 200
private const val NOT_FOUND = 404

/**
 * setParameters must run before fetchObrezaProducts or getObrezaAlbums.
 */
class ObrezaViewModel : ViewModel(), ErrorTriggerViewModel by ErrorTriggerViewModelImpl() {

    private lateinit var styleId: String
    private lateinit var obrezaProductUseCase: ObrezaProductUseCase

    private val _obrezaModel = MutableLiveData<List<ObrezaCardModel>>()
    val obrezaModel: LiveData<List<ObrezaCardModel>> get() = _obrezaModel

    private val _notFound = MutableLiveData<Unit>()
    val notFound: LiveData<Unit> get() = _notFound

    fun setParameters(styleId: String, obrezaProductUseCase: ObrezaProductUseCase) {
        this.styleId = styleId
        this.obrezaProductUseCase = obrezaProductUseCase
    }

    fun fetchObrezaProducts() {
        viewModelScope.launch {
            obrezaProductUseCase.getObrezaProducts(styleId).collect {
                handleResult(it) { fetchObrezaProducts() }
            }
        }
    }

    fun getObrezaAlbums(albumId: String) {
        viewModelScope.launch {
            obrezaProductUseCase.getObrezaAlbums(albumId).collect {
                handleResult(it) { getObrezaAlbums(albumId) }
            }
        }
    }

    private fun handleResult(result: Result<ObrezaProductModel, Error>, retryAction: () -> Unit) {
        when (result) {
            // A success with another status brings neither cards nor an error.
            is Success -> if (result.value.status == STATUS_OK) {
                _obrezaModel.postValue(result.value.toObrezaSection())
            }
            is Failure -> if (result.reason.errorCode == NOT_FOUND) {
                _notFound.postValue(Unit)
            } else {
                postError(result.reason, retryAction)
            }
        }
    }
}
