/*
 * Adapts a one-argument Kotlin function into a LiveData Observer that passes each value unchanged
 * to that function.
 */
package mam.reader.ilibrary.landing

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class LandingObserverAdapter(private val function: Function1<Any?, Unit>) :
    Observer<Any?>,
    FunctionAdapter {
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    /**
     * Equality and hashCode follow the wrapped function, so two adapters around one function count
     * as the same observer.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter
                && this.getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
