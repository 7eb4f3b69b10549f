/*
 * Rotates a camera frame laid out as YUV420 semi-planar bytes, a full-size Y plane followed by a
 * half-height plane of interleaved chroma pairs, by 90, 180 or 270 degrees. Each rotation fills a
 * new array of width*height*3/2 bytes, moving Y one byte at a time and chroma as two-byte pairs so
 * each pair keeps its order. For 90 and 270 the output's width and height are the input's height
 * and width.
 */
package com.megvii.idcardlib.utils;

public class RotaterUtil {

    public static byte[] rotate(byte[] data, int imageWidth, int imageHeight, int orientation) {
        // Case 90 rotates and falls through to the return; 0 and any other value return the input
        // array unchanged.
        switch (orientation) {
            case 90:
                data = rotateYUV420Degree90(data, imageWidth, imageHeight);
            case 0:
            default:
                return data;
            case 180:
                return rotateYUV420Degree180(data, imageWidth, imageHeight);
            case 270:
                return rotateYUV420Degree270(data, imageWidth, imageHeight);
        }
    }

    public static byte[] rotateYUV420Degree90(byte[] data, int imageWidth, int imageHeight) {
        // For a 4x2 frame this allocates 12 bytes: 8 for Y and 4 for chroma.
        byte[] yuv = new byte[imageWidth * imageHeight * 3 / 2];
        int nWidth = 0;
        int nHeight = 0;
        int wh = 0;
        int uvHeight = 0;
        // nWidth and nHeight start at 0, so for any nonzero size this sets wh to the Y plane
        // length and uvHeight to half the height.
        if (imageWidth != nWidth || imageHeight != nHeight) {
            nWidth = imageWidth;
            nHeight = imageHeight;
            wh = imageWidth * imageHeight;
            uvHeight = imageHeight >> 1;
        }

        int k = 0;

        int i;
        int j;
        // Each input column i, read bottom to top, becomes output row i, which turns the image
        // clockwise.
        for (i = 0; i < imageWidth; ++i) {
            for (j = nHeight - 1; j >= 0; --j) {
                yuv[k++] = data[j * imageWidth + i];
            }
        }

        // UV plane is filled from the end of the buffer backwards
        i = imageWidth * imageHeight * 3 / 2 - 1;

        // Chroma columns are taken in pairs from the right (j, then j-1) and written backwards
        // from the end of the output, so each pair lands in its original order; for width 4, j is
        // 3 then 1.
        for (j = imageWidth - 1; j > 0; j -= 2) {
            for (int col = 0; col < uvHeight; ++col) {
                yuv[i] = data[wh + col * imageWidth + j];
                --i;
                yuv[i] = data[wh + col * imageWidth + j - 1];
                --i;
            }
        }

        return yuv;
    }

    public static byte[] rotateYUV420Degree180(byte[] data, int imageWidth, int imageHeight) {
        byte[] yuv = new byte[imageWidth * imageHeight * 3 / 2];
        int i = 0;
        int count = 0;

        // Reversing Y byte by byte flips the frame both horizontally and vertically.
        for (i = imageWidth * imageHeight - 1; i >= 0; --i) {
            yuv[count] = data[i];
            ++count;
        }

        i = imageWidth * imageHeight * 3 / 2 - 1;

        // Chroma is walked from the end two bytes at a time, copying i-1 before i so a pair is not
        // swapped; for a 4x2 frame i is 11 then 9, filling output bytes 8 to 11.
        while (i >= imageWidth * imageHeight) {
            yuv[count++] = data[i - 1];
            yuv[count++] = data[i];
            i -= 2;
        }

        return yuv;
    }

    public static byte[] rotateYUV420Degree270(byte[] data, int imageWidth, int imageHeight) {
        int u_offset = imageWidth * imageHeight;
        byte[] yuv = new byte[imageWidth * imageHeight * 3 / 2];
        int i = 0;

        int count;
        int v_offset;
        // Input columns are read right to left, each top to bottom, and each becomes an output
        // row, which turns the image counter-clockwise.
        for (count = imageWidth - 1; count >= 0; --count) {
            v_offset = 0;

            for (int i1 = 0; i1 < imageHeight; ++i1) {
                yuv[i] = data[v_offset + count];
                ++i;
                v_offset += imageWidth;
            }
        }

        // Chroma pairs are taken from the rightmost column pair leftward, count-1 before count,
        // down all height/2 chroma rows, continuing in the output from where the Y loop left i.
        for (count = imageWidth - 1; count > 0; count -= 2) {
            v_offset = u_offset;

            for (int i2 = 0; i2 < imageHeight / 2; ++i2) {
                yuv[i] = data[v_offset + count - 1];
                ++i;
                yuv[i] = data[v_offset + count];
                ++i;
                v_offset += imageWidth;
            }
        }

        return yuv;
    }
}
