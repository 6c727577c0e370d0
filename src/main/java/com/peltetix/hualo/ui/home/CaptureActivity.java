/*
 * Scans QR codes from the camera preview. Once the surface exists, the camera is opened and each
 * preview frame goes to decode. On the first frame that reads, decode ends the activity with
 * RESULT_OK and the text in result_string. The camera is released when the surface is destroyed.
 */
package com.peltetix.hualo.ui.home;

import android.content.Intent;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.peltetix.hualo.R;
import com.peltetix.hualo.base.BaseActivity;
import com.peltetix.hualo.utils.ToastUtils;

public class CaptureActivity extends BaseActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {

    @BindView(R.id.sv_capture)
    SurfaceView svCapture;
    private Camera camera;
    private Camera.Size size;
    private final QRCodeReader reader = new QRCodeReader();

    @Override
    public int getLayoutId() {
        return R.layout.activity_capture;
    }

    @Override
    public void configViews() {
        svCapture.getHolder().addCallback(this);
    }

    @Override
    public void initDatas() {
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            camera = Camera.open();
            // Rotates only the on-screen preview; frames reach decode unrotated.
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(holder);
            // Saved so onPreviewFrame knows each frame's width and height.
            size = camera.getParameters().getPreviewSize();
            camera.setPreviewCallback(this);
            camera.startPreview();
        } catch (Exception e) {
            ToastUtils.showToast(mContext, getResources().getString(R.string.add_permissions));
            finish();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (camera != null) {
            // The callback is cleared before release so no frame arrives for a released camera.
            camera.setPreviewCallback(null);
            camera.release();
            camera = null;
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        decode(data, size.width, size.height);
    }

    public void decode(byte[] data, int width, int height) {
        try {
            Result result = reader.decode(new BinaryBitmap(new HybridBinarizer(
                    new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false))));
            Intent intent = new Intent();
            intent.putExtra("result_string", result.getText());
            setResult(RESULT_OK, intent);
            finish();
        } catch (ReaderException e) {
            // A frame without a readable code only resets the reader, and the next frame is tried.
            reader.reset();
        }
    }

    @OnClick(R.id.back_tv)
    public void onViewClicked() {
        finish();
    }
}
