/*
 * Holds the size guide screen's state: the id of the chart to show, and a signal that shows a no
 * size guide dialog. setSizeChart decides which of the two fires, and retrieveError reports a load
 * failure through the delegated error trigger.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.sizeguide

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.valvirex.velmedex.presentation.error.ErrorTriggerViewModel
import com.valvirex.velmedex.presentation.error.ErrorTriggerViewModelImpl
import com.valvirex.common.utils.domain.Error
import com.valvirex.common.utils.observers.SingleLiveData

import kotlinx.coroutines.launch

class SizeGuideViewModel : ViewModel(), ErrorTriggerViewModel by ErrorTriggerViewModelImpl() {

      private val _sizeGuideId = MutableLiveData<String>()
      val sizeGuideId: LiveData<String> get() = _sizeGuideId

      private var _showNoSizeGuideDialog = SingleLiveData<Unit>()
      val showNoSizeGuideDialog: LiveData<Unit> get() = _showNoSizeGuideDialog

      fun retrieveError(errorData: String, loadUrl: (url: String) -> Unit) {
            viewModelScope.launch {
                  postError(Error.Unknown(errorData)) {
                        // Retrying does nothing here
                  }
            }
      }

      fun setSizeChart(sizeChartId: String?) {
            // Once the dialog signal has a value, every later call fires the dialog again and
            // ignores the new id.
            if (showNoSizeGuideDialog.value != null) {
                  _showNoSizeGuideDialog.value = Unit
                  return
            }
            // A null id changes nothing, while an empty id fires the dialog.
            sizeChartId?.let {
                  if (it.isEmpty()) {
                        _showNoSizeGuideDialog.value = Unit
                  } else {
                        _sizeGuideId.value = it
                  }
            }
      }
}
