package app.util3

// Library internals (flag lookups, AppCompat's hint helper) that the shrinker merged into
// CommonHelpers; not built, because they use package-private and obfuscated library members.

import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import androidx.appcompat.widget.WithHint
import config.FlagValues
import flags.FlagRegistry
import flags.StringLookup
import flags.ValueSupplier

class CommonHelpers : StringLookup, ValueSupplier {

    override fun get(): Any? {
        val flag = FlagRegistry.longFlag
        return FlagValues.instance.current().value()
    }

    /**
     * Always returns null, whatever the two keys are.
     */
    override fun lookup(first: String, second: String): String? {
        return null
    }

    companion object {

        /**
         * Fill in the editor hint from the nearest parent view that provides one.
         */
        @JvmStatic
        fun applyParentHint(connection: InputConnection?, info: EditorInfo, view: View): InputConnection? {
            // The connection is always returned as is; only info may change. A hint that is
            // already set is kept.
            if (connection == null) return connection
            if (info.hintText != null) return connection

            var parent: android.view.ViewParent? = view.getParent()
            // Only the nearest WithHint ancestor is used, even if its hint is null. The walk stops
            // at the first parent that isn't a View.
            while (parent is View) {
                if (parent is WithHint) {
                    info.hintText = parent.hint
                    return connection
                }
                parent = parent.getParent()
            }
            return connection
        }

        @JvmField
        val instanceOne: CommonHelpers = CommonHelpers()

        @JvmField
        val instanceTwo: CommonHelpers = CommonHelpers()

        @JvmField
        val instanceThree: CommonHelpers = CommonHelpers()
    }
}
