/*
 * Shrinks an image file into a new cache file under pixel and byte limits. compressImage stores
 * the CompressOptions in the options field, then runs decodeSampled, scaleBitmap, rotateByExif and
 * removeAlpha before compressToLimit. The later steps read that field, so it must be set first. A
 * null bitmap from any step passes through the rest and ends as a null result. Size is controlled
 * in layers: power-of-two sampling at decode, a bilinear factor from computeScale, lower quality,
 * and past maxBytes a 0.7 shrink with recursion.
 */
package app.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.exifinterface.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * 图片压缩工具类
 */

public class ImageCompressor {

    public static final String logTag = "j";
    /**
     * maxBytes and maxPixels are fixed; the other fields change through the chainable setters,
     * except quality, which is set by direct assignment. maxPixels is used as a cap on the longer
     * side in pixels, not as a pixel count.
     */
    public static class CompressOptions {
        public final int maxBytes = 20 * 1024 * 1024;
        public final int maxPixels = 30000;
        public int maxDimension = -1;//最大允许尺寸,-1表示无限制
        /**
         * File length limit in bytes for the quality loop; -1 skips that loop.
         */
        public int maxFileSize = -1;//允许的最大文件大小
        public Bitmap.CompressFormat format = CompressFormat.JPEG;
        public int quality = 90;
        public int minQuality = 30;
        /**
         * Quality steps down from quality toward minQuality, e.g. 90, 60, 30 with the defaults.
         */
        public int qualityStep = 30;

        public int getMaxPixels() {
            return maxPixels;
        }

        public int getMaxBytes() {
            return maxBytes;
        }

        public CompressOptions setFormat(CompressFormat format) {
            this.format = format;
            return this;
        }

        public CompressOptions setMaxDimension(int maxDimension) {
            this.maxDimension = maxDimension;
            return this;
        }

        public CompressOptions setMaxFileSize(int maxFileSize) {
            this.maxFileSize = maxFileSize;
            return this;
        }

        public CompressOptions setMinQuality(int minQuality) {
            this.minQuality = minQuality;
            return this;
        }

        public CompressOptions setQualityStep(int qualityStep) {
            this.qualityStep = qualityStep;
            return this;
        }
    }

    public CompressOptions options;

    /**
     * Computes the scale factor that fits the bitmap into maxDimension and deadResolution
     */
    public static float computeScale(Bitmap bitmap, int maxDimension, int deadResolution) {
        // A bitmap at least twice as long as it is wide keeps its size unless its short side
        // exceeds maxDimension, in which case the short side is fitted. Other bitmaps fit their
        // long side. Example: 4000×3000 with 1080 gives f 1.33 and scale 0.27, while 1000×5000
        // keeps scale 1 because its short side is under 1080.
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();

        int minSide = Math.min(w, h);
        int maxSide = Math.max(w, h);
        float f = (float) maxSide / minSide;

        float scale = 1f;
        if (maxDimension != -1 && maxSide > maxDimension) {
            if (f >= 2) {
                if (minSide > maxDimension) {
                    scale = (float) maxDimension / minSide;
                }
            } else {
                scale = (float) maxDimension / maxSide;
            }
        }

        // Whatever the first step chose, the longer scaled side is then capped at deadResolution
        // by a further multiplication.
        float deadAxis = Math.max(w * scale, h * scale);
        if (deadAxis > deadResolution) {
            Logger.debug(logTag, "图片宽高超过deadResolution：" + deadAxis);
            scale *= deadResolution / deadAxis;
        }

        return scale;
    }

    /**
     * Writes the bitmap to the file with the given format and quality
     */
    public final void saveBitmap(Bitmap image, CompressFormat format, int quality, File file) {
        // A failure opening the stream is only printed, so the file may be missing or unchanged;
        // flush and close run in finally whenever the stream opened.
        OutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            image.compress(format, quality, fos);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.flush();
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Nullable
    public File compressImage(Context context, String originFilePath, CompressOptions options) {
        this.options = options;
        if (TextUtils.isEmpty(originFilePath)) {
            return null;
        }
        Bitmap originBitmap = decodeSampled(originFilePath);
        originBitmap = scaleBitmap(originBitmap);
        originBitmap = rotateByExif(originFilePath, originBitmap);
        originBitmap = removeAlpha(originBitmap);
        return compressToLimit(context, originBitmap);
    }

    public final File compressToLimit(Context context, Bitmap bmp) {
        if (context == null || bmp == null) {
            return null;
        }
        Logger.debug(logTag, "准备进行质量压缩,width:" + bmp.getWidth() + ",height:" + bmp.getHeight());
        // 创建文件
        File file = new File(AppCacheDirs.getCacheDir(context), String.valueOf(System.currentTimeMillis()));
        // Quality restarts from options.quality on every call, including the recursive calls
        // below.
        int quality = options.quality;
        saveBitmap(bmp, options.format, quality, file);
        // PNG skips the quality loop because Android ignores the quality argument for PNG.
        if (options.format != CompressFormat.PNG) {
            while (options.maxFileSize != -1 && file.length() > options.maxFileSize && quality > options.minQuality) {
                Logger.debug(logTag, "当前质量：" + quality + "文件大小：" + file.length());
                // The step is clamped to minQuality, so the last pass encodes exactly at the
                // floor, and the loop condition then stops it.
                quality -= options.qualityStep;
                if (quality < options.minQuality) {
                    quality = options.minQuality;
                }
                saveBitmap(bmp, options.format, quality, file);
            }
        }
        // If the file is still over maxBytes, the bitmap is shrunk to 70% per side (about 49% of
        // the pixels), this file is deleted and the method recurses. Recursion stops once a file
        // fits within maxBytes.
        if (file.length() > options.getMaxBytes()) {
            Logger.debug(logTag, "图片超过deadSize：" + options.getMaxBytes());
            Matrix matrix = new Matrix();
            matrix.setScale(0.7f, 0.7f);
            Bitmap bubble = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true);
            file.delete();
            return compressToLimit(context, bubble);
        }
        Logger.debug(logTag, "最终宽高：" + bmp.getWidth() + "," + bmp.getHeight());
        Logger.debug(logTag, "最终质量：" + quality);
        Logger.debug(logTag, "最终大小：" + file.length());
        return file;
    }

