package com.bytedance.sdk.commonsdk.biz.proguard.media;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import androidx.annotation.NonNull;

import com.bytedance.sdk.commonsdk.biz.proguard.common.GlobalConfig;
import com.bytedance.sdk.commonsdk.biz.proguard.common.UriUtils;
import com.bytedance.sdk.commonsdk.biz.proguard.engine.MediaViewHelper;
import com.bytedance.sdk.commonsdk.biz.proguard.listener.PlaybackListener;
import com.bytedance.sdk.commonsdk.biz.proguard.player.MediaItem;
import com.bytedance.sdk.commonsdk.biz.proguard.player.MediaPlayerFactory;
import com.bytedance.sdk.commonsdk.biz.proguard.player.PlayerEvents;
import com.bytedance.sdk.commonsdk.biz.proguard.player.PlayerInstance;
import com.google.android.exoplayer2.ui.j;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Drives playback inside a view of type j. One listener object is shared by every player this
 * adapter builds, so events from any of those players reach the same listener list.
 */
public class VideoPreviewAdapter implements MediaViewHelper<j> {

    /**
     * This is a copy-on-write list. The dispatch loops below re-read size() on each pass, so a
     * listener removed during dispatch only shortens the loop.
     */
    public final CopyOnWriteArrayList<PlaybackListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Maps player states and errors onto PlaybackListener calls. Any other state value is ignored.
     */
    public final PlayerInstance.Listener playerListener = new PlayerInstance.Listener() {
        @Override
        public void onPlaybackStateChanged(int state) {
            if (state == 2) {
                // 加载中
                for (int i = 0; i < listeners.size(); i++) {
                    listeners.get(i).onLoading();
                }
            } else if (state == 3) {
                // 可以开始播放了
                for (int i = 0; i < listeners.size(); i++) {
                    listeners.get(i).onReady();
                }

            } else if (state == 4) {
                // 播放结束了
                for (int i = 0; i < listeners.size(); i++) {
                    listeners.get(i).onEnded();
                }
            }
        }

        @Override
        public void onPlayerError(@androidx.annotation.NonNull PlayerEvents error) {
            for (int i = 0; i < listeners.size(); i++) {
                listeners.get(i).onError();
            }
        }
    };

    @Override
    public View createView(Context context) {
        j playerView = new j(context);
        playerView.setUseController(false);
        return playerView;
    }

    @Override
    public void addListener(PlaybackListener listener) {
        // Duplicates are dropped, so each listener gets each event at most once.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public void removeListener(PlaybackListener listener) {
        // Passing null clears every listener instead of removing one.
        if (listener != null) {
            listeners.remove(listener);
        } else {
            listeners.clear();
        }
    }

    @Override
    public void releasePlayer(j view) {
        // Unlike destroyPlayer, this leaves the released player set on the view.
        PlayerInstance player = view.getPlayer();
        if (null != player) {
            // Detach first, so the shared playerListener stops getting events from a player that
            // is going away.
            player.removeListener(playerListener);
            player.release();
        }
    }

    @Override
    public boolean isPlaying(j view) {
        PlayerInstance player = view.getPlayer();
        return player != null && player.isPlaying();
    }

    @Override
    public void pausePlayer(j view) {
        PlayerInstance player = view.getPlayer();
        if (player != null) {
            player.pause();
        }
    }

    @Override
    public void initPlayer(j view) {
        // Each call builds a new player and attaches the shared listener to it.
        PlayerInstance player =
                new MediaPlayerFactory.Builder(view.getContext()).build();
        view.setPlayer(player);
        player.addListener(playerListener);
    }

    @Override
    public void destroyPlayer(j view) {
        PlayerInstance player = view.getPlayer();
        if (player != null) {
            player.removeListener(playerListener);
            player.release();
            // With no player on the view, isPlaying returns false and pause, start and playMedia
            // do nothing until initPlayer runs again.
            view.setPlayer(null);
        }
    }

    @Override
    public void startPlayer(j view) {
        PlayerInstance player = view.getPlayer();
        if (player != null) {
            player.play();
        }
    }

    @Override
    public void playMedia(j view, LocalMedia media) {
        // Does nothing if no player is set on the view.
        PlayerInstance player = view.getPlayer();
        if (player != null) {
            String path = media.C();
            MediaItem mediaItem;
            if (UriUtils.isContent(path)) {
                Uri uri = Uri.parse(path);
                mediaItem = MediaItem.fromUri(uri);
            } else if (UriUtils.isHttp(path)) {
                mediaItem = MediaItem.fromUriString(path);
            } else {
                File file = new File(path);
                Uri uri = Uri.fromFile(file);
                mediaItem = MediaItem.fromUri(uri);
            }
            // loopVideo is read on every call, so a change applies from the next played item.
            player.setRepeatMode(GlobalConfig.getInstance().getConfig().loopVideo ? 2 : 0);
            player.setMediaItem(mediaItem);

            // The item is set before prepare, so prepare loads this item.
            player.prepare();
            player.play();
        }
    }
}
