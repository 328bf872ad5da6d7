package c.h.a.a

/**
 * The default router built on [c_2].
 */
open class l_2 : c_2() {

    /**
     * Sends a back command; [h_2] exits the application if there are no previous screens in the chain.
     */
    fun b() {
        a(a_2())
    }

    /**
     * Moves to [screen] with a forward command carrying [addToBackStack].
     */
    fun c(screen: m_2, addToBackStack: Boolean = true) {
        a(g_2(screen, addToBackStack))
    }

    /**
     * Clear the current chain and exit to root then create new chain of [screens].
     */
    fun e(vararg screens: m_2, addToBackStack: Boolean = true) {
        // The first screen replaces the current one and the rest are pushed forward. With no
        // screens, only the return to root runs.
        val commands = screens
                .withIndex()
                .map {
                    if (it.index == 0) {
                        j_2(it.value)
                    } else {
                        g_2(it.value, addToBackStack)
                    }
                }
                .toTypedArray()
        // A back-to command with no screen clears the whole chain before the new commands run.
        a(b_2(null), *commands)
    }
}
