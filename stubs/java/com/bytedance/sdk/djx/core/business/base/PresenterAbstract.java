// Stand-in for the DJX short-drama SDK's internals (vendor repo only, not on Maven Central): presenter base; FragMvpProxy
// sets mView.
package com.bytedance.sdk.djx.core.business.base;

public abstract class PresenterAbstract<V extends BaseContract.BaseView> implements BaseContract.BasePresenter<V> {
    protected V mView;
}
