/*
 * Static helpers for the share flow. They resolve a content Uri to a file path, decode a picked
 * image scaled down and rotated by its EXIF orientation, and save bitmaps as PNG in an images
 * folder under the app's external files directory, announcing each to the media scanner. They also
 * send a GIF file to a chosen app with ACTION_SEND. Share methods use a file Uri below Android N
 * and a FileProvider Uri from the app_id_string authority from N on, and set
 * ShareActivity.pendingRequest before starting the target. A missing target app produces a Toast
 * instead of an exception.
 */
package com.dramevo.sticker.gif.template.ads;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.Toast;

import com.dramevo.sticker.gif.template.ShareActivity;
import com.tgif.glitter.photo.effects.editor.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@SuppressLint({"SimpleDateFormat","FloatMath","DefaultLocale"})
public class ImageShareUtils {
  // Get image path from Uri
  public static String getPathFromUri(final Context context, final Uri uri) {
    String result;
    Cursor cursor = null;
    try {
      String[] projection = {MediaStore.MediaColumns.DATA};
      // The DATA column holds a filesystem path for media-store Uris. If query returns null,
      // moveToFirst throws and the catch falls back to the Uri's own path; an empty cursor returns
      // null with no fallback.
      cursor = context.getContentResolver().query(uri, projection, null, null, null);
      if (cursor.moveToFirst()) {
        int column_index = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA);
        result = cursor.getString(column_index);
      } else {
        result = null;
      }
      cursor.close();
    } catch (Exception e) {
      if (cursor != null) cursor.close();
      try {
        result = uri.getPath();
      } catch (final Exception ignored) {
        return null;
      }
    }
    return result;
  }

  public static boolean hasCamera(final Context context) {
    if (context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA))
      return true;
    return false;
  }

  public static File createPictureFile() {
    // Only names the file; nothing is created on disk. Names resolve to the second, so two calls
    // within the same second return the same File.
    File createImagePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
    String fileName = createImageFileName();
    createImagePath.mkdirs();
    return new File(createImagePath, fileName);
  }

  public static String createGifFileName() {
    // Local time in the default time zone, to the second, in the form GIF_yyyyMMdd_HHmmss.gif.
    String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
    return "GIF_" + timeStamp + ".gif";
  }

  public static String createImageFileName() {
    String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
    return "IMG_" + timeStamp + ".png";
  }

  public static Bitmap captureViewBitmap(View view) {
    // Clearing focus and pressed state keeps highlight drawing out of the capture. The returned
    // bitmap is the view's own drawing cache, which is replaced when the cache is rebuilt or
    // destroyed, so copy it before keeping it.
    view.clearFocus();
    view.setPressed(false);

    view.willNotCacheDrawing();
    view.setWillNotCacheDrawing(false);

    // Reset the drawing cache background color to fully transparent
    int color = view.getDrawingCacheBackgroundColor();
    view.setDrawingCacheBackgroundColor(0);

    // An existing cache was drawn over the old background color. It is destroyed so
    // buildDrawingCache redraws over the transparent one.
    if (color != 0) {
      view.destroyDrawingCache();
    }
    view.buildDrawingCache();
    return view.getDrawingCache();
  }

  public static void shareToFacebook(final String path, final Context context) {
    Intent intent = new Intent();
    File imageFile = new File(path);
    intent.setAction(Intent.ACTION_SEND);

    // From Android N, sharing a file Uri throws, so a FileProvider Uri is used. The authority must
    // match the provider declared for the app, and the path must lie under one of its roots, or
    // getUriForFile throws before the try.
    intent.putExtra(Intent.EXTRA_STREAM,
            Build.VERSION.SDK_INT < Build.VERSION_CODES.N ? Uri.fromFile(imageFile)
                    : FileProvider.getUriForFile(context,
                    context.getString(R.string.app_id_string), imageFile));


    intent.setType("image/gif");
    intent.setPackage("com.facebook.katana");
    try {
      ShareActivity.pendingRequest = 1000;
      // The chooser lists only the pinned package. When that app is absent, startActivity throws
      // ActivityNotFoundException and the Toast is shown.
      context.startActivity(Intent.createChooser(intent, "Choose action:"));
    } catch (android.content.ActivityNotFoundException ex) {
      Toast.makeText(context, "Please install Facebook", Toast.LENGTH_LONG).show();
    }
  }

  public static void shareToMessenger(final String path, final Context context) {
    Intent intent = new Intent();
    File imageFile = new File(path);
    intent.setAction(Intent.ACTION_SEND);
    intent.putExtra(Intent.EXTRA_STREAM,
            Build.VERSION.SDK_INT < Build.VERSION_CODES.N ? Uri.fromFile(imageFile)
                    : FileProvider.getUriForFile(context,
                    context.getString(R.string.app_id_string), imageFile));


    intent.setType("image/gif");
    intent.setPackage("com.facebook.orca");
    try {
      ShareActivity.pendingRequest = 1000;
      // Starts the pinned package directly, without a chooser.
      context.startActivity(intent);
    } catch (android.content.ActivityNotFoundException ex) {
      Toast.makeText(context, "Please install Facebook Messenger", Toast.LENGTH_LONG).show();
    }
  }

  public static void shareToTwitter(final String path, final Context context) {
    final List<Intent> targetShareIntents = new ArrayList<>();
    Intent share = new Intent(android.content.Intent.ACTION_SEND);
    share.setType("image/gif");
    // Lists every activity that accepts a GIF send, then keeps those whose package or class name
    // contains "twi" in any case, each aimed at its own package.
    final List<ResolveInfo> resInfos = context.getPackageManager().queryIntentActivities(share, 0);
    if (!resInfos.isEmpty()) {
      for (ResolveInfo resInfo : resInfos) {
        Intent targetShare = new Intent(android.content.Intent.ACTION_SEND);
        targetShare.setType("image/gif");
        if (resInfo.activityInfo.packageName.toLowerCase().contains("twi") ||
                resInfo.activityInfo.name.toLowerCase().contains("twi")) {

          File imageFile = new File(path);
          targetShare.putExtra(Intent.EXTRA_STREAM,
                  Build.VERSION.SDK_INT < Build.VERSION_CODES.N ? Uri.fromFile(imageFile)
                          : FileProvider.getUriForFile(context,
                          context.getString(R.string.app_id_string), imageFile));
          targetShare.setPackage(resInfo.activityInfo.packageName);
          targetShareIntents.add(targetShare);
        }
      }
      try {
        // The first match becomes the chooser's main intent and the rest are added as initial
        // intents. With no match, remove(0) throws, and the catch shows the Toast. If nothing
        // accepts the send at all, the method does nothing.
        Intent chooserIntent = Intent.createChooser(targetShareIntents.remove(0), "Select app to share");
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetShareIntents.toArray(new Parcelable[] {}));
        ShareActivity.pendingRequest = 1000;
        context.startActivity(chooserIntent);
      } catch (Exception e) {
        Toast.makeText(context, "Please install Twitter", Toast.LENGTH_LONG).show();
      }
    }
  }

  public static void shareToViber(final String path, final Context context) {
    Intent intent = new Intent();
    File imageFile = new File(path);
    intent.setAction(Intent.ACTION_SEND);

    intent.putExtra(Intent.EXTRA_STREAM,
            Build.VERSION.SDK_INT < Build.VERSION_CODES.N ? Uri.fromFile(imageFile)
                    : FileProvider.getUriForFile(context,
                    context.getString(R.string.app_id_string), imageFile));


    intent.setType("image/gif");
    intent.setPackage("com.viber.voip");
    try {
      ShareActivity.pendingRequest = 1000;
      // Same flow as the other pinned shares: the package is fixed, and a missing app leads to the
      // Toast.
      context.startActivity(intent);
    } catch (android.content.ActivityNotFoundException ex) {
      Toast.makeText(context, "Please install Viber", Toast.LENGTH_LONG).show();
    }
  }

  public static void shareToTumblr(final String path, final Context context) {
    Intent intent = new Intent();
    File imageFile = new File(path);
    intent.setAction(Intent.ACTION_SEND);

    intent.putExtra(Intent.EXTRA_STREAM,
            Build.VERSION.SDK_INT < Build.VERSION_CODES.N ? Uri.fromFile(imageFile)
                    : FileProvider.getUriForFile(context,
                    context.getString(R.string.app_id_string), imageFile));

    intent.setType("image/gif");
    intent.setPackage("com.tumblr");
    try {
      ShareActivity.pendingRequest = 1000;
      // Same pinned-package send; the Toast covers the case where the app is not installed.
      context.startActivity(intent);
    } catch (android.content.ActivityNotFoundException ex) {
      Toast.makeText(context, "Please install Tumblr", Toast.LENGTH_LONG).show();
    }
  }

  // Copies the stream in 1024-byte chunks and closes it on success. Returns null on IOException. A
  // null stream throws to the caller, because that exception is not an IOException.
  public static byte[] readAllBytes(final InputStream in) {
    try {
      ByteArrayOutputStream buffer = new ByteArrayOutputStream();
      int nRead;
      byte[] data = new byte[1024];
      while ((nRead = in.read(data, 0, data.length)) != -1) {
        buffer.write(data, 0, nRead);
      }
      buffer.flush();
      buffer.close();
      in.close();
      return buffer.toByteArray();
    } catch (IOException e) {
      e.printStackTrace();
    }
    return null;
  }

  // Returns the largest power of two that keeps both decoded sides at least the requested size.
  // Example: 4000x3000 with a 720x720 request gives halves of 2000x1500; 1 becomes 2 (2000>720,
  // 1500>720), then 4 (1000>720, 750>720), and stops at 500. The result is 4, decoding to
  // 1000x750.
  public static int calculateInSampleSize(final BitmapFactory.Options options, int reqWidth, int reqHeight) {
    // Raw height and width of image
    final int height = options.outHeight;
    final int width = options.outWidth;
    int inSampleSize = 1;

    if (height > reqHeight || width > reqWidth) {

      final int halfHeight = height / 2;
      final int halfWidth = width / 2;

      while ((halfHeight / inSampleSize) > reqHeight
              && (halfWidth / inSampleSize) > reqWidth) {
        inSampleSize *= 2;
      }
    }

    return inSampleSize;
  }

  // Each call overwrites the same cropped_photo.png. Returns the absolute path, or the empty
  // string when the write fails.
  public static String saveCroppedBitmap(final Context context, final Bitmap bitmap) {
    FileOutputStream fos;
    File file;
    file = getCroppedPhotoFile(context);
    try {
      fos = new FileOutputStream(file);
      bitmap.compress(Bitmap.CompressFormat.PNG, ImageConfig.compressQuality, fos);
      fos.flush();
      fos.close();
      // Makes the file visible to media queries; the listener ignores the scan result.
      MediaScannerConnection.scanFile(context, new String[]{file.toString()}, null, new ScanListenerNoOp());
      return file.getAbsolutePath();
    } catch (FileNotFoundException e) {
      e.printStackTrace();
    } catch (IOException e) {
      e.printStackTrace();
    }
    return "";
  }

  // One file per index, for example index 2 gives gif_photo_2.png, so saving the same index again
  // overwrites that frame.
  public static String saveIndexedBitmap(final Context context, final Bitmap bitmap, final int index) {
    FileOutputStream fos;
    File file;
    file = getIndexedPhotoFile(context, index);
    try {
      fos = new FileOutputStream(file);
      bitmap.compress(Bitmap.CompressFormat.PNG, ImageConfig.compressQuality, fos);
      fos.flush();
      fos.close();
      MediaScannerConnection.scanFile(context, new String[]{file.toString()}, null, new ScanListenerNoOpAlt());
      return file.getAbsolutePath();
    } catch (FileNotFoundException e) {
      e.printStackTrace();
    } catch (IOException e) {
      e.printStackTrace();
    }
    return "";
  }

  public static File getCroppedPhotoFile(final Context context) {
    // The images folder sits inside the app-specific external files directory, which is deleted
    // with the app. mkdirs runs only when the folder is missing.
    File cacheDir = new File(context.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath()).getAbsolutePath() + File.separator + "images");
    if (!cacheDir.exists()) {
      cacheDir.mkdirs();
    }
    return new File(cacheDir, "cropped_photo.png");
  }

  // Same folder as getCroppedPhotoFile, with a per-index name.
  static File getIndexedPhotoFile(final Context context, final int index) {
    File cacheDir = new File(context.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath()).getAbsolutePath() + File.separator + "images");
    if (!cacheDir.exists()) {
      cacheDir.mkdirs();
    }
    return new File(cacheDir, "gif_photo_" + index + ".png");
  }

  public static Bitmap loadScaledBitmap(final Context context, final Uri uri, final int reqWidth, final int reqHeight) {
    Bitmap bitmap = null;
    // Stays -1 when the EXIF read fails for any reason; the decoded bitmap is then returned
    // unrotated.
    int orientation = -1;
    try {
      ExifInterface exif = new ExifInterface(getPathFromUri(context, uri));
      String orientString = exif.getAttribute(ExifInterface.TAG_ORIENTATION);
      orientation = orientString != null ? Integer.parseInt(orientString) : ExifInterface.ORIENTATION_NORMAL;
    } catch (Exception e) {
      //ignore
    }
    try {
      InputStream is = context.getContentResolver().openInputStream(uri);
      // Both decodes read the one byte array, so the stream is consumed only once. The first pass
      // reads only the bounds that calculateInSampleSize needs.
      byte[] imageData = readAllBytes(is);
      BitmapFactory.Options options = new BitmapFactory.Options();
      options.inJustDecodeBounds = true;
      BitmapFactory.decodeByteArray(imageData, 0, imageData.length, options);
      options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
      is.close();
      options.inJustDecodeBounds = false;
      bitmap = BitmapFactory.decodeByteArray(imageData, 0, imageData.length, options);
      if (orientation == -1) {
        return bitmap;
      } else {
        // Only the 90, 180 and 270 orientations rotate the image. Normal, flipped and transposed
        // values leave it as decoded. Example: ORIENTATION_ROTATE_90 produces a new bitmap turned
        // 90 degrees with filtering.
        int rotationDegrees = 0;
        if (orientation == ExifInterface.ORIENTATION_ROTATE_90)
          rotationDegrees = 90;
        if (orientation == ExifInterface.ORIENTATION_ROTATE_180)
          rotationDegrees = 180;
        if (orientation == ExifInterface.ORIENTATION_ROTATE_270)
          rotationDegrees = 270;
        if (rotationDegrees != 0) {
          Matrix matrix = new Matrix();
          matrix.postRotate(rotationDegrees);
          bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    // Null when opening or decoding fails.
    return bitmap;
  }
}
