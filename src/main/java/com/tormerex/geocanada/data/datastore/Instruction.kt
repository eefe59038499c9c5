/*
 * Parcelable holder of three Android resource ids for an instruction's image, text and title.
 */
package com.tormerex.geocanada.data.datastore

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Instruction(
    val imageResourceId: Int,
    val textResourceId: Int,
    val titleId: Int
) : Parcelable
