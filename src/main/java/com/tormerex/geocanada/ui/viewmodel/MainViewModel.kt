package com.tormerex.geocanada.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tormerex.geocanada.data.datastore.UserPreferencesManager
import com.tormerex.geocanada.data.entities.Parameter
import com.tormerex.geocanada.data.repository.ParameterRepository
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import timber.log.Timber

class MainViewModel @Inject constructor(
    private val parameterRepository: ParameterRepository,
) : ViewModel() {

    private var loginJob: Job? = null

    /**
     * Counts one login (User.login + 1) when the stored last login is not today, and stores now as
     * the last login. The parameter is written before the user, so a screen that reloads the date
     * when the user changes reads the new one.
     */
    fun countDailyLogin(prefs: UserPreferencesManager) {
        if (loginJob?.isActive == true) return
        loginJob = viewModelScope.launch(Dispatchers.IO) {
            try {
                val now = Date()
                if (!isSameDay(parameterRepository.getParameter(LAST_LOGIN), now)) {
                    parameterRepository.updateParameter(Parameter(LAST_LOGIN, now))
                    val user = prefs.user.first()
                    prefs.saveUser(user.copy(login = user.login + 1))
                }
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    private fun isSameDay(first: Date?, second: Date): Boolean {
        if (first == null) return false
        val a = Calendar.getInstance().apply { time = first }
        val b = Calendar.getInstance().apply { time = second }
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) &&
            a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR)
    }

    companion object {
        /** The `parameters` row that holds the date of the last login. */
        const val LAST_LOGIN = "last_login"
    }
}
