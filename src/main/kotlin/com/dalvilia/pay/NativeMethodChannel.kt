/*
 * Holds the Flutter channels "pay" and "pay/events" and the current event sink; configureChannel
 * must run before either lateinit channel is read, or reading throws
 * UninitializedPropertyAccessException.
 */
package com.dalvilia.pay

import android.content.Context

import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.EventChannel
import io.flutter.plugin.common.MethodChannel

object NativeMethodChannel {

    lateinit var methodChannel: MethodChannel
    lateinit var eventChannel: EventChannel
    /**
     * Null until a listener supplies a sink, and callers must handle that null.
     */
    var eventSink: EventChannel.EventSink? = null

    fun configureChannel(flutterEngine: FlutterEngine, context: Context) {
        methodChannel = MethodChannel(flutterEngine.dartExecutor, "pay")
        eventChannel = EventChannel(flutterEngine.dartExecutor, "pay/events")
    }
}
