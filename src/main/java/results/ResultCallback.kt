package results

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

/** R8's name for ActivityResultCallback, whose onActivityResult it calls onResult. */
interface ResultCallback<O> : ActivityResultCallback<O> {
    fun onResult(result: O)

    override fun onActivityResult(result: O) = onResult(result)
}
