// Stand-in for Flutter's engine.
package io.flutter.embedding.engine

class FlutterEngine {
    val dartExecutor = Any()
}
