// Part of the CSJ/GroMore ads SDK stand-in (see TTAdSdk): the loader and the ads. Each ad is a
// plain view: "广告 <code id>" and a "跳过"/"关闭" button. Show is reported when the view is attached,
// click when the body is tapped. A reward video plays over the activity for 15 s, then reports
// complete, reward verify and reward arrived; skipping before that reports skipped. A splash ad
// closes on skip (type 1) or after 5 s (type 2). Loads fail until the SDK started or without code id.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationRewardManager;
import java.util.Collections;
import java.util.List;

final class StandInAd {
    static final long REWARD_VIDEO_MS = 15_000;
    static final long SPLASH_MS = 5_000;

    /** The ad view: body text and a button; show is reported on attach. */
    static LinearLayout view(Context ctx, String text, Runnable onShow, Runnable onClick, TextView button) {
        LinearLayout v = new LinearLayout(ctx);
        v.setOrientation(LinearLayout.VERTICAL);
        TextView body = new TextView(ctx);
        body.setText(text);
        body.setOnClickListener(x -> onClick.run());
        v.addView(body);
        v.addView(button);
        v.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override public void onViewAttachedToWindow(View x) { onShow.run(); }
            @Override public void onViewDetachedFromWindow(View x) {}
        });
        return v;
    }

    static final class Native implements TTAdNative {
        private final Context context;

        Native(Context context) { this.context = context; }

        private String fail(AdSlot slot) {
            if (!TTAdSdk.ready) return "sdk not started";
            if (slot.codeId == null || slot.codeId.isEmpty()) return "no code id";
            return null;
        }

        @Override
        public void loadDrawFeedAd(AdSlot slot, DrawFeedAdListener l) {
            String err = fail(slot);
            TTAdSdk.MAIN.post(() -> {
                if (err != null) l.onError(40001, err);
                else l.onDrawFeedAdLoad(Collections.singletonList(new Draw(context, slot)));
            });
        }

        @Override
        public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener l) {
            String err = fail(slot);
            TTAdSdk.MAIN.post(() -> {
                if (err != null) {
                    l.onError(40001, err);
                    return;
                }
                Reward ad = new Reward(slot);
                l.onRewardVideoAdLoad(ad);
                l.onRewardVideoCached();
                l.onRewardVideoCached(ad);
            });
        }

        @Override
        public void loadSplashAd(AdSlot slot, CSJSplashAdListener l, int timeout) {
            // The timeout is ignored and the result is posted at once, whereas the real loader
            // fails the load if no ad arrives in time.
            String err = fail(slot);
            TTAdSdk.MAIN.post(() -> {
                if (err != null) {
                    l.onSplashLoadFail(new CSJAdError(40001, err));
                    return;
                }
                Splash ad = new Splash(context, slot);
                l.onSplashLoadSuccess(ad);
                l.onSplashRenderSuccess(ad);
            });
        }
    }

    static final class Draw implements TTDrawFeedAd {
        private final Context context;
        private final AdSlot slot;
        private View view;
        private AdInteractionListener listener;
        private ExpressRenderListener renderListener;

        Draw(Context context, AdSlot slot) {
            this.context = context;
            this.slot = slot;
        }

        @Override
        public View getAdView() {
            if (view == null) {
                TextView button = new TextView(context);
                view = view(context, "广告 " + slot.codeId,
                        () -> { if (listener != null) listener.onAdShow(this); },
                        () -> { if (listener != null) listener.onAdClicked(view, this); }, button);
            }
            return view;
        }

        @Override
        public void registerViewForInteraction(ViewGroup c, List<View> clicks, List<View> creatives, AdInteractionListener l) {
            // The container and the click and creative view lists are ignored, so only the body
            // text reports clicks, whereas the real SDK makes the given views report them.
            listener = l;
        }

        @Override
        public MediationNativeManager getMediationManager() { return () -> true; }

        @Override
        public void setExpressRenderListener(ExpressRenderListener l) { renderListener = l; }

        @Override
        public void render() {
            TTAdSdk.MAIN.post(() -> renderListener.onRenderSuccess(getAdView(), slot.width, slot.height, true));
        }

        @Override
        public void destroy() {
            if (view != null && view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    static final class Reward implements TTRewardVideoAd, MediationRewardManager {
        private final AdSlot slot;
        private RewardAdInteractionListener listener;
        private boolean complete;

        Reward(AdSlot slot) { this.slot = slot; }

        @Override public MediationRewardManager getMediationManager() { return this; }
        @Override public boolean isReady() { return true; }
        /**
         * Every ad reports the fixed eCPM "5000" here, whereas the real SDK reports the price of
         * the ad actually shown.
         */
        @Override public MediationAdEcpmInfo getShowEcpm() { return new MediationAdEcpmInfo("5000", slot.codeId); }
        @Override public void setRewardAdInteractionListener(RewardAdInteractionListener l) { listener = l; }

        @Override
        public void showRewardVideoAd(Activity activity) {
            // The real SDK shows the video on its own full-screen page; this stub adds the ad view
            // over the caller's content view instead.
            ViewGroup content = activity.findViewById(android.R.id.content);
            TextView button = new TextView(activity);
            button.setText("跳过");
            View v = view(activity, "激励视频 " + slot.codeId, () -> listener.onAdShow(),
                    () -> listener.onAdVideoBarClick(), button);
            Runnable end = () -> {
                complete = true;
                button.setText("关闭");
                listener.onVideoComplete();
                listener.onRewardVerify(true, 1, "reward", 0, null);
                listener.onRewardArrived(true, 0, new Bundle());
            };
            button.setOnClickListener(x -> {
                TTAdSdk.MAIN.removeCallbacks(end);
                if (!complete) listener.onSkippedVideo();
                content.removeView(v);
                listener.onAdClose();
            });
            content.addView(v, new ViewGroup.LayoutParams(-1, -1));
            TTAdSdk.MAIN.postDelayed(end, REWARD_VIDEO_MS);
        }
    }

    static final class Splash implements CSJSplashAd {
        private final View view;
        private SplashAdListener listener;
        private boolean closed;

        Splash(Context context, AdSlot slot) {
            TextView button = new TextView(context);
            button.setText("跳过");
            button.setOnClickListener(x -> close(1));
            view = view(context, "开屏广告 " + slot.codeId, () -> {
                if (listener != null) listener.onSplashAdShow(this);
                TTAdSdk.MAIN.postDelayed(() -> close(2), SPLASH_MS);
            }, () -> { if (listener != null) listener.onSplashAdClick(this); }, button);
        }

        private void close(int type) {
            if (closed) return;
            closed = true;
            if (listener != null) listener.onSplashAdClose(this, type);
        }

        @Override public View getSplashView() { return view; }
        @Override public void setSplashAdListener(SplashAdListener l) { listener = l; }
    }
}
