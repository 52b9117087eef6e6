/*
 * Final class with no fields or methods beyond its implicit constructor.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.media;

public final class ConstructorMarker {
    // 这是一个标识类，无需具体实现
}
