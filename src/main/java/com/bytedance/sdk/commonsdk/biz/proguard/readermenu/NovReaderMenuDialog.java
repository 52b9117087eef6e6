/*
 * Builds and runs a reader toolbar dialog with three areas: a top bar, a bottom bar holding a
 * chapter seek bar and previous/next buttons, and a settings panel for font size, brightness, size
 * level and five numbered theme modes. The constructor finds the three panels, wires their
 * listeners and themes everything once through applyTheme, then attaches an optional custom view,
 * so the panels must be found before any binding or theming runs. Theme-dependent colours and
 * drawables are chosen by switching on getThemeMode, and applyTheme re-applies all of them
 * whenever the mode changes. Chapter seeking is debounced through an RxJava timer, and the
 * favourite request reports back through a main-looper handler that hides the favourite view. Six
 * callback methods with empty bodies are invoked at the points where the user acts.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.readermenu;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;

import com.bytedance.sdk.commonsdk.biz.proguard.dialog.BaseReaderDialog;
import com.bytedance.sdk.commonsdk.biz.proguard.display.Logger;
import com.bytedance.sdk.commonsdk.biz.proguard.display.WindowUtils2;
import com.bytedance.sdk.djx.core.util.ToastUtil;
import com.bytedance.sdk.djx.model.DJXError;
import com.bytedance.sdk.djx.net.api.BaseRsp;
import com.bytedance.sdk.djx.net.api.IApiCallback;
import com.bytedance.sdk.djx.proguard2.api.NovActionApi;
import com.bytedance.sdk.djx.proguard2.z.BookData;
import com.bytedance.sdk.djx.proguard2.config.ReaderConfig;
import com.bytedance.sdk.djx.proguard2.client.ApiClient;
import com.bytedance.sdk.djx.proguard2.p.NovBookData;
import com.bytedance.sdk.djx.utils.HostContext;
import com.bytedance.sdk.djx.utils.LG;
import com.bytedance.sdk.djx.utils.WeakHandler;
import com.bytedance.sdk.nov.api.widget.AbsNovMenuDialogView;
import com.bytedance.sdk.nov.novsdk_core.R;

import java.util.Locale;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import java.util.concurrent.TimeUnit;

/**
 * 阅读器工具栏布局
 */
public class NovReaderMenuDialog extends BaseReaderDialog implements WeakHandler.IHandler {

    // dialog
    private static final int ANIMATION_ENTER = R.anim.r0;
    /**
     * Optional caller-supplied view set by attachCustomView; when non-null it is re-themed in
     * applyTheme and told about show and dismiss, and it stays null when the view passed in is not
     * an AbsNovMenuDialogView.
     */
    public AbsNovMenuDialogView menuView = null;

    /**
     * Found in the constructor and read by applyTheme, updateThemeSelection, updateSelectedButtons
     * and bindSettingsControls, so it must be assigned before any of them runs.
     */
    public final ViewGroup settingsPanel;
    /**
     * Both bars are found once in the constructor and recoloured by applyTheme; the bottom bar
     * also holds the chapter seek bar and the chapter navigation buttons.
     */
    public final ViewGroup topBar;
    public final ViewGroup bottomBar;
    /**
     * Assigned in bindProgressControls; the delayed task in updateChapterProgress and the
     * previous/next buttons move it, and every change to its progress re-enters the listener set
     * there.
     */
    public SeekBar chapterSeekBar;

    // data
    public final BookData book;

    /**
     * Delivers message 1 from the favourite callback to handleMsg on the main looper, so the view
     * change runs on the UI thread whatever thread the callback arrives on.
     */
    public final Handler handler = new WeakHandler(Looper.getMainLooper(), this);
    /**
     * Pending delayed chapter update; updateChapterProgress disposes it before scheduling a new
     * one, so only the latest seek position within a 200 ms window is applied.
     */
    public Disposable progressSubscription;
    /**
     * Favourite view in the top bar; hidden when the story is already a favourite or after a
     * successful favourite request, and given a click listener only when book is a NovBookData.
     */
    public TextView titleView;

