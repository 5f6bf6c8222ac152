/*
 * Dispatcher that hands every block to TaskSchedulerImpl with dispatchContext; dispatch and
 * dispatchYield differ only in the last flag passed to enqueue.
 */
package scheduling

import concurrency.checkParallelism
import context.ExecutionContext
import coroutines.Dispatcher

internal object TaskDispatcher : Dispatcher() {
    override fun dispatch(context: ExecutionContext, block: Runnable) =
        TaskSchedulerImpl.enqueue(block, dispatchContext, false)

    override fun dispatchYield(context: ExecutionContext, block: Runnable) =
        TaskSchedulerImpl.enqueue(block, dispatchContext, true)

    override fun limitedParallelism(parallelism: Int): Dispatcher {
        checkParallelism(parallelism)
        // A limit at or above ProcessorCount returns this dispatcher itself. For example, with 8
        // processors, a limit of 8 or 12 gives this dispatcher, while 4 goes to the base
        // implementation.
        return if (parallelism >= ProcessorCount) this else super.limitedParallelism(parallelism)
    }
}
