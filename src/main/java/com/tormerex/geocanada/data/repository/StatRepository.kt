/*
 * Reads all stored Stat rows and inserts new ones through StatDao; only the insert suspends.
 */
package com.tormerex.geocanada.data.repository

import com.tormerex.geocanada.data.entities.Stat
import com.tormerex.geocanada.data.local.StatDao
import javax.inject.Inject

class StatRepository @Inject constructor(private val statDao: StatDao) {

    fun getStats(): List<Stat> = statDao.getStats()

    suspend fun insertStat(stat: Stat) {
        statDao.insertStat(stat)
    }
}
