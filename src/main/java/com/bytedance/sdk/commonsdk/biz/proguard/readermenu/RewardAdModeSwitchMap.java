/*
 * Maps each NovRewardAdMode ordinal to a small case number for a switch: MODE_SDK gives 1,
 * MODE_CUSTOM gives 2, and any other mode keeps the default 0. The array length follows values(),
 * so an added mode cannot index out of bounds.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.readermenu;

import com.bytedance.sdk.nov.api.params.NovReaderConfig;

/**
 * 激励视频模式的序号映射表
 */
public final class RewardAdModeSwitchMap {

    public static final int[] $SwitchMap$com$bytedance$sdk$nov$api$params$NovReaderConfig$NovRewardAdMode = new int[NovReaderConfig.NovRewardAdMode.values().length];

    static {
        $SwitchMap$com$bytedance$sdk$nov$api$params$NovReaderConfig$NovRewardAdMode[NovReaderConfig.NovRewardAdMode.MODE_SDK.ordinal()] = 1;
        $SwitchMap$com$bytedance$sdk$nov$api$params$NovReaderConfig$NovRewardAdMode[NovReaderConfig.NovRewardAdMode.MODE_CUSTOM.ordinal()] = 2;
    }

}
