package com.tormerex.geocanada.data.entities

/**
 * Only id has a default; every other field must be passed, though motto may be null.
 */
data class Region(
    val id: Int= 0,
    val population: Int ,
    val area: Int,
    val coast: Boolean,
    val border: Boolean,
    val map: String,
    val flag: String,
    val coat: String,
    val motto: String?

)