    /**
     * Order matters: book is read by bindTopBar, settingsPanel by bindSettingsControls, and
     * applyTheme touches all three panels, so the lookups precede the binding and theming. The
     * custom view is attached last, so the first applyTheme pass does not re-theme it.
     */
    public NovReaderMenuDialog(@NonNull Activity context, ApiClient coreController, View customView) {
        super(context, coreController);
        this.book = coreController.getBookInfoProvider().getBookData();
        topBar = findViewById(R.id.T2);
        bindTopBar(topBar);
        bottomBar = findViewById(R.id.R2);
        settingsPanel = findViewById(R.id.u5);
        bindBottomBarClicks(bottomBar);
        bindProgressControls(bottomBar);
        bindSettingsControls();

        applyTheme();
        refreshPanelState();
        attachCustomView(customView);

        // Tapping this view closes the dialog through WindowUtils2.dismissSafely.
        View space = findViewById(R.id.P2);
        space.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WindowUtils2.dismissSafely(NovReaderMenuDialog.this);
            }
        });
    }

    /**
     * Called by the catalog button after the click is logged; its body here is empty.
     */
    public void onCatalogClick(View v) {
    }

    /**
     * Called by the c1 button after the theme mode is switched and before applyTheme runs: false
     * when switching into mode 5, true when switching back out of it.
     */
    public void onCatalogToggle(boolean isSwitchToCatalog) {
    }

    /**
     * Called by the theme listeners only when the chosen mode differs from the current one, after
     * setThemeMode has run.
     */
    public void onModeChanged(int mode) {
    }

    /**
     * Called by the previous (true) and next (false) chapter buttons after they try to move the
     * seek bar, even when the move was out of range and nothing moved.
     */
    public void onChapterNav(boolean pre) {
    }

    /**
     * Called by the font buttons after changeFontSize: true from the increase button, false from
     * the decrease button.
     */
    public void onSettingChanged(boolean isIncrease) {
    }

    /**
     * Called with true when the user starts dragging the chapter seek bar and false when the drag
     * ends.
     */
    public void onSeekTracking(boolean start) {
    }

    // =====================================================================
    // UI 初始化
    // =====================================================================

    /**
     * 绑定顶部工具栏
     */
    public void bindTopBar(ViewGroup topBar) {
        // The back button and the title text both route to onBackPressed, which dismisses the
        // dialog and forwards the back press to the owning activity.
        View backBtn = topBar.findViewById(R.id.u0);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        TextView titleTv = topBar.findViewById(R.id.z0);
        // The title is set once at bind time from getBookTitle and is not refreshed afterwards.
        titleTv.setText(getBookTitle());
        titleTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        titleView = topBar.findViewById(R.id.k0);
        // Only a NovBookData exposes the story's favourite flag; for other book types titleView
        // keeps its layout visibility and gets no listener.
        if (book instanceof NovBookData) {
            titleView.setVisibility(((NovBookData) book).getStory().isFavorite() ? View.GONE : View.VISIBLE);

            titleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends the favourite request for this book id; on success the local story
                    // flag is also set, so the next bind of this dialog hides titleView from the
                    // flag alone.
                    NovActionApi.INSTANCE.setFavorite(book.getBookId(), true, new IApiCallback<BaseRsp>() {
                        @Override
                        public void onApiSuccess(BaseRsp data) {
                            handleSuccess(data);
                        }

                        @Override
                        public void onApiFailure(DJXError error, @Nullable BaseRsp data) {
                            handleFailure(error, data);
                        }

                        private void handleSuccess(BaseRsp data) {
                            ToastUtil.show(HostContext.getContext(), "收藏成功");
                            ((NovBookData) book).getStory().setFavorite(true);
                            // Message 1 is handled in handleMsg, which hides titleView on the main
                            // looper.
                            handler.sendEmptyMessage(1);
                        }

                        private void handleFailure(DJXError error, @Nullable BaseRsp data) {
                            // On failure titleView stays visible, so the user can tap it again to
                            // retry.
                            ToastUtil.show(HostContext.getContext(), "收藏失败，请稍后重试");
                            LG.w("NovReaderMenuDialog", "book shelf fail, msg=" + error.msg);
                        }
                    });
                }
            });
        }
    }

    /**
     * 绑定底部工具栏
     */
    public void bindBottomBarClicks(ViewGroup bottomBar) {
        TextView catalogTv = bottomBar.findViewById(R.id.I0);
        catalogTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.operationInfo("点击目录按钮");
                onCatalogClick(v);
            }
        });
        // Opens the settings panel with its cached enter animation.
        TextView settingTv = bottomBar.findViewById(R.id.t5);
        settingTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.operationInfo("点击设置按钮");
                showSettingsPanel(v, bottomBar);
            }
        });
        // Found on the whole dialog, not inside bottomBar. A tap switches into mode 5 or back out
        // of it: from mode 2, one tap sets mode 5 and calls onCatalogToggle(false); the next tap
        // restores whatever getLastThemeMode reports and calls onCatalogToggle(true). applyTheme
        // then repaints every panel for the new mode.
        View baseTv = findViewById(R.id.c1);
        baseTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int preMode = getThemeMode();
                if (preMode == 5) {
                    setThemeMode(getLastThemeMode());
                    onCatalogToggle(true);
                } else {
                    setThemeMode(5);
                    onCatalogToggle(false);
                }
                applyTheme();
            }
        });
    }

    /**
     * Returns a listener that sets size level index; a click on the level already active does
     * nothing. bindSettingsControls binds levels 1 to 4 to the buttons m4, n4, o4 and p4.
     */
    public View.OnClickListener createModeClickListener(final int index) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (index == getSizeLevel()) {
                    return;
                }
                setSizeLevel(index);
            }
        };
    }

    /**
     * Same pattern for theme modes 1 to 5; setThemeMode and onModeChanged run only on a real
     * change of mode.
     */
    public View.OnClickListener createThemeClickListener(final int index) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (index == getThemeMode()) {
                    return;
                }
                setThemeMode(index);
                onModeChanged(index);
            }
        };
    }

    // =====================================================================
    // UI 更新
    // =====================================================================

    /**
     * 更新UI到当前模式（主题）
     */
    public void applyTheme() {
        // Repaints every themed view for the current mode; it runs from the constructor, from the
        // c1 toggle and from onThemeChanged. Top bar, split line and settings panel share the
        // background colour, while the bottom bar labels use getBottomBarColor.
        updateWindowStyle();

        int textColor = getTextColor();
        int backgroundColor = getBackgroundColor();
        int themeBackgroudColor = getBottomBarColor();
        View splitLine = bottomBar.findViewById(R.id.Q2);

        topBar.setBackgroundColor(backgroundColor);
        splitLine.setBackgroundColor(backgroundColor);
        settingsPanel.setBackgroundColor(backgroundColor);

        setTextColorById(topBar, R.id.z0, textColor);
        setTextColorById(topBar, R.id.k0, textColor);
        updateTopIcons(topBar);

        setTextColorById(bottomBar, R.id.I0, themeBackgroudColor);
        setTextColorById(bottomBar, R.id.c1, themeBackgroudColor);
        setTextColorById(bottomBar, R.id.t5, themeBackgroudColor);

        updateBottomIcons(bottomBar);

        setTextColorById(settingsPanel, R.id.X4, textColor);
        setTextColorById(settingsPanel, R.id.e6, textColor);
        setTextColorById(settingsPanel, R.id.v0, textColor);

        setTextColorById(settingsPanel, R.id.l4, textColor);
        setTextColorById(settingsPanel, R.id.m4, textColor);
        setTextColorById(settingsPanel, R.id.n4, textColor);
        setTextColorById(settingsPanel, R.id.o4, textColor);
        setTextColorById(settingsPanel, R.id.p4, textColor);

        setTextColorById(settingsPanel, R.id.G1, textColor);
        // G2 is filled with textColor as its background rather than given it as a text colour.
        setBackgroundById(settingsPanel, R.id.G2, textColor);

        SeekBar brightnessSeekBar = settingsPanel.findViewById(R.id.q5);
        // The bounds are saved before the swap and copied onto the newly loaded drawable, so the
        // track keeps the size the seek bar already laid out.
        Rect progressBounds = brightnessSeekBar.getProgressDrawable().getBounds();
        brightnessSeekBar.setThumb(getThumbDrawable());
        brightnessSeekBar.setProgressDrawable(getProgressDrawable());
        brightnessSeekBar.getProgressDrawable().setBounds(progressBounds);

        updateHeaderTheme(settingsPanel);

        int panelColor = getPanelColor();
        ImageView fontMinBtn = settingsPanel.findViewById(R.id.d6);
        ImageView fontAddBtn = settingsPanel.findViewById(R.id.f6);
        // Alpha 255 makes both button backgrounds fully opaque; tintBackground changes nothing
        // when a background is not a GradientDrawable.
        tintBackground(fontMinBtn, 255, panelColor);
        tintBackground(fontAddBtn, 255, panelColor);
        // tintButton wraps these icons in enabled/disabled state lists, so the enabled flag set by
        // updateFontButtons picks which image shows.
        tintButton(fontMinBtn, textColor);
        tintButton(fontAddBtn, textColor);

        // This local shadows the chapterSeekBar field but refers to the same view, since both are
        // looked up as R.id.m5 in bottomBar.
        SeekBar chapterSeekBar = bottomBar.findViewById(R.id.m5);
        Rect chapterProgressBounds = chapterSeekBar.getProgressDrawable().getBounds();
        chapterSeekBar.setThumb(getThumbDrawable());
        chapterSeekBar.setProgressDrawable(getProgressDrawable());
        chapterSeekBar.getProgressDrawable().setBounds(chapterProgressBounds);

        // Selection markers are recomputed after the colours so the selected theme and size
        // buttons match the new mode.
        updateThemeSelection();
        updateSelectedButtons();

        // Tints the top compound drawable of each TextView in B0; mutate() gives each drawable its
        // own state so the tint does not spread to other users of the same resource. Children that
        // are not TextViews or have no top drawable are skipped.
        ViewGroup categoryContainer = findViewById(R.id.B0);
        for (int i = 0; i < categoryContainer.getChildCount(); i++) {
            View category = categoryContainer.getChildAt(i);
            if (!(category instanceof TextView)) {
                continue;
            }
            TextView tv = (TextView) category;
            Drawable drawableTop = tv.getCompoundDrawables()[1];
            if (drawableTop == null) {
                continue;
            }
            Drawable wrapped = DrawableCompat.wrap(drawableTop.mutate());
            DrawableCompat.setTint(wrapped, textColor);
            tv.setCompoundDrawablesWithIntrinsicBounds(null, wrapped, null, null);
        }

        // menuView is still null during the constructor's call, because attachCustomView runs
        // after it.
        if (menuView != null) {
            menuView.updateByTheme(backgroundColor);
        }
    }

    /**
     * Marks exactly one child of n6 as selected, the one whose id matches the mode; mode 1 and any
     * mode outside 1 to 5 both select o6. Example: mode 3 picks m6, so m6 is selected and every
     * other child is cleared.
     */
    public void updateThemeSelection() {
        int checkedId = R.id.o6;
        switch (getThemeMode()) {
            case 4:
                checkedId = R.id.l6;
                break;
            case 3:
                checkedId = R.id.m6;
                break;
            case 2:
                checkedId = R.id.p6;
                break;
            case 5:
                checkedId = R.id.k6;
                break;
            case 1:
                checkedId = R.id.o6;
        }

        ViewGroup colorGroup = settingsPanel.findViewById(R.id.n6);
        for (int i = 0; i < colorGroup.getChildCount(); i++) {
            View colorView = colorGroup.getChildAt(i);
            colorView.setSelected(colorView.getId() == checkedId);
        }
    }

    /**
     * Size levels 1 to 4 map to m4 to p4, and any other level falls back to m4. When the config
     * reports the size level locked, every child of k4 is disabled and drawn at half opacity. Each
     * child's background is also reset to the theme's selected-background drawable, so theme
     * changes restyle these buttons too.
     */
    public void updateSelectedButtons() {
        int selectedId = R.id.m4;
        switch (apiClient.getReaderConfig().getSizeLevel()) {
            case 1:
                selectedId = R.id.m4;
                break;
            case 2:
                selectedId = R.id.n4;
                break;
            case 3:
                selectedId = R.id.o4;
                break;
            case 4:
                selectedId = R.id.p4;
                break;
        }
        boolean enabled = !apiClient.getReaderConfig().isSizeLevelLocked();
        ViewGroup layout = settingsPanel.findViewById(R.id.k4);
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            ViewCompat.setBackground(child, getSelectedBackground(child.getContext()));
            child.setSelected(child.getId() == selectedId);
            child.setEnabled(enabled);
            child.setAlpha(enabled ? 1f : 0.5f);
        }
    }

    /**
     * 更新UI到当前章节进度
     */
    public void updateChapterProgress(final int progress) {
        // Any pending update is cancelled first, even when the method then returns early, so
        // dragging back to the current chapter drops an earlier scheduled move.
        if (progressSubscription != null && !progressSubscription.isDisposed()) {
            progressSubscription.dispose();
        }

        // Nothing is scheduled when the position equals the current chapter; this also absorbs the
        // callback fired by the initial setProgress in bindProgressControls.
        if (progress == getCurrentChapter()) {
            return;
        }

        // Debounce: completes after 200 ms and runs the action on the main thread. Example:
        // progress 3, 4 and 5 arrive within 200 ms; the first two subscriptions are disposed, so
        // only 5 reaches the action. Errors are only logged.
        progressSubscription =
                Completable.complete().delay(200L, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action() {
                            @Override
                            public void run() {
                                Logger.info("  change chapter progress = " + progress);
                                int pageIndex = mapProgressToPage(progress);
                                // The seek bar moves only when the field is set and the mapped
                                // index differs from progress; that setProgress re-enters
                                // onProgressChanged with fromUser false.
                                if (chapterSeekBar != null && progress != pageIndex) {
                                    chapterSeekBar.setProgress(pageIndex);
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                Logger.error("fail to change chapter error = " + throwable);
                            }
                        });
    }

    /**
     * 映射进度到页
     *
     * @param progress chapter progress
     */
    public int mapProgressToPage(int progress) {
        // Called only from the delayed action in updateChapterProgress, which compares the result
        // with the progress to decide whether the seek bar moves.
        return -1;
    }

    /**
     * Does nothing when the id is absent under parent or the view found is not a TextView.
     */
    public void setTextColorById(View parent, @IdRes int tid, @ColorInt int color) {
        View v = parent.findViewById(tid);
        if (v instanceof TextView) {
            ((TextView) v).setTextColor(color);
        }
    }

    public void hideView(View v) {
        v.setVisibility(View.GONE);
    }

    /**
     * Mutates the background so the colour change stays on this view; setAlpha takes 0 to 255, and
     * a background that is not a GradientDrawable is left as it is.
     */
    public void tintBackground(View view, int alpha, @ColorInt int color) {
        if (view.getBackground() instanceof GradientDrawable) {
            GradientDrawable gd = (GradientDrawable) view.getBackground().mutate();
            gd.setColor(color);
            gd.setAlpha(alpha);
            ViewCompat.setBackground(view, gd);
        }
    }

    /**
     * A missing id is skipped by the null check.
     */
    public void setBackgroundById(View parent, @IdRes int tid, @ColorInt int bgColor) {
        View v = parent.findViewById(tid);
        if (v != null) {
            v.setBackgroundColor(bgColor);
        }
    }

    /**
     * Back and toggle icons are swapped per mode; the toggle has one image for mode 5 and another
     * for every other mode.
     */
    public void updateTopIcons(View topBar) {
        ImageView backView = topBar.findViewById(R.id.u0);
        backView.setImageDrawable(getBackIcon(getContext()));

        ImageButton toogleBtn = topBar.findViewById(R.id.Y2);
        toogleBtn.setImageDrawable(getToggleIcon(getContext()));
    }

    /**
     * Repeats the header styling from bindNightToggle without adding a listener, so applyTheme can
     * refresh the divider, label colour and icon on each theme change.
     */
    public void updateHeaderTheme(ViewGroup settingsPanel) {
        ViewGroup header = settingsPanel.findViewById(R.id.A2);
        View divider = settingsPanel.findViewById(R.id.F2);
        divider.setBackgroundColor(getTextColor());
        TextView mTextView = header.findViewById(R.id.b7);
        ImageView dayNightIcon = header.findViewById(R.id.v2);
        dayNightIcon.setImageDrawable(getDayNightIcon());
        mTextView.setTextColor(getTextColor());
    }

    /**
     * Replaces the top drawables of the three bottom labels; the c1 label text also switches
     * between R.string.J in mode 5 and R.string.W in every other mode.
     */
    public void updateBottomIcons(View bottomBar) {
        TextView tvCatalog = bottomBar.findViewById(R.id.I0);
        TextView nightMode = bottomBar.findViewById(R.id.c1);
        TextView settings = bottomBar.findViewById(R.id.t5);
        tvCatalog.setCompoundDrawablesWithIntrinsicBounds(null,
                getCatalogIcon(getContext()), null, null);
        nightMode.setCompoundDrawablesWithIntrinsicBounds(null,
                getNightModeIcon(getContext()), null, null);
        settings.setCompoundDrawablesWithIntrinsicBounds(null,
                getSettingsIcon(getContext()), null, null);
        nightMode.setText(getThemeMode() == 5 ? R.string.J :
                R.string.W);
    }

    // =====================================================================
    // 进度条
    // =====================================================================

    public void bindProgressControls(ViewGroup bottomBar) {
        // Seek positions are zero-based chapter indices, so the maximum is the count minus one; 10
        // chapters give positions 0 to 9.
        chapterSeekBar = bottomBar.findViewById(R.id.m5);
        final View previewView = bottomBar.findViewById(R.id.n5);
        final TextView chapterTextView = bottomBar.findViewById(R.id.p5);
        final TextView percentTextView = bottomBar.findViewById(R.id.o5);

        int max = getChapterCount();
        chapterSeekBar.setMax(max - 1);
        chapterSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    // The preview appears only on user drags; moves made by code, from the chapter
                    // buttons or the debounce, still update the texts but do not change its
                    // visibility.
                    previewView.setVisibility(View.VISIBLE);
                }
                updateProgressText(chapterTextView, percentTextView, progress, fromUser);
                updateChapterProgress(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                onSeekTracking(true);
                // The texts are refreshed when the touch starts, so the preview shows the current
                // chapter before the thumb moves.
                updateProgressText(chapterTextView, percentTextView, seekBar.getProgress(), true);
                Logger.debug("onStartTrackingTouch");
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                onSeekTracking(false);
                Logger.debug("onStopTrackingTouch");
            }
        });
        // Set after the listener is attached, so a non-zero current chapter fires
        // onProgressChanged once with fromUser false and fills the texts; a current chapter of 0
        // fires nothing, because the progress does not change.
        chapterSeekBar.setProgress(getCurrentChapter());

        bottomBar.findViewById(R.id.y4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.operationInfo("点击上一章");
                // At progress 0 the computed -1 fails the range check and the bar stays put, but
                // onChapterNav(true) is still called; a successful setProgress runs the seek
                // listener with fromUser false.
                int progress = chapterSeekBar.getProgress() - 1;
                if (progress >= 0 && progress <= chapterSeekBar.getMax()) {
                    chapterSeekBar.setProgress(progress);
                }
                onChapterNav(true);
            }
        });
        bottomBar.findViewById(R.id.h3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.operationInfo("点击下一章");
                // Mirror of the previous button: at the maximum the new value fails the upper
                // bound and the bar stays, yet onChapterNav(false) still runs.
                int progress = chapterSeekBar.getProgress() + 1;
                if (progress >= 0 && progress <= chapterSeekBar.getMax()) {
                    chapterSeekBar.setProgress(progress);
                }
                onChapterNav(false);
            }
        });
    }

    public void updateProgressText(TextView chapterTextView, TextView percentTextView,
                                   int progress, boolean fromUser) {
        // Neither text changes for indices outside 0 to count minus 1, which covers every index
        // when there are no chapters. The percentage is truncated, not rounded: index 3 of 8
        // chapters gives 37.5, shown as 37%, and the last index of 8 shows 87%.
        int chapterCount = getChapterCount();
        if (progress < 0 || progress >= chapterCount) {
            return;
        }
        int percentage = (int) ((progress * 1f / chapterCount) * 100);
        percentTextView.setText(String.format(
                Locale.getDefault(), "%d%%", percentage));
        chapterTextView.setText(getChapterTitle(progress));
    }

    // =====================================================================
    // 设置面板
    // =====================================================================

    @Override
    public void onThemeChanged() {
        // Override of BaseReaderDialog's theme callback; it repaints all panels through
        // applyTheme.
        applyTheme();
    }

    /**
     * 显示设置面板
     */
    public void showSettingsPanel(View clickView, ViewGroup bottomBar) {
        // The enter animation is loaded once and cached as a tag on settingsPanel under R.id.L4,
        // so later taps reuse the same Animation object before the panel is made visible.
        Animation animation = (Animation) settingsPanel.getTag(R.id.L4);
        if (animation == null) {
            animation = createPanelAnimation();
            settingsPanel.setTag(R.id.L4, animation);
        }
        settingsPanel.startAnimation(animation);
        settingsPanel.setVisibility(View.VISIBLE);
    }

    public void bindSettingsControls() {
        final ImageView fontMinBtn = settingsPanel.findViewById(R.id.d6);
        final ImageView fontAddBtn = settingsPanel.findViewById(R.id.f6);
        // The font buttons' enabled states are set before any click so they match the config when
        // the dialog opens.
        updateFontButtons(fontMinBtn, fontAddBtn);

        fontMinBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeFontSize(false);
                // Buttons are re-evaluated after each change, so reaching the minimum or maximum
                // disables the matching button.
                updateFontButtons(fontMinBtn, fontAddBtn);
                onSettingChanged(false);
            }
        });
        fontAddBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeFontSize(true);
                onSettingChanged(true);
                updateFontButtons(fontMinBtn, fontAddBtn);
            }
        });

        SeekBar brightnessSeekBar = settingsPanel.findViewById(R.id.q5);
        // The initial progress is set before the listener is attached, so opening the panel does
        // not write the brightness back.
        brightnessSeekBar.setProgress(WindowUtils2.getBrightness(getOwnerActivity()));
        brightnessSeekBar
                .setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        // Window brightness follows every progress step, while the config value is
                        // saved only once, when the drag ends.
                        WindowUtils2.setBrightness(progress, getOwnerActivity());
                        Logger.debug("reader brightness change: %d", progress);
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {
                        Logger.debug("reader brightness start changing");
                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                        Logger.debug("reader brightness stop changing");
                        apiClient.getReaderConfig().setBrightness(seekBar.getProgress());
                    }
                });

        bindNightToggle(settingsPanel);

        // Size level buttons take 1 to 4 and theme buttons 1 to 5; these numbers must match the
        // cases in updateSelectedButtons, updateThemeSelection and the per-mode getters.
        settingsPanel.findViewById(R.id.m4).setOnClickListener(createModeClickListener(1));
        settingsPanel.findViewById(R.id.n4).setOnClickListener(createModeClickListener(2));
        settingsPanel.findViewById(R.id.o4).setOnClickListener(createModeClickListener(3));
        settingsPanel.findViewById(R.id.p4).setOnClickListener(createModeClickListener(4));

        // G1 is hidden from the panel; applyTheme still sets its text colour.
        hideView(settingsPanel.findViewById(R.id.G1));
        settingsPanel.findViewById(R.id.o6).setOnClickListener(createThemeClickListener(1));
        settingsPanel.findViewById(R.id.p6).setOnClickListener(createThemeClickListener(2));
        settingsPanel.findViewById(R.id.m6).setOnClickListener(createThemeClickListener(3));
        settingsPanel.findViewById(R.id.l6).setOnClickListener(createThemeClickListener(4));
        settingsPanel.findViewById(R.id.k6).setOnClickListener(createThemeClickListener(5));
    }

    public void updateFontButtons(final ImageView fontMinBtn, final ImageView fontAddBtn) {
        // These enabled flags select the enabled or disabled image from the state lists built in
        // tintButton.
        fontMinBtn.setEnabled(canDecreaseFont());
        fontAddBtn.setEnabled(canIncreaseFont());
    }

    public boolean canDecreaseFont() {
        ReaderConfig config = apiClient.getReaderConfig();
        int fontSize = config.getFontSize();
        int min = config.getMinFontSize();
        int step = config.getFontSizeStep();
        // Both the current size and one step down must be at least the minimum. Example with min
        // 12 and step 2: size 18 may go down to 16, but size 13 may not, because 11 falls below 12
        // even though 13 is above the minimum.
        return fontSize > min && (fontSize - step) >= min;
    }

    public boolean canIncreaseFont() {
        ReaderConfig config = apiClient.getReaderConfig();
        int fontSize = config.getFontSize();
        int max = config.getMaxFontSize();
        int step = config.getFontSizeStep();
        // Mirror of canDecreaseFont for the upper bound: with max 30 and step 2, size 28 may grow
        // to 30, but size 29 may not, because 31 exceeds 30.
        return fontSize < max && ((fontSize + step)) <= max;
    }

    /**
     * Styles the divider and icon once at bind time; a header click flips night mode and refreshes
     * only the icon, while updateHeaderTheme handles later repaints.
     */
    public void bindNightToggle(View panelView) {
        final ViewGroup headerView = panelView.findViewById(R.id.A2);
        View divider = panelView.findViewById(R.id.F2);
        divider.setBackgroundColor(getTextColor());
        final ImageView dayNightIcon = headerView.findViewById(R.id.v2);
        dayNightIcon.setImageDrawable(getDayNightIcon());
        headerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean nightMode = isNightMode();
                setNightMode(!nightMode);
                dayNightIcon.setImageDrawable(getDayNightIcon());
            }
        });
    }

    @Override
    public void refreshPanelState() {
        // Re-syncs the size level buttons, including their locked state, with the current config.
        updateSelectedButtons();
    }

    public Animation createPanelAnimation() {
        // Loads a new Animation on each call; showSettingsPanel stores the first one and reuses
        // it.
        return AnimationUtils.loadAnimation(getContext(), ANIMATION_ENTER);
    }

    @Override
    public int getLayoutId() {
        return R.layout.M0;
    }

    @Override
    public void onBackPressed() {
        // Prefers the owner activity and falls back to one resolved from the context. If neither
        // gives an activity, nothing happens and the dialog stays open; otherwise the dialog is
        // dismissed before the activity receives the back press.
        Activity mContext = getOwnerActivity() == null
                ? WindowUtils2.getActivity(getContext()) : getOwnerActivity();
        if (mContext != null) {
            WindowUtils2.dismissSafely(this);
            mContext.onBackPressed();
        }
    }

    @Override
    public void show() {
        // menuView is told after the dialog is shown, and in dismiss before it is hidden, so its
        // two callbacks enclose the time the menu is visible.
        super.show();
        if (menuView != null) {
            menuView.onMenuDialogShow();
        }
    }

    @Override
    public void dismiss() {
        if (menuView != null) {
            menuView.onMenuDialogHide();
        }
        super.dismiss();
    }

    /**
     * Background colour for the two font buttons. Like each per-mode getter below, it maps theme
     * modes 1 to 5 to their own resource, and any other mode falls back to the mode 1 resource.
     */
    @ColorInt
    public int getPanelColor() {
        Context context = getContext();
        switch (getThemeMode()) {
            case 3:
                return ContextCompat.getColor(context, R.color.R1);
            case 2:
                return ContextCompat.getColor(context, R.color.o2);
            case 5:
                return ContextCompat.getColor(context, R.color.E1);
            case 1:
                return ContextCompat.getColor(context, R.color.i2);
            case 4:
                return ContextCompat.getColor(context, R.color.K1);
            default:
                return ContextCompat.getColor(context, R.color.i2);
        }
    }

    /**
     * Text colour for the three bottom bar labels in applyTheme; unknown modes use the mode 1
     * colour.
     */
    @ColorInt
    public int getBottomBarColor() {
        Context context = getContext();
        switch (getThemeMode()) {
            case 3:
                return ContextCompat.getColor(context, R.color.T1);
            case 2:
                return ContextCompat.getColor(context, R.color.q2);
            case 5:
                return ContextCompat.getColor(context, R.color.G1);
            case 1:
                return ContextCompat.getColor(context, R.color.k2);
            case 4:
                return ContextCompat.getColor(context, R.color.M1);
            default:
                return ContextCompat.getColor(context, R.color.k2);
        }
    }

    public void attachCustomView(View customView) {
        // The instanceof test also rejects null. An accepted view fills the S2 container, which is
        // then made visible; any other view is ignored and S2 keeps its layout visibility.
        if (customView != null && customView instanceof AbsNovMenuDialogView) {
            this.menuView = (AbsNovMenuDialogView) customView;
            FrameLayout root = findViewById(R.id.S2);
            root.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams lp =
                    new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            root.addView(this.menuView, lp);
        }
    }

    // =====================================================================
    // Drawable modifier
    // =====================================================================

    public Drawable getSelectedBackground(Context context) {
        // Per-mode background for the size level buttons; updateSelectedButtons assigns one to
        // each child, and unknown modes get the mode 1 drawable.
        switch (getThemeMode()) {
            case 3:
                return ContextCompat.getDrawable(context, R.drawable.L0);
            case 2:
                return ContextCompat.getDrawable(context, R.drawable.N0);
            case 5:
                return ContextCompat.getDrawable(context, R.drawable.J0);
            case 1:
                return ContextCompat.getDrawable(context, R.drawable.M0);
            case 4:
                return ContextCompat.getDrawable(context, R.drawable.K0);
            default:
                return ContextCompat.getDrawable(context, R.drawable.M0);
        }
    }

    public Drawable getProgressDrawable() {
        Context context = getContext();
        // Called once per seek bar in applyTheme, so the brightness and chapter seek bars each
        // receive their own drawable.
        switch (getThemeMode()) {
            case 3:
                return ContextCompat.getDrawable(context, R.drawable.o3);
            case 2:
                return ContextCompat.getDrawable(context, R.drawable.q3);
            case 5:
                return ContextCompat.getDrawable(context, R.drawable.m3);
            case 1:
                return ContextCompat.getDrawable(context, R.drawable.p3);
            case 4:
                return ContextCompat.getDrawable(context, R.drawable.n3);
            default:
                return ContextCompat.getDrawable(context, R.drawable.p3);
        }
    }

    public Drawable getThumbDrawable() {
        Context context = getContext();
        // Thumb for both seek bars, chosen per mode in the same way as the progress drawable.
        switch (getThemeMode()) {
            case 3:
                return ContextCompat.getDrawable(context, R.drawable.t3);
            case 2:
                return ContextCompat.getDrawable(context, R.drawable.v3);
            case 5:
                return ContextCompat.getDrawable(context, R.drawable.r3);
            case 1:
                return ContextCompat.getDrawable(context, R.drawable.u3);
            case 4:
                return ContextCompat.getDrawable(context, R.drawable.s3);
            default:
                return ContextCompat.getDrawable(context, R.drawable.u3);
        }
    }

    public Drawable getBackIcon(Context context) {
        switch (getThemeMode()) {
            case 3:
                return ContextCompat.getDrawable(context, R.drawable.D1);
            case 2:
                return ContextCompat.getDrawable(context, R.drawable.F1);
            case 5:
                return ContextCompat.getDrawable(context, R.drawable.B1);
            case 1:
                return ContextCompat.getDrawable(context, R.drawable.E1);
            case 4:
                return ContextCompat.getDrawable(context, R.drawable.C1);
            default:
                return ContextCompat.getDrawable(context, R.drawable.E1);
        }
    }

    public Drawable getCatalogIcon(Context context) {
        switch (getThemeMode()) {
            case 3:
                return ContextCompat.getDrawable(context, R.drawable.N1);
            case 2:
                return ContextCompat.getDrawable(context, R.drawable.P1);
            case 5:
                return ContextCompat.getDrawable(context, R.drawable.L1);
            case 1:
                return ContextCompat.getDrawable(context, R.drawable.O1);
            case 4:
                return ContextCompat.getDrawable(context, R.drawable.M1);
            default:
                return ContextCompat.getDrawable(context, R.drawable.O1);
        }
    }

    public Drawable getNightModeIcon(Context context) {
        // Top icon for the c1 label, which switches mode 5 on and off in bindBottomBarClicks.
        switch (getThemeMode()) {
            case 3:
                return ContextCompat.getDrawable(context, R.drawable.b2);
            case 2:
                return ContextCompat.getDrawable(context, R.drawable.d2);
            case 5:
                return ContextCompat.getDrawable(context, R.drawable.Z1);
            case 1:
                return ContextCompat.getDrawable(context, R.drawable.c2);
            case 4:
                return ContextCompat.getDrawable(context, R.drawable.a2);
            default:
                return ContextCompat.getDrawable(context, R.drawable.c2);
        }
    }

    public Drawable getSettingsIcon(Context context) {
        switch (getThemeMode()) {
            case 3:
                return ContextCompat.getDrawable(context, R.drawable.g2);
            case 2:
                return ContextCompat.getDrawable(context, R.drawable.i2);
            case 5:
                return ContextCompat.getDrawable(context, R.drawable.e2);
            case 1:
                return ContextCompat.getDrawable(context, R.drawable.h2);
            case 4:
                return ContextCompat.getDrawable(context, R.drawable.f2);
            default:
                return ContextCompat.getDrawable(context, R.drawable.h2);
        }
    }

    public Drawable getToggleIcon(Context context) {
        // Only two images: X1 for mode 5 and Y1 for every other mode, unknown ones included.
        if (getThemeMode() != 5) {
            return ContextCompat.getDrawable(context, R.drawable.Y1);
        }
        return ContextCompat.getDrawable(context, R.drawable.X1);
    }

    public Drawable getDayNightIcon() {
        // The image depends on both the night mode flag and the theme mode, with one pair per
        // mode; the default before the switch equals the mode 1 pair, so unknown modes show those.
        boolean nightMode = apiClient.getReaderConfig().isNightMode();
        int drawableRes = nightMode ? R.drawable.f3 : R.drawable.a3;
        switch (getThemeMode()) {
            case 3:
                drawableRes = nightMode ? R.drawable.e3 : R.drawable.Z2;
                break;
            case 2:
                drawableRes = nightMode ? R.drawable.g3 : R.drawable.b3;
                break;
            case 5:
                drawableRes = nightMode ? R.drawable.c3 : R.drawable.X2;
                break;
            case 1:
                drawableRes = nightMode ? R.drawable.f3 : R.drawable.a3;
                break;
            case 4:
                drawableRes = nightMode ? R.drawable.d3 : R.drawable.Y2;
                break;
        }
        return ContextCompat.getDrawable(getContext(), drawableRes);
    }

    public StateListDrawable createStateDrawable(final Drawable normal, final Drawable disable) {
        // The enabled entry is added first; a StateListDrawable uses the first entry whose states
        // match, so an enabled view shows normal and a disabled one shows disable.
        StateListDrawable stateDrawable = new StateListDrawable();
        stateDrawable.addState(new int[]{android.R.attr.state_enabled}, normal);
        stateDrawable.addState(new int[]{-android.R.attr.state_enabled}, disable);
        return stateDrawable;
    }

    public void tintButton(ImageView btn, int colorState) {
        // Only the d6 and f6 buttons receive a new image; for them the tinted drawable becomes the
        // enabled state, and the untinted v1 or x1 resource becomes the disabled state.
        Drawable up = btn.getDrawable();
        if (up != null) {
            Drawable wrapped = DrawableCompat.wrap(up.mutate());
            DrawableCompat.setTint(wrapped, colorState);
            if (btn.getId() == R.id.d6) {
                btn.setImageDrawable(
                        createStateDrawable(wrapped, ContextCompat.getDrawable(getContext(), R.drawable.v1)));
            } else if (btn.getId() == R.id.f6) {
                btn.setImageDrawable(createStateDrawable(wrapped,
                        ContextCompat.getDrawable(getContext(), R.drawable.x1)));
            }
        }
    }

    @Override
    public void handleMsg(Message msg) {
        // Message 1, sent after a successful favourite request, hides titleView; other message
        // codes are ignored.
        if (msg.what == 1) {
            if (titleView != null) {
                titleView.setVisibility(View.GONE);
            }
        }
    }
}
