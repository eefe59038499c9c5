/*
 * Reads a stored Date by its string key and writes a Parameter back through ParameterDao; only the
 * write suspends.
 */
package com.tormerex.geocanada.data.repository

import com.tormerex.geocanada.data.entities.Parameter
import com.tormerex.geocanada.data.local.ParameterDao
import java.util.Date
import javax.inject.Inject

class ParameterRepository @Inject constructor(private val parameterDao: ParameterDao) {

        fun getParameter(id: String): Date = parameterDao.getParameter(id)

        suspend fun updateParameter(parameter: Parameter) {
            parameterDao.updateParameter(parameter)
        }
}
