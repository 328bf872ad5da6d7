package app.ui.util

import androidx.fragment.app.Fragment
import com.afollestad.assent.Permission

/** The Kotlin call form of PermissionRequester.requestPermissions: the permissions as varargs. */
fun requestPermissions(fragment: Fragment, vararg permissions: Permission, callback: (Boolean) -> Unit) =
    PermissionRequester.requestPermissions(fragment, permissions, callback)
