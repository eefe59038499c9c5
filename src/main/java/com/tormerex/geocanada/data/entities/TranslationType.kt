package com.tormerex.geocanada.data.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Inserting with id 0 lets Room assign the next id.
 */
@Entity
data class TranslationType(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    val type: String

)
