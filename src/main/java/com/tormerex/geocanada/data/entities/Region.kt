/*
 * Stores one region as a row of the Room table regions.
 */
package com.tormerex.geocanada.data.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * An id of 0 lets Room generate a new key on insert.
 */
@Entity(tableName = "regions")
data class Region(
    @PrimaryKey(autoGenerate = true) val id: Int= 0,
    val population: Int ,
    val area: Int,
    val coast: Boolean,
    val border: Boolean,
    val map: String,
    val flag: String,
    val coat: String,
    val motto: String?

)
