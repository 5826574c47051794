/*
 * Static wrappers over the app.core HttpClient builder for GET, JSON POST, file download with
 * resume, and file upload. Each request gets a tag, either passed in or made by createTag.
 * cancelTag and hasTag use that tag to stop a request or check whether it is still running.
 */
package com.dn.cpyr.yxhj.hlyxc.model.net;

import java.util.HashMap;
import java.util.Random;

import app.core.DownloadCallback;
import app.core.HttpClient;
import app.core.Md5Utils;
import app.core.ProgressListener;
import app.core.ResponseCallback;
import app.core.StringUtils;

public class HttpManager {


    /**
     * http的get请求
     *
     * @param params
     * @param url
     * @param callback
     */

    public static void get(HashMap<String, String> params, String url, ResponseCallback callback) {
        // The tag comes from createTag and is not returned, so a request started here cannot later
        // be found through cancelTag or hasTag.
        HttpClient.get()
                .url(url)
                .tag(createTag(url))
                .isOnMainThread(true)
                .addParams(params)
                .build()
                .execute(callback);
    }

    /**
     * http的get请求
     *
     * @param params
     * @param url
     * @param callback
     */

    public static void get(HashMap<String, String> params, String url, String tag, ResponseCallback callback) {
        // Use this overload when the request may need to be cancelled, because the caller keeps
        // the tag.
        HttpClient.get()
                .url(url)
                .tag(tag)
                .isOnMainThread(true)
                .addParams(params)
                .build()
                .execute(callback);
    }

    /**
     * http的post
     *
     * @param json
     * @param url
     * @param callback
     */
    public static void post(String json, String url, ResponseCallback callback) {
        HttpClient.post()
                .url(url)
                .tag(createTag(url))
                .isOnMainThread(true)
                .json(json)
                .build()
                .execute(callback);
    }

    /**
     * http的文件下载
     *
     * @param url
     * @param callback
     */
    public static void downFile(String url, String tag, long breakPoint, DownloadCallback callback) {

        // An empty URL fails at once through the callback with the same tag, and no request is
        // built.
        if (StringUtils.isStringEmpty(url)) {
            callback.onFailure(tag, null, "请求地址为空");
            return;
        }


        // The RANGE header asks the server for bytes from breakPoint onward, so a download can
        // resume. For example, breakPoint 0 sends "bytes=0-", which requests the whole file.
        HttpClient.downFile()
                .addHeader("RANGE", "bytes=" + breakPoint + "-")
                .tag(tag)
                .url(url)
                .build()
                .execute(callback);
    }

    /**
     * http的文件上传
     *
     * @param fileName
     * @param filePath
     * @param url
     * @param params
     * @param listener
     */
    public static void uploadFile(String fileName, String filePath, String url, HashMap<String, String> params, ProgressListener listener) {
        // The tag is generated and never returned, so an upload cannot be cancelled through
        // cancelTag.
        HttpClient.uploadFile()
                .addFile(fileName, filePath)
                .url(url)
                .tag(createTag(url))
                .addParams(params)
                .build()
                .execute(listener);
    }

    /**
     * 计算当前的请求tag
     *
     * @param url
     * @return
     */

    public static String createTag(String url) {
        // Hashes the URL's MD5 together with the current time and a random number from 0 to 999.
        // Two requests to the same URL therefore get different tags, even within the same
        // millisecond in most cases.
        return Md5Utils.getMD5String(Md5Utils.getMD5String(url) + System.currentTimeMillis() + new Random().nextInt(1000));
    }

    /**
     * 取消指定的http请求
     *
     * @param tag
     */
    public static void cancelTag(String tag) {
        // Only requests started with a tag the caller still holds can be cancelled this way.
        HttpClient.getInstance().cancelTag(tag);
    }

    /**
     * http请求是否在进行中
     *
     * @param tag
     * @return
     */
    public static boolean hasTag(String tag) {
        return HttpClient.getInstance().hasTag(tag);
    }

}
