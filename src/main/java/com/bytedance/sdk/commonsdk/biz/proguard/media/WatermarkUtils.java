/*
 * Overlays a watermark bitmap on a copy of a source bitmap and returns the copy, leaving the
 * source unchanged. The two corner helpers convert their padding through DimensionUtils.dp2px and
 * compute the offset passed to drawBitmapAt.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.bytedance.sdk.commonsdk.biz.proguard.util.DimensionUtils;

public class WatermarkUtils {

    public static Bitmap drawBitmapAt(Bitmap scrBitmap, Bitmap watermarkBitmap, int tranX, int tranY) {

        if (null == scrBitmap) {
            return null;
        }
        // The result is always ARGB_8888 at the source's size, whatever the source's config, and
        // any part of the watermark past the edges is clipped.
        Bitmap saveBitmap = Bitmap.createBitmap(scrBitmap.getWidth(), scrBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas mCanvas = new Canvas(saveBitmap);
        // 底层原图
        mCanvas.drawBitmap(scrBitmap, 0, 0, null);
        // 上层水印
        mCanvas.drawBitmap(watermarkBitmap, tranX, tranY, null);
        //保存
        mCanvas.save();
        mCanvas.restore();

        return saveBitmap;
    }

    public static Bitmap drawWatermarkTopLeft(Context context, Bitmap scrBitmap, Bitmap watermarkBitmap, int paddingLeft, int paddingTop) {
        return drawBitmapAt(scrBitmap, watermarkBitmap, (int) DimensionUtils.dp2px(paddingLeft), (int) DimensionUtils.dp2px(paddingTop));
    }

    public static Bitmap drawWatermarkTopRight(Context context, Bitmap scrBitmap, Bitmap watermarkBitmap, int paddingRight, int paddingTop) {
        // x is the source width minus the watermark width minus the converted padding. For
        // example, 1080 - 200 - 30 = 850 when dp2px yields 30.
        return drawBitmapAt(scrBitmap, watermarkBitmap,
                scrBitmap.getWidth() - watermarkBitmap.getWidth() - (int) DimensionUtils.dp2px(paddingRight),
                (int) DimensionUtils.dp2px(paddingTop)
        );
    }
}
