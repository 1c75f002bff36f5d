/*
 * The condition is checked before every round, so one that already holds returns at once;
 * otherwise each 10 ms round runs the main thread's due tasks, and check throws
 * IllegalStateException once 10 s have passed.
 */
package com.brarovik.jetspacer

import org.robolectric.shadows.ShadowLooper

/**
 * Runs the main looper's due work until condition holds (10 s at most): answers fetched on the IO
 * threads resume on the main thread only when its looper runs.
 */
fun awaitMain(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "not reached within 10 s" }
        Thread.sleep(10)
        ShadowLooper.idleMainLooper()
    }
}
