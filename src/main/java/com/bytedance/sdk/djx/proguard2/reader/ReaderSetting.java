package com.bytedance.sdk.djx.proguard2.reader;

/**
 * Reader settings handed to EventReporter.prepare.
 */
public class ReaderSetting {
}
