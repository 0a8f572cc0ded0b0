package com.google.android.gms.analytics

import android.content.Context

/**
 * Plain stand-in for Google Analytics' StandardExceptionParser (com.google.android.gms.analytics):
 * no served version runs here (BUILD-NOTES). Describes an exception as
 * "Name (@Class:method:line) {thread}", taking the root cause and its first stack frame, or the
 * first frame in one of [additionalPackages] when any are given.
 */
class StandardExceptionParser(context: Context, private val additionalPackages: Collection<String>?) {

    fun getDescription(threadName: String?, t: Throwable?): String {
        if (t == null) return "Unknown exception {$threadName}"
        var cause: Throwable = t
        while (cause.cause != null) cause = cause.cause!!
        val frames = cause.stackTrace
        val frame = frames.firstOrNull { f ->
            additionalPackages?.any { f.className.startsWith(it) } ?: false
        } ?: frames.firstOrNull()
        val where = if (frame == null) "" else
            " (@${frame.className.substringAfterLast('.')}:${frame.methodName}:${frame.lineNumber})"
        return "${cause.javaClass.simpleName}$where {$threadName}"
    }
}
