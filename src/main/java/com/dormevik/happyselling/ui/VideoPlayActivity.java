/*
 * Plays one meeting video full screen from the MeetingVideo passed under the "video" extra. If no
 * local copy exists, it streams the video URL while a background thread downloads the file;
 * otherwise it plays the stored file. startPlay builds the MediaPlayer, but prepareAsync waits for
 * surfaceCreated, and onPrepared then starts playback and a SeekBarThread that copies the position
 * into the seek bar every 100 ms. The shared videoStatus field (0 to 3) drives the pause button,
 * onPause/onResume and the updater loop, which runs only while it is 1. Resuming after a pause or
 * completion goes through seekTo, whose onSeekComplete restarts playback and a fresh updater
 * thread.
 */
package com.dormevik.happyselling.ui;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dormevik.happyselling.R;
import com.dormevik.happyselling.base.BaseActivity;
import com.dormevik.happyselling.model.MeetingVideo;
import com.dormevik.happyselling.util.FileAccessor;
import com.dormevik.happyselling.util.FileDownloader;
import com.dormevik.happyselling.util.ProgressResponseBody;

import java.io.File;
import java.io.IOException;

/**
 * 视频播放主页
 */

public class VideoPlayActivity extends BaseActivity implements SurfaceHolder.Callback,
        MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnSeekCompleteListener {

    @BindView(R.id.video_view)
    SurfaceView video_view;
    @BindView(R.id.control_layout)
    RelativeLayout control_layout;
    @BindView(R.id.pause_or_start)
    ImageView pause_or_start;
    @BindView(R.id.progress_time)
    TextView progress_time;
    @BindView(R.id.video_progress)
    SeekBar video_progress;
    @BindView(R.id.video_duration)
    TextView video_duration;
    @BindView(R.id.progress_layout)
    RelativeLayout progress_layout;
    @BindView(R.id.first_frame_img)
    ImageView first_frame_img;
    //视频状态标志-0:未开始；1:播放中；2:暂停；3:播放完成
    private int videoStatus = 0;

    /**
     * Created in startPlay, then released and set to null in onDestroy; the null check in
     * SeekBarThread relies on that.
     */
    private MediaPlayer mMediaPlayer;
    private SurfaceHolder surfaceHolder;
    private MeetingVideo meetingVideo;
    private File videoFile;
    /**
     * Latest progress updater thread; each one loops on its own until the player is null or
     * videoStatus leaves 1.
     */
    private Thread thread;
    /**
     * True only between an onPause that paused running playback and the next onResume.
     */
    private boolean pausedInBackground;

    @Override
    public int getContentViewId() {
        return R.layout.activity_video_play;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Fullscreen is requested before super.onCreate so the flag is already on the window when
        // the base class's onCreate runs.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setLeftIconVisble();
        //1.获取视频数据
        meetingVideo = (MeetingVideo) getIntent().getExtras().getSerializable("video");
        //视频播放时长
        video_duration.setText(Integer.valueOf(meetingVideo.getDuration())<10? "00:0" + meetingVideo.getDuration() : "00:" + meetingVideo.getDuration());
        // The duration string is read as whole seconds, and the bar max is in milliseconds to
        // match getCurrentPosition. For example, "7" gives a max of 7000 and the label "00:07",
        // while "12" gives the label "00:12".
        video_progress.setMax(Integer.valueOf(meetingVideo.getDuration())*1000);
        //加载封面图
        Glide.with(this).load(meetingVideo.getThumbUrl()).into(first_frame_img);
        //2.初始化文件访问器
        FileAccessor.initFileAccess();
        // Keeps everything from the last "/" of the URL, slash included, so a URL ending in "/abc"
        // becomes abc.mp4 under the video directory. A URL with no slash makes lastIndexOf return
        // -1, and substring then throws.
        String filename = meetingVideo.getVideoUrl().substring(meetingVideo.getVideoUrl().lastIndexOf("/"), meetingVideo.getVideoUrl().length());
        videoFile = new File(FileAccessor.getVideoPathName(), filename+".mp4");
        // The existence check happens once here; a download finishing during this run does not
        // switch the current player over to the file.
        if (!videoFile.exists()) {//3.本地文件不存在时后台下载
            // The download runs off the main thread, and its progress callbacks are empty, so this
            // screen never observes its progress or completion.
            new Thread() {
                public void run() {
                    super.run();
                    //下载视频文件
                    new FileDownloader(meetingVideo.getVideoUrl(), videoFile, new ProgressResponseBody.ProgressListener() {
                        @Override
                        public void onPreExecute(long contentLength) {
                        }

                        @Override
                        public void update(long totalBytes, long contentLength, boolean done) {}
                    }).download(0);
                }
            }.start();
            //4.视频播放-加载完成之前播放播放链接
            startPlay(meetingVideo.getVideoUrl());
        } else {//5.直接播放本地视频文件
            // A file stored by an earlier download is played directly from its absolute path.
            startPlay(videoFile.getAbsolutePath());
        }
    }

    /**
     * Builds a new player and registers the surface callback. prepareAsync is only called from
     * surfaceCreated, so playback waits until the surface exists. A failing setDataSource is
     * logged and the rest of the setup is skipped.
     */
    private void startPlay(String path) {
        mMediaPlayer = new MediaPlayer();
        //设置准备监听
        mMediaPlayer.setOnPreparedListener(this);
        surfaceHolder = video_view.getHolder();
        //添加回调
        surfaceHolder.addCallback(this);
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        try {
            //播放本地/网络媒体文件
            mMediaPlayer.setDataSource(VideoPlayActivity.this, Uri.parse(path));
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        mMediaPlayer.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT);
        //设置播放完成监听
        mMediaPlayer.setOnCompletionListener(this);
        //设置seek完成监听
        mMediaPlayer.setOnSeekCompleteListener(this);
        //设置拖动条
        video_progress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                String time = "";
                // Progress is in milliseconds. Under 10 s the label shows whole seconds, capped at
                // the player's duration; for example, 4300 gives "00:04". From 10000 up it always
                // reads "00:10", so longer clips show that for every later position.
                if(progress < 10000){
                    if(progress < mMediaPlayer.getDuration()){
                        time = "00:0"+progress/1000;
                    }else{
                        time = "00:0"+mMediaPlayer.getDuration()/1000;
                    }
                } else {
                    time = "00:10";
                }
                progress_time.setText(time);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // A drag on a paused or finished video only moves the bar, and the later resume
                // seeks to that value.
                if(mMediaPlayer != null && mMediaPlayer.isPlaying()){
                    mMediaPlayer.seekTo(seekBar.getProgress());
                }
            }
        });
    }

    @OnClick({R.id.video_view, R.id.pause_or_start})
    public void onClick(View view) {
        switch ((view.getId())) {
            case R.id.video_view:
                // Taps on the surface are ignored until playback has started once (status 0).
                if(videoStatus != 0){
                    if(control_layout.getVisibility() == View.VISIBLE){
                        control_layout.setVisibility(View.GONE);
                    }else {
                        control_layout.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case R.id.pause_or_start:
                //播放状态改为暂停
                if(videoStatus == 1){
                    videoStatus = 2;
                    pause_or_start.setImageResource(R.drawable.icon_play_video_large);
                    if(mMediaPlayer != null && mMediaPlayer.isPlaying()){
                        mMediaPlayer.pause();
                    }
                    //暂停状态改为继续播放
                } else if(videoStatus == 2) {
                    videoStatus = 1;
                    pause_or_start.setImageResource(R.drawable.icon_stop_video);
                    // Resuming seeks to the bar's position rather than calling start directly.
                    // onSeekComplete then starts the player and a new updater, because the old
                    // updater stopped when status left 1.
                    if(mMediaPlayer != null) mMediaPlayer.seekTo(video_progress.getProgress());
                    //播放完成状态
                } else if(videoStatus == 3) {
                    videoStatus = 1;
                    pause_or_start.setImageResource(R.drawable.icon_stop_video);
                    // After completion, playback restarts from zero through the same seek path.
                    if(mMediaPlayer != null) mMediaPlayer.seekTo(0);
                }
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only a playing video is paused here, and its status becomes 2. onResume restarts only
        // a video paused here, not a pause the user chose.
        if(videoStatus == 1){
            videoStatus = 2;
            pausedInBackground = true;
            pause_or_start.setImageResource(R.drawable.icon_play_video_large);
            if(mMediaPlayer != null && mMediaPlayer.isPlaying()){
                mMediaPlayer.pause();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // stop is only called while playing. release frees the player's resources, and nulling the
        // field also ends any running SeekBarThread loop.
        if(mMediaPlayer != null) {
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.stop();
            }
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(videoStatus == 2 && pausedInBackground){
            pausedInBackground = false;
            videoStatus = 1;
            pause_or_start.setImageResource(R.drawable.icon_stop_video);
            // This restarts through a seek, so onSeekComplete starts playback and a progress thread.
            if(mMediaPlayer != null) mMediaPlayer.seekTo(video_progress.getProgress());
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The display is attached before prepareAsync so the decoded frames go to this surface.
        mMediaPlayer.setDisplay(holder);
        // 准备播放-异步
        try {
            mMediaPlayer.prepareAsync();
        } catch (IllegalStateException e) {
            // prepareAsync throws IllegalStateException when the player is not in a preparable
            // state, for example after setDataSource failed in startPlay; playback then never
            // starts.
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        //开始播放
        mMediaPlayer.start();
        //设置视频状态标志
        videoStatus = 1;
        progress_layout.setVisibility(View.GONE);
        // Status must be 1 before the thread starts, since the updater loop exits as soon as it
        // sees any other value.
        thread = new Thread(new SeekBarThread());
        thread.start();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        //设置视频状态标志
        videoStatus = 3;
        // Only the time label is set to the duration text here, not the bar; status 3 also ends
        // the updater loop.
        progress_time.setText(video_duration.getText().toString());
        //显示控制栏
        control_layout.setVisibility(View.VISIBLE);
        pause_or_start.setImageResource(R.drawable.icon_play_video_large);
    }

    @Override
    public void onSeekComplete(MediaPlayer mp) {
        // Every completed seek resumes playback, including seeks made from the seek bar while
        // playing, and each one also starts another updater thread.
        mp.start();
        if(thread != null) thread = null;
        thread = new Thread(new SeekBarThread());
        thread.start();
    }

    /**
     * 进度条更新线程
     */
    private class SeekBarThread implements Runnable {
        @Override
        public void run() {
            // Polls every 100 ms while status is 1 and the player exists; the position, in
            // milliseconds, matches the bar max set in onCreate.
            while (mMediaPlayer != null && videoStatus == 1) {

                video_progress.setProgress(mMediaPlayer.getCurrentPosition());

                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Any message delivered here posts startPlay with the local file path to a new Handler on the
     * same thread, which builds a new player for the downloaded copy.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            new Handler().post(new Runnable() {
                public void run() {
                    startPlay(videoFile.getAbsolutePath());
                }
            });
        }
    };
}
