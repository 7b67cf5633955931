/*
 * Starts a download by handing the context, URL, topic and options to a new FileDownloader for
 * each call. The short form passes null options. It also declares the contracts that storage and
 * result handling implement: a per-topic path store, an empty options marker, and a callback that
 * receives the resulting paths, file and downloader.
 */
package unnamed;

import android.content.Context;

import java.io.File;

public class FileTransferHelper {
    public static void transferFile(Context ctx, String url, String topic){
        FileTransferHelper.transferFileWithOptions(ctx, url, topic, null);
    }

    public static void transferFileWithOptions(Context ctx, String url, String topic, TransferOptions options) {
        new FileDownloader().start(ctx, url, topic, options);
    }

    public interface PathStore {
        void storePath(String pathTopic);
        String getPathFor(String pathTopic);
        void removePath(String pathTopic);
        String getPathName(String pathTopic);
        String[] getAllPaths();
    }

    public interface TransferOptions {
    }

    public interface TransferCallback {
        void onTransferResult(Context ctx, String[] paths, String topic, File file, FileDownloader transfer);
    }
}
