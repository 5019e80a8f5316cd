package com.clean.scanlibrary.api;

import android.graphics.Bitmap;
import android.graphics.Color;

/**
 * Stand-in for the remote image-recognition server that the scan screen sends its pictures to
 * (no such server can be had here). It answers from the picture's own pixels: the hue that most
 * of its coloured pixels share names a kind of plant, with that share as the confidence.
 */
public final class RecognitionServer {
    private static final String[] KINDS = {"红色花卉", "黄色花卉", "绿叶植物", "蓝紫色花卉"};

    private RecognitionServer() {
    }

    /** Mode 1 asks for a plant; returns null when the picture shows none (too few coloured pixels). */
    public static String recognize(int mode, Bitmap picture) {
        int width = picture.getWidth(), height = picture.getHeight();
        int[] pixels = new int[width * height];
        picture.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] counts = new int[KINDS.length];
        float[] hsv = new float[3];
        for (int pixel : pixels) {
            Color.colorToHSV(pixel, hsv);
            if (hsv[1] < 0.25f || hsv[2] < 0.2f) {
                continue;
            }
            float hue = hsv[0];
            counts[hue < 30 || hue >= 300 ? 0 : hue < 70 ? 1 : hue < 170 ? 2 : 3]++;
        }
        int best = 0;
        for (int i = 1; i < counts.length; i++) {
            if (counts[i] > counts[best]) {
                best = i;
            }
        }
        int share = counts[best] * 100 / pixels.length;
        if (mode != 1 || share < 20) {
            return null;
        }
        return KINDS[best] + "（可信度 " + share + "%）";
    }
}
