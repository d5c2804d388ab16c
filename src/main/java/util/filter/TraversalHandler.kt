// R8's name for kotlin-reflect's DFS.AbstractNodeHandler, beforeChildren/afterChildren under the names the library copies use.
package util.filter

import kotlin.reflect.jvm.internal.impl.utils.DFS

abstract class TraversalHandler : DFS.AbstractNodeHandler<Any?, Any?>() {
    open fun enterNode(node: Any?): Boolean = true
    open fun leaveNode(node: Any?) {}

    override fun beforeChildren(current: Any?) = enterNode(current)
    override fun afterChildren(current: Any?) = leaveNode(current)
}
