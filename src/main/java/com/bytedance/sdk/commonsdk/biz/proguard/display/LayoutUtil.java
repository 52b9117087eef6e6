/*
 * Static helpers for laid-out pages and views: finding the first or last type-2 TextLine among a
 * page's decorations, detaching a view from its parent group, and testing whether two rectangles
 * overlap by more than a quarter of the first one's height.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.display;

import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.bytedance.sdk.djx.proguard2.model.PageData;
import com.bytedance.sdk.djx.proguard2.model.PageDecoration;
import com.bytedance.sdk.djx.proguard2.model.TextLine;

import java.util.List;

public class LayoutUtil {

    @Nullable
    public static TextLine findFirstSpecialItem(PageData pd) {
        // Scans from the front and returns the first TextLine whose type is 2, or null.
        if (pd == null) return null;
        List<PageDecoration> decorations = pd.getDecorations();
        for (PageDecoration pipe : decorations) {
            if (!(pipe instanceof TextLine)) continue;
            if (((TextLine) pipe).getType() == 2) {
                return (TextLine) pipe;
            }
        }
        return null;
    }

    public static void detachFromParent(View view) {
        if (view == null) return;
        // Only a ViewGroup parent can remove the child; with no parent or another parent type the
        // view is left as it is.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    @Nullable
    public static TextLine findLastSpecialItem(PageData pd) {
        if (pd == null) return null;
        List<PageDecoration> decorations = pd.getDecorations();
        // Same match as findFirstSpecialItem but walking the list backwards, so the type-2 line
        // nearest the page end wins; other decorations are skipped.
        for (int i = decorations.size() - 1; i >= 0; i--) {
            PageDecoration pipe = decorations.get(i);
            if (!(pipe instanceof TextLine)) continue;
            if (((TextLine) pipe).getType() == 2) {
                return (TextLine) pipe;
            }
        }
        return null;
    }

    /**
     * 计算2个矩形是否重叠
     */
    public static boolean overlaps(RectF r1, RectF r2) {
        // 其中有1个为空，不存在任何重叠
        if (r1.isEmpty() || r2.isEmpty()) {
            return false;
        }
        // 1个在上方，另一个在下方，不存在任何重叠
        if (r1.top >= r2.bottom || r1.bottom <= r2.top) {
            return false;
        }

        // The threshold is a quarter of r1's height: r1 from 0 to 100 gives 25, so r2 from 80 to
        // 200 overlaps by 20 and fails overlay2, while r2 from 70 to 200 overlaps by 30 and
        // passes.
        float r1ImageHeight = r1.height() / 4;
        // r2比r1突出的部分，超过r1高度的1/4
        boolean overlay1 = r1.top >= r2.top && (r2.bottom > r1.top) && (r2.bottom - r1.top > r1ImageHeight);
        boolean overlay2 = r1.top <= r2.top && (r1.bottom > r2.top) && (r1.bottom - r2.top > r1ImageHeight);
        return overlay1 || overlay2;
    }

}
