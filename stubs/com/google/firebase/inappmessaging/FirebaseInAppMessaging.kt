// Stand-in for Firebase In-App Messaging (not served): its campaigns come from Firebase's servers,
// which are not rebuilt. Only what the app calls: the instance and its data-collection switch.
package com.google.firebase.inappmessaging

class FirebaseInAppMessaging private constructor() {
    var isAutomaticDataCollectionEnabled: Boolean = false

    companion object {
        private val instance = FirebaseInAppMessaging()

        @JvmStatic
        fun getInstance(): FirebaseInAppMessaging = instance
    }
}
