/*
 * Holds one router; only code in this module can construct it.
 */
package com.github.terrakok.cicerone

class Cicerone<out T : BaseRouter> internal constructor(@JvmField val router: T)
