package app.task

/**
 * A price code and the listeners told of it: TaskRunnable's kind 0 hands the code to each listener
 * in turn. No file builds one or shows what the code is.
 */
class BuyInterface {
    val listeners: MutableList<Listener> = ArrayList()
    var priceCode: Any? = null

    fun interface Listener {
        fun onUpdate(priceCode: Any?)
    }
}
