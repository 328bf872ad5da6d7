package c.h.a.a.n

import c.h.a.a.m_2

abstract class c_2 : m_2 {
    /**
     * The key is the class name, so every instance of one class shares the key used for back-to
     * lookups.
     */
    override fun a(): String {
        return javaClass.name
    }
}
