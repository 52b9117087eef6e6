/*
 * FRoute throws this when no registered route path matches the URL's path.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.route

class RouteNotFoundException(message: String) : RuntimeException(message)
