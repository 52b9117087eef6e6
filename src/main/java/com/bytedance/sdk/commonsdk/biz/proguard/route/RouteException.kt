/*
 * FRoute throws this when route arguments are invalid or an interceptor rejects a route.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.route

class RouteException(message: String) : RuntimeException(message)
