/*
 * Every subclass's screen key is its runtime class's full name.
 */
package com.github.terrakok.cicerone.androidx

import com.github.terrakok.cicerone.Screen

abstract class AppScreen : Screen {
    override fun screenKey(): String {
        return javaClass.name
    }
}
