// Stand-in for the Nov (novel) SDK (ByteDance vendor repo only, not on Maven Central): the reader's default
// ad providers. Plain: an ad line after the 5th line of every 2nd page and an ad page every 3 pages; each
// view is a draw-feed ad loaded from the ads SDK (stand-in StandInAd), blank while it loads or if the load
// fails (the ads SDK not started).
package com.bytedance.sdk.nov.core.reader;

import android.content.Context;
import android.view.ViewGroup;

import com.bytedance.sdk.nov.api.iface.INovMiddleLineAdProvider;
import com.bytedance.sdk.nov.api.iface.INovMiddlePageAdProvider;
import com.bytedance.sdk.nov.api.widget.AbsNovLineView;
import com.bytedance.sdk.nov.api.widget.AbsNovPageView;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;

import java.util.List;

public final class NovDefaultAdProviders {
    private NovDefaultAdProviders() {
    }

    static void loadInto(final ViewGroup box, String codeId) {
        TTAdSdk.getAdManager().createAdNative(box.getContext()).loadDrawFeedAd(new AdSlot.Builder().setCodeId(codeId).build(),
                new TTAdNative.DrawFeedAdListener() {
                    @Override
                    public void onError(int code, String message) {
                    }

                    @Override
                    public void onDrawFeedAdLoad(List<TTDrawFeedAd> ads) {
                        box.addView(ads.get(0).getAdView());
                    }
                });
    }

    public static class LineAd extends AbsNovLineView {
        public LineAd(Context context) {
            super(context);
            loadInto(this, "nov_reader_line_ad");
        }

        @Override
        public int getRealMeasureHeight() {
            return Math.round(72 * getResources().getDisplayMetrics().density);
        }
    }

    public static class PageAd extends AbsNovPageView {
        public PageAd(Context context) {
            super(context);
            loadInto(this, "nov_reader_page_ad");
        }
    }

    public static INovMiddleLineAdProvider lines(final Context context) {
        return new INovMiddleLineAdProvider() {
            @Override
            public Integer getInsertInterval(int pageCount) {
                return 2;
            }

            @Override
            public int getStartLineNumber() {
                return 5;
            }

            @Override
            public AbsNovLineView getView() {
                return new LineAd(context);
            }
        };
    }

    public static INovMiddlePageAdProvider pages(final Context context) {
        return new INovMiddlePageAdProvider() {
            @Override
            public Integer getPageInterval() {
                return 3;
            }

            @Override
            public AbsNovPageView getView() {
                return new PageAd(context);
            }
        };
    }
}
