/*
 * Adapts a QkmPlayerView to the TrdPlayerView interface, so callers drive playback through start,
 * stop, seek, volume and string commands while player events are relayed to one registered
 * listener. init must build the player before the bottom bar, whose seek bar is kept in step by a
 * one-second Rx timer. The timer starts on render start and after a seek loads, and stops on seek
 * start, completion, recycle and destroyDrawingCache. stopPlayback saves the current position, and
 * the next startPlayback passes it to QkmPreload.
 */
package com.norvarel.open.qbase.videoplayer;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.iclicash.advlib.trdparty.components.TrdPlayerView;
import com.norvarel.framework.core.common.App;
import com.norvarel.framework.core.service.ServiceLocator;
import com.norvarel.open.qbase.R;
import com.norvarel.open.qbase.player.PlayerService;
import com.norvarel.open.qbase.videoplayer.utils.TimeFormatter;
import com.norvarel.platform.log.PlatformLog;
import com.qukan.media.player.QkmPlayData;
import com.qukan.media.player.QkmPlayerView;
import com.qukan.media.player.utils.IQkmPlayer;

import java.util.concurrent.TimeUnit;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import org.reactivestreams.Subscription;

/**
 * 基于QkmPlayerView的广告视频播放控件
 * Ad video player built on QkmPlayerView, with a bottom bar holding a play/pause button, seek
 * bar and time text that starts hidden.
 */
public class AdVideoView extends TrdPlayerView {
    public static String TAG = "AdVideoView";
    /**
     * Created once in initPlayer and set to null by recycle.
     */
    QkmPlayerView playerView;

    //底部工具栏
    LinearLayout bottomContainer;
    /**
     * Selected after this button pauses playback and cleared after it starts playback; other pause
     * or start calls leave it as it is.
     */
    ImageView actionButton;
    SeekBar seekBar;
    TextView timeView;

    /**
     * Read from the player on prepare and on render start. It is both the seek bar max and the
     * total shown in the time text.
     */
    private int durationMs;
    private boolean userSeeking;
    /**
     * Holds the latest timer subscription. It is disposed, not nulled, when the timer stops, and
     * it is replaced on the next start.
     */
    private Disposable progressSubscription;
    private String videoPath;
    /**
     * Saved by stopPlayback and passed as the last QkmPreload argument by startPlayback. It stays
     * 0 until the first stop.
     */
    private long lastPosition = 0;
    /**
     * The single listener for playback events. Every callback that uses it checks it for null
     * first.
     */
    TrdPlayerView.TrdPlayerViewEventListener eventListener;


    public AdVideoView(@NonNull Context context) {
        super(context);
    }

    public AdVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AdVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init(@NonNull Context context) {
        // initBottomBar builds nothing unless playerView is already set, so this order must stay.
        initPlayer(context);
        initBottomBar(context);
    }

