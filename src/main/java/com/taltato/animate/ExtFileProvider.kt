package com.taltato.animate

import b.h.c.b_2

/**
 * Subclassed only so the manifest can declare a provider under this app's own name.
 */
class ExtFileProvider : b_2()
