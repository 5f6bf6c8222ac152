/*
 * Wraps a Runnable as a TaskNode that carries its submission time and TaskContext. run executes
 * the block and always calls taskContext.afterTask(), even when the block throws.
 */
package scheduling

import coroutines.classSimpleName
import coroutines.hexAddress

internal class Task(
    @JvmField val block: Runnable,

    submissionTime: Long,

    taskContext: TaskContext
) : TaskNode(submissionTime, taskContext) {
    override fun run() {
        try {
            block.run()
        } finally {
            taskContext.afterTask()
        }
    }

    override fun toString(): String =
        "Task[${block.classSimpleName}@${block.hexAddress}, $submissionTime, $taskContext]"
}
