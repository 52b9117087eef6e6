/*
 * Pairs the home screen's presenter and view. The presenter loads stories, switches category and
 * refreshes, and it sends categories, story lists, appended pages and loading state back through
 * the view's methods.
 */
package com.bytedance.sdk.djx.proguard2.home;

import org.jetbrains.annotations.Nullable;
import com.bytedance.sdk.djx.core.business.base.BaseContract;
import com.bytedance.sdk.nov.api.model.NovCategory;
import com.bytedance.sdk.nov.api.model.NovStory;

import java.util.List;

public interface StoryContract {
    public interface HomeContractPresenter extends BaseContract.BasePresenter<HomeContractView> {
        
        void loadStories();

        void selectCategory(@Nullable NovCategory category);
        void refresh(boolean showLoading);
    }


    public interface HomeContractView extends BaseContract.BaseView {

        void showCategories(@Nullable List<NovCategory> categories);

        void showStories(boolean init, @Nullable List<NovStory> stories);

        void appendStories(@Nullable List<NovStory> stories);

        void showLoading(boolean loading);

    }

}
