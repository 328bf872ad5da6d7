/*
 * Carries out router commands as FragmentManager transactions. Before each batch, applyCommands
 * rebuilds localStackCopy from the back stack entry names. Each name is a screen key followed by
 * one type character, where '+' means ADD and anything else means REPLACE. The commands then run
 * in order, and each one updates the copy in step with the pops and commits it makes, so later
 * commands in the batch see the stack as earlier ones left it.
 */
package com.github.terrakok.cicerone.androidx

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentFactory
import androidx.fragment.app.FragmentManager
import app.ui.payment.SubscriptionCardFragment
import com.taltato.animate.R
import com.github.terrakok.cicerone.Back
import com.github.terrakok.cicerone.BackTo
import com.github.terrakok.cicerone.Command
import com.github.terrakok.cicerone.Forward
import com.github.terrakok.cicerone.Navigator
import com.github.terrakok.cicerone.Replace

/**
 * The [Navigator] implementation for navigate between [Fragment]s.
 *
 * @param activity [FragmentActivity] using for context and back exit.
 * @param containerId container id for the [Fragment]s.
 * @param fragmentManager fragmentManager using for fragment transactions.
 */
open class AppNavigator(
    @JvmField val activity: FragmentActivity,
    @JvmField val containerId: Int,
    @JvmField val fragmentManager: FragmentManager = activity.supportFragmentManager,
    @JvmField val fragmentFactory: FragmentFactory = fragmentManager.fragmentFactory,
) : Navigator {
    /**
     * The copy mirrors the fragment back stack, oldest entry first. It is correct only after
     * applyCommands rebuilds it, and commitNewFragmentScreen adds to it.
     */
    @JvmField
    val localStackCopy: MutableList<TransactionInfo> = mutableListOf()

    override fun applyCommands(vararg commands: Command) {
        // Pending transactions run first, so the back stack read below reflects every earlier
        // commit.
        fragmentManager.executePendingTransactions()

        localStackCopy.clear()
        for (i in 0 until fragmentManager.backStackEntryCount) {
            // An entry with no name throws at name!!, and an empty name throws
            // NoSuchElementException at last(). Example: "Photos+" becomes key "Photos" with type
            // ADD, while "PhotosR" becomes key "Photos" with type REPLACE.
            fragmentManager.getBackStackEntryAt(i)
                .name!!
                .let { name ->
                    TransactionInfo(
                        name.dropLast(1),
                        if (name.last() == '+') TransactionInfo.Type.ADD else TransactionInfo.Type.REPLACE,
                    )
                }
                .also {
                    localStackCopy.add(it)
                }
        }

        // An exception thrown by one command stops the rest of the batch.
        for (command in commands) {
            try {
                applyCommand(command)
            } catch (e: RuntimeException) {
                throw e
            }
        }
    }

    open fun applyCommand(command: Command) {
        when (command) {
            is Forward -> {
                (command.screen as AppScreen)
                    .let {
                        // Only fragment screens are handled. clearContainer true commits with
                        // REPLACE, false commits with ADD, and both go on the back stack.
                        when (it) {
                            is ActivityScreen -> throw NullPointerException()
                            is FragmentScreen -> commitNewFragmentScreen(
                                it,
                                if (command.clearContainer) TransactionInfo.Type.REPLACE else TransactionInfo.Type.ADD,
                                true,
                            )
                        }
                    }
            }

            is Replace -> {
                (command.screen as AppScreen)
                    .let {
                        when (it) {
                            is ActivityScreen -> throw NullPointerException()
                            is FragmentScreen -> {
                                // The top entry is popped, and the new screen is committed with
                                // the popped entry's type, so an added screen is replaced by an
                                // added one. On an empty stack, the new screen replaces the
                                // container's fragment without a back stack entry.
                                if (localStackCopy.isNotEmpty()) {
                                    fragmentManager.popBackStack()
                                    localStackCopy.removeLast()
                                        .let { entry ->
                                            commitNewFragmentScreen(it, entry.type, true)
                                        }
                                } else {
                                    commitNewFragmentScreen(it, TransactionInfo.Type.REPLACE, false)
                                }
                            }
                        }
                    }
            }

            is BackTo -> {
                val screen = command.screen
                if (screen != null) {
                    screen.screenKey()
                        .let { key ->
                            val index = localStackCopy.indexOfFirst { it.screenKey == key }
                            // When keys repeat, indexOfFirst picks the oldest matching entry.
                            if (index != -1) {
                                localStackCopy.subList(index, localStackCopy.size)
                                    .run {
                                        first()
                                            .run {
                                                // The name passed is the entry's TransactionInfo
                                                // string, the same one given to addToBackStack. With
                                                // flags 0, popBackStack pops the entries above the
                                                // named one and keeps the named entry itself.
                                                this@AppNavigator.fragmentManager.popBackStack(toString(), 0)
                                            }
                                        clear()
                                    }
                            } else {
                                // A screen that is not on the stack must still be an app screen
                                command.screen as AppScreen
                                backToRoot()
                            }
                        }
                } else {
                    // newRootChain sends BackTo(null), which clears everything back to the root
                    // before its Replace and Forward commands.
                    backToRoot()
                }
            }

            is Back -> {
                // An empty copy means no back stack entries remain, so Back closes the activity
                // instead of popping.
                if (localStackCopy.isNotEmpty()) {
                    fragmentManager.popBackStack()
                    localStackCopy.removeLast()
                } else {
                    activity.finish()
                }
            }
        }
    }

    fun backToRoot() {
        localStackCopy.clear()
        // A null name with POP_BACK_STACK_INCLUSIVE pops every entry. Only fragments committed
        // without a back stack entry remain.
        fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    open fun commitNewFragmentScreen(screen: FragmentScreen, type: TransactionInfo.Type, addToBackStack: Boolean) {
        screen.fragmentCreator.create(fragmentFactory)
            .let { fragment ->
                val transaction = fragmentManager.beginTransaction()
                    .setReorderingAllowed(true)
                val previousFragment = fragmentManager.findFragmentById(containerId)
                // Only the subscription card gets custom animations: slide up on enter and pop
                // enter, slide down on exit and pop exit.
                if (fragment is SubscriptionCardFragment) {
                    transaction.setCustomAnimations(
                        R.anim.slide_in_up,
                        R.anim.slide_out_down,
                        R.anim.slide_in_up,
                        R.anim.slide_out_down,
                    )
                }
                when (type) {
                    TransactionInfo.Type.ADD -> transaction.add(containerId, fragment, screen.screenKey())
                    TransactionInfo.Type.REPLACE -> transaction.replace(
                        containerId,
                        fragment,
                        screen.screenKey(),
                    )
                }
                if (addToBackStack) {
                    // The back stack name is the TransactionInfo's string form, which
                    // applyCommands later parses back into key and type. The copy gets the same
                    // entry, so it stays in step without rereading the stack.
                    TransactionInfo(screen.screenKey(), type)
                        .run {
                            transaction.addToBackStack(toString())
                            this@AppNavigator.localStackCopy.add(this)
                        }
                }
                // commit is asynchronous; the next applyCommands runs executePendingTransactions
                // before it reads the stack.
                transaction.commit()
            }
    }
}