    public final Bitmap scaleBitmap(Bitmap bmp) {
        if (bmp == null) {
            return null;
        }
        try {
            Matrix matrix = new Matrix();
            // maxPixels serves as deadResolution, and filtering is on so downscaling is bilinear;
            // any exception yields null.
            float scale = computeScale(bmp, options.maxDimension, options.maxPixels);
            matrix.setScale(scale, scale);
            Logger.debug(logTag, "双线性采样比例：" + scale + ",最终尺寸：" + (bmp.getWidth() * scale) + "," + (bmp.getHeight() * scale));
            return Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public final Bitmap decodeSampled(String path) {
        if (TextUtils.isEmpty(path)) return null;
        try {
            BitmapFactory.Options options2 = new BitmapFactory.Options();
            // The bounds-only decode fills outWidth and outHeight without allocating pixels. The
            // loop doubles inSampleSize while the sampled short side still exceeds maxDimension
            // and the estimate is over 52,428,800 bytes. Example: 8000×6000 at 4 bytes estimates
            // 192,000,000, so the size becomes 2, and 4000×3000 = 48,000,000 stops the loop.
            options2.inJustDecodeBounds = true;
            options2.inSampleSize = 1;
            BitmapFactory.decodeFile(path, options2);

            // 短边超过最大尺寸且解码后超过50MB时，加倍采样
            while (options.maxDimension != -1
                    && Math.min(options2.outWidth / options2.inSampleSize, options2.outHeight / options2.inSampleSize) > options.maxDimension
                    && estimateDecodeBytes(options2) > 52428800L) {
                options2.inSampleSize *= 2;
            }
            Logger.debug(logTag, "邻近采样比例：" + options2.inSampleSize);

            // This decode uses the chosen sample size; a file that cannot be decoded makes
            // decodeFile return null.
            options2.inJustDecodeBounds = false;
            return BitmapFactory.decodeFile(path, options2);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public final Bitmap rotateByExif(String path, Bitmap bmp) {
        if (TextUtils.isEmpty(path) || bmp == null) return null;
        try {
            ExifInterface exifInterface = new ExifInterface(path);
            int degree = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
            int rotate = 0;
            // Only the three rotation tags are applied. Any other value, including flips and
            // undefined, leaves an identity matrix but still goes through createBitmap. A read
            // failure returns null.
            switch (degree) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotate = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotate = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotate = 270;
                    break;
                default:
                    break;
            }
            Matrix matrix = new Matrix();
            if (rotate != 0) matrix.postRotate(rotate);
            return Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    public final Bitmap removeAlpha(Bitmap bmp) {
        // Only non-PNG output with alpha is flattened: transparent areas are drawn over white on
        // an RGB_565 copy, and on failure the original bitmap is returned.
        if (bmp != null && options.format != CompressFormat.PNG && bmp.hasAlpha()) {
            try {
                Bitmap newBitmap = Bitmap.createBitmap(bmp.getWidth(), bmp.getHeight(), Bitmap.Config.RGB_565);
                Canvas canvas = new Canvas(newBitmap);
                canvas.drawColor(Color.WHITE);
                canvas.drawBitmap(bmp, 0, 0, null);
                return newBitmap;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return bmp;
    }

    private long bytesPerPixel(Bitmap.Config config) {
        if (config == Bitmap.Config.ALPHA_8) {
            return 1;
        } else if (config == Bitmap.Config.RGB_565 || config == Bitmap.Config.ARGB_4444) {
            return 2;
        } else if (config == Bitmap.Config.ARGB_8888) {
            return 4;
        } else {
            // Any other config, including null, counts as 2 bytes.
            return 2;
        }
    }

    public final long bitmapBytes(int w, int h, Bitmap.Config config) {
        // Widened to long before multiplying so large dimensions do not overflow int.
        return (long) w * (long) h * bytesPerPixel(config);
    }

    public final long estimateDecodeBytes(BitmapFactory.Options opts) {
        // From Android O the estimate uses the outConfig reported by the bounds decode; earlier
        // versions assume 4 bytes per pixel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return bitmapBytes(opts.outWidth / opts.inSampleSize,
                    opts.outHeight / opts.inSampleSize,
                    opts.outConfig);
        } else {
            return bitmapBytes(opts.outWidth / opts.inSampleSize,
                    opts.outHeight / opts.inSampleSize,
                    Bitmap.Config.ARGB_8888);
        }
    }
}
