/*
 * Stores a river's length, level and optional tributary as a row of the Room table rivers.
 */
package com.tormerex.geocanada.data.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "rivers")
data class River (

    @PrimaryKey(autoGenerate = true) val id: Int=0,
    val tributary: Int?,
    val length: Int,
    val level: Int
)
