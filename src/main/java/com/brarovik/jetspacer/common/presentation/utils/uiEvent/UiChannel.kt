/*
 * Shared rendezvous channel passing snackbar events from caller coroutines to a collector of
 * events.
 */
package com.brarovik.jetspacer.common.presentation.utils.uiEvent

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

object UiChannel {
    /**
     * No buffer: send suspends until a collector receives, and each event reaches only one
     * collector.
     */
    private val channel = Channel<UIEvent>(capacity = Channel.RENDEZVOUS)
    val events = channel.receiveAsFlow()

    fun pushUiEvent(snackbar: UIEvent.ShowSnackbar, coroutineScope: CoroutineScope) {
        // Launching keeps the caller from suspending.
        coroutineScope.launch {
            channel.send(snackbar)
        }
    }
}
