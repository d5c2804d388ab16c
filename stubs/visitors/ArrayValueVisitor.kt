package visitors

import metadata.ArrayArgumentVisitor

/**
 * Stand-in for an R8-merged group of kotlin-reflect array-argument visitors (R8's name ArrayValueVisitor); what each
 * kind collects is not known. It holds what it is given.
 */
class ArrayValueVisitor(@JvmField val owner: Any, @JvmField val kind: Int) : ArrayArgumentVisitor
