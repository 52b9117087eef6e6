// Part of the DJX short-drama SDK stand-in (see DJXSdk): the player widget. The SDK renders video;
// this shows the drama and episode it plays as text, lays the listener's custom view over it, and
// reports the listener callbacks. Tapping "下一集" ends the episode (completion, over) and plays the
// next; in the draw feed it moves to the next drama, and tapping the title opens the drama through
// the detail delegate. Episodes past freeSet go through the unlock listener. After an episode at
// one of the adCustomProvider's positions, "下一集" shows its ad view first. A play (history) is
// recorded when an episode is shown: resumed and not hidden (onHiddenChanged, which Home forwards).
package com.bytedance.sdk.djx;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaAdCustomProvider;
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaListener;
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener;
import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.model.DJXDramaUnlockMethod;
import com.bytedance.sdk.djx.params.DJXDramaDetailConfig;
import com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams;
import com.bytedance.sdk.djx.params.DJXWidgetDrawParams;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DJXPlayerFragment extends Fragment {
    DJXWidgetDrawParams draw;
    DJXWidgetDramaDetailParams detail;
    private List<DJXDrama> dramas = new ArrayList<>();
    private int position;
    private int episode;
    private int unlocked = Integer.MAX_VALUE;
    private FrameLayout root;
    private TextView title;
    private View custom;
    private boolean hidden;
    private IDJXCustomView ad;
    private View adView;

    private IDJXDramaListener listener() {
        if (draw != null) return draw.listener;
        DJXDramaDetailConfig c = detail == null ? null : detail.detailConfig;
        return c == null ? null : c.listener;
    }

    private Map<String, Object> map() {
        Map<String, Object> m = new HashMap<>();
        DJXDrama d = drama();
        if (d != null) {
            m.put("drama_id", d.id);
            m.put("title", d.title);
            m.put("total", d.total);
            m.put("index", episode);
        }
        return m;
    }

    private DJXDrama drama() {
        return position < dramas.size() ? dramas.get(position) : null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        root = new FrameLayout(requireContext());
        LinearLayout column = new LinearLayout(requireContext());
        column.setOrientation(LinearLayout.VERTICAL);
        title = new TextView(requireContext());
        title.setOnClickListener(v -> enter());
        TextView next = new TextView(requireContext());
        next.setText("下一集");
        next.setOnClickListener(v -> next());
        column.addView(title);
        column.addView(next);
        root.addView(column);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle state) {
        IDJXDramaListener l = listener();
        if (l != null) l.onDJXRequestStart(new HashMap<>());
        DJXContentService service = DJXContentService.INSTANCE;
        if (draw != null) {
            dramas = service.recommended();
        } else if (detail != null) {
            DJXDrama d = service.find(detail.id);
            if (d != null) dramas.add(d);
            DJXDramaDetailConfig c = detail.detailConfig;
            if (c != null && c.unlockListener != null) unlocked = c.freeSet;
        }
        if (l != null) {
            if (dramas.isEmpty()) l.onDJXRequestFail(-1, "no drama", new HashMap<>());
            else {
                List<Map<String, Object>> list = new ArrayList<>();
                for (DJXDrama d : dramas) list.add(java.util.Collections.singletonMap("drama_id", (Object) d.id));
                l.onDJXRequestSuccess(list);
            }
        }
        show(detail != null ? Math.max(detail.index, 1) : 1);
    }

    private void show(int episode) {
        DJXDrama d = drama();
        this.episode = episode;
        title.setText(d == null ? "暂无短剧" : d.title + " 第" + episode + "集/共" + d.total + "集");
        IDJXDramaListener l = listener();
        if (custom != null) root.removeView(custom);
        custom = l == null || d == null ? null : l.createCustomView(root, map());
        if (custom != null) root.addView(custom);
        if (l != null && d != null) l.onDJXPageChange(position, map());
        if (isResumed() && !hidden) play();
    }

    private void play() {
        DJXDrama d = drama();
        if (d == null) return;
        DJXContentService.INSTANCE.watched(d.id, episode);
        IDJXDramaListener l = listener();
        if (l != null) l.onDJXVideoPlay(map());
    }

    private void enter() {
        DJXDrama d = drama();
        if (draw != null && draw.detailDelegate != null && d != null) {
            draw.detailDelegate.onEnter(requireContext(), d, episode);
        }
    }

    private void next() {
        DJXDrama d = drama();
        if (d == null) return;
        IDJXDramaListener l = listener();
        if (l != null && ad == null) {
            l.onDJXVideoCompletion(map());
            l.onDJXVideoOver(map());
        }
        if (ad != null) closeAd();
        else if (draw == null && episode < d.total && showAd()) return;
        if (draw != null) {
            position = (position + 1) % dramas.size();
            show(1);
        } else if (episode < d.total) {
            if (episode + 1 > unlocked) unlock(d);
            else show(episode + 1);
        }
    }

    /** The host's ad after this episode, if its provider puts one there; true when shown. */
    private boolean showAd() {
        IDJXDramaAdCustomProvider p = detail.adCustomProvider;
        List<Integer> at = p == null ? null : p.getDetailDrawAdPositions();
        if (at == null || !at.contains(episode)) return false;
        ad = p.getDetailAdDrawView();
        ad.createHolder(episode, at.indexOf(episode));
        adView = ad.bindHolder(episode, at.indexOf(episode));
        root.addView(adView, 0);
        return true;
    }

    private void closeAd() {
        root.removeView(adView);
        ad.onDestroy();
        ad = null;
    }

    private void unlock(DJXDrama d) {
        IDJXDramaUnlockListener ul = detail.detailConfig.unlockListener;
        ul.unlockFlowStart(d, info -> {
            if (info.cancelUnlock) {
                ul.unlockFlowEnd(d, IDJXDramaUnlockListener.UnlockErrorStatus.USER_CANCEL, map());
            } else if (info.method == DJXDramaUnlockMethod.METHOD_AD) {
                ul.showCustomAd(d, new IDJXDramaUnlockListener.CustomAdCallback() {
                    @Override
                    public void onShow(String ecpm) {}

                    @Override
                    public void onRewardVerify(DJXRewardAdResult result) {
                        if (!result.verified) {
                            ul.unlockFlowEnd(d, IDJXDramaUnlockListener.UnlockErrorStatus.REWARD_AD_FAIL, map());
                            return;
                        }
                        unlocked = episode + Math.max(info.lockSet, 1);
                        ul.unlockFlowEnd(d, null, map());
                        show(episode + 1);
                    }
                });
            }
        }, map());
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!hidden) play();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.hidden = hidden;
        if (!hidden && isResumed()) play();
    }

    @Override
    public void onPause() {
        super.onPause();
        IDJXDramaListener l = listener();
        if (l != null && drama() != null) l.onDJXVideoPause(map());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        IDJXDramaListener l = listener();
        if (l != null) l.onDJXClose();
    }
}
