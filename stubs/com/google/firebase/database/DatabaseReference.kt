// Stand-in for Firebase Realtime Database's DatabaseReference (see FirebaseDatabase.kt): a path in
// the locally kept tree.
package com.google.firebase.database

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import org.json.JSONArray
import org.json.JSONObject
import java.util.concurrent.atomic.AtomicLong

class DatabaseReference internal constructor(
    private val database: FirebaseDatabase,
    private val path: String,
) {
    /** The last path segment; null for the root. */
    val key: String?
        get() = path.substringAfterLast('/').ifEmpty { null }

    fun child(pathString: String): DatabaseReference {
        val sub = pathString.trim('/')
        return DatabaseReference(database, if (path.isEmpty()) sub else "$path/$sub")
    }

    /** A child under a new key that sorts after every key pushed before it. */
    fun push(): DatabaseReference {
        val now = System.currentTimeMillis()
        val seq = lastPush.updateAndGet { previous -> maxOf(previous + 1, now * 1000) }
        return child("-" + seq.toString(36).padStart(12, '0'))
    }

    /**
     * Writes [value] (null, a String, Number, Boolean, Map or List) at this path, replacing what
     * was there and below it; null removes it.
     */
    fun setValue(value: Any?): Task<Void> {
        val store = database.store
        val editor = store.edit()
        store.all.keys.filter { it == path || it.startsWith("$path/") }.forEach { editor.remove(it) }
        if (value != null) editor.putString(path, toJson(value).toString())
        editor.apply()
        return Tasks.forResult(null)
    }

    private fun toJson(value: Any?): Any = when (value) {
        null -> JSONObject.NULL
        is Map<*, *> -> JSONObject().also { json -> value.forEach { (k, v) -> json.put(k.toString(), toJson(v)) } }
        is List<*> -> JSONArray().also { json -> value.forEach { json.put(toJson(it)) } }
        is String, is Number, is Boolean -> value
        else -> throw IllegalArgumentException("Unsupported value type: ${value.javaClass.name}")
    }

    override fun toString(): String = "local-database:/$path"

    private companion object {
        val lastPush = AtomicLong(0L)
    }
}
