/*
 * Copies asset trees to storage and deletes file trees. copyFilesFromAssets walks the assets with
 * AssetManager.list, recursing into entries that have children and passing each leaf's stream to
 * readInputStream, which writes the file once and closes the stream. deleteFile removes a tree
 * depth-first. Failures are printed and swallowed, so callers get no result to check.
 */
package com.dn.cpyr.yxhj.hlyxc.model.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileUtils {

    private static final String SEPARATOR = File.separator;

    public static void copyFilesFromAssets(Context context, String oldPath, String newPath) {
        // An empty destination turns the whole call into a no-op. A trailing separator on either
        // path is stripped before the paths are joined with SEPARATOR.
        if(TextUtils.isEmpty(newPath)){
            return ;
        }
        if (newPath.endsWith(SEPARATOR)) {
            newPath = newPath.substring(0, newPath.length() - 1);
        }
        // An empty path or a lone separator means the assets root, which AssetManager.list
        // addresses with the empty string.
        if (TextUtils.isEmpty(oldPath) || oldPath.equals(SEPARATOR)) {
            oldPath = "";
        } else {
            if (oldPath.endsWith(SEPARATOR)) {
                oldPath = oldPath.substring(0, oldPath.length() - 1);
            }
        }
        AssetManager assetManager = context.getAssets();
        try {
            File file = new File(newPath);
            // The destination folder, including any missing parents, is created first so each file
            // written below has a directory to go into.
            if(!file.exists()){
                file.mkdirs();
            }
            // AssetManager.list returns children for a directory and an empty array for a file,
            // and this is how the two are told apart; an empty directory therefore takes the file
            // branch.
            String fileNames[] = assetManager.list(oldPath);
            if (fileNames.length > 0) {//如果是目录
                for (String fileName : fileNames) {
                    String assetsPath;
                    if (TextUtils.isEmpty(oldPath)) {
                        assetsPath = fileName;
                    } else {
                        assetsPath = oldPath + SEPARATOR + fileName;
                    }
                    String subFileNames[] = assetManager.list(assetsPath);
                    // An entry with children recurses with both paths extended by the entry name,
                    // so the folder structure is mirrored under newPath.
                    if (!TextUtils.isEmpty(assetsPath) && subFileNames.length > 0) {//如果是目录
                        copyFilesFromAssets(context, assetsPath, newPath + SEPARATOR + fileName);
                    } else {//如果是文件
                        InputStream inputStream = assetManager.open(assetsPath);
                        readInputStream(newPath + SEPARATOR + fileName, inputStream);
                    }
                }
            } else {//如果是文件
                InputStream inputStream = assetManager.open(oldPath);
                String fileName = "";
                if(oldPath.contains(SEPARATOR)){
                    fileName = oldPath.substring(oldPath.lastIndexOf(SEPARATOR),oldPath.length());
                }else{
                    fileName = oldPath;
                }
                readInputStream(newPath + SEPARATOR + fileName, inputStream);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Writes only when storageFile does not exist yet, so a repeated copy never overwrites an
     * existing file. A copy that fails midway is removed; both streams are closed either way.
     */
    public static void readInputStream(String storageFile, InputStream inputStream) {
        File file = new File(storageFile);
        FileOutputStream fos = null;

        try {
            if (!file.exists()) {
                fos = new FileOutputStream(file);
                int length;
                // Each pass writes only the bytes actually read, so the last partial 1024-byte
                // chunk is not padded.
                byte[] buffer = new byte[1024];
                while ((length = inputStream.read(buffer)) != -1) {
                    fos.write(buffer, 0, length);
                }
                fos.flush();
            }
        } catch (FileNotFoundException e) {
            // A target that cannot be opened is only printed; the delete below applies to read or
            // write errors after the file was opened.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
            file.delete();
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 删除文件
     *
     * @param file 要删除的文件
     */
    public static void deleteFile(File file) {
        try {
            if (file.exists()) { // 判断文件是否存在
                if (file.isFile()) { // 判断是否是文件
                    file.delete(); // 删除文件
                } else if (file.isDirectory()) { // 否则如果它是一个目录
                    File[] files = file.listFiles(); // 声明目录下所有的文件 files[];
                    // listFiles returns null when the directory cannot be read; that case is
                    // handled like an empty directory, with one delete attempt and a return.
                    if (files == null || files.length == 0) {
                        file.delete();
                        return;
                    }
                    // Children are deleted first because File.delete fails on a non-empty
                    // directory.
                    for (File child : files) { // 遍历目录下所有的文件
                        deleteFile(child); // 把每个文件用这个方法进行递归删除
                    }
                    file.delete(); // 删除已清空的目录
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
