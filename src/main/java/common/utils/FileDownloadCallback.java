/*
 * Saves an OkHttp response body to a file and reports the outcome through the HttpClientManager
 * helpers, using the downloader's outer instance. A network failure, or any IOException while
 * writing, goes to ioError with the request and the exception. On success, fileDownloadSucess
 * receives the file's absolute path.
 */
package common.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

class FileDownloadCallback implements com.squareup.okhttp.Callback {
    final HttpClientManager.Downloader owner;
    final HttpClientManager.ResultCallback callback;
    final String dir;
    final String fileName;
    FileDownloadCallback(HttpClientManager.Downloader owner, HttpClientManager.ResultCallback callback, String dir, String fileName) {
        this.owner = owner;
        this.callback = callback;
        this.dir = dir;
        this.fileName = fileName;
    }

    public void onFailure(com.squareup.okhttp.Request al, IOException ex) {
        HttpClientManager.ioError(owner.outer, al, ex, callback);
    }

    public void onResponse(com.squareup.okhttp.Response response) {
        InputStream inputStream = null;
        byte[] buf = new byte[2048];
        int len = 0;
        FileOutputStream fos = null;
        try {
            inputStream = response.body().byteStream();
            final File file = new File(dir);
            if (!file.exists()) {
                // The mkdirs result is not checked; if the folder still cannot be made, opening
                // the output stream throws and the failure goes to ioError.
                file.mkdirs();
            }
            // The requested name passes through checkFileName before the file is created inside
            // dir.
            final File finalFile = new File(file, HttpClientManager.checkFileName(owner.outer, fileName));
            fos = new FileOutputStream(finalFile);
            // Copies in 2048-byte chunks until read returns -1 at the end of the body.
            while ((len = inputStream.read(buf)) != -1) {
                fos.write(buf, 0, len);
            }
            fos.flush();
            HttpClientManager.fileDownloadSucess(owner.outer, finalFile.getAbsolutePath(), callback);
        } catch (IOException e) {
            HttpClientManager.ioError(owner.outer, response.request(), e, callback);
        } finally {
            // Both streams are closed here whatever happened, and close failures are ignored so
            // they cannot replace the outcome already reported.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                }
            }
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                }
            }
        }
    }

}
