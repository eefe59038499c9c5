/*
 * Row of the mountain table tying a mountain to a mountain-range id in id_mr and a region id, with
 * height and level; only photo may be null.
 */
package com.tormerex.geocanada.data.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "mountain")
data class Mountain(

    @PrimaryKey(autoGenerate = true) val id : Int = 0,
    @ColumnInfo("id_mr") val idMountainRange : Int,
    @ColumnInfo("id_reg") val region : Int,
    @ColumnInfo("height") val height : Int,
    @ColumnInfo("photo") val photo : String?,
    @ColumnInfo("level") val level : Int

)
