/*
 * A base for reader menu dialogs that reads the reader's settings, chapter index and book title
 * through the ApiClient. On each change it writes ReaderConfig, broadcasts a local action for the
 * reader view, and then lets the subclass refresh its panel.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.view.Window;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bytedance.sdk.djx.proguard2.client.ApiClient;
import com.bytedance.sdk.djx.proguard2.config.ReaderConfig;
import com.bytedance.sdk.djx.proguard2.model.PageData;

/**
 * Base of the reader's menu: a full-window dialog over the reader that reads and changes the reader's
 * settings; a change is written to the config and broadcast to the reader view, which lays out or repaints.
 */
public abstract class BaseReaderDialog extends Dialog {
    protected final ApiClient apiClient;

    public BaseReaderDialog(Activity activity, ApiClient apiClient) {
        // Uses a translucent theme without a title bar; the activity is also set as the dialog's
        // owner.
        super(activity, android.R.style.Theme_Translucent_NoTitleBar);
        this.apiClient = apiClient;
        setOwnerActivity(activity);
        // getLayoutId runs here, inside the base constructor and before a subclass's fields are
        // initialised, so it must not depend on those fields.
        setContentView(getLayoutId());
    }

    public abstract int getLayoutId();

    public abstract void onThemeChanged();

    public abstract void refreshPanelState();

    private ReaderConfig config() {
        return apiClient.getReaderConfig();
    }

    /**
     * The broadcast stays inside the process through LocalBroadcastManager.
     */
    private void notifyReader(String action) {
        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(new Intent(action));
    }

    public String getBookTitle() {
        return apiClient.getBookInfoProvider().getBookData().getTitle();
    }

    public int getThemeMode() {
        return config().getTheme();
    }

    /**
     * Writes the config first, then broadcasts, then calls onThemeChanged, so the panel already
     * reads the new theme.
     */
    public void setThemeMode(int mode) {
        config().setTheme(mode);
        notifyReader("reader_lib_theme_changed");
        onThemeChanged();
    }

    public int getLastThemeMode() {
        return config().getLastTheme();
    }

    public int getSizeLevel() {
        return config().getSizeLevel();
    }

    /**
     * Follows the same order as setThemeMode, with refreshPanelState as the subclass hook.
     */
    public void setSizeLevel(int level) {
        config().setSizeLevel(level);
        notifyReader("reader_lib_action_text_size_changed");
        refreshPanelState();
    }

    public void updateWindowStyle() {
        Window window = getWindow();
        if (window == null) return;
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // ColorDrawable(0) is fully transparent, so the reader shows around the panel.
        window.setBackgroundDrawable(new ColorDrawable(0));
    }

    public int getTextColor() {
        return config().getTextColor();
    }

    public int getBackgroundColor() {
        return config().getBackgroundColor();
    }

    /** The position of the chapter being read in the chapter list. */
    public int getCurrentChapter() {
        PageData page = apiClient.getController().getCurrentPageData();
        // Returns 0 when no page is loaded; a negative index from the provider also becomes 0.
        return page == null ? 0 : Math.max(0, apiClient.getIndexProvider().indexOfId(page.getChapterId()));
    }

    public int getChapterCount() {
        return apiClient.getIndexProvider().getCount();
    }

    public String getChapterTitle(int position) {
        return apiClient.getIndexProvider().getItem(position).getName();
    }

    public void changeFontSize(boolean increase) {
        int step = config().getFontSizeStep();
        // Moves one step from the current size; for example, 18 with step 2 gives 20 or 16. The
        // panel is not refreshed here.
        config().setFontSize(config().getFontSize() + (increase ? step : -step));
        notifyReader("reader_lib_action_text_size_changed");
    }

    public boolean isNightMode() {
        return config().isNightMode();
    }

    public void setNightMode(boolean night) {
        // Turning night on switches to theme 5; turning it off restores the last theme. Both go
        // through setThemeMode.
        setThemeMode(night ? 5 : getLastThemeMode());
    }
}
