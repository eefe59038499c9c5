package com.tormerex.geocanada.data.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * idLocal defaults to 0, so rows built without it all share that value.
 */
@Entity
data class Translation(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    val idLocal: Int = 0,
    val language: String,
    val text: String
)
