/*
 * Plays a selected video inside a StyledPlayerView for the picture selector's preview.
 * onCreateVideoPlayer makes the view, and onPlayerAttachedToWindow builds an ExoPlayer and
 * attaches it. onStarPlayer loads and starts a media item, onPause and onResume toggle playback,
 * and destroy or onPlayerDetachedFromWindow release the player. Each playback method reads the
 * player back from the view, so calls made before attach do nothing. Registered OnPlayerListener
 * objects receive loading, ready, end and error events through the shared Player.Listener.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.media;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.engine.VideoPlayerEngine;
import com.luck.picture.lib.interfaces.OnPlayerListener;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Drives playback inside a view of type StyledPlayerView. One listener object is shared by every player this
 * adapter builds, so events from any of those players reach the same listener list.
 */
public class VideoPreviewAdapter implements VideoPlayerEngine<StyledPlayerView> {

    /**
     * addPlayListener skips a listener that is already present, and the copy-on-write list lets
     * registration happen while events are being dispatched.
     */
    public final CopyOnWriteArrayList<OnPlayerListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Maps player states and errors onto OnPlayerListener calls. Any other state value is ignored.
     */
    public final Player.Listener playerListener = new Player.Listener() {
        @Override
        public void onPlaybackStateChanged(int state) {
            if (state == 2) {
                // 加载中
                for (int i = 0; i < listeners.size(); i++) {
                    listeners.get(i).onPlayerLoading();
                }
            } else if (state == 3) {
                // 可以开始播放了
                for (int i = 0; i < listeners.size(); i++) {
                    listeners.get(i).onPlayerReady();
                }

            } else if (state == 4) {
                // 播放结束了
                for (int i = 0; i < listeners.size(); i++) {
                    listeners.get(i).onPlayerEnd();
                }
            }
        }

        @Override
        public void onPlayerError(@androidx.annotation.NonNull PlaybackException error) {
            // Every playback error is reported the same way, and the PlaybackException itself is
            // not passed on.
            for (int i = 0; i < listeners.size(); i++) {
                listeners.get(i).onPlayerError();
            }
        }
    };

    @Override
    public View onCreateVideoPlayer(Context context) {
        StyledPlayerView playerView = new StyledPlayerView(context);
        // The built-in controls are hidden, and playback is started and paused through this
        // adapter's methods.
        playerView.setUseController(false);
        return playerView;
    }

    @Override
    public void addPlayListener(OnPlayerListener listener) {
        // The contains check keeps a listener from being registered twice and so from receiving
        // each event twice.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public void removePlayListener(OnPlayerListener listener) {
        // Passing null clears every listener instead of removing one.
        if (listener != null) {
            listeners.remove(listener);
        } else {
            listeners.clear();
        }
    }

    @Override
    public void onPlayerDetachedFromWindow(StyledPlayerView view) {
        // Unlike destroy, this leaves the released player set on the view.
        Player player = view.getPlayer();
        if (null != player) {
            player.removeListener(playerListener);
            player.release();
        }
    }

    @Override
    public boolean isPlaying(StyledPlayerView view) {
        Player player = view.getPlayer();
        return player != null && player.isPlaying();
    }

    @Override
    public void onPause(StyledPlayerView view) {
        Player player = view.getPlayer();
        if (player != null) {
            player.pause();
        }
    }

    @Override
    public void onPlayerAttachedToWindow(StyledPlayerView view) {
        Player player =
                new ExoPlayer.Builder(view.getContext()).build();
        view.setPlayer(player);
        player.addListener(playerListener);
    }

    @Override
    public void destroy(StyledPlayerView view) {
        Player player = view.getPlayer();
        if (player != null) {
            player.removeListener(playerListener);
            player.release();
            // With no player on the view, isPlaying returns false and onPause, onResume and onStarPlayer
            // do nothing until onPlayerAttachedToWindow runs again.
            view.setPlayer(null);
        }
    }

    @Override
    public void onResume(StyledPlayerView view) {
        Player player = view.getPlayer();
        if (player != null) {
            player.play();
        }
    }

    @Override
    public void onStarPlayer(StyledPlayerView view, LocalMedia media) {
        Player player = view.getPlayer();
        if (player != null) {
            String path = media.getAvailablePath();
            MediaItem mediaItem;
            // The path is turned into a MediaItem by its form. Content URIs are parsed as they
            // are, http paths are passed as strings, and anything else is treated as a local file
            // path and wrapped in a file URI.
            if (PictureMimeType.isContent(path)) {
                Uri uri = Uri.parse(path);
                mediaItem = MediaItem.fromUri(uri);
            } else if (PictureMimeType.isHasHttp(path)) {
                mediaItem = MediaItem.fromUri(path);
            } else {
                File file = new File(path);
                Uri uri = Uri.fromFile(file);
                mediaItem = MediaItem.fromUri(uri);
            }
            // isLoopAutoPlay is read on every call, so a change applies from the next played item.
            player.setRepeatMode(SelectorProviders.getInstance().getSelectorConfig().isLoopAutoPlay ? 2 : 0);
            player.setMediaItem(mediaItem);

            // prepare must follow setMediaItem so that the new item is the one loaded. play then
            // starts playback once the player is ready, which fires the loading and ready
            // callbacks.
            player.prepare();
            player.play();
        }
    }
}
