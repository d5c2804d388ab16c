// Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database, not served here).
// Only the members the app calls. The tree is kept on this device: each written path holds its
// value as JSON in the default FirebaseApp's SharedPreferences file "firebase_database".
package com.google.firebase.database

import android.content.Context
import android.content.SharedPreferences
import com.google.firebase.FirebaseApp

class FirebaseDatabase private constructor(context: Context) {

    internal val store: SharedPreferences =
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    /** The root of the tree. */
    val reference: DatabaseReference
        get() = DatabaseReference(this, "")

    fun getReference(path: String): DatabaseReference = reference.child(path)

    companion object {
        const val PREFS_NAME = "firebase_database"

        @Volatile
        private var instance: FirebaseDatabase? = null

        /** The database of the default FirebaseApp; throws, as the real one does, when there is none. */
        @JvmStatic
        fun getInstance(): FirebaseDatabase = instance ?: synchronized(this) {
            instance ?: FirebaseDatabase(FirebaseApp.getInstance().applicationContext).also { instance = it }
        }
    }
}
