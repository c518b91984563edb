/*
 * Holds unrelated helpers in the open class c_2 and its companion object: lookup-table building,
 * key-parameter encoding, little-endian int packing, collection-to-array copying, bounds checks
 * and result wrapping. Most helpers are static functions that share no state. s and t share only
 * the empty array w, which s returns for empty collections. d and e are inverses: e reads back the
 * four bytes d wrote. The class's own overrides return values built by calls elsewhere, and j()
 * gives a new LinkedHashSet on each call.
 */
package com.google.gson.internal

// Library internals that the shrinker merged into c_2; not built. The app part of c_2 is in c_2.kt.

import androidx.fragment.app.m0_2
import app.eventloop.g1_2
import e7.qa_2
import java.io.EOFException
import java.io.IOException
import l7.w0_2
import l7.x0
import l7.y0_2
import app.types.j0_2
import yc.a1_2
import yg.u0_2
import shapedata.e0_2

open class c_2 : w, w0_2, wf.b_2.b_3, e0_2 {

    override fun a(): Any? {
        val setting: x0<Long> = y0_2.b
        return qa_2.v.a().a()
    }

    @Throws(a3.a_2::class)
    override fun i(reader: a3.c_2, scale: Float): Any {
        // The value from z2.o_2.d is multiplied by scale and rounded to the nearest whole number,
        // so 2.4 at scale 1.5 gives 4.
        return Math.round(z2.o_2.d(reader) * scale)
    }

    /**
     * item must be a ge.e_2, or the cast throws ClassCastException; the supertypes from p().g() go
     * through id.q_2.n0, then zf.l_2.I with pe.p_2.v, then zf.l_2.B.
     */
    override fun b(item: Any?): Iterable<*> {
        val descriptor: ge.h_2 = item as ge.e_2
        val typeConstructor: j0_2 = descriptor.p()
        val supertypes: Collection<qf.x_2> = typeConstructor.g()
        return zf.l_2.B(zf.l_2.I(id.q_2.n0(supertypes), pe.p_2.v))
    }

    override fun j(): Any = LinkedHashSet<Any?>()

