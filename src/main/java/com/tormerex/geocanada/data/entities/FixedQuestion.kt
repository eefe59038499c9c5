/*
 * Row of the fixed_question table holding a photo and a level; uses is mutable and starts at zero,
 * and a zero id lets Room generate the key.
 */
package com.tormerex.geocanada.data.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "fixed_question")
data class FixedQuestion(

    @PrimaryKey(autoGenerate = true) val id : Int = 0,
    @ColumnInfo(name = "photo") val photo : String,
    @ColumnInfo(name = "level") val level : Int,
    @ColumnInfo(name = "uses") var uses : Int = 0
)
