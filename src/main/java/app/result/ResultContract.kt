/*
 * Base for result contracts: subclasses build the launch Intent and parse the returned result, and
 * may override getSynchronousResult, which returns null by default.
 */
package app.result

import androidx.activity.result.contract.ActivityResultContract.SynchronousResult as SyncResult

import android.content.Context
import android.content.Intent

abstract class ResultContract {
	open fun getSynchronousResult(context: Context, input: Any?): SyncResult<*>? = null
	abstract fun createIntent(context: Context, input: Any?): Intent
	abstract fun parseResult(resultCode: Int, intent: Intent?): Any?
}
