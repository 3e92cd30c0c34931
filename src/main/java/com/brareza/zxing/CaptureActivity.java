/*
 * Shows a full-screen camera preview, runs a ZXing decode on each preview frame, and on the first
 * success posts the text as a TextHolder on the default EventBus and finishes. onResume opens the
 * camera and starts the preview, and onPause releases it. The surface callbacks keep holder
 * current, so the preview display is attached by whichever of onResume and surfaceCreated runs
 * later.
 */
package com.brareza.zxing;

import android.app.Activity;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.brareza.zxing.model.TextHolder;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import de.greenrobot.event.EventBus;

import java.io.IOException;

/**
 * 扫码界面: 相机预览, 逐帧解码, 解出后以 TextHolder 发出并关闭
 */
public class CaptureActivity extends Activity implements SurfaceHolder.Callback, Camera.PreviewCallback {

    Camera camera;
    private SurfaceHolder holder;
    /**
     * One reader is reused for every frame, and it is reset in the finally block after each decode
     * attempt.
     */
    private final MultiFormatReader reader = new MultiFormatReader();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SurfaceView preview = new SurfaceView(this);
        setContentView(preview);
        preview.getHolder().addCallback(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        camera = Camera.open();
        camera.setPreviewCallback(this);
        // surface 还没建好时先不设, surfaceCreated 里再补上
        setPreviewDisplay();
        camera.startPreview();
    }

    @Override
    protected void onPause() {
        // The callback is cleared before release so no frame reaches a released camera; setting
        // camera to null tells surfaceCreated there is nothing to attach.
        camera.setPreviewCallback(null);
        camera.release();
        camera = null;
        super.onPause();
    }

    private void setPreviewDisplay() {
        try {
            camera.setPreviewDisplay(holder);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        this.holder = holder;
        // camera is null while paused; if onResume already ran, this is where the new surface gets
        // attached.
        if (camera != null) {
            setPreviewDisplay();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        this.holder = null;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // 预览帧是 NV21, 取前面的亮度平面
        Camera.Size size = camera.getParameters().getPreviewSize();
        // The whole frame is the luminance area, so a 640x480 preview uses the first 307200 bytes
        // of the 460800-byte buffer; false means no horizontal mirroring.
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, size.width, size.height,
                0, 0, size.width, size.height, false);
        try {
            String text = reader.decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
            // Stopping further frames means only one result is posted before finish leads to
            // onPause.
            camera.setPreviewCallback(null);
            EventBus.getDefault().post(new TextHolder(text));
            finish();
        } catch (NotFoundException e) {
            // 这一帧没有码, 等下一帧
        } finally {
            reader.reset();
        }
    }
}
