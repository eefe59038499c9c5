package com.tormerex.geocanada.data.datastore

/**
 * A fresh instance means reminders stay on and rating has not happened.
 */
data class RateData(
    var remind: Boolean = true,
    var rated: Boolean = false
)
