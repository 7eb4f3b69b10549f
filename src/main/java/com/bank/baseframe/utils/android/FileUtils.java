/*
 * Small static helpers for local files: checking that a path exists, deleting a file or a whole
 * directory tree, writing a byte array to a file, and reading a whole file back into memory. The
 * methods share no state. The String overload of deleteFile wraps the File overload, which
 * recurses depth first. I/O errors are caught and printed rather than thrown, so callers learn of
 * a failure only through a null result or not at all.
 */
package com.bank.baseframe.utils.android;

import android.text.TextUtils;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 文件处理工具类。
 */
public class FileUtils {

    /**
     * 判断文件是否存在。
     */
    public static boolean isExist(final String strFile) {
        if (strFile != null) {
            File file = new File(strFile);
            if (file.exists()) {
                return true;
            }
        }

        return false;
    }


    /**
     * 删除文件或文件夹。
     */
    public static boolean deleteFile(String strPath) {
        // Returns true for any non-empty path, even if the recursive delete removed nothing. Only
        // a null or empty path gives false.
        if (!TextUtils.isEmpty(strPath)) {
            File file = new File(strPath);
            deleteFile(file);
        } else {
            return false;
        }

        return true;
    }

    /**
     * 递归删除文件或文件夹。
     */
    public static void deleteFile(File file) {
        // Children are deleted before their parent because File.delete removes a directory only
        // when it is empty. A path that is neither a file nor a directory, such as a missing one,
        // is left untouched, and the results of delete are ignored.
        if (file.isFile()) {
            file.delete();
            return;
        }

        if (file.isDirectory()) {
            File[] childFiles = file.listFiles();
            // listFiles returns null when the directory cannot be listed; in that case a single
            // delete attempt is still made.
            if (childFiles == null || childFiles.length == 0) {
                file.delete();
                return;
            }

            for (int i = 0; i < childFiles.length; i++) {
                deleteFile(childFiles[i]);
            }

            file.delete();
        }
    }

    /**
     * byte 数组保存到文件。
     */
    public static void byte2File(byte[] bytes, File file) {
        if (file == null) return;
        BufferedOutputStream bos = null;
        FileOutputStream fos = null;

        try {
            fos = new FileOutputStream(file);
            bos = new BufferedOutputStream(fos);
            // The FileOutputStream has already truncated any existing file, so a failure while
            // writing leaves the file empty or partly written.
            bos.write(bytes);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                } finally {
                    if (fos != null) {
                        try {
                            fos.close();
                        } catch (IOException e1) {
                            e1.printStackTrace();
                        }
                    }
                }
            }
        }
    }

    /**
     * File转Byte数组。
     */
    public static byte[] File2byte(String path) {
        byte[] data = null;
        try {
            File file = new File(path);
            // Missing and zero-length files both return null, so callers cannot tell them apart.
            // An I/O failure after this point also ends with null.
            if (!file.exists() || file.length() == 0)
                return null;
            FileInputStream input = new FileInputStream(file);
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            try {
                // The file is read in 1024-byte chunks, and only the i bytes actually read are
                // appended. For a 2500-byte file the loop writes 1024, 1024 and 452 bytes, then
                // read returns -1.
                byte[] buffer = new byte[1024];
                int i;
                while ((i = input.read(buffer)) != -1) {
                    output.write(buffer, 0, i);
                }
                data = output.toByteArray();
            } finally {
                input.close();
            }
            output.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return data;
    }
}
