// Stand-in for the DJX short-drama SDK's internals (vendor repo only, not on Maven Central): MVP contracts.
package com.bytedance.sdk.djx.core.business.base;

import android.content.Context;

public interface BaseContract {
    interface BaseView {
        void showError();

        Context getContext();
    }

    interface BasePresenter<V extends BaseView> {
    }
}
