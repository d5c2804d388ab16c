/*
 * Traversal handler whose behaviour is chosen by tag; the state object it shares with the caller
 * carries the result. Tag 0 tests each entered node with a predicate and reports whether any node
 * passed. Tag 1 maps a class signature to a MemberStatus using fixed signature sets. Tag 2 records
 * the first member the predicate accepts. The secondary constructor builds tag 2.
 */
package util.filter

import builtins.MemberSignatures
import builtins.MemberStatus
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.MemberDescriptor
import signature.SignatureBuilder
import java.io.Serializable
import kotlin.jvm.internal.Ref

// The tag selects which of the traversal behaviours this handler implements.
public class MemberVisibilityFilter constructor(
    public val value: Any?,
    public val `state`: Serializable?,
    public val tag: Int
) : TraversalHandler() {
    /**
     * With tag 2, only the first member the condition accepts is kept; once the state's `element` is
     * set, later members are ignored.
     */
    public override fun leaveNode(node: Any?): Unit {
        // Tags 0 and 1 do nothing on leaving a node; all of their work happens in enterNode.
        when (this.tag) {
            2 -> {
                var member: MemberDescriptor = node as MemberDescriptor
                var visited: Ref.ObjectRef<Any?> = this.`state` as Ref.ObjectRef<Any?>
                if (visited.element == null && (this.value as (Any?) -> Any?).invoke(member) as Boolean) {
                    visited.element = member
                }
                return
            }
            else -> return
        }
    }

    public override fun enterNode(node: Any?): Boolean {
        when (this.tag) {
            0 -> {
                // Once skip[0] is set it stays true, so this call and every later one return
                // false. For example, predicate results false, false, true give returns true,
                // true, false.
                var isEffectivelyPublicApi: Boolean = (this.value as (Any?) -> Any?).invoke(node) as Boolean
                var skip: BooleanArray = this.`state` as BooleanArray
                if (isEffectivelyPublicApi) {
                    skip[0] = true
                }
                return !skip[0]
            }
            1 -> {
                var declaration: ClassDescriptor = node as ClassDescriptor
                // Order matters: the hidden set is checked before the visible, deprecated-list and
                // dropped sets, so a signature found in several sets gets the earliest status.
                var signature: String = SignatureBuilder.buildSignature(declaration, (this.value as String))
                var visited = this.`state` as Ref.ObjectRef<Any?>
                if (signature in MemberSignatures.hiddenSignatures) {
                    visited.element = MemberStatus.HIDDEN
                } else if (signature in MemberSignatures.visibleSignatures) {
                    visited.element = MemberStatus.VISIBLE
                } else if (signature in MemberSignatures.deprecatedListSignatures) {
                    visited.element = MemberStatus.DEPRECATED_LIST_METHODS
                } else if (signature in MemberSignatures.droppedSignatures) {
                    visited.element = MemberStatus.DROP
                }
                // Returns true, meaning keep going, only while no status has been found.
                return visited.element == null
            }
            else -> {
                var member = node as MemberDescriptor
                // For tag 2, entering keeps returning true only until leaveNode has recorded a
                // member.
                return (this.`state` as Ref.ObjectRef<Any?>).element == null
            }
        }
    }

    public override fun result(): Any? {
        when (this.tag) {
            0 -> return (this.`state` as BooleanArray)[0]
            1 -> {
                // If no signature set matched, NOT_CONSIDERED is returned instead of null.
                return (this.`state` as Ref.ObjectRef<Any?>).element as MemberStatus? ?: MemberStatus.NOT_CONSIDERED
            }
            else -> return (this.`state` as Ref.ObjectRef<Any?>).element as MemberDescriptor?
        }
    }

    public constructor(visited: Ref.ObjectRef<Any?>?, condition: ((Any?) -> Any?)?) : this(
        state = visited, 
        value = condition, 
        tag = 2
        ) {
    }
}
