/*
 * Reuses FileProvider's content-URI file sharing unchanged under its own class name.
 */
package com.taltato.animate

import androidx.core.content.FileProvider

class ExtFileProvider : FileProvider()
