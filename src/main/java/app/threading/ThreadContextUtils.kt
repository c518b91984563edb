/*
 * Installs ThreadContextElement values from a coroutine context and later hands the saved values
 * back. The saved state is packed by element count. updateThreadContext returns a marker when
 * there are no elements, the single element's own old value when there is one, and a
 * ThreadStateSnapshot filled in fold order when there are several. restoreThreadContext needs that
 * exact result and the same context.
 */
package app.threading

import d3.x_2
import kotlinx.coroutines.ThreadContextElement
import kotlin.coroutines.CoroutineContext

@JvmField
internal val NO_THREAD_ELEMENTS = x_2("NO_THREAD_ELEMENTS")

internal fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
    // The identity check means only the exact marker object skips restoring.
    if (oldState === NO_THREAD_ELEMENTS) return
    if (oldState is ThreadStateSnapshot) {
        // Walks the arrays in reverse of the order updateThreadContext filled them.
        for (i in oldState.elements.size - 1 downTo 0) {
            oldState.elements[i]!!.p(oldState.values[i])
        }
    } else {
        // With a single element, the fold keeps the first ThreadContextElement it meets, which is
        // the one whose old value was returned.
        val onlyElement =
            context.fold<ThreadContextElement<Any?>?>(null) { acc, element ->
                when {
                    acc != null                        -> acc
                    element !is ThreadContextElement<*> -> null
                    else                              -> element as ThreadContextElement<Any?>
                }
            }!!
        onlyElement.p(oldState)
    }
}

/**
 * A non-null oldState is reused as the count or element instead of folding again.
 */
internal fun updateThreadContext(context: CoroutineContext, oldState: Any?): Any? {
    // 0 when there are no elements, the element itself when there is one, otherwise their count
    val state = oldState ?: context.fold<Any?>(0) { count, element ->
        if (element is ThreadContextElement<*>) {
            // After one element, the accumulator holds that element, so the cast yields 1 and the
            // second element makes it 2. Three elements go 0, A, 2, 3.
            val counted = (count as? Int) ?: 1
            if (counted == 0) element else counted + 1
        } else {
            count
        }
    }!!
    return if (state == 0) {
        NO_THREAD_ELEMENTS
    } else if (state is Int) {
        // The snapshot is sized by that count, and each element and its previous value are stored
        // at snap.index in fold order.
        context.fold(
            ThreadStateSnapshot(
                context,
                state
            )
        ) { snap, element ->
            when {
                element is ThreadContextElement<*> -> {
                    val func = element as ThreadContextElement<Any?>
                    val old  = func.updateThreadContext(snap.context)

                    val i = snap.index
                    snap.values[i] = old
                    snap.elements[i] = func
                    snap.index = i + 1
                }
            }
            snap
        }
    } else {
        (state as ThreadContextElement<Any?>)
            .updateThreadContext(context)
    }
}
