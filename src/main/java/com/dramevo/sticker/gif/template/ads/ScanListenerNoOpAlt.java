/*
 * Ignores media-scan results for saveIndexedBitmap, exactly as ScanListenerNoOp does for cropped
 * photos.
 */
package com.dramevo.sticker.gif.template.ads;

import android.media.MediaScannerConnection;
import android.net.Uri;

final class ScanListenerNoOpAlt implements MediaScannerConnection.OnScanCompletedListener {
    @Override
    public void onScanCompleted(final String path, final Uri uri) {

    }
}
