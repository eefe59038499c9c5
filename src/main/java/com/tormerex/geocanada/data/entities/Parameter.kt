/*
 * Row of the parameter table keyed by a caller-chosen string, holding a nullable Date that Room
 * stores through a converter such as Converters.
 */
package com.tormerex.geocanada.data.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

@Entity(tableName = "parameter")
data class Parameter(
    @PrimaryKey val id : String,
    @ColumnInfo(name = "date") val date : Date?
)
