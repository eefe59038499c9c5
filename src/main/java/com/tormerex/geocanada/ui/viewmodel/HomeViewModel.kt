/*
 * loadLastLogin reads the parameter stored under MainViewModel.LAST_LOGIN on the IO dispatcher and
 * posts it to lastLogin. postValue is needed because the read runs off the main thread. On failure
 * it only logs, so lastLogin keeps its previous value, or none at all.
 */
package com.tormerex.geocanada.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tormerex.geocanada.data.repository.ParameterRepository
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

class HomeViewModel @Inject constructor(
    private val parameterRepository: ParameterRepository,
) : ViewModel() {
    private val _lastLogin = MutableLiveData<Date>()
    val lastLogin: LiveData<Date>
        get() = _lastLogin

    fun loadLastLogin() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                _lastLogin.postValue(parameterRepository.getParameter(MainViewModel.LAST_LOGIN))
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }
}
