// Stand-in for the DJX short-drama SDK's internals (vendor repo only, not on Maven Central): the MVP fragment base. Plain:
// onCreate binds the presenter and calls initData, onCreateView inflates getLayoutId() and calls
// initView, onViewCreated calls processLogic; resume/pause are show/hide.
package com.bytedance.sdk.djx.core.business.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.fragment.app.Fragment;

@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class FragMvpProxy extends Fragment {
    protected BaseContract.BasePresenter mPresenter;
    private View root;

    protected abstract BaseContract.BasePresenter bindPresenter();

    protected abstract Object getLayoutId();

    protected abstract void initData(Bundle savedInstanceState);

    protected abstract void initView(View view);

    protected void processLogic() { }

    protected void onFragmentShow() { }

    protected void onFragmentHide() { }

    public void refresh() { }

    public void scrollToTop() { }

    public Activity getMyActivity() {
        return getActivity();
    }

    public View findById(int id) {
        return root == null ? null : root.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = bindPresenter();
        if (mPresenter instanceof PresenterAbstract && this instanceof BaseContract.BaseView) {
            ((PresenterAbstract) mPresenter).mView = (BaseContract.BaseView) this;
        }
        initData(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        root = inflater.inflate((Integer) getLayoutId(), container, false);
        initView(root);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        processLogic();
    }

    @Override
    public void onResume() {
        super.onResume();
        onFragmentShow();
    }

    @Override
    public void onPause() {
        super.onPause();
        onFragmentHide();
    }
}
