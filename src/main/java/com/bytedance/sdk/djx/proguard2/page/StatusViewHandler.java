/*
 * Decides for each PageUpdate whether its PageContainerView shows the page, a loading indicator or
 * an error message. The loading and error views are created on first need and cached in the
 * container's view tags under loadingTagId and errorTagId. After that they are only switched
 * between VISIBLE and GONE. createLoadingView, createErrorView, onLoadingShown and onErrorShown
 * can be overridden to change their look.
 */
package com.bytedance.sdk.djx.proguard2.page;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.sdk.commonsdk.biz.proguard.display.WindowUtils2;
import com.bytedance.sdk.commonsdk.biz.proguard.reader.PageContainerView;
import com.bytedance.sdk.djx.proguard2.api.StatusHandler;
import com.bytedance.sdk.djx.proguard2.client.ApiClient;
import com.bytedance.sdk.djx.proguard2.model.PageData;
import com.bytedance.sdk.djx.proguard2.model.PageUpdate;
import com.bytedance.sdk.nov.novsdk_core.R;

public class StatusViewHandler implements StatusHandler {

    protected ApiClient callback;

    @Override
    public void onPageUpdate( PageUpdate update) {
        this.applyPage(update.getContainer(), update.getPageData());
    }

    @Override
    public void bind(ApiClient host) {
        this.callback = host;
        onAttached();
    }

    public void onAttached() {

    }

    private void applyPage(PageContainerView container, @Nullable PageData pageData) {
        // A null page clears the container's page data and leaves any status view in its current
        // state.
        if (pageData == null) {
            container.setPageData(null);
            return;
        }
        // An error stored under "key_reader_error_throwable" takes priority over the empty check,
        // so a failed page shows the error even without decorations; both status cases clear the
        // container's page data.
        Object error = pageData.getExtra("key_reader_error_throwable");
        if (error instanceof Throwable) {
            this.showError(container, (Throwable) error);
            container.setPageData(null);
        } else if (pageData.getDecorations().isEmpty()) {
            this.showLoading(container);
            container.setPageData(null);
        } else {
            // A page with decorations is shown and both status views hidden.
            container.setPageData(pageData);
            this.clearStatusViews(container);
        }
    }

    private void clearStatusViews(PageContainerView container) {
        Object errorView = container.getTag(errorTagId);
        if (errorView instanceof View) {
            ((View) errorView).setVisibility(View.GONE);
        }
        Object loadingView = container.getTag(loadingTagId);
        if (loadingView instanceof View) {
            ((View) loadingView).setVisibility(View.GONE);
        }
    }


    private void showLoading(PageContainerView container) {
        // The error view is hidden first so only the loading view is visible.
        Object errorView = container.getTag(errorTagId);
        if (errorView instanceof View) {
            ((View) errorView).setVisibility(View.GONE);
        }
        Object loadingView = container.getTag(loadingTagId);
        if (loadingView instanceof View) {
            View view = (View) loadingView;
            // onLoadingShown runs before the view is made visible or attached, on both the cached
            // and the new path.
            this.onLoadingShown(view);
            view.setVisibility(View.VISIBLE);
        } else {
            View view = this.createLoadingView(container);
            this.onLoadingShown(view);
            // createLoadingView already adds its view to the container, and adding a view that
            // already has a parent throws, so the view is added only if it is not a child yet.
            if (container.indexOfChild(view) == -1) {
                container.addView(view);
            }
            // Caching the view on the container's tag makes later calls reuse it instead of
            // creating another.
            container.setTag(loadingTagId, view);
        }
    }

    @NonNull
    public View createLoadingView(PageContainerView container) {
        View loadingView;
        ProgressBar progressBar = new ProgressBar(container.getContext());
        int size = WindowUtils2.dpToPx(container.getContext(), 100);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(size, size);
        layoutParams.gravity = Gravity.CENTER;
        container.addView(progressBar, layoutParams);
        loadingView = progressBar;
        return loadingView;
    }

    public void onLoadingShown(View view) {

    }

    private void showError(PageContainerView container,  @NonNull Throwable error) {
        Object loadingView = container.getTag(loadingTagId);
        if (loadingView instanceof View) {
            ((View) loadingView).setVisibility(View.GONE);
        }
        Object errorView = container.getTag(errorTagId);
        if (errorView instanceof View) {
            View view = (View) errorView;
            // A reused error view keeps the text from the error that created it; only onErrorShown
            // receives the new throwable.
            this.onErrorShown(view, error);
            view.setVisibility(View.VISIBLE);
        } else {
            View view = this.createErrorView(container, error);
            this.onErrorShown(view, error);
            if (container.indexOfChild(view) == -1) {
                container.addView(view);
            }
            container.setTag(errorTagId, view);
        }
    }

    @NonNull
    public  View createErrorView(PageContainerView container, @NonNull  Throwable error) {
        TextView errorView = new TextView(container.getContext());
        // setTextSize reads sp by default, so the pixel value from spToPx is given an explicit px unit.
        errorView.setTextSize(TypedValue.COMPLEX_UNIT_PX, WindowUtils2.spToPx(container.getContext(), 15.0F));
        errorView.setText(error.getMessage());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        container.addView(errorView, params);
        return errorView;
    }

    public void onErrorShown(View view, Throwable throwable) {

    }

    /**
     * Resource ids used only as tag keys on the container to find the cached status views.
     */
    private static final int loadingTagId = R.id.N4;
    private static final int errorTagId = R.id.K4;
}
