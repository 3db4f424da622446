/*
 * Renders text as a QR code bitmap off the main thread, optionally with a logo centred on top, and
 * reports the result through QrCallback on the main thread. generateQrCode and
 * generateQrCodeWithColor fill in black and no logo and call through to generateQrCodeWithLogo.
 * Its AsyncTask encodes with the shared HINTS, paints the modules into a pixel array and passes
 * the bitmap to overlayLogo. An exception at any step yields onFailure instead of a bitmap.
 */
package com.lannorix.tcmmgr.util.zxing;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.AsyncTask;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.Map;

public class QrCodeUtil {

  /**
   * Shared, mutable hints passed to every encode call: UTF-8 text, a quiet zone of two modules and
   * error correction level H.
   */
  public static final Map<EncodeHintType, Object> HINTS;

  static {
    HINTS = new EnumMap<EncodeHintType, Object>(EncodeHintType.class);
    HINTS.put(EncodeHintType.CHARACTER_SET, "utf-8");
    HINTS.put(EncodeHintType.MARGIN, 2);
    //设置中间容错
    HINTS.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
  }

  private QrCodeUtil() {

  }

  //添加logo
  private static Bitmap overlayLogo(Bitmap qrBitmap, Bitmap logoBitmap) {
    if (null == qrBitmap || null == logoBitmap) return qrBitmap;

    int qrBitmapWidth = qrBitmap.getWidth();
    int qrBitmapHeight = qrBitmap.getHeight();

    int logoBitmapWidth = logoBitmap.getWidth();
    int logoBitmapHeight = logoBitmap.getHeight();

    // Scales the logo to a fifth of the QR width: a 500 px code and a 200 px logo give factor 0.5,
    // so the logo is drawn 100 px wide.
    float factor = qrBitmapWidth * 1.0f / 5 / logoBitmapWidth;
    Bitmap bitmap = Bitmap.createBitmap(qrBitmapWidth, qrBitmapHeight, Bitmap.Config.ARGB_8888);
    try {
      Canvas canvas = new Canvas(bitmap);
      // The code is drawn unscaled first; the scale about the centre then applies only to the
      // logo, drawn at ((W - w) / 2, (H - h) / 2) so it stays centred: with 500 and 200 it spans x
      // 200 to 300.
      canvas.drawBitmap(qrBitmap, 0, 0, null);
      /*
       * 缩放原图
       */
      canvas.scale(factor, factor, qrBitmapWidth / 2, qrBitmapHeight / 2);
      /*
       * 画logo
       */
      canvas.drawBitmap(logoBitmap, (qrBitmapWidth - logoBitmapWidth) / 2,
              (qrBitmapHeight - logoBitmapHeight) / 2, null);
      canvas.save();
      canvas.restore();
    } catch (Exception e) {
      // The caller gets null, which generateQrCodeWithLogo reports through onFailure.
      bitmap = null;
    }
    return bitmap;
  }

  /**
   * 自定义样式
   *
   * @param url 内容
   * @param size 尺寸
   * @param color 颜色
   * @param logo 中间的logo,可为null
   * @param qrCallback 结果回调
   */
  public static void generateQrCodeWithLogo(
          String url,
          int size,
          int color,
          Bitmap logo,
          QrCallback qrCallback) {
    new AsyncTask<Void, Void, Bitmap>() {
      @Override
      protected Bitmap doInBackground(Void... params) {
        Bitmap bitmap;
        try {
          BitMatrix matrix = new MultiFormatWriter().encode(url, BarcodeFormat.QR_CODE, size, size, HINTS);
          // Row-major ARGB pixels at index y * size + x; dark modules take color and light ones
          // opaque white.
          int[] pixels = new int[size * size];
          for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
              if (matrix.get(x, y)) {
                pixels[y * size + x] = color;
              } else {
                pixels[y * size + x] = 0xffffffff;
              }
            }
          }
          bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
          bitmap.setPixels(pixels, 0, size, 0, 0, size, size);
          // A null logo returns the plain code unchanged.
          bitmap = overlayLogo(bitmap, logo);
        } catch (Exception e) {
          bitmap = null;
        }
        return bitmap;
      }

      @Override
      protected void onPostExecute(Bitmap bitmap) {
        // Runs on the main thread; with no callback the result is dropped.
        if (qrCallback != null) {
          if (bitmap != null) {
            qrCallback.onSuccess(bitmap);
          } else {
            qrCallback.onFailure();
          }
        }
      }
    }.execute();
  }

  public static void generateQrCodeWithColor(String url, int size, int color, final QrCallback qrCallback) {
    generateQrCodeWithLogo(url, size, color, null, qrCallback);
  }

  public static void generateQrCode(String url, int size, final QrCallback qrCallback) {
    generateQrCodeWithColor(url, size, Color.BLACK, qrCallback);
  }

  public interface QrCallback {
    void onSuccess(Bitmap bitmap);

    void onFailure();
  }
}
