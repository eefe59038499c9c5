package com.tormerex.geocanada.data.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Only a nullable photo is stored; the id is generated on insert.
 */
@Entity(tableName = "mountain_range")
data class MountainRange (

    @PrimaryKey(autoGenerate = true) val id : Int = 0,
    @ColumnInfo("photo") val photo : String?

        )
