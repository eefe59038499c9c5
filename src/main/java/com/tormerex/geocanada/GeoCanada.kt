package com.tormerex.geocanada

import android.app.Application
import dagger.hilt.android.HiltAndroidApp

/**
 * Hilt needs this annotation on the Application class to generate the app-level component.
 */
@HiltAndroidApp
class GeoCanada: Application() {

    override fun onCreate() {
        super.onCreate()
    }
}
