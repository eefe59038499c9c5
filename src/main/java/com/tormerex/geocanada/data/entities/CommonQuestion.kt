/*
 * Pairs a question string with an integer id that defaults to zero.
 */
package com.tormerex.geocanada.data.entities

import androidx.room.ColumnInfo
import androidx.room.PrimaryKey

data class CommonQuestion (
    @PrimaryKey(autoGenerate = true) val id : Int = 0,
    @ColumnInfo("question") val question : String
    )
