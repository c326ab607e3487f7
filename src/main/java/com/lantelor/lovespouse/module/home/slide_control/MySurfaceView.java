package com.lantelor.lovespouse.module.home.slide_control;

import android.content.Context;
import android.content.Intent;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.MotionEvent;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import app.base2.DeviceInfoHelper;
import render.slide.RenderConstants;
import render.slide.ShaderProgram;
import render.slide.TrailRenderer;

/**
 * The slide pad: the finger leaves a fading trail, and its height on the pad is the level (1 at the bottom to
 * LEVELS at the top, 0 when the finger lifts), broadcast to the page that hosts the pad.
 */
public class MySurfaceView extends GLSurfaceView {
    public static final int LEVELS = 9;

    public int viewWidth;
    public int viewHeight;
    public TrailRenderer trail;
    public int level = -1;

    public MySurfaceView(Context context) {
        this(context, null);
    }

    public MySurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setEGLContextClientVersion(2);
        setRenderer(new TrailSceneRenderer());
        setRenderMode(RENDERMODE_CONTINUOUSLY);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int height = viewHeight > 0 ? viewHeight : getHeight();
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            sendLevel(0);
            return true;
        }
        if (height > 0) {
            float y = Math.max(0, Math.min(height, event.getY()));
            sendLevel(Math.max(1, (int) Math.ceil(LEVELS * (height - y) / height)));
            if (trail != null) {
                synchronized (RenderConstants.lock) {
                    trail.points.add(new float[]{2f * event.getX() / Math.max(1, getWidth()) - 1f,
                            1f - 2f * event.getY() / Math.max(1, getHeight()), 1f});
                }
            }
        }
        return true;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (trail != null) {
            trail.updater.active = false;
        }
    }

    public final void sendLevel(int newLevel) {
        if (newLevel == level) {
            return;
        }
        level = newLevel;
        for (String action : new String[]{DeviceInfoHelper.textString36, DeviceInfoHelper.ACTION_SLIDE_VALUE}) {
            Intent intent = new Intent(action);
            intent.setPackage(getContext().getPackageName());
            intent.putExtra("", newLevel);
            getContext().sendBroadcast(intent);
        }
    }

    private final class TrailSceneRenderer implements Renderer {
        @Override
        public void onSurfaceCreated(GL10 gl, EGLConfig config) {
            GLES20.glClearColor(0f, 0f, 0f, 0f);
            if (trail != null) {
                trail.updater.active = false;
            }
            trail = new TrailRenderer(new ShaderProgram(MySurfaceView.this), 1);
        }

        @Override
        public void onSurfaceChanged(GL10 gl, int width, int height) {
            GLES20.glViewport(0, 0, width, height);
        }

        @Override
        public void onDrawFrame(GL10 gl) {
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        }
    }
}
