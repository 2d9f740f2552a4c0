package lib.frame.utils;

import android.graphics.BitmapFactory;

/**
 * Image file facts read without decoding the pixels.
 */
public class ImageUtils {

    /** {width, height} of the image file; {-1, -1} when it cannot be read. */
    public static int[] getImgSize(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return new int[]{options.outWidth, options.outHeight};
    }
}
