// The decompiled view-model factory's name for kotlin.jvm's JvmClassMappingKt (toKClass = getKotlinClass).
package app.common

import kotlin.reflect.KClass

object AnalyticsPluginBridge {
    fun <T : Any> toKClass(javaClass: Class<T>): KClass<T> = javaClass.kotlin
}
