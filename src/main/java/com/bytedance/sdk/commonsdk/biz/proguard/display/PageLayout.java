/*
 * Splits a flat list of decorations into pages that fit a rectangle's height, then positions each
 * decoration within its page. splitPages must run first; layoutPages then stacks each page's items
 * from the rect's top using top margin, height and bottom margin. An optional handler is told of
 * every added item and its return value is added to the running height.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.display;

import android.graphics.Rect;

import androidx.annotation.Nullable;

import com.bytedance.sdk.djx.proguard2.model.PageData;
import com.bytedance.sdk.djx.proguard2.model.PageDecoration;
import com.bytedance.sdk.djx.proguard2.model.TextLine;
import com.bytedance.sdk.djx.proguard2.reader.PageSplitHandler;

import java.util.LinkedList;
import java.util.List;

public class PageLayout {

    public static List<PageData> splitPages(List<PageDecoration> items, Rect rect) {
        return splitPages(items, rect, null);
    }

    public static List<PageData> splitPages(List<PageDecoration> items, Rect rect, @Nullable PageSplitHandler handle) {
        List<PageData> pages = new LinkedList<>();
        List<PageDecoration> pipes = new LinkedList<>();
        int pageId = 0;
        float paddingTop = 0;
        for (PageDecoration item : items) {
            paddingTop += item.getTotalHeight();
            // An item starts a new page when the running height reaches the rect height plus its
            // bottom margin: height 1000, 950 used, item total 80 and margin 20 gives 1030 >=
            // 1020, so the filled page is closed and the new one starts at 80.
            if (paddingTop >= rect.height() + item.getMarginBottom()) {
                //新的一页
                pages.add(new PageData(pageId++, pipes));
                paddingTop = item.getTotalHeight();
                pipes = new LinkedList<>();
                //放入最新的一页
                pipes.add(item);

                if (item instanceof TextLine) {
                    ((TextLine) item).setPageIndex(pageId);
                }
            } else {
                //放入当前一页最新的数据
                pipes.add(item);
                if (item instanceof TextLine) {
                    ((TextLine) item).setPageIndex(pageId);
                }
            }
            if (handle != null) {
                // The handler gets the remaining height cut to an int, and whatever it returns
                // counts as used height on the current page.
                paddingTop += handle.onItemAdded(pageId, pipes, (int) (rect.height() - paddingTop));
            }
        }
        if (!pipes.isEmpty()) {
            pages.add(new PageData(pageId, pipes));
        }
        return pages;
    }

    public static void layoutPages(Rect rect, List<PageData> pages) {
        float pageHeight;
        List<PageDecoration> pipes;
        for (PageData page : pages) {
            pipes = page.getDecorations();
            pageHeight = rect.top;
            for (PageDecoration item : pipes) {
                pageHeight += item.getMarginTop();
                item.layout(rect.left, pageHeight, rect.width());
                pageHeight += (item.getHeight() + item.getMarginBottom());
            }
        }
    }

}
