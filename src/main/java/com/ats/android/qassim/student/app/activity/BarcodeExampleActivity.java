/*
 * Renders a string into a black-and-white barcode Bitmap with ZXing; despite the name it is a
 * plain static helper and not an Activity. encodeAsBitmap asks guessAppropriateEncoding whether a
 * character-set hint is needed, encodes to a BitMatrix, then copies each module into an ARGB pixel
 * array. It returns null for null contents or a format the writer rejects.
 */
package com.ats.android.qassim.student.app.activity;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.EnumMap;
import java.util.Map;

public class BarcodeExampleActivity {

    private static final int WHITE = 0xFFFFFFFF;
    private static final int BLACK = 0xFF000000;

    public static Bitmap encodeAsBitmap(String contents, BarcodeFormat format, int img_width, int img_height) throws WriterException
    {
        String contentsToEncode = contents;
        if (contentsToEncode == null) {
            return null;
        }
        // A null hint map lets the writer use its default character set, which happens whenever no
        // character is above 0xFF.
        Map<EncodeHintType, Object> hints = null;
        String encoding = guessAppropriateEncoding(contentsToEncode);
        if (encoding != null) {
            hints = new EnumMap<EncodeHintType, Object>(EncodeHintType.class);
            hints.put(EncodeHintType.CHARACTER_SET, encoding);
        }
        MultiFormatWriter writer = new MultiFormatWriter();
        BitMatrix result;
        try
        {
            // MultiFormatWriter throws IllegalArgumentException when the format has no writer or
            // the contents don't fit it, and that case returns null instead of propagating.
            result = writer.encode(contentsToEncode, format, img_width, img_height, hints);
        } catch (IllegalArgumentException iae)
        {
            // Unsupported format
            return null;
        }
        int width = result.getWidth();
        int height = result.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++)
        {
            // Pixels are row-major, so with a width of 200, row 3 starts at index 600.
            int offset = y * width;
            for (int x = 0; x < width; x++)
            {
                pixels[offset + x] = result.get(x, y) ? BLACK : WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // A stride equal to width matches the row-major layout that the loop above builds.
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    private static String guessAppropriateEncoding(CharSequence contents)
    {
        // Very crude at the moment

        for (int i = 0; i < contents.length(); i++)
        {
            // Any character above 0xFF, such as an Arabic letter, needs UTF-8, while Latin-1 text
            // such as "é" (0xE9) keeps the default encoding.
            if (contents.charAt(i) > 0xFF)
            {
                return "UTF-8";
            }
        }
        return null;
    }
}
