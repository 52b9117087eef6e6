/*
 * Reads and writes reader settings as keys in the reader_lib preferences inherited from
 * BaseReaderConfig, and derives colours, sizes and paddings from them or from fixed dp values.
 * Theme, size level, brightness and auto page gear are stored; concave height is held in memory
 * only.
 */
package com.bytedance.sdk.djx.proguard2.config;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;

import androidx.core.content.ContextCompat;

import com.bytedance.sdk.djx.utils.HostContext;
import com.bytedance.sdk.nov.novsdk_core.R;

/**
 * The reader's settings, kept in the "reader_lib" preferences: theme (1..4 day colours, 5 night), text size
 * (stepwise, or one of 4 size levels), brightness, page turn mode (5 auto paging) and the page's paddings.
 */
public class ReaderConfig extends BaseReaderConfig {
    /**
     * Indexed by theme - 1, so themes 1..5 map to the five entries in order.
     */
    private static final int[] THEME_COLORS = {R.color.g2, R.color.m2, R.color.P1, R.color.I1, R.color.B1};
    private final Context context;
    private int concaveHeight;

    public ReaderConfig(Context context) {
        super(context);
        this.context = context != null ? context : HostContext.getContext();
    }

    public int getTheme() { return getPreferences().getInt("reader_lib_theme", 1); }

    /** Keeps the day theme left for night mode, so leaving night mode goes back to it. */
    public void setTheme(int theme) {
        int current = getTheme();
        // Example: moving from 2 to 5 saves 2 as last; moving from 5 to 3 saves last from
        // getLastTheme() again, so it stays 2.
        getPreferences().edit().putInt("reader_lib_theme", theme)
                .putInt("reader_lib_last_theme", current == 5 ? getLastTheme() : current).apply();
    }

    public int getLastTheme() { return getPreferences().getInt("reader_lib_last_theme", 1); }

    public boolean isNightMode() { return getTheme() == 5; }

    public int getBackgroundColor() {
        int theme = getTheme();
        // A theme outside 1..5 falls back to the first colour.
        return ContextCompat.getColor(context, THEME_COLORS[theme >= 1 && theme <= 5 ? theme - 1 : 0]);
    }

    public int getTextColor() { return isNightMode() ? Color.parseColor("#8A8A8A") : Color.parseColor("#262626"); }

    public int getSizeLevel() { return getPreferences().getInt("reader_lib_size_level", 2); }

    /** Levels 1..4 spread the text size evenly from the smallest to the largest. */
    public void setSizeLevel(int level) {
        getPreferences().edit().putInt("reader_lib_size_level", level).apply();
        // The integer division truncates: with min 14 px and max 36 px, levels 1..4 give 14, 21,
        // 28 and 36. Levels outside 1..4 are not clamped, so level 5 gives 43.
        setFontSize(getMinFontSize() + (level - 1) * (getMaxFontSize() - getMinFontSize()) / 3);
    }

    public boolean isSizeLevelLocked() { return false; }

    public int getFontSize() { return getParaTextSize(); }

    public int getMinFontSize() { return minTextSize(); }

    public int getMaxFontSize() { return maxTextSize(); }

    public int getFontSizeStep() { return dpToPx(2); }

    /** Paragraph text size; the title keeps 5 dp more. */
    public void setFontSize(int size) {
        // Both keys go in one apply(); at a density where 5 dp is 10 px, size 40 stores a title of
        // 50.
        getPreferences().edit().putInt("reader_lib_para_text_size", size)
                .putInt("reader_lib_title_text_size", size + dpToPx(5)).apply();
    }

    /**
     * -1 when no brightness was saved.
     */
    public int getBrightness() { return getPreferences().getInt("reader_lib_brightness", -1); }

    public void setBrightness(int brightness) { getPreferences().edit().putInt("reader_lib_brightness", brightness).apply(); }

    /**
     * Reads the stored key, while getPageTurnMode() returns the in-memory field; both default to
     * 3.
     */
    public int getLastPageTurnMode() { return getPreferences().getInt("reader_lib_page_turn_mode", 3); }

    public boolean isAutoPageMode() { return getPageTurnMode() == 5; }

    public void setAutoPageSpeedGear(int gear) { getPreferences().edit().putInt("reader_lib_auto_page_speed_gear", gear).apply(); }

    /** Scrolling modes (4, 5) lay pages out in a column, so leaving or entering one relays the chapter. */
    public boolean needsRelayout(int previousMode) { return (previousMode >= 4) != (getPageTurnMode() >= 4); }

    /**
     * Held in memory only; getTopOffset() returns it, 0 until set.
     */
    public void setConcaveHeight(int height) { concaveHeight = height; }

    public int getTopOffset() { return concaveHeight; }

    public int getVerticalPadding() { return dpToPx(40); }

    public int getHorizontalPadding() { return dpToPx(20); }

    public boolean isCompact() { return false; }

    public boolean isDebugEnabled() { return false; }

    /**
     * Only type 1 gets bold; every other value gets the default face.
     */
    public Typeface getTypeface(int type) { return type == 1 ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT; }

    public int getBodyTextSize() { return getParaTextSize(); }

    public int getHeadingTextSize() { return getTitleTextSize(); }

    public int getParagraphSpacing() { return dpToPx(8); }
}
