/*
 * Extends MutableLiveData so that every observer added is wrapped in a SingleEventObserver and
 * kept in a local list. setValue walks that list to mark each wrapper pending before the value is
 * dispatched. postValue hands a MultiTask to the handler instead of using the base class's
 * posting. removeObserver accepts either a wrapper or the caller's original observer.
 */
package app.coroutines

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

internal class MainThreadLiveData<T>(
    val handler: Handler = Handler(Looper.getMainLooper())
) : MutableLiveData<T>() {
    /**
     * Holds wrappers only, in registration order; this is the same list that removeObserver
     * searches.
     */
    private val observers: MutableList<Observer<in T?>?> = ArrayList()

    override fun observe(owner: LifecycleOwner, observer: Observer<in T?>) {
        val wrappedObserver = SingleEventObserver(observer as Observer<T?>)
        observers.add(wrappedObserver)
        super.observe(owner, wrappedObserver)
    }

    override fun observeForever(observer: Observer<in T?>) {
        val wrappedObserver = SingleEventObserver(observer as Observer<T?>)
        observers.add(wrappedObserver)
        super.observeForever(wrappedObserver)
    }

    override fun postValue(value: T) {
        // Deliver the value on the handler's thread
        handler.post(MultiTask(1, this, value))
    }

    override fun removeObserver(observer: Observer<in T?>) {
        if (observer !is SingleEventObserver<*>) {
            // Finds the wrapper whose wrapped observer equals the one passed; if none matches,
            // nothing is removed.
            val found = observers.find { (it as SingleEventObserver<T?>).observer == observer }
            if (found != null) {
                observers.remove(found)
                super.removeObserver(found as SingleEventObserver<T?>)
            }
        } else {
            observers.remove(observer)
            super.removeObserver(observer as SingleEventObserver<T?>)
        }
    }

    override fun setValue(value: T?) {
        for (obs in observers) {
            (obs as SingleEventObserver<T?>).pending = true
        }
        super.setValue(value)
    }
}
