/*
 * Shows the preview of a camera passed in by the activity: when the surface is created the preview
 * is turned 90 degrees and started, and when it is destroyed the preview stops and the camera is
 * released. The view owns the camera from then on.
 */
package com.dormevik.happyselling.widget;

import android.app.Activity;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

/** Shows the camera's preview; the camera is released when the surface goes away. */
public class CameraView extends SurfaceView implements SurfaceHolder.Callback {
    private Camera camera;

    public CameraView(Activity activity, Camera camera) {
        super(activity);
        this.camera = camera;
        getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (camera == null) return;
        try {
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (camera == null) return;
        camera.stopPreview();
        camera.release();
        // Nulled so a later surfaceCreated returns early instead of using a released camera; a
        // fresh preview needs a new view and camera.
        camera = null;
    }
}
