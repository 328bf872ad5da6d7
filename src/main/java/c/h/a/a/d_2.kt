package c.h.a.a

/**
 * The internal constructor keeps creation inside this module.
 */
class d_2<out T : c_2> internal constructor(@JvmField val a: T)
