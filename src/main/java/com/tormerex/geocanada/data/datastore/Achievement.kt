/*
 * Mutable record of one achievement: a name, a description, a boolean status and its bitmap image.
 */
package com.tormerex.geocanada.data.datastore

import android.graphics.Bitmap

data class Achievement(
    var name: String,
    var description: String,
    var status: Boolean,
    var image: Bitmap
)
