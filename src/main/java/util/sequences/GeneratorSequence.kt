package util.sequences

/**
 * Each iterator() starts again from seed, so a sequence can be walked more than once.
 */
class GeneratorSequence<T : Any>(private val seed: () -> T?, private val nextFunction: (T) -> T?) : Sequence<T> {
    override fun iterator() = object : Iterator<T> {
        private var nextValue: T? = null
        private var state = -2 // -2: seed not yet taken, -1: next item must be computed, 0: no more items, 1: next item ready

        private fun computeNext() {
            // Seed is called only once per iterator; every later item is derived from the one
            // before.
            nextValue = if (state == -2) seed() else nextFunction(nextValue!!)
            state = if (nextValue == null) 0 else 1
        }

        override fun hasNext(): Boolean {
            // Computes ahead only once, so repeated hasNext calls don't skip items.
            if (state < 0) computeNext()
            return state == 1
        }

        override fun next(): T {
            if (state < 0) computeNext()
            // Once a null ends the sequence, state stays 0 and neither function is called again.
            if (state == 0) throw NoSuchElementException()
            val result = nextValue
            state = -1 // Ready to compute the next element
            @Suppress("UNCHECKED_CAST")
            return result as T
        }
    }
}
