/*
 * Records one quiz session as a row of the Room table stats.
 */
package com.tormerex.geocanada.data.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

/**
 * Room needs a type converter to store the Date field.
 */
@Entity(tableName = "stats")
data class Stat(

    @PrimaryKey(autoGenerate = true) val id: Int =0,
    val date: Date?,
    val answers: Int,
    val questions: Int,
    val total: Int,
    val level: Int,
    val completed: Boolean,
)
