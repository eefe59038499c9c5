/*
 * Pairs two region ids to record that one region borders another.
 */
package com.tormerex.geocanada.data.entities

data class RegionBorder(

    val idRegionFrom: Int,
    val idRegionTo: Int,
   )
