package c.h.a.a.n

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentFactory
import androidx.fragment.app.FragmentManager
import app.ui.payment.SubscriptionCardFragment
import com.taltato.animate.R
import c.h.a.a.g_2
import c.h.a.a.h_2
import c.h.a.a.j_2

/**
 * The [h_2] implementation for navigate between [Fragment]s.
 *
 * @param b_4 [FragmentActivity] using for context and back exit.
 * @param c_4 container id for the [Fragment]s.
 * @param d fragmentManager using for fragment transactions.
 */
open class b_2(
    @JvmField val b_4: FragmentActivity,
    @JvmField val c_4: Int,
    @JvmField val d: FragmentManager = b_4.supportFragmentManager,
    @JvmField val e: FragmentFactory = d.fragmentFactory,
) : h_2 {
    @JvmField
    val a: MutableList<f_2> = mutableListOf()

    override fun a(vararg commands: c.h.a.a.e_2) {
        // Commits are asynchronous, so pending ones are run first to make the back stack count
        // current.
        d.executePendingTransactions()

        // The list is rebuilt from the FragmentManager on each call so it mirrors the real back
        // stack.
        a.clear()
        for (i in 0 until d.backStackEntryCount) {
            // Every entry must be named, with the last character marking the type: '+' is ADD and
            // anything else is REPLACE.
            d.getBackStackEntryAt(i)
                .name!!
                .let { name ->
                    f_2(
                        name.dropLast(1),
                        if (name.last() == '+') f_2.a_2.ADD else f_2.a_2.REPLACE,
                    )
                }
                .also {
                    a.add(it)
                }
        }

        for (command in commands) {
            try {
                b(command)
            } catch (e: RuntimeException) {
                throw e
            }
        }
    }

    open fun b(command: c.h.a.a.e_2) {
        when (command) {
            is g_2 -> {
                (command.a_5 as c_2)
                    .let {
                        when (it) {
                            is a_2 -> throw NullPointerException()
                            is e_2 -> d(
                                it,
                                if (command.b_4) f_2.a_2.REPLACE else f_2.a_2.ADD,
                                true,
                            )
                        }
                    }
            }

            is j_2 -> {
                (command.a_5 as c_2)
                    .let {
                        when (it) {
                            is a_2 -> throw NullPointerException()
                            is e_2 -> {
                                // The popped entry's type is reused for the new screen. With an
                                // empty stack, the screen replaces the container without a back
                                // stack entry.
                                if (a.isNotEmpty()) {
                                    d.popBackStack()
                                    a.removeLast()
                                        .let { entry ->
                                            d(it, entry.b_4, true)
                                        }
                                } else {
                                    d(it, f_2.a_2.REPLACE, false)
                                }
                            }
                        }
                    }
            }

            is c.h.a.a.b_2 -> {
                val screen = command.a_5
                if (screen != null) {
                    screen.a()
                        .let { key ->
                            val index = a.indexOfFirst { it.a == key }
                            if (index != -1) {
                                a.subList(index, a.size)
                                    .run {
                                        first()
                                            .run {
                                                // Flag 0 pops only the entries above the first one
                                                // with this key.
                                                this@b_2.d.popBackStack(toString(), 0)
                                            }
                                        clear()
                                    }
                            } else {
                                // A screen that is not on the stack must still be an app screen
                                command.a_5 as c_2
                                c()
                            }
                        }
                } else {
                    // A null screen means going back to the root.
                    c()
                }
            }

            is c.h.a.a.a_2 -> {
                if (a.isNotEmpty()) {
                    d.popBackStack()
                    a.removeLast()
                } else {
                    // With no back stack left, going back finishes the activity.
                    b_4.finish()
                }
            }
        }
    }

    fun c() {
        a.clear()
        // A null name with the inclusive flag pops every entry.
        d.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    open fun d(screen: e_2, type: f_2.a_2, addToBackStack: Boolean) {
        screen.b.a(e)
            .let { fragment ->
                val transaction = d.beginTransaction()
                    .setReorderingAllowed(true)
                val previousFragment = d.findFragmentById(c_4)
                // Custom animations apply only to operations added after them, so they are set
                // before add or replace.
                if (fragment is SubscriptionCardFragment) {
                    transaction.setCustomAnimations(
                        R.anim.slide_in_up,
                        R.anim.slide_out_down,
                        R.anim.slide_in_up,
                        R.anim.slide_out_down,
                    )
                }
                when (type) {
                    f_2.a_2.ADD -> transaction.add(c_4, fragment, screen.a())
                    f_2.a_2.REPLACE -> transaction.replace(
                        c_4,
                        fragment,
                        screen.a(),
                    )
                }
                if (addToBackStack) {
                    // The entry name written here is what the rebuild step parses back into the
                    // list.
                    f_2(screen.a(), type)
                        .run {
                            transaction.addToBackStack(toString())
                            this@b_2.a.add(this)
                        }
                }
                transaction.commit()
            }
    }
}
