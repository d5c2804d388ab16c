// The decompiled view-model factory's name for androidx.activity's ComponentActivity (the activity
// whose retained component Hilt builds).
package app.activity

typealias HostActivity = androidx.activity.ComponentActivity
