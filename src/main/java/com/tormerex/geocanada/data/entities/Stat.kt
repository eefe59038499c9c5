package com.tormerex.geocanada.data.entities

import java.util.Date

/**
 * Only id has a default; date may be null, and every other field must be passed.
 */
data class Stat(

    val id: Int =0,
    val date: Date?,
    val answers: Int,
    val questions: Int,
    val total: Int,
    val level: Int,
    val completed: Boolean,
)
