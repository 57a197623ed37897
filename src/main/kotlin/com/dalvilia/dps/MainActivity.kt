/*
 * Connects Flutter to native payment calls. When the engine is configured it sets up the shared
 * channels in NativeMethodChannel and makes this activity the handler for both, and detaching
 * clears them again. Each payment call reads an "appPayRequest" map, turns it into a JSON string
 * and hands it to UUPayUtils with the context. The event stream keeps one sink in
 * NativeMethodChannel's shared state until it is cancelled.
 */
package com.dalvilia.dps

import android.util.Log

import com.dalvilia.pay.NativeMethodChannel
import com.dalvilia.pay.UUPayUtils

import io.flutter.embedding.android.FlutterActivity
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.EventChannel
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.MethodChannel.Result

import java.util.HashMap

import org.json.JSONObject

class MainActivity : FlutterActivity(), MethodChannel.MethodCallHandler, EventChannel.StreamHandler {

    override fun configureFlutterEngine(flutterEngine: FlutterEngine) {
        super.configureFlutterEngine(flutterEngine)
        // configureChannel must run first, since the next two lines read the channels it sets up.
        NativeMethodChannel.configureChannel(flutterEngine, context)
        NativeMethodChannel.methodChannel.setMethodCallHandler(this)
        NativeMethodChannel.eventChannel.setStreamHandler(this)
    }

    override fun detachFromFlutterEngine() {
        super.detachFromFlutterEngine()
        NativeMethodChannel.methodChannel.setMethodCallHandler(null)
        NativeMethodChannel.eventChannel.setStreamHandler(null)
    }

    private fun payCloudQuickPay(
        call: MethodCall,
        result: Result
    ) {
        // If the call has no "appPayRequest" map, !! throws before any payment starts.
        val map = call.argument<HashMap<*, *>>("appPayRequest")!!
        val jsonObject = JSONObject(map)
        Log.e("pay","pay========${jsonObject}")
        UUPayUtils.payCloudQuickPay(jsonObject.toString(), context)
        // True is sent once UUPayUtils returns; no payment outcome comes back through this result.
        result.success(true)

    }

    private fun payWX(
        call: MethodCall,
        result: Result
    ) {
        val map = call.argument<HashMap<*, *>>("appPayRequest")!!
        val jsonObject = JSONObject(map)
        Log.e("pay","pay========${jsonObject}")
        UUPayUtils.payWX(jsonObject.toString(), context)
        result.success(true)

    }

    override fun onMethodCall(call: MethodCall, result: Result) {
        // Any other method name gets notImplemented, which the Dart side sees as a missing-plugin
        // error.
        when (call.method) {
            "payWX" -> payWX(
                call,
                result
            )
            "payCloudQuickPay" -> payCloudQuickPay(
                call,
                result
            )
            else -> result.notImplemented()
        }
    }

    override fun onListen(arguments: Any?, events: EventChannel.EventSink?) {
        // Only the first non-null sink is kept; a later listen leaves the stored sink in place.
        if (NativeMethodChannel.eventSink == null && events != null) {
            NativeMethodChannel.eventSink = events
        }
    }

    override fun onCancel(arguments: Any?) {
        if (NativeMethodChannel.eventSink != null) {
            NativeMethodChannel.eventSink = null
        }
    }
}
