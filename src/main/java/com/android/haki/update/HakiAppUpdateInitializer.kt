/*
 * Registers a once-a-day background update check through androidx.startup when the app starts. The
 * check is run by HakiAppUpdateWorker and only when the device has a network connection.
 * dependencies() makes WorkManager initialize first, so WorkManager.getInstance in create finds it
 * already set up.
 */
package com.android.haki.update

import android.content.Context
import androidx.startup.Initializer
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkManagerInitializer
import java.util.concurrent.TimeUnit

@Suppress("unused")
class HakiAppUpdateInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        val constraints = Constraints(
            requiredNetworkType = NetworkType.CONNECTED
        )

        val periodicWorkRequest = PeriodicWorkRequestBuilder<HakiAppUpdateWorker>(1, TimeUnit.DAYS)
            .setConstraints(constraints)
            .build()

        // Under the unique name with the UPDATE policy, an already scheduled request is updated
        // instead of replaced, so each app start does not reset the daily timer.
        WorkManager.getInstance(context).enqueueUniquePeriodicWork(
            "HakiAppUpdateWorker",
            ExistingPeriodicWorkPolicy.UPDATE,
            periodicWorkRequest
        )
    }

    override fun dependencies(): List<Class<out Initializer<*>>> =
        listOf(WorkManagerInitializer::class.java)
}
