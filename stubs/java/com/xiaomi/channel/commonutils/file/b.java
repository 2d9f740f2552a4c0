// Stand-in for the Xiaomi push SDK's folder filter (com.xiaomi.channel.commonutils.file.b), which
// the project's own com.xiaomi.channel.commonutils.file.a uses to pick the subfolders to zip.
package com.xiaomi.channel.commonutils.file;

import java.io.File;
import java.io.FileFilter;

/**
 * Accepts folders only.
 */
public class b implements FileFilter {

    @Override
    public boolean accept(File file) {
        return file.isDirectory();
    }
}
