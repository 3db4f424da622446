/*
 * Closes an AutoCloseable without letting a failure in close replace the original error.
 * useResource records what its block threw and passes it to closeFinally in finally, which
 * attaches any close exception to that error as suppressed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.closeable

import kotlin.internal.InlineOnly
import kotlin.PublishedApi

/** 关闭这个[AutoCloseable]，[cause]为原始代码抛出的异常。
 *
 * 这个函数有以下特征：
 * - 如果这个AutoCloseable为`null`，它什么也不做。
 * - 如果[cause]为`null`，它调用[AutoCloseable.close]。
 * - 如果[cause]不为`null`，其任何的异常都将被当作[cause]的被抑制异常。
 */
@PublishedApi
@SinceKotlin("1.2")
internal fun AutoCloseable?.closeFinally(cause: Throwable?) = when {
    this == null -> {
    }
    cause == null -> close()
    else -> try {
        close()
    } catch (closeException: Throwable) {
        cause.addSuppressed(closeException)
    }
}

/**
 * 执行给定的[block] 函数，然后用使用[closeFinally]关闭此[AutoCloseable]，
 * 正确关闭它，无论是简单地还是异常。
 */
@InlineOnly
@SinceKotlin("1.2")
private inline fun <T : AutoCloseable, R> T.useResource(block: (T) -> R): R {
    var exception: Throwable? = null
    try {
        return block(this)
    } catch (e: Throwable) {
        // This is kept so the finally step can tell whether close runs plainly or with its error
        // suppressed.
        exception = e
        throw e
    } finally {
        closeFinally(exception)
    }
}
