package com.tormerex.geocanada.data.entities

/**
 * Only id defaults to 0; tributary may be null, while length and level must be given.
 */
data class River (

    val id: Int=0,
    val tributary: Int?,
    val length: Int,
    val level: Int
)
