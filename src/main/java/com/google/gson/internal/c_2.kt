/*
 * Turns a byte array into lowercase hexadecimal text, appending two digits per byte in input
 * order; an empty array yields an empty string.
 */
package com.google.gson.internal

/** The app's byte helper; the library parts of c_2 are in c_2_internals.kt. */
open class c_2 {

    companion object {

        @JvmStatic
        fun u(bs: ByteArray): String {
            val s: String = "0123456789abcdef"
            var result = ""
            var separator = ""
            var count = 0
            for (ofByte in bs) {
                if (++count > 1) {
                    result += separator
                }
                // Masking after the shift drops sign extension: byte 0xA7 is -89 as Int, shr 4
                // gives -6, and 0xf gives 10 ('a'), low nibble 7, so "a7".
                result += (s[(ofByte.toInt() shr 4) and 0xf].toString() +
                        s[ofByte.toInt() and 0xf])
            }
            result += ""
            return result
        }
    }
}
