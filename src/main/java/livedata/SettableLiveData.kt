package livedata

import androidx.lifecycle.MutableLiveData

// LiveData whose value its owner sets (value = / postValue); callers hand it out as LiveData.
class SettableLiveData<T> : MutableLiveData<T>()
