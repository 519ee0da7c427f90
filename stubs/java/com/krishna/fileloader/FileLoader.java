// Stand-in for File-Loader (com.github.kk121:File-Loader), which no registry here serves: the entry point
// FileLoader.with(context).load(url[, force]).fromDirectory(dir, DIR_INTERNAL).asFile(listener).
package com.krishna.fileloader;

import android.content.Context;

import com.krishna.fileloader.builder.FileLoaderBuilder;

public class FileLoader {
    /** The app's private folder Context.getDir(name, MODE_PRIVATE). */
    public static final int DIR_INTERNAL = 1;

    public static FileLoaderBuilder with(Context context) {
        return new FileLoaderBuilder(context);
    }
}
