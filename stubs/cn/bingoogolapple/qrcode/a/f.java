// Stand-in for the QR code scanner library's scan view base (cn.bingoogolapple.qrcode, a camera
// component no registry serves), under the name its callers use. a_2 is the view's delegate: the
// scanned text, a camera that cannot open, and the ambient brightness.
package cn.bingoogolapple.qrcode.a;

public class f {
    public interface a_2 {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }
}
