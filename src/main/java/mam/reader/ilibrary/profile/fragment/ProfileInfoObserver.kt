/*
 * Adapts a Kotlin function into a LiveData Observer. Each changed value is passed straight to the
 * wrapped function.
 */
package mam.reader.ilibrary.profile.fragment

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ProfileInfoObserver(
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> =
        function

    /**
     * Equality rests on the wrapped function alone. Any Observer that is also a FunctionAdapter
     * wrapping an equal function counts as equal, so two wrappers of one function compare equal.
     */
    override fun equals(other: Any?): Boolean {
        return (other is Observer<*> && other is FunctionAdapter)
                && (getFunctionDelegate() == other.getFunctionDelegate())
    }

    /**
     * This is kept consistent with equals by hashing the same delegate.
     */
    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

}
