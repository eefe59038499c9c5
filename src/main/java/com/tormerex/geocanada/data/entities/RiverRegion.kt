/*
 * Links one river id to one region id, one object per link.
 */
package com.tormerex.geocanada.data.entities

data class RiverRegion(

    val idRiver: Int,
    val idRegion: Int,


)
