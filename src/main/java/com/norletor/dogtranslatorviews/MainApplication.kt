package com.norletor.dogtranslatorviews

import app.ads.AdsApplication
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
public class MainApplication: AdsApplication() {
    companion object{
        lateinit var instance: MainApplication
    }
    override fun onCreate() {

        // Hilt builds its application component during super.onCreate.
        super.onCreate()

    }
}
