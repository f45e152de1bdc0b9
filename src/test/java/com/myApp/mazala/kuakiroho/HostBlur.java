package com.myApp.mazala.kuakiroho;

import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.ScriptIntrinsicBlur;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;

/**
 * Test helper: the device's RenderScript blur, whose native part Robolectric leaves empty. The script blurs its
 * input allocation's bitmap into the output allocation's bitmap, as the device does, with a box blur of the radius
 * that the app sets, run across and then down.
 */
@Implements(ScriptIntrinsicBlur.class)
public class HostBlur {
    @RealObject
    private ScriptIntrinsicBlur script;
    private int radius = 5;

    @Implementation
    protected void setRadius(float radius) {
        this.radius = Math.round(radius);
    }

    @Implementation
    protected void forEach(Allocation output) {
        Bitmap in = ReflectionHelpers.getField(ReflectionHelpers.getField(script, "mInput"), "mBitmap");
        Bitmap out = ReflectionHelpers.getField(output, "mBitmap");
        int width = in.getWidth();
        int height = in.getHeight();
        int[] pixels = new int[width * height];
        in.getPixels(pixels, 0, width, 0, 0, width, height);
        pixels = pass(pass(pixels, height, width, width, 1), width, height, 1, width);
        out.setPixels(pixels, 0, width, 0, 0, width, height);
    }

    /** Averages each pixel with its neighbours within the radius along lines of the given length and step. */
    private int[] pass(int[] pixels, int lines, int length, int lineStep, int step) {
        int[] result = new int[pixels.length];
        for (int line = 0; line < lines; line++) {
            for (int i = 0; i < length; i++) {
                int[] sum = new int[4];
                int count = 0;
                for (int j = Math.max(0, i - radius); j <= Math.min(length - 1, i + radius); j++, count++) {
                    int pixel = pixels[line * lineStep + j * step];
                    for (int channel = 0; channel < 4; channel++) {
                        sum[channel] += (pixel >>> (channel * 8)) & 0xff;
                    }
                }
                int blurred = 0;
                for (int channel = 0; channel < 4; channel++) {
                    blurred |= (sum[channel] / count) << (channel * 8);
                }
                result[line * lineStep + i * step] = blurred;
            }
        }
        return result;
    }
}
