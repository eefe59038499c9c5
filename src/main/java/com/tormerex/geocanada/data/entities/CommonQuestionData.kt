/*
 * Links a name to a question id and a region id; its own id defaults to zero.
 */
package com.tormerex.geocanada.data.entities

import androidx.room.ColumnInfo
import androidx.room.PrimaryKey

data class CommonQuestionData(
    @PrimaryKey(autoGenerate = true) val id : Int = 0,
    @ColumnInfo("id_question") val idQuestion : Int,
    @ColumnInfo("id_reg") val idRegion : Int,
    @ColumnInfo("name") val name : String
)
