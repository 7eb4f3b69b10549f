/*
 * Loads an entire raw resource into memory as a byte array, copying it 1024 bytes at a time.
 */
package com.megvii.idcardlib.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ModelUtil {

	/**
	 * 读取raw资源中的模型数据
	 * 
	 * @param context 上下文
	 * @return 字节数组
	 * 
	 */
	public static byte[] readModel(Context context, int rawId) {
		byte[] buffer;
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		InputStream in = null;
		try {
			in = context.getResources().openRawResource(rawId);
			byte[] b = new byte[1024];
			int len;
			while ((len = in.read(b)) != -1) {
				baos.write(b, 0, len);
			}
			baos.close();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				if (in != null) {
					in.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		// ByteArrayOutputStream still works after close, so this returns the collected bytes.
		buffer = baos.toByteArray();
		return buffer;
	}
}
