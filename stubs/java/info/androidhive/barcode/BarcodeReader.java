// Stand-in for the androidhive barcode reader (info.androidhive.barcode, served by no registry here): a Fragment
// that would read codes from the camera and tell its listener. There is no camera on this machine, so no code is
// ever read; what stays real is the permission step: without the CAMERA permission the listener hears
// onCameraPermissionDenied when scanning would start.
package info.androidhive.barcode;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.gms.vision.barcode.Barcode;

import java.util.List;

public class BarcodeReader extends Fragment {

    public interface BarcodeReaderListener {
        void onScanned(Barcode barcode);

        void onScannedMultiple(List<Barcode> barcodes);

        void onBitmapScanned(SparseArray<Barcode> sparseArray);

        void onScanError(String errorMessage);

        void onCameraPermissionDenied();
    }

    private BarcodeReaderListener listener;
    private boolean scanning;

    public void setListener(BarcodeReaderListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    public void pauseScanning() {
        scanning = false;
    }

    public void resumeScanning() {
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            scanning = false;
            if (listener != null) {
                listener.onCameraPermissionDenied();
            }
            return;
        }
        scanning = true;
    }
}
