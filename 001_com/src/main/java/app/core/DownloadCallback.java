package app.core;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;

import okhttp3.ResponseBody;

/**
 * 功能描述 ：文件下载回调
 * Writes the body to filePath from startPos, so a download resumed with "RANGE: bytes=startPos-"
 * continues the same file. Sizes are absolute: downloadSize counts from the start of the file and
 * totalSize is the whole file. The callbacks come on the download thread.
 */
public abstract class DownloadCallback {

    private final String filePath;
    private final long startPos;

    public DownloadCallback(String filePath, long startPos) {
        this.filePath = filePath;
        this.startPos = startPos;
    }

    public abstract void onProgress(String tag, long totalSize, long downloadSize);

    public abstract void onResponse(String tag, File file);

    public abstract void onFailure(String tag, Exception e, String errorMsg);

    /**
     * A partial (206) answer is appended at startPos; a whole (200) answer rewrites the file.
     * Progress is reported each time the percentage changes; with no length, once at the end.
     */
    File saveFile(BaseRequest request, ResponseBody body, boolean partial) throws IOException {
        File file = new File(filePath);
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        long current = partial ? startPos : 0;
        long length = body.contentLength();
        long total = length > 0 ? current + length : -1;
        int lastPercent = -1;
        byte[] buffer = new byte[8192];
        try (RandomAccessFile out = new RandomAccessFile(file, "rw"); InputStream in = body.byteStream()) {
            out.setLength(current);
            out.seek(current);
            int read;
            while ((read = in.read(buffer)) != -1) {
                if (request.isCanceled()) {
                    throw new IOException("Canceled");
                }
                out.write(buffer, 0, read);
                current += read;
                int percent = total > 0 ? (int) (current * 100 / total) : lastPercent;
                if (percent != lastPercent) {
                    lastPercent = percent;
                    onProgress(request.tag, total, current);
                }
            }
        }
        if (total <= 0) {
            onProgress(request.tag, Math.max(current, 1), current);
        }
        return file;
    }
}
