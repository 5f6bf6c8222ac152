package app.mainthread

import kotlinx.coroutines.Delay
import kotlinx.coroutines.MainCoroutineDispatcher

/**
 * 主线程协程调度器的基类。
 */
abstract class AndroidDispatcherBase : MainCoroutineDispatcher(), Delay
