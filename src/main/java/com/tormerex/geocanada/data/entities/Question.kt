/*
 * Row of the question table with a photo, a category number and a hint flag; level is the only
 * var, so it can be changed in place.
 */
package com.tormerex.geocanada.data.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "question")
data class Question(

    @PrimaryKey(autoGenerate = true) val id : Int = 0,
    @ColumnInfo(name = "level") var level : Int,
    @ColumnInfo(name = "photo") val photo : String?,
    @ColumnInfo(name = "category") val category : Int,
    @ColumnInfo(name = "hint") val hint : Boolean

)
