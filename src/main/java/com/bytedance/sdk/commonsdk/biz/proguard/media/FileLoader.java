/*
 * Fetches a remote image through Glide's download-only path and returns the local File that Glide
 * stores it in. Both methods block the calling thread on get() and return null after printing any
 * failure, so callers must check for null.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.media;

import android.content.Context;

import com.bumptech.glide.Glide;

import java.io.File;

public class FileLoader {

    // 加载缓存文件
    public static File loadCachedFile(Context context, String url) {
        // Any exception from building the request or from waiting on it, including an interrupted
        // wait, ends up in this catch.
        try {
            // 使用 Glide 加载图片并获取缓存文件
            return Glide.with(context)
                    .downloadOnly()
                    .load(url)        // 图片地址
                    .submit(Integer.MIN_VALUE, Integer.MIN_VALUE) // 使用原始尺寸
                    .get()                         // 获取文件
                    ;
        } catch (Exception e) {
            // 处理异常
            e.printStackTrace();
            return null;
        }
    }

    // 加载原始文件
    public static File loadOriginalFile(Context context, String url) {
        try {
            // 使用 Glide 加载图片并获取原始文件
            return Glide.with(context)
                    .downloadOnly()
                    .load(url)        // 图片地址
                    .submit()
                    .get()                     // 获取文件
                    ;
        } catch (Exception e) {
            // 处理异常
            e.printStackTrace();
            return null;
        }
    }

}
