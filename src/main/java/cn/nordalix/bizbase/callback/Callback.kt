/*
 * Declares a single no-argument action that callers implement and invoke.
 */
package cn.nordalix.bizbase.callback

interface Callback {
    fun run()
}
