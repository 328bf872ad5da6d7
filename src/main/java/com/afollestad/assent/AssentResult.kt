/*
 * Holds permissions with their grant results, index for index, and compares the arrays by content.
 */
package com.afollestad.assent

data class AssentResult(
    val permissions: List<Permission>,
    val grantResults: IntArray
) {
    init {
        // Throws IllegalArgumentException at construction, e.g. for two permissions with one
        // result.
        require(permissions.size == grantResults.size) {
            "Permissions and grant results sizes should match."
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as AssentResult

        if (permissions != other.permissions) return false
        // IntArray equality is by reference, so the contents are compared, which matches hashCode.
        if (!grantResults.contentEquals(other.grantResults)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = permissions.hashCode()
        result = 31 * result + grantResults.contentHashCode()
        return result
    }
}
