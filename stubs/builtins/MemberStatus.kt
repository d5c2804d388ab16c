// Stand-in for kotlin-reflect's JvmBuiltInsCustomizer.JDKMemberStatus (R8's name MemberStatus), a private
// enum that no public API offers; nothing in the app creates it.
package builtins

enum class MemberStatus { HIDDEN, VISIBLE, DEPRECATED_LIST_METHODS, NOT_CONSIDERED, DROP }
