/*
 * Room row for one town, tied to a Region through idRegion; population, area and photo may be
 * null, and id is assigned on insert.
 */
package com.tormerex.geocanada.data.entities

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    indices = [Index("town")], foreignKeys = [
        ForeignKey(entity = Region::class, parentColumns = ["id"], childColumns = ["idRegion"]),
    ]
)

data class Town(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    val town: String,
    val idRegion: Int,
    val capital: Boolean,
    val population: Int?,
    val area: Double?,
    val photo: String?,
    val rank: Int
)
