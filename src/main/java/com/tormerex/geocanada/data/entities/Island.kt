/*
 * Row of the island table; region id and photo may be null, while population, area and level are
 * required, and a zero id lets Room assign the key.
 */
package com.tormerex.geocanada.data.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "island")
data class Island(

    @PrimaryKey(autoGenerate = true) val id : Int = 0,
    @ColumnInfo("id_reg") val idRegion : Int?,
    @ColumnInfo("population") val population : Int,
    @ColumnInfo("area") val area : Double,
    @ColumnInfo("level") val level : Int,
    @ColumnInfo("photo") val photo : String?

)
