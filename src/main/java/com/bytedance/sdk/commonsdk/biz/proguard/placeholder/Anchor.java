/*
 * Empty final class with no members or state; it can't be subclassed.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.placeholder;

public final class Anchor {

}
