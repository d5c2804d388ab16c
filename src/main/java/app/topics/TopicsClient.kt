/*
 * Wraps an h_2 in a client that returns the result of its call as a ListenableFuture. fromContext
 * chooses what to build from the SDK level and a number read only on SDK 33 or on 31–32. On 33 and
 * up it builds an f_2 from the platform TopicsManager with argument 2, 4 or 3. On 31–32 it uses
 * d_2, and it returns null when no branch matches or the needed classes are missing.
 */
package app.topics

import S.d_2
import android.adservices.topics.TopicsManager
import android.content.Context
import android.os.Build
import android.util.Log
import com.google.common.util.concurrent.ListenableFuture
import androidx.privacysandbox.ads.adservices.topics.GetTopicsRequest
import g2.f_2
import g2.h_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.guava.asListenableFuture

class TopicsClient(val service: h_2) {
  fun fetchTopics(request: GetTopicsRequest): ListenableFuture<*> {
    // Each call runs in a new Main-dispatched scope. Cancelling the returned future cancels that
    // coroutine.
    return CoroutineScope(Dispatchers.Main).async { service.c(request) }.asListenableFuture()
  }

  companion object {
    // Chooses the implementation by the available ad services version.
    @JvmStatic
    fun fromContext(context: Context): TopicsClient? {
      // Below SDK 33 every check here reads 0. For example, SDK 33 with a value of 7 fails the
      // first test and takes the argument-4 branch.
      val sdkInt = Build.VERSION.SDK_INT
      val service: h_2?
      if ((if (sdkInt >= 33) b2.b_2.a.a() else 0) >= 11) {
        service = f_2(context.getSystemService(TopicsManager::class.java), 2)
      } else if ((if (sdkInt >= 33) b2.b_2.a.a() else 0) >= 5) {
        service = f_2(context.getSystemService(TopicsManager::class.java), 4)
      } else if ((if (sdkInt >= 33) b2.b_2.a.a() else 0) == 4) {
        service = f_2(context.getSystemService(TopicsManager::class.java), 3)
      } else {
        // Thresholds are checked highest first: 11 or more gives d_2 with 2, and 9 or 10 gives d_2
        // with 3.
        if ((if (sdkInt == 31 || sdkInt == 32) b2.a_2.a.a() else 0) >= 11) {
          service =
              try {
                d_2(context, 2).invoke(context)
              } catch (e: NoClassDefFoundError) {
                val currentSdkInt = Build.VERSION.SDK_INT
                Log.d(
                    "TopicsManager",
                    "Unable to find adservices code, check manifest for uses-library tag, versionS=" +
                        (if (currentSdkInt == 31 || currentSdkInt == 32) b2.a_2.a.a() else 0),
                )
                null
              } as h_2?
        } else if ((if (sdkInt == 31 || sdkInt == 32) b2.a_2.a.a() else 0) >= 9) {
          service =
              try {
                d_2(context, 3).invoke(context)
              } catch (e: NoClassDefFoundError) {
                val currentSdkInt = Build.VERSION.SDK_INT
                Log.d(
                    "TopicsManager",
                    "Unable to find adservices code, check manifest for uses-library tag, versionS=" +
                        (if (currentSdkInt == 31 || currentSdkInt == 32) b2.a_2.a.a() else 0),
                )
                null
              } as h_2?
        } else {
          service = null
        }
      }

      // No service means no client, so callers get null.
      return service?.let { TopicsClient(it) }
    }
  }
}
