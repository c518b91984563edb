/*
 * Keeps a shared pool of Chunk objects, plus index checks and a Gson tree writer. h puts a chunk
 * back and k takes one, and both change the list head y and the byte count z inside
 * synchronized(A). The index checks return a valid index and otherwise throw
 * IndexOutOfBoundsException, with text that s or ApiClient.format builds.
 */
package com.google.gson.internal

// Library internals (measurement state, okio segment pool, preconditions) that the shrinker merged
// into y_2; not built. The app part of y_2 is in y_2.kt.

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import app.db.entity.CurrentTheme
import app.db.entity.DordaFenProvider
import app.firebase.model.TokenMetadata
import app.logging.AppLogger
import app.model.Coupon
import app.model.LastWalletInfo
import app.model.NftThemeOwl
import app.model.Welvirel
import com.google.android.material.snackbar.Snackbar
import com.google.gson.JsonElement
import com.google.gson.internal.bind.TypeAdapters
import com.google.gson.stream.JsonWriter
import d7.State
import e7.FlagValues
import ig.ApiClient
import l7.Flag
import l7.FlagDefinitions
import l7.StateProvider
import r7.Task
import r7.TaskHandler
import wg.Chunk

class y_2 : StateProvider, TaskHandler {

    override fun getState(): Any? { val flag: Flag<Long> = FlagDefinitions.longFlag; return FlagValues.supplier.get().value() }

    override fun onResult(task: Task?): Any? { return null }

    companion object {

        @JvmField
        @Volatile
        var u: State = State()

        @JvmField
        val v = y_2()

        @JvmField
        val A = y_2()

        @JvmField
        var y: Chunk? = null

        @JvmField
        var z: Long = 0

        /**
         * w and x line up by index, giving each long name a short code. "_sno" and "_sid" each
         * appear twice, so each of those codes matches two long names.
         */
        @JvmField
        val w = arrayOf(
            "firebase_last_notification",
            "first_open_time",
            "first_visit_time",
            "last_deep_link_referrer",
            "user_id",
            "last_advertising_id_reset",
            "first_open_after_install",
            "lifetime_user_engagement",
            "session_user_engagement",
            "non_personalized_ads",
            "ga_session_number",
            "ga_session_id",
            "last_gclid",
            "session_number",
            "session_id"
        )

        @JvmField
        val x = arrayOf(
            "_ln", "_fot", "_fvt", "_ldl", "_id", "_lair", "_fi",
            "_lte", "_se", "_npa", "_sno", "_sid", "_lgclid",
            "_sno", "_sid"
        )

        // Returns a chunk to the shared pool unless it is shared or the pool is full.
        @JvmStatic
        fun h(chunk: Chunk) {
            // A chunk still linked into a list fails require with IllegalArgumentException. Shared
            // chunks are simply not pooled.
            require(chunk.next === null && chunk.prev === null)
            if (chunk.shared) return
            synchronized(A) {
                // Each pooled chunk adds 8192 to z, and only totals above 65536 are refused, so
                // the pool holds at most eight chunks. A ninth would reach 73728 and is dropped.
                val newSize = z + 8192
                if (newSize > 65536L) return
                z = newSize
                chunk.next = y
                // Resets pos and limit and pushes the chunk onto the head, so k hands back the
                // most recently pooled chunk first.
                chunk.pos = 0
                chunk.limit = 0
                y = chunk
            }
        }


        // Takes a chunk from the shared pool, or creates a new one when the pool is empty.
        @JvmStatic
        fun k(): Chunk {
            synchronized(A) {
                // An empty pool yields a fresh Chunk that z never counted.
                val p = y ?: return Chunk()
                y = p.next
                p.next = null
                z -= 8192
                return p
            }
        }

        @JvmStatic
        fun m(element: JsonElement, writer: JsonWriter) {
            TypeAdapters.JSON_ELEMENT.write(writer, element)
        }

        // Maps a zero-based value to its one-based code, falling back to 1.
        @JvmStatic
        fun n(value: Int): Int {
            for (code in intArrayOf(1, 2, 3, 4, 5, 6)) {
                // For example n(2) is 3 and n(5) is 6, while n(6) and n(-1) match no code and give
                // 1.
                if ((code - 1) == value) return code
            }
            return 1
        }

        @JvmStatic
        fun p(c: Set<*>): Int {
            // Sums hash codes with null counted as 0. Order does not matter, overflow wraps, and
            // an empty set gives 0.
            var h = 0
            val i: Iterator<*> = c.iterator()
            while (i.hasNext()) {
                val obj = i.next()
                h += obj?.hashCode() ?: 0
            }
            return h
        }

        @JvmStatic
        fun o(index: Int, limit: Int): Int {
            // o(5, 5) throws "index (5) must be less than size (5)". A negative limit with a
            // non-negative index throws IllegalArgumentException instead.
            if (index !in 0..<limit) {
                val msg: String
                if (0 <= index) {
                    require(limit >= 0) { "negative size: $limit" }
                    msg = ApiClient.format("%s (%s) must be less than size (%s)", "index", index, limit)
                } else {
                    msg = ApiClient.format("%s (%s) must not be negative", "index", index)
                }
                throw IndexOutOfBoundsException(msg)
            }
            return index
        }

        @JvmStatic
        fun q(index: Int, size: Int): Int {
            // Unlike o, index may equal size, so q(5, 5) returns 5 and q(6, 5) throws.
            if (index !in 0..size) {
                throw IndexOutOfBoundsException(s(index, size, "index"))
            }
            return index
        }

        @JvmStatic
        fun r(start: Int, end: Int, size: Int) {
            // Requires 0 <= start <= end <= size. Start errors are reported before end ones, so
            // r(3, 2, 5) says end index 2 is less than start index 3.
            if (start !in 0..size || end !in start..size) {
                throw IndexOutOfBoundsException(
                    when {
                        start !in 0..size -> s(start, size, "start index")
                        end !in 0..size -> s(end, size, "end index")
                        else -> ApiClient.format("end index (%s) must not be less than start index (%s)", end, start)
                    }
                )
            }
        }

        @JvmStatic
        fun s(index: Int, size: Int, desc: String): String = when {
            index < 0 -> ApiClient.format("%s (%s) must not be negative", desc, index)
            size < 0 -> throw IllegalArgumentException("negative size: $size")
            else -> ApiClient.format("%s (%s) must not be greater than size (%s)", desc, index, size)
        }
    }

}
