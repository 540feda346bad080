/*
 * Scan-completion listener for saveCroppedBitmap; it ignores the reported path and Uri.
 */
package com.dramevo.sticker.gif.template.ads;

import android.media.MediaScannerConnection;
import android.net.Uri;

final class ScanListenerNoOp implements MediaScannerConnection.OnScanCompletedListener {
    @Override
    public void onScanCompleted(final String path, final Uri uri) {

    }
}
