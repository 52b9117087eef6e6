package com.bytedance.sdk.djx.proguard2.api

import android.os.SystemClock
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposables
import io.reactivex.functions.Function
import com.bytedance.sdk.djx.utils.LG

/**
 * Adapts a request into a Function so it can be passed to Observable.flatMap; the request only runs when
 * the returned Observable is subscribed.
 */
abstract class ApiRequest<T : Any, O : Any>: Function<T, Observable<O>> {

  abstract val tag: String

  abstract fun doRequest(req: T, rst: Observer<in O>)

  fun observe(req: T):Observable<O>{
    return object : Observable<O>() {
      override fun subscribeActual(observer: Observer<in O>) {
        observer.onSubscribe(Disposables.empty())
        var start = SystemClock.elapsedRealtime()
        doRequest(req, observer)
        // The 200 ms check only measures the synchronous part of doRequest; it logs and never
        // aborts or fails the request.
        if (SystemClock.elapsedRealtime() - start > 200) {
          LG.e(tag, "request is cost too long!!")
        }
      }
    }
  }

  override fun apply(input: T): Observable<O> {
    return observe(input)
  }

  /**
   * Blocks on the pipeline result, so the caller waits for doRequest to deliver a value.
   */
  fun fetch(req: T):O{
    return Observable.just(req).flatMap(this).blockingFirst()
  }
}
