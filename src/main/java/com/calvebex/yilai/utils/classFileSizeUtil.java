package com.calvebex.yilai.utils;

import java.io.File;

/**
 * Size of a file or folder in a chosen unit, for the upload limits ("上传文件不能大于10M").
 */
public class classFileSizeUtil {

    private static final int SIZETYPE_B = 1;
    private static final int SIZETYPE_KB = 2;
    private static final int SIZETYPE_MB = 3;
    private static final int SIZETYPE_GB = 4;

    /**
     * sizeType 1 = B, 2 = KB, 3 = MB, 4 = GB. A path that is not a local file (missing, or a
     * content: Uri text) counts as 0.
     */
    public static double getFileOrFilesSize(String filePath, int sizeType) {
        long size = 0;
        if (filePath != null) {
            String path = filePath.startsWith("file://") ? filePath.substring(7) : filePath;
            size = getSize(new File(path));
        }
        switch (sizeType) {
            case SIZETYPE_KB:
                return size / 1024.0;
            case SIZETYPE_MB:
                return size / 1048576.0;
            case SIZETYPE_GB:
                return size / 1073741824.0;
            default:
                return size;
        }
    }

    private static long getSize(File file) {
        if (!file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getSize(child);
            }
        }
        return size;
    }
}