    /**
     * 初始化播放器
     *
     * @param context
     */
    private void initPlayer(@NonNull Context context) {
        //初始化播放器服务
        ServiceLocator.get(PlayerService.class).init();
        playerView = new QkmPlayerView(context);
        //初始化配置
        playerView.QkmSetVerion(15)
                .QkmEnableMediaCodec(false)
                .QkmSetAspectRatio(IQkmPlayer.AspectRatio.AR_ASPECT_FILL_PARENT)// 缩放全屏显示
                .QkmSetLoop(false)//不循环播放
                .QkmSetLogLevel(App.isDebug() ? 3 : 88)
                .QkmSetVolume(50.0F)
                .QkmInitPlayer("cpc");
        playerView.QkmSetExtraInfo("cpc");
        //错误监听
        // Error codes are handed on to the listener as strings.
        playerView.setOnErrorListener(new IQkmPlayer.OnErrorListener() {
            @Override
            public void onError(int i) {
                if (eventListener != null)
                    eventListener.onErrorPlayback(AdVideoView.this, i + "", new Bundle());
            }
        });
        // 播放器渲染点击监听
        playerView.setOnRenderClickListener(new IQkmPlayer.OnRenderClickListener() {
            @Override
            public void onRenderClick() {

            }
        });
        //播放器状态监听
        playerView.setOnInfoListener(new IQkmPlayer.OnInfoListener() {
            @Override
            public void onInfo(int i) {
                //对应播放器状态信息
                PlatformLog.debug(TAG, "onInfo: " + i);
            }

            @Override
            public void onPrepared() {
                PlatformLog.debug(TAG, "onPrepared: ");
                if (eventListener != null)
                    eventListener.onMediaRenderingStop(AdVideoView.this, new Bundle());
                // The long duration is narrowed to int, which keeps it exact up to
                // Integer.MAX_VALUE ms, about 24.8 days.
                durationMs = (int) playerView.QkmGetDuration();
                // The bar only gets its max here; the timer does not start until onRenderStart.
                if (seekBar != null)
                    seekBar.setMax(durationMs);
            }

            @Override
            public void onRenderStart() {
                PlatformLog.debug(TAG, "onRenderStart: ");
                if (eventListener != null)
                    eventListener.onMediaRenderingStart(AdVideoView.this, new Bundle());
                durationMs = (int) playerView.QkmGetDuration();
                // startProgressTimer also checks seekBar, so without a bar neither the max nor the
                // timer is set.
                if (seekBar != null) {
                    seekBar.setMax(durationMs);
                    startProgressTimer();
                }
            }

            @Override
            public void onBufferingStart(int i) {
                //播放器缓冲状态开始
                PlatformLog.debug(TAG, "onBufferingStart: " + i);
            }

            @Override
            public void onBufferingEnd(int i) {
                //播放器缓冲状态结束
                PlatformLog.debug(TAG, "onBufferingEnd: " + i);
            }

            @Override
            public void onSeekStart(int i) {
                //播放器拖动开始
                PlatformLog.debug(TAG, "onSeekStart: " + i);
                // Ticks stop for the whole seek and are resumed by onSeekLoadComplete.
                stopProgressTimer();
            }

            @Override
            public void onSeekLoadComplete(int i) {
                //播放器拖动完成
                startProgressTimer();
                PlatformLog.debug(TAG, "onSeekLoadComplete: " + i);
            }

            @Override
            public void onBufferingUpdate(int i) {
                //播放器缓冲更新
                PlatformLog.debug(TAG, "onBufferingUpdate: " + i);
                if (seekBar != null) {
                    // The buffering value is used unscaled as secondary progress, against the same
                    // max as the playback position.
                    seekBar.setSecondaryProgress(i);
                }
            }

            @Override
            public void onCompletion(boolean b, int i) {
                //播放器播放完成
                PlatformLog.debug(TAG, "onCompletion: " + b + "," + i);
                if (eventListener != null)
                    eventListener.onCompletePlayback(AdVideoView.this, new Bundle());
                // The timer stops before the bar is set to its max, so a later tick cannot pull
                // the bar back below full.
                stopProgressTimer();
                if (seekBar != null)
                    seekBar.setProgress(seekBar.getMax());
            }

            @Override
            public void onVideoSizeChanged(int i, int i1, int i2, int i3) {
                //视频尺寸改变
                PlatformLog.debug(TAG, "onVideoSizeChanged: height=" + i + ",height=" + i1 + ",i2=" + i2 + ",i3=" + i3);
            }

            @Override
            public void onReportPlayData(QkmPlayData qkmPlayData) {
                //播放数据更新 (播放过程中核心数据追踪)
                PlatformLog.debug(TAG, "onReportPlayData: " + qkmPlayData.toString());

            }

            @Override
            public void onReplay(boolean b) {
                //循环播放
                PlatformLog.debug(TAG, "onReplay: " + b);
            }
        });
        // The player is added before the bottom bar, so it has the lower child index and the bar
        // draws over it.
        addView(playerView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        playerView.setFocusable(false);
    }

    /**
     * 初始化底部工具栏
     *
     * @param context
     */
    private void initBottomBar(@NonNull Context context) {
        // Without a player every bar field stays null, which is why seekBar and bottomContainer
        // are null-checked elsewhere.
        if (playerView != null) {
            // Inflated with no parent, so the layout root's layout_ attributes are ignored; the
            // params set below take their place.
            bottomContainer = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.layout_advideo_view_bottom_container, null);
            actionButton = bottomContainer.findViewById(R.id.btn_action);
            seekBar = bottomContainer.findViewById(R.id.sb_progress);
            timeView = bottomContainer.findViewById(R.id.tv_time);
            actionButton.setOnClickListener(this::onActionClick);
            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Every progress change, whether from the user or the timer, rewrites the text
                    // as position/duration through TimeFormatter.
                    String times = String.format("%s/%s", TimeFormatter.format(progress), TimeFormatter.format(durationMs));
                    timeView.setText(times);
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                    userSeeking = true;
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    userSeeking = false;
                    // The player seeks once, on release, to the bar's progress. That value shares
                    // the duration's millisecond scale because max is durationMs.
                    playerView.QkmSeekTo(seekBar.getProgress());
                }
            });
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.BOTTOM;
            bottomContainer.setLayoutParams(params);
            addView(bottomContainer);
            //默认隐藏底部工具条
            bottomContainer.setVisibility(View.GONE);
        }
    }

    /**
     * 播放/暂停点击事件
     *
     * @param view
     */
    private void onActionClick(View view) {
        // Pausing marks the button selected, and starting the player clears it.
        if (playerView.QkmIsPlaying()) {
            playerView.QkmPause();
            actionButton.setSelected(true);
        } else {
            playerView.QkmStart();
            actionButton.setSelected(false);
        }
    }

    @Override
    public void startPlayback() {
        // Nothing plays without a player and a non-empty path, but onStartsPlayback is still sent
        // to the listener.
        if (playerView != null && !TextUtils.isEmpty(videoPath)) {
            playerView.QkmPreload(videoPath, 200L, lastPosition);
            playerView.QkmStart();
        }
        if (eventListener != null)
            eventListener.onStartsPlayback(this, new Bundle());
    }

    @Override
    public void stopPlayback() {
        if (playerView != null) {
            // The position is read before QkmReset so that it outlives the reset and the next
            // startPlayback can pass it to QkmPreload.
            lastPosition = playerView.QkmGetCurrentPos();
            playerView.QkmReset();
        }
        if (eventListener != null)
            eventListener.onStopPlayback(this, new Bundle());
    }

    @Override
    public void setVolume(int percent) {
        if (playerView != null) {
            // percent goes to QkmSetVolume unscaled, the same setter that initPlayer calls with
            // 50.0F.
            playerView.QkmSetVolume(percent);
        }
    }

    @Override
    public void seekTo(long position) {
        if (playerView != null) {
            playerView.QkmSeekTo(position);
        }
    }

    @Override
    public void recycle() {
        // After this call every method that checks playerView leaves the player alone and the
        // progress timer stops; onActionClick does not check it.
        stopProgressTimer();
        if (playerView != null) {
            // QkmDestroy runs before the field is cleared, so repeated recycle calls reach it at
            // most once.
            playerView.QkmDestroy();
            playerView = null;
        }
    }

    @Override
    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    @Override
    public void setTrdPlayerViewEventListener(TrdPlayerViewEventListener eventListener) {
        // A null listener is ignored, so once a listener is set it can be replaced but not
        // removed.
        if (eventListener != null)
            this.eventListener = eventListener;
    }

    @Override
    public void pause() {
        if (playerView != null)
            playerView.QkmPause();
    }

    @Override
    public void resume() {
        if (playerView != null)
            playerView.QkmResume();
    }

    @Override
    public boolean isPlaying() {
        return (playerView != null && playerView.QkmIsPlaying());
    }

    @Override
    public long getDuration() {
        // With no player, duration and position both read as 0, and isPlaying reads as false.
        return (playerView != null) ? playerView.QkmGetDuration() : 0;
    }

    @Override
    public long getCurrentPosition() {
        return (playerView != null) ? playerView.QkmGetCurrentPos() : 0;
    }

    @Override
    public boolean toggleProgressController(boolean turnOn) {
        if (bottomContainer != null) {
            if (turnOn)
                bottomContainer.setVisibility(View.VISIBLE);
            else
                bottomContainer.setVisibility(View.GONE);
        }
        // Reports true even when there is no bar to show or hide.
        return true;
    }

    @Override
    public Object evaluateCommand(String command, Object... args) {
        // Empty or unknown commands, and any command while playerView is null, return null. Only
        // the three GET commands can return a value.
        if (TextUtils.isEmpty(command))
            return null;
        // Commands are compared case-sensitively; the version command uses method-style casing,
        // unlike the rest.
        if ("QKM_SET_AUTO_AUDIO_FOCUS".equals(command)) {
            if (playerView != null) {
                if (null != args && args.length > 0) {
                    // args[0] must be a non-null Boolean. Anything else, or an empty or null
                    // array, is only logged.
                    if (null != args[0] && args[0] instanceof Boolean) {
                        playerView.QkmSetAutoAudioFocus((Boolean) args[0]);
                    } else {
                        PlatformLog.error(TAG, "QKM_SET_AUTO_AUDIO_FOCUS  error,the first bit of the array is not boolean");
                    }
                } else {
                    PlatformLog.error(TAG, "QKM_SET_AUTO_AUDIO_FOCUS  error,the array is null");
                }
            }
        } else if ("QKM_GET_IS_AUTO_AUDIO_FOCUS".equals(command)) {
            if (playerView != null)
                return playerView.QkmGetIsAutoAudioFocus();
        } else if ("QKM_REQUEST_AUDIO_FOCUS".equals(command)) {
            if (playerView != null)
                playerView.QkmRequestAudioFocus();
        } else if ("QKM_RELEASE_AUDIO_FOCUS".equals(command)) {
            if (playerView != null)
                playerView.QkmReleaseAudioFocus();
        } else if ("QKM_MUTE".equals(command)) {
            if (playerView != null)
                playerView.QkmMute();
        } else if ("QKM_UNMUTE".equals(command)) {
            if (playerView != null)
                playerView.QkmUnMute();
        } else if ("QkmSetVerion".equals(command)) {
            if (playerView != null) {
                if (null != args && args.length > 0) {
                    if (null != args[0] && args[0] instanceof Integer) {
                        playerView.QkmSetVerion(15);
                    } else {
                        PlatformLog.error(TAG, "QkmSetVerion  error,the first bit of the array is not Integer");
                    }
                } else {
                    PlatformLog.error(TAG, "QkmSetVerion  error,the array is null");
                }
            }
        } else if ("QKM_GET_PLAY_DATA".equals(command)) {
            if (playerView != null)
                return playerView.getPlayDat();
        } else if ("QKM_GET_SDK_REPORT".equals(command)) {
            if (playerView != null)
                return playerView.QkmGetSdkReport();
        }
        return null;
    }

    // 每秒刷新一次进度条
    private void startProgressTimer() {
        if (seekBar != null) {
            // Any running timer is disposed first, so repeated starts, on render start and after
            // each seek, never leave two timers ticking.
            stopProgressTimer();
            // Polls the position every 1000 ms starting at once, drops ticks that are not yet
            // asked for, maps it to an int, updates the bar on the main thread, and requests
            // without limit.
            progressSubscription = Flowable.interval(0, 1000, TimeUnit.MILLISECONDS).onBackpressureDrop().map(this::queryCurrentPosition).observeOn(AndroidSchedulers.mainThread()).subscribe(this::updateSeekProgress, Throwable::printStackTrace, AdVideoView::noOp, AdVideoView::requestAllItems);
        }
    }

    private Integer queryCurrentPosition(Long tick) throws Exception {
        // Runs on the interval's computation thread, since observeOn comes after map. The cast
        // keeps the value exact up to Integer.MAX_VALUE ms.
        return (int) playerView.QkmGetCurrentPos();
    }

    private void updateSeekProgress(Integer position) throws Exception {
        // While the user drags the thumb, the timer leaves it under the finger.
        if (!userSeeking) {
            seekBar.setProgress(position);
        }
    }

    /**
     * Long.MAX_VALUE is the Reactive Streams value for unbounded demand.
     */
    private static void requestAllItems(Subscription subscription) throws Exception {
        subscription.request(Long.MAX_VALUE);
    }

    /**
     * Completion action for the timer. An interval never completes by itself, so the body stays
     * empty.
     */
    static void noOp() throws Exception {
    }

    private void stopProgressTimer() {
        // A disposed subscription is not disposed again, and the field keeps its reference until
        // startProgressTimer replaces it.
        if (progressSubscription != null) {
            if (!progressSubscription.isDisposed())
                progressSubscription.dispose();
        }
    }

    @Override
    public void destroyDrawingCache() {
        super.destroyDrawingCache();
        // Stopping the timer here as well means destroyDrawingCache ends progress updates even
        // when recycle is never called.
        stopProgressTimer();
    }
}
