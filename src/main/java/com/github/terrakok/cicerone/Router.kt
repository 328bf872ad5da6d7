package com.github.terrakok.cicerone

/**
 * The default router built on [BaseRouter].
 */
open class Router : BaseRouter() {

    /**
     * Sends a back command; [Navigator] exits the application if there are no previous screens in the chain.
     */
    fun exit() {
        // AppNavigator pops one back stack entry, or finishes the activity when none is left.
        executeCommands(Back())
    }

    /**
     * Moves to [screen] with a forward command carrying [clearContainer].
     */
    fun navigateTo(screen: Screen, clearContainer: Boolean = true) {
        // With the default clearContainer of true, AppNavigator replaces the container's fragment;
        // false adds the new one on top.
        executeCommands(Forward(screen, clearContainer))
    }

    /**
     * Clear the current chain and exit to root then create new chain of [screens].
     */
    fun newRootChain(vararg screens: Screen, clearContainer: Boolean = true) {
        // The first screen replaces the current one and the rest are pushed forward. With no
        // screens, only the return to root runs.
        val commands = screens
                .withIndex()
                .map {
                    if (it.index == 0) {
                        Replace(it.value)
                    } else {
                        Forward(it.value, clearContainer)
                    }
                }
                .toTypedArray()
        // A back-to command with no screen clears the whole chain before the new commands run.
        executeCommands(BackTo(null), *commands)
    }
}
