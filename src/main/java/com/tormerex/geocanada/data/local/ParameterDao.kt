/*
 * Reads the date stored under a parameter key, and writes back a whole Parameter row matched by
 * its primary key.
 */
package com.tormerex.geocanada.data.local

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Update
import com.tormerex.geocanada.data.entities.Parameter
import java.util.Date

@Dao
interface ParameterDao {
    @Query("select date from Parameters where parameter = :id")
    fun getParameter(id: String): Date

    @Update
    suspend fun updateParameter(parameter: Parameter)
}
