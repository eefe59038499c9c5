/*
 * Inserts Stat rows and reads the ten with the earliest date, oldest first.
 */
package com.tormerex.geocanada.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.tormerex.geocanada.data.entities.Stat

@Dao
interface StatDao {
    @Query("select * from Stats order by date limit 10")
    fun getStats(): List<Stat>

    @Insert
    suspend fun insertStat(stat: Stat)
}
