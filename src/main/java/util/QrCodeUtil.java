/*
 * Renders a QR code into an ARGB bitmap with ZXing. The writer builds a bit matrix of the
 * requested size, and each set cell becomes color while each clear cell becomes background. An
 * optional logo is then drawn over the centre.
 */
package util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;
import java.util.Map;

public class QrCodeUtil {

    /**
     * A QR code of content; the logo, if any, covers logoPercent percent of the width in the
     * middle. Null if the content cannot be encoded.
     */
    public static Bitmap create(String content, int width, int height, String charset, String errorLevel,
                                String margin, int color, int background, Bitmap logo, float logoPercent) {
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, charset);
        hints.put(EncodeHintType.ERROR_CORRECTION, errorLevel);
        hints.put(EncodeHintType.MARGIN, margin);
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
        } catch (WriterException e) {
            return null;
        }
        // Pixels are row-major: pixel (x, y) sits at y * width + x, the layout setPixels expects
        // with a stride of width.
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = matrix.get(x, y) ? color : background;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        if (logo != null) {
            // This is half the logo's side. Width 400 with logoPercent 20 gives half 40, an
            // 80-pixel square covering 20% of the width, centred on the bitmap.
            int half = (int) (width * logoPercent / 200);
            // A null source rect draws the whole logo, scaled into the square.
            new Canvas(bitmap).drawBitmap(logo, null,
                    new Rect(width / 2 - half, height / 2 - half, width / 2 + half, height / 2 + half), null);
        }
        return bitmap;
    }
}
