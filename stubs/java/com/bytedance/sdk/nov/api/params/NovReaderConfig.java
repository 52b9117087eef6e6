// Stand-in for the Nov (novel) SDK (ByteDance vendor repo only, not on Maven Central): reader
// settings the host passes.
package com.bytedance.sdk.nov.api.params;

public class NovReaderConfig {
    public NovPageTurnMode defaultPageTurnMode;
    public Float defaultTextSize;

    public enum NovPageTurnMode { TURN_LEFT_RIGHT_SIMULATE, TURN_LEFT_RIGHT_SLIP, TURN_LEFT_RIGHT_TRANSLATE, TURN_UP_DOWN }

    public enum NovRewardAdMode { MODE_SDK, MODE_CUSTOM }
}
