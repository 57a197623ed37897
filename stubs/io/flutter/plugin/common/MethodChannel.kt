// Stand-in for Flutter's channels; Result keeps Dart's replies.
package io.flutter.plugin.common

class MethodCall(val method: String, val arguments: Map<String, Any>) { fun <T> argument(key: String) = arguments[key] as T? }

class MethodChannel(messenger: Any, name: String) {
    var handler: MethodCallHandler? = null
    /**
     * This stub only stores the handler, so tests can call it directly. Flutter registers it with
     * the messenger.
     */
    fun setMethodCallHandler(handler: MethodCallHandler?) { this.handler = handler }
    interface MethodCallHandler { fun onMethodCall(call: MethodCall, result: Result) }
    /**
     * In Flutter, Result is an interface. Here it is a list that records replies and has no error
     * method.
     */
    class Result : ArrayList<Any?>() {
        fun success(result: Any?) = add(result)
        fun notImplemented() = add("notImplemented")
    }
}

class EventChannel(messenger: Any, name: String) {
    /**
     * This stub ignores the handler. Flutter registers it, so Dart listening triggers onListen.
     */
    fun setStreamHandler(handler: StreamHandler?) {}
    interface StreamHandler { fun onListen(arguments: Any?, events: EventSink?); fun onCancel(arguments: Any?) }
    /**
     * In Flutter, EventSink is an interface with success, error and endOfStream. Here it is an
     * empty class.
     */
    class EventSink
}
