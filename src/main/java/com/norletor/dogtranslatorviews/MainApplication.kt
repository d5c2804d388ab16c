/*
 * Hilt application entry point built on AdsApplication; onCreate only runs the parent's onCreate.
 */
package com.norletor.dogtranslatorviews

import app.ads.AdsApplication
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp(AdsApplication::class)
public class MainApplication: Hilt_MainApplication() {
    companion object{
        lateinit var instance: MainApplication
    }
    override fun onCreate() {

        super.onCreate()

    }
}
