// Stand-in for the payment SDK: keeps each request, answers unpaid.
package pay

object PayClient : ArrayList<String>() {
    fun pay(context: android.content.Context, channel: String, data: String) = add("$channel $data") && false
}