    companion object {
        // u, v and x are three separate instances, so identity checks against one do not match the
        // others.
        @JvmField
        val u = c_2()

        @JvmField
        val v = c_2()

        // Shared zero-length array; s returns it for any empty collection instead of allocating a
        // new one.
        @JvmField
        val w: Array<Any?> = arrayOfNulls(0)

        @JvmField
        val x = c_2()

        // The context goes to gg.d_2 unchanged when it already has an element under key
        // bg.a1_2.b_2.u; otherwise l7.e0_2.b() is added first.
        @JvmStatic
        fun c(context: kd.f_2): bg.a0_2 =
            gg.d_2(if (context.get(bg.a1_2.b_2.u) != null) context else context.plus(l7.e0_2.b()))

        @JvmStatic
        fun k(galoisField: ii.b_2, polynomial: ii.e_2): ii.a_2 {
            val typeSize: Int = galoisField.a
            val valueCount = 1 shl typeSize
            val degree: Int = polynomial.e()
            val gfPolynomial = Array(degree) { IntArray(valueCount) }
            val gfExp = Array(degree) { IntArray(valueCount) }
            // valueCount is 2 to the power typeSize, so typeSize 4 gives 16 inputs, each with one
            // entry in gfExp[0].
            for (i in 0 until valueCount) {
                // Horner evaluation of the polynomial at i
                var index = polynomial.b
                var value = polynomial.c_5[index]
                // index starts at polynomial.b and the loop ends after index 0, so each c_5 entry
                // from b down to 0 is folded in exactly once, highest first.
                while (--index >= 0) {
                    value = polynomial.a.d(value, i) xor polynomial.c_5[index]
                }
                gfExp[0][i] = galoisField.b(value)
            }
            // Row i of gfExp is built from row i-1 for the same input j, so the rows must be
            // filled in increasing order.
            for (i in 1 until degree) {
                for (j in 0 until valueCount) {
                    gfExp[i][j] = galoisField.d(gfExp[i - 1][j], j)
                }
            }
            for (i in 0 until degree) {
                for (j in 0 until valueCount) {
                    // Row i xors i+1 terms, pairing gfExp[k] with polynomial.d(degree + k - i);
                    // for i = 0 only k = 0 and d(degree) are used.
                    for (k in 0..i) {
                        gfPolynomial[i][j] = gfPolynomial[i][j] xor
                                galoisField.d(gfExp[k][j], polynomial.d(degree + k - i))
                    }
                }
            }
            // Each row has one bit per input, rounded up to whole 32-bit words: 16 inputs need 1
            // word, 40 need 2.
            val tables =
                Array(degree * typeSize) { IntArray((valueCount + 31) ushr 5) }
            for (i in 0 until valueCount) {
                // Input i sits in word i/32 at bit i mod 32, so i = 37 goes to word 1, bit 5.
                val word = i ushr 5
                val bit = 1 shl (i and 0x1f)
                for (j in 0 until degree) {
                    var rem = gfPolynomial[j][i]
                    for (k in 0 until typeSize) {
                        if (rem and 1 != 0) {
                            // Bit k of entry j goes to row (j+1)*typeSize-k-1. With typeSize 4,
                            // bit 0 of j = 0 lands in row 3 and bit 3 in row 0, so each group of
                            // typeSize rows starts with its top bit.
                            tables[(j + 1) * typeSize - k - 1][word] =
                                tables[(j + 1) * typeSize - k - 1][word] or bit
                        }
                        rem = rem ushr 1
                    }
                }
            }
            return ii.a_2(valueCount, tables)
        }

        @JvmStatic
        @Throws(IOException::class)
        fun l(params: m0_2): eh.b_2 {
            // Picks the encoding by the runtime type of params. Each branch pairs an eh.a_2
            // identifier with encoded data, and any other type throws IOException.
            return when (params) {
                is uh.b_2 -> {
                    val algId: eh.a_2 = xh.c_2.b(params.u)
                    eh.b_2(algId, params.c())
                }

                is wh.c_2 -> {
                    val algId = eh.a_2(qh.e_2.d, qh.h_2(xh.c_2.c(params.c())))
                    eh.b_2(algId, params.d())
                }

                is th.b_2 -> {
                    val algId = eh.a_2(qh.e_2.e)
                    eh.b_2(algId, params.c())
                }

                is rh.h_2 -> {
                    // a1_2 is filled in a fixed order: a new one from f(), then j, then d, then c
                    // for the bytes.
                    val tEnc: a1_2 = a1_2.f()
                    tEnc.j(1)
                    tEnc.d(params)
                    val encoded = tEnc.c()
                    val algId = eh.a_2(dh.a_2.a)
                    eh.b_2(algId, u0_2(encoded))
                }

                is rh.c_2 -> {
                    val tEnc: a1_2 = a1_2.f()
                    tEnc.j(params.u)
                    tEnc.d(params.v)
                    val encoded = tEnc.c()
                    val algId = eh.a_2(dh.a_2.a)
                    eh.b_2(algId, u0_2(encoded))
                }

                is yh.u -> {
                    val zEnc: ByteArray = yh.v_2.b(params.z)
                    val yEnc: ByteArray = yh.v_2.b(params.y)
                    val encoding: ByteArray = params.getEncoded()
                    // When the full encoding is longer than the two parts together, it is kept
                    // whole under ah.a_2.a; otherwise the key is rebuilt from zEnc and yEnc.
                    if (encoding.size > zEnc.size + yEnc.size) {
                        eh.b_2(eh.a_2(ah.a_2.a), u0_2(encoding))
                    } else {
                        val algId = eh.a_2(qh.e_2.f, qh.i_2(params.w.b, xh.c_2.e(params.c())))
                        eh.b_2(algId, qh.n_2(zEnc, yEnc))
                    }
                }

                is yh.o_2 -> {
                    val yEnc: ByteArray = yh.v_2.b(params.y)
                    val xEnc: ByteArray = yh.v_2.b(params.x)
                    val encoding: ByteArray = params.c()
                    if (encoding.size > yEnc.size + xEnc.size) {
                        eh.b_2(eh.a_2(ah.a_2.b), u0_2(encoding))
                    } else {
                        val domain: yh.m_2 = params.v
                        val algId = eh.a_2(
                            qh.e_2.g,
                            qh.j_2(
                                domain.c,
                                domain.d,
                                xh.c_2.e(params.u)
                            )
                        )
                        eh.b_2(
                            algId,
                            qh.l_2(
                                yh.v_2.b(params.y),
                                yh.v_2.b(params.x)
                            )
                        )
                    }
                }

                else -> throw IOException("key parameters not recognized")
            }
        }

        @JvmStatic
        fun o(securityCategory: Int): String {
            // Only 5 and 6 map to a name; any other value throws IllegalArgumentException with the
            // value in its message.
            return when (securityCategory) {
                5 -> "qTESLA-p-I"
                6 -> "qTESLA-p-III"
                else -> throw IllegalArgumentException(
                    androidx.appcompat.widget.b0_2.b("unknown security category: ", securityCategory)
                )
            }
        }

        @JvmStatic
        fun wg.f_2.p(): Boolean {
            return try {
                val prefix = wg.f_2()
                // At most 64 bytes are copied into prefix: v = 200 copies 64, v = 10 copies 10.
                val byteCount = if (this.v > 64L) 64L else this.v
                this.d(prefix, 0L, byteCount)
                // At most 16 code points are read through Q(), even when prefix holds more. The
                // result is true early when prefix.p0() holds, and false at the first ISO control
                // character that is not whitespace.
                repeat(16) {
                    if (prefix.p0()) {
                        return true
                    }
                    val codePoint = prefix.Q()
                    if (Character.isISOControl(codePoint) && !Character.isWhitespace(
                            codePoint
                        )
                    ) {
                        return false
                    }
                }
                true
            } catch (e: EOFException) {
                false // Truncated UTF-8 sequence.
            }
        }

        @JvmStatic
        fun m(annotations: Array<Annotation>, fqName: bf.b_2): yf.c_2? {
            // Returns the first annotation whose class id's a() equals fqName, or null when none
            // matches or the array is empty.
            for (annotation in annotations) {
                val annotationClass = l7.e0_2.r(l7.e0_2.p(annotation))
                val annotationClassId = yf.b_2.b(annotationClass)
                if (annotationClassId.a() == fqName) {
                    return yf.c_2(annotation)
                }
            }
            return null
        }

        // Wraps every annotation in the same order; an empty array gives an empty list.
        @JvmStatic
        fun n(annotations: Array<Annotation>): List<yf.c_2> = annotations.map { yf.c_2(it) }

        @JvmStatic
        @Throws(IOException::class)
        fun f(appendable: Appendable, element: Any?, transform: rd.l_2?) {
            // A transform takes precedence and its result must be a CharSequence or null. Without
            // one, CharSequence and Char are appended directly and anything else through toString.
            when {
                transform != null -> appendable.append(transform.l(element) as CharSequence?)
                element is CharSequence? -> appendable.append(element)
                element is Char -> appendable.append(element)
                else -> appendable.append(element.toString())
            }
        }

        @JvmStatic
        fun d(i: Int, data: ByteArray, offset: Int) {
            var offset: Int = offset
            data[offset++] = i.toByte()
            data[offset++] = (i ushr 8).toByte()
            data[offset++] = (i ushr 16).toByte()
            data[offset++] = (i ushr 24).toByte()
        }

        /** Returns true if `byteCount` bytes of `a` starting at `aOffset` equal those of `b` starting at `bOffset`.  */
        @JvmStatic
        fun g(a: ByteArray, aOffset: Int, b: ByteArray, bOffset: Int, byteCount: Int): Boolean {
            // A byteCount of 0 compares nothing and returns true.
            for (i in 0 until byteCount) {
                if (a[i + aOffset] != b[i + bOffset]) {
                    return false
                }
            }
            return true
        }

        @JvmStatic
        fun e(data: ByteArray, i: Int): Int {
            // Masking each byte with 0xff stops sign extension, so byte 0xFF adds 255 rather than
            // -1; bytes 04 03 02 01 read back as 0x01020304.
            return (data[i].toInt() and 0xff) or // byte 1
                    ((data[i + 1].toInt() and 0xff) shl 8) or // byte 2
                    ((data[i + 2].toInt() and 0xff) shl 16) or // byte 3
                    ((data[i + 3].toInt() and 0xff) shl 24) // byte 4
        }

        @JvmStatic
        fun s(collection: Collection<*>): Array<Any?> {
            val size: Int = collection.size
            if (size == 0) {
                return w
            }
            val iterator = collection.iterator()
            if (!iterator.hasNext()) return w
            var result: Array<Any?> = arrayOfNulls(size)
            var i = 0
            while (true) {
                result[i] = iterator.next()
                if (++i >= result.size) {
                    if (!iterator.hasNext()) {
                        break
                    } else {
                        // Growth is by half: with size 4 but a fifth element, newSize is (12+1)
                        // ushr 1 = 6, and copyOf(5) then trims it once iteration ends.
                        var newSize = ((i * 3 + 1) ushr 1)
                        // A newSize not above i means the multiplication overflowed, so the size
                        // is capped at 2147483645, and a further element at that size throws
                        // OutOfMemoryError.
                        if (newSize <= i) {
                            if (i >= 2147483645) throw OutOfMemoryError()
                            newSize = 2147483645
                        }
                        result = result.copyOf(newSize)
                    }
                } else if (!iterator.hasNext()) {
                    // Fewer elements than size reported: the array is trimmed to the i actually
                    // stored.
                    result = result.copyOf(i)
                    break
                }
            }
            return result as Array<Any?>
        }

        @JvmStatic
        fun t(collection: Collection<*>, array: Array<Any?>): Array<Any?> {
            val size: Int = collection.size
            if (size == 0) {
                // For an empty collection, the first slot of the given array is set to null to
                // mark the end.
                if (array.size > 0) array[0] = null
                return array
            }
            val iterator = collection.iterator()
            if (!iterator.hasNext()) {
                if (array.size > 0) array[0] = null
                return array
            }

            // The given array is reused when it is large enough; otherwise a new one of the same
            // component type is made by reflection, so the runtime element type is kept.
            var result: Array<Any?> = if (size <= array.size) array else {
                java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
            }
            var i = 0
            while (true) {
                result[i] = iterator.next()
                if (++i >= result.size) {
                    if (!iterator.hasNext()) {
                        break
                    } else {
                        var newSize = ((i * 3 + 1) ushr 1)
                        if (newSize <= i) {
                            if (i >= 2147483645) throw OutOfMemoryError()
                            newSize = 2147483645
                        }
                        result = result.copyOf(newSize)
                    }
                } else if (!iterator.hasNext()) {
                    // When the given array was reused and has room left, the slot right after the
                    // last element is set to null to mark the end.
                    if (result === array) {
                        array[i] = null
                        return array
                    }
                    return result.copyOf(i)
                }
            }
            return result
        }

        @JvmStatic
        fun q(result: Any?): Any? =
            if (result is bg.r_2) l7.e0_2.k(result.a) else result

        @JvmStatic
        fun v(value: Any?, transform: rd.l_2?): Any? {
            // When hd.j_2.a finds an exception, it is wrapped in bg.r_2. Otherwise, with a
            // transform, the value and transform are paired in bg.s_2; without one, the value is
            // returned as it is.
            val exception = hd.j_2.a(value)
            return when {
                exception == null -> if (transform != null) bg.s_2(
                    value,
                    transform
                ) else value

                else -> bg.r_2(exception)
            }
        }

        @JvmStatic
        fun h(size: Long, offset: Long, byteCount: Long) {
            // The bitwise or is negative when either value is negative. Checking size - offset
            // instead of offset + byteCount keeps a large byteCount from overflowing: size 10,
            // offset 8 and byteCount 3 throw, since 2 < 3.
            if (offset or byteCount < 0 || offset > size || size - offset < byteCount) {
                throw ArrayIndexOutOfBoundsException("size=$size offset=$offset byteCount=$byteCount")
            }
        }

        /**
         * Runs the block directly in the current thread and returns its completed state,
         * or the suspension marker while the coroutine is not yet complete.
         */
        @JvmStatic
        fun r(coroutine: gg.q_2, value: Any?, block: rd.p_2): Any? {
            val base: Any? = try {
                // An exception thrown by the block is not propagated here; it is wrapped in bg.r_2
                // and handed to coroutine.O like a normal value.
                block.j(value, coroutine)
            } catch (e: Throwable) {
                bg.r_2(e)
            }
            if (base === ld.a_2.COROUTINE_SUSPENDED) {
                return ld.a_2.COROUTINE_SUSPENDED
            }
            val token = coroutine.O(base)
            // A token equal to g1_2.v also yields the suspension marker. A bg.r_2 token rethrows
            // its exception a, and any other token is unwrapped through g1_2.h.
            if (token === g1_2.v) {
                return ld.a_2.COROUTINE_SUSPENDED
            }
            if (token is bg.r_2) {
                throw token.a
            }
            return g1_2.h(token)
        }
    }
}
