/*
 * Records a short clip while the round button is held. surfaceCreated opens the camera and starts
 * preview. Touch down calls startRecord, touch up calls stopRecord, and tick() reschedules itself
 * every 100 ms to draw progress and stop at MAX_MS. mCamera and mRecorder are the shared state:
 * the camera is unlocked for MediaRecorder while recording and locked afterwards. A non-null
 * mRecorder means a recording is running, which blocks a second start and camera switching.
 * Destroying the surface stops any recording, then releases the camera.
 */
package com.dormevik.happyselling.ui;

import android.content.Intent;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.base.BaseActivity;
import com.dormevik.happyselling.util.ToastUtil;
import com.dormevik.happyselling.widget.CircleProgressView;

import java.io.File;

/**
 * 录制短视频：按住圆形按钮录制（最长 10 秒），松开后可删除重录或发送；结果以 extra "path" 返回
 */
public class RecoredVideoActivity extends BaseActivity {
    /**
     * Recording limit in milliseconds. It serves both as MediaRecorder's max duration and as the
     * 100% mark of the progress ring.
     */
    private static final int MAX_MS = 10000;
    ImageView change_camera;
    CircleProgressView recored_progress;
    LinearLayout finish_layout;
    ImageView video_delete;
    ImageView video_send;
    RelativeLayout camera_layout;
    LinearLayout control_layout;
    TextView camera_hint;
    private Camera mCamera;
    private MediaRecorder mRecorder;
    private SurfaceHolder mHolder;
    /**
     * Either 0 or 1. It starts at 0, and switching flips it with 1 - mCameraId.
     */
    private int mCameraId;
    /**
     * Output of the latest recording. It is kept after stop so delete and send can still use it.
     */
    private File mFile;
    private long mStart;

    @Override
    public int getContentViewId() {
        return R.layout.activity_recored_video;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("短视频");
        setLeftIconVisble();
        mHolder = ((SurfaceView) findViewById(R.id.sv_camera)).getHolder();
        mHolder.addCallback(new SurfaceHolder.Callback() {
            public void surfaceCreated(SurfaceHolder holder) {
                openCamera();
            }

            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            public void surfaceDestroyed(SurfaceHolder holder) {
                // Stops first so the recorder lets go of the camera before release() frees it.
                stopRecord();
                release();
            }
        });
        recored_progress.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    startRecord();
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    stopRecord();
                }
                // Returning true claims the gesture, so ACTION_UP reaches this listener after
                // ACTION_DOWN.
                return true;
            }
        });
    }

    private void openCamera() {
        try {
            mCamera = Camera.open(mCameraId);
            mCamera.setPreviewDisplay(mHolder);
            mCamera.startPreview();
        } catch (Exception e) {
            // A failed open leaves mCamera null, which turns later startRecord calls into no-ops.
            mCamera = null;
            camera_hint.setText("无法打开相机");
        }
    }

    private void startRecord() {
        if (mCamera == null || mRecorder != null) {
            return;
        }
        // Each clip gets a fresh millisecond-stamped name in the app's external cache directory.
        mFile = new File(getExternalCacheDir(), "video_" + System.currentTimeMillis() + ".mp4");
        try {
            // setCamera needs the camera unlocked. The calls below keep MediaRecorder's required
            // order: sources, then profile, then output file, all before prepare().
            mCamera.unlock();
            mRecorder = new MediaRecorder();
            mRecorder.setCamera(mCamera);
            mRecorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
            mRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            mRecorder.setProfile(CamcorderProfile.get(mCameraId, CamcorderProfile.QUALITY_LOW));
            mRecorder.setOutputFile(mFile.getAbsolutePath());
            mRecorder.setMaxDuration(MAX_MS);
            mRecorder.setPreviewDisplay(mHolder.getSurface());
            mRecorder.prepare();
            mRecorder.start();
            mStart = System.currentTimeMillis();
            camera_hint.setText("松开结束");
            tick();
        } catch (Exception e) {
            // On failure the partly built recorder is released and the camera is locked again, so
            // preview goes on and a later attempt can start cleanly.
            if (mRecorder != null) {
                mRecorder.release();
            }
            mRecorder = null;
            mCamera.lock();
            ToastUtil.show("录制失败");
        }
    }

    private void tick() {
        recored_progress.postDelayed(new Runnable() {
            @Override
            public void run() {
                // stopRecord sets mRecorder to null, which ends this loop on its next run.
                if (mRecorder == null) {
                    return;
                }
                long used = System.currentTimeMillis() - mStart;
                // Elapsed time as a percentage of MAX_MS, capped at 100. For example, 2500 ms
                // gives 2500 * 100 / 10000 = 25.
                recored_progress.setProgress((int) Math.min(100, used * 100 / MAX_MS));
                if (used >= MAX_MS) {
                    stopRecord();
                } else {
                    tick();
                }
            }
        }, 100);
    }

    private void stopRecord() {
        if (mRecorder == null) {
            return;
        }
        try {
            // stop() throws RuntimeException when no valid data was received, such as on an
            // instant release. The file is then deleted, so the exists() check below shows the
            // too-short message.
            mRecorder.stop();
        } catch (RuntimeException e) {
            mFile.delete();
        }
        mRecorder.release();
        mRecorder = null;
        mCamera.lock();
        recored_progress.setProgress(0);
        camera_hint.setText("按住录制");
        if (mFile.exists()) {
            control_layout.setVisibility(View.GONE);
            finish_layout.setVisibility(View.VISIBLE);
        } else {
            ToastUtil.show("录制时间太短");
        }
    }

    private void release() {
        if (mCamera != null) {
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.change_camera:
                // Switching is refused while recording and on single-camera devices. The current
                // camera is released before the other one is opened.
                if (Camera.getNumberOfCameras() > 1 && mRecorder == null) {
                    release();
                    mCameraId = 1 - mCameraId;
                    openCamera();
                }
                break;
            case R.id.video_delete:
                mFile.delete();
                finish_layout.setVisibility(View.GONE);
                control_layout.setVisibility(View.VISIBLE);
                break;
            case R.id.video_send:
                // Returns the clip's absolute path under "path"; the file stays in the cache
                // directory.
                setResult(RESULT_OK, new Intent().putExtra("path", mFile.getAbsolutePath()));
                finish();
                break;
        }
    }
}
