// Stand-in for the QR code scanner library's ZBar scan view (cn.bingoogolapple.qrcode, a camera
// component no registry serves). There is no camera here: starting the camera tells the delegate
// that it cannot open, so the screen falls back to typing the code in. Names are the ones its
// callers use: k() scan style, d() start camera, i() start spotting, e() stop camera, j() destroy.
package cn.bingoogolapple.qrcode.zbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import cn.bingoogolapple.qrcode.a.f;

public class ZBarView extends View {
    /**
     * Only onScanQRCodeOpenCameraError ever reaches this delegate; unlike the library's view,
     * which reads camera frames, nothing here reports scanned text or brightness.
     */
    private f.a_2 delegate;
    private boolean started;

    public ZBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDelegate(f.a_2 delegate) {
        this.delegate = delegate;
    }

    /** Scan QR codes (the only style here). */
    public void k() {
    }

    /** Opens the camera: none here, so the delegate hears it cannot open (once per start). */
    public void d() {
        if (!started && delegate != null) {
            started = true;
            post(() -> {
                if (delegate != null) {
                    delegate.onScanQRCodeOpenCameraError();
                }
            });
        }
    }

    /** Starts spotting codes: nothing to spot without a camera. */
    public void i() {
    }

    public void e() {
        started = false;
    }

    public void j() {
        delegate = null;
    }
}
