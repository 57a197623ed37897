/*
 * Passes the payment string to PayClient.pay under the channel name "wx" or "cloudQuickPay".
 */
package com.dalvilia.pay

import android.content.Context

import pay.PayClient

object UUPayUtils {

    fun payWX(payData: String, context: Context) = PayClient.pay(context, "wx", payData)

    fun payCloudQuickPay(payData: String, context: Context) = PayClient.pay(context, "cloudQuickPay", payData)
}
