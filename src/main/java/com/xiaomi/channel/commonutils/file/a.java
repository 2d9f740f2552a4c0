/*
 * Static file helpers that zip a file or a directory tree into an archive, quietly close streams,
 * create an empty file along with its parent directories, and gzip a byte array. The public zip
 * entry point opens the output file and passes the stream to the recursive zip writer. That writer
 * walks directories and copies file bytes in 1 KB chunks, while the entry point closes the archive
 * in its finally block. I/O errors are logged or swallowed instead of thrown, so callers get no
 * failure signal from the zip and gzip helpers.
 */
package com.xiaomi.channel.commonutils.file;

import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.io.Reader;
import java.io.Writer;
import java.util.Date;
import java.util.zip.GZIPOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * 操作文件及文件夹的工具类
 */
public class a {

    /**
     * Lower-case image file extensions.
     */
    public static final String[] a = {"jpg", "png", "bmp", "gif", "webp"};

    /*
     * 将文件或目录压缩到目标zip文件
     *
     * @param fileoutputDir
     *            压缩后最终路径
     * @param pathFile
     *            要压缩的文件或目录
     */
    public static void a(File fileoutputDir, File pathFile) {
        ZipOutputStream zos = null;
        try {
            // Passing false truncates an existing archive instead of appending to it.
            FileOutputStream fileOut = new FileOutputStream(fileoutputDir, false);
            zos = new ZipOutputStream(fileOut);
            // A null parent path makes entries start at the archive root, so a plain file passed
            // here gets the timestamp name from the recursive writer.
            a(zos, pathFile, null, null);
        } catch (FileNotFoundException fileNotFoundException) {
            // ignore
        } catch (IOException iOException) {
            com.xiaomi.channel.commonutils.logger.b.a("zip file failure + " + iOException.getMessage());
        } finally {
            // Resolves to the OutputStream overload, which does nothing if the stream was never
            // opened; closing a ZipOutputStream also writes the archive's central directory.
            a(zos);
        }
    }

    /**
     * close closeable object like inputStream, OutputStream etc. quietly.
     */
    public static void a(InputStream closeable) {
        try {
            if (closeable != null)
                closeable.close();
        } catch (IOException ioe) {
            // ignore
        }
    }

    /**
     * Flush and close sit in separate try blocks, so a failed flush still lets close be attempted.
     */
    public static void a(OutputStream closeable) {
        try {
            if (closeable != null) {
                closeable.flush();
            }
        } catch (IOException ioe) {
            // ignore
        }
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (IOException ioe) {
            // ignore
        }
    }

    public static void a(RandomAccessFile closeable) {
        try {
            if (closeable != null)
                closeable.close();
        } catch (IOException ioe) {
            // ignore
        }
    }

    public static void a(Reader closeable) {
        try {
            if (closeable != null)
                closeable.close();
        } catch (IOException ioe) {
            // ignore
        }
    }

    public static void a(Writer closeable) {
        try {
            if (closeable != null)
                closeable.close();
        } catch (IOException ioe) {
            // ignore
        }
    }

    /**
     * Writes fileInput into zos under parentPath, recursing into directories. Closing zos is left
     * to the caller, so one stream can collect several calls.
     */
    public static void a(ZipOutputStream zos, File fileInput, String parentPath, FileFilter fileFilter) {
        if (parentPath == null)
            parentPath = "";
        FileInputStream fis = null;
        try {
            if (fileInput.isDirectory()) {
                File[] subFiles = null;
                if (fileFilter != null)
                    subFiles = fileInput.listFiles(fileFilter);
                else
                    subFiles = fileInput.listFiles();
                // The root call has an empty parentPath, so the root directory entry's name is the
                // separator alone.
                zos.putNextEntry(new ZipEntry(parentPath + File.separator));
                // An empty parent gives children bare names, e.g. "x.jpg", rather than a leading
                // separator.
                String thisLevelPath = TextUtils.isEmpty(parentPath) ? "" : parentPath + File.separator;
                // listFiles returns null for unreadable directories, which are skipped here.
                // Children are recursed without the filter.
                if (subFiles != null)
                    for (int i = 0; i < subFiles.length; i++)
                        a(zos, subFiles[i], thisLevelPath + subFiles[i].getName(), null);
                File[] subDirs = fileInput.listFiles(new b());
                if (subDirs != null) {
                    for (File subDir : subDirs) {
                        a(zos, subDir, thisLevelPath + File.separator + subDir.getName(), fileFilter);
                    }
                }
            } else {
                // A file reached through recursion is stored under its built path.
                if (!TextUtils.isEmpty(parentPath)) {
                    zos.putNextEntry(new ZipEntry(parentPath));
                } else {
                    // A lone top-level file has no path, so its entry is named by the current
                    // millisecond count, e.g. "12345.txt".
                    Date currentDate = new Date();
                    zos.putNextEntry(new ZipEntry(String.valueOf(currentDate.getTime()) + ".txt"));
                }
                fis = new FileInputStream(fileInput);
                byte[] buffer = new byte[1024];
                int length = 0;
                while (true) {
                    // read returns -1 only at end of stream; any other count, including a short
                    // one, is copied as is.
                    length = fis.read(buffer);
                    if (length == -1)
                        break;
                    zos.write(buffer, 0, length);
                }
            }
        } catch (IOException e) {
            // The error is logged, and the entry may be left partly written.
            com.xiaomi.channel.commonutils.logger.b.d("zipFiction failed with exception:" + e.toString());
        } finally {
            // Only the input file is closed here, because zos belongs to the caller.
            a(fis);
        }
    }

    /**
     * Returns true if the file already exists or was just created, and false for a directory or on
     * any failure. A path with no parent throws inside the try and also yields false.
     */
    public static boolean a(File file) {
        try {
            if (file.isDirectory()) {
                return false;
            }

            if (file.exists()) {
                return true;
            }

            File parentFile  = file.getParentFile();
            // mkdirs creates every missing ancestor; createNewFile returns false if the file
            // appeared in the meantime.
            if (parentFile.exists() || parentFile.mkdirs()) {
                return file.createNewFile();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Returns the gzip form of source, or the input unchanged on any exception, so callers cannot
     * tell which one they got.
     */
    public static byte[] a(byte[] source) {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            GZIPOutputStream gzip = new GZIPOutputStream(bos);
            gzip.write(source);
            // finish writes the gzip trailer; reading bos before this would give incomplete data.
            gzip.finish();
            gzip.close();

            byte[] compressedData = bos.toByteArray();
            bos.close();

            return compressedData;
        } catch (Exception e) {
            return source;
        }
    }
}
