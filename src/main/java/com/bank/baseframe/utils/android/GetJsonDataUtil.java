/*
 * Reads a text file from the app's assets into one string. Line breaks are dropped, because
 * readLine strips them and they are not added back.
 */
package com.bank.baseframe.utils.android;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * 解析json帮助类。
 */
public class GetJsonDataUtil {

    /**
     * 读取JSON文本数据
     */
    public String getJson(Context context, String fileName) {

        StringBuilder stringBuilder = new StringBuilder();
        try {
            AssetManager assetManager = context.getAssets();
            // try-with-resources closes the reader and the asset stream it wraps even when reading
            // fails. On an IOException, the text read so far, possibly empty, is returned instead
            // of an error.
            try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)))) {
                String line;
                while ((line = bf.readLine()) != null) {
                    stringBuilder.append(line);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }
}
