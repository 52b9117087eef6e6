package com.bytedance.sdk.commonsdk.biz.proguard.z1

import vallelio.app.cone.http.BaseResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import okhttp3.sse.EventSource
import okhttp3.sse.EventSourceListener
import okhttp3.sse.EventSources
import com.bytedance.sdk.commonsdk.biz.proguard.payout.PaymentStatus
import com.bytedance.sdk.commonsdk.biz.proguard.platform.GsonHolder
import com.google.gson.reflect.TypeToken
import com.bytedance.sdk.commonsdk.biz.proguard.log.Logger
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/**
 *
 * 支付成功会话
 *
 */
class PaymentWaiter {

    /**
     * The 120-second read timeout keeps the server-sent-event stream open while waiting; a shorter
     * one would fail the wait before the server pushes a result.
     */
    val client: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(10, TimeUnit.SECONDS)
        .writeTimeout(5, TimeUnit.SECONDS)
        .readTimeout(120, TimeUnit.SECONDS)
        .addInterceptor(AuthInterceptor())
        .retryOnConnectionFailure(true)
        .build()

    val eventSourceFactory = EventSources.createFactory(client)

    private val baseUrl = "https://api.service.example"

    fun waitPayResult(orderId: String): SSEResult<PaymentStatus> {
        val request = Request.Builder()
            .url("$baseUrl/api/payment/waitPayResult/$orderId")
            .get()
            .build()
        // Starts as UNPAID and changes only once, to PAID or CANCELLED; collectors see the latest
        // state.
        val result = MutableStateFlow(PaymentStatus.UNPAID)
        val eventSource = eventSourceFactory.newEventSource(
            request,
            object : EventSourceListener() {
                override fun onOpen(eventSource: EventSource, response: Response) {
                    Logger.log(TAG, "onOpen: ")
                }

                override fun onEvent(eventSource: EventSource, id: String?, type: String?, data: String) {
                    Logger.log(TAG, "onEvent: id=$id, type=$type, data=$data")
                    // Each event's data must be a JSON BaseResult wrapping a PaymentStatus;
                    // malformed data throws here inside the listener.
                    val entity = GsonHolder.gson.fromJson<BaseResult<PaymentStatus>>(data, object : TypeToken<BaseResult<PaymentStatus>>() {}.type)
                    when (entity.result) {
                        // UNPAID events are ignored, so the stream stays open and keeps waiting.
                        PaymentStatus.UNPAID -> {

                        }

                        PaymentStatus.PAID -> {
                            // Cancels the stream before publishing, so no later event can
                            // overwrite the final status.
                            eventSource.cancel()
                            result.value = PaymentStatus.PAID
                        }

                        PaymentStatus.CANCELLED -> {
                            eventSource.cancel()
                            result.value = PaymentStatus.CANCELLED
                        }
                    }
                }

                override fun onClosed(eventSource: EventSource) {
                    Logger.log(TAG, "onClosed: ")
                }

                // Failure is only logged; the result flow stays at its last value, so callers need
                // their own timeout.
                override fun onFailure(eventSource: EventSource, t: Throwable?, response: Response?) {
                    Logger.log(TAG, "onFailure: ${t?.message}")
                }

            }
        )
        // The caller must call cancel when it stops waiting, or the connection stays open until
        // the server closes it.
        return SSEResult(
            cancel = eventSource::cancel,
            result = result
        )
    }

    data class SSEResult<T>(
        val cancel: () -> Unit,
        val result: Flow<T>
    )

    private companion object {
        const val TAG = "ApiSSE"
    }
}
