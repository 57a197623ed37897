/*
 * Starts MainActivity under Robolectric and drives its registered "pay" handler with three calls,
 * then drives listen, cancel and detach.
 */
package com.dalvilia.dps

import com.dalvilia.pay.NativeMethodChannel

import io.flutter.plugin.common.EventChannel
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel.Result

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

import pay.PayClient

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Test
    fun runsEachJob() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val result = Result()
        listOf("payWX", "payCloudQuickPay", "refund").forEach {
            NativeMethodChannel.methodChannel.handler!!.onMethodCall(MethodCall(it, mapOf("appPayRequest" to hashMapOf("id" to 7))), result)
        }
        // The expected list is Result's replies followed by PayClient's recorded requests. The two
        // pay calls reply true, and "refund" replies notImplemented. Each request shows the map
        // argument as JSON text.
        assertEquals(listOf(true, true, "notImplemented", "wx {\"id\":7}", "cloudQuickPay {\"id\":7}"), result + PayClient)
        val sink = EventChannel.EventSink()
        activity.onListen(null, sink)
        // onListen must store the very sink it was given.
        assertEquals(sink, NativeMethodChannel.eventSink)
        activity.onCancel(null)
        activity.detachFromFlutterEngine()
        // The elvis makes this pass only when both the sink and the method handler are null.
        assertEquals(null, NativeMethodChannel.eventSink ?: NativeMethodChannel.methodChannel.handler)
    }
}
