/*
 * loadStats reads all rows from statRepository.getStats on the IO dispatcher and posts them with
 * postValue, because the read runs off the main thread. On failure it logs the error and posts an
 * empty list, so the observer still gets a value and shows its no-stats message.
 */
package com.tormerex.geocanada.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tormerex.geocanada.data.entities.Stat
import com.tormerex.geocanada.data.repository.StatRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

class StatViewModel @Inject constructor(
    private val statRepository: StatRepository,
) : ViewModel() {
    private val _stats = MutableLiveData<List<Stat>>()
    val stats: LiveData<List<Stat>>
        get() = _stats

    fun loadStats() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                _stats.postValue(statRepository.getStats())
            } catch (e: Exception) {
                Timber.e(e)
                _stats.postValue(emptyList())
            }
        }
    }
}
