/*
 * Downloads a file for the web screen and saves it in the app's file cache directory.
 * requestDownloadFile drops calls that come too close together, shows the host's loading
 * indicator, and fetches the URL on an IO thread. It writes the body to disk in the map step and
 * reports the result as a toast on the main thread. writeFileToSDCard records the saved path in
 * mFilePath, which onNext reads to build its message.
 */
package com.finance.market.business.web;

import com.bank.baseframe.utils.android.DateUtil;
import com.bank.baseframe.utils.android.FileCacheManager;
import com.bank.baseframe.utils.android.ToastUtils;
import com.bank.baseframe.utils.java.StringUtils;
import com.blankj.ALog;
import com.finance.market.app.BaseCommonApp;
import com.finance.market.component.network.base.BaseApiPresenter;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

public class H5Presenter extends BaseApiPresenter<H5Ac> {
    public String mUrl;
    /**
     * Path of the last file written in full; set only after a complete write and never cleared.
     */
    private String mFilePath;

    /**
     * Minimum gap in milliseconds between accepted download requests. touchTime holds the time of
     * the last accepted request and is 0 until the first.
     */
    private long waitTime = 2500;
    private long touchTime = 0;

    public void requestDownloadFile(String fileUrl, final String fileType) {
        long currentTime = System.currentTimeMillis();
        // Example: after a request accepted at 10000, a call at 11500 (gap 1500 < 2500) is dropped
        // with no toast, and a call at 12600 is accepted. Dropped calls leave touchTime unchanged,
        // so the gap is measured from the last accepted call.
        if ((currentTime - touchTime) < waitTime) {
            return;
        } else {
            touchTime = currentTime;
        }
        ALog.d("requestDownloadFile fileUrl:" + fileUrl);
        mIView.showLoading();
        apiServer.downloadFileWithDynamicUrlSync(fileUrl)
                .subscribeOn(Schedulers.io())
                .map(new Function<ResponseBody, Boolean>() {
                    @Override
                    public Boolean apply(ResponseBody responseBody) throws Exception {
                        // Runs on the IO thread. A false result reaches onNext as a failed
                        // download rather than going to onError.
                        return writeFileToSDCard(responseBody, fileType);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean result) {
                        mIView.hideLoading();
                        // A false write result shows a failure toast; a true one shows the saved
                        // path when one is known.
                        if (!result) {
                            ToastUtils.getInstance().show("下载失败!");
                            return;
                        }
                        if (StringUtils.isNotEmpty(mFilePath)) {
                            ToastUtils.getInstance().show("文件保存至" + mFilePath);
                        } else {
                            ToastUtils.getInstance().show("下载完成");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors raised by the request, or not caught inside writeFileToSDCard,
                        // end here, and the loading indicator is hidden on this path too.
                        mIView.hideLoading();
                        e.printStackTrace();
                        ToastUtils.getInstance().show("下载失败");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private boolean writeFileToSDCard(ResponseBody body, String fileType) {
        try {
            InputStream inputStream = null;
            OutputStream outputStream = null;

            try {
                byte[] fileReader = new byte[4096];
                // contentLength can be -1 when the size is unknown; it only feeds the progress
                // log.
                long contentLength = body.contentLength();
                long writtenLength = 0;
                inputStream = body.byteStream();
                File dir = new File(FileCacheManager.getFileCacheDir(BaseCommonApp.getContext()), "");
                // The name is the current date string plus the page-supplied extension; type "pdf"
                // gives "<date>.pdf" in the cache directory.
                File file = new File(dir, DateUtil.getCurDateStr() + "." + fileType);
                // An extension holding separators or ".." that would put the file outside the
                // cache directory, or into a subfolder of it, fails this check, and nothing is
                // written.
                if (!isDirectChild(dir, file)) {
                    ALog.d("rejected download target: " + file.getPath());
                    return false;
                }

                outputStream = new FileOutputStream(file);

                // Copies in 4096-byte chunks until read returns -1 at end of stream.
                while (true) {
                    int read = inputStream.read(fileReader);

                    if (read == -1) {
                        break;
                    }
                    outputStream.write(fileReader, 0, read);
                    writtenLength += read;
                    ALog.d("file download: " + writtenLength + " of " + contentLength);
                }
                outputStream.flush();
                // The path is recorded only after the full body is written and flushed, so a
                // failed write never updates it.
                mFilePath = file.getPath();
                ALog.d("mFilePath:" + mFilePath);
                return true;
            } catch (IOException e) {
                return false;
            } finally {
                if (inputStream != null) {
                    inputStream.close();
                }

                if (outputStream != null) {
                    outputStream.close();
                }
            }
        } catch (IOException e) {
            // a failure while closing the streams also counts as a failed download
            return false;
        }
    }

    private static boolean isDirectChild(File dir, File file) throws IOException {
        // Both sides are canonicalized, which resolves ".." and symbolic links before comparing.
        // For example, "dir/../x.pdf" has a parent other than dir; a file with no parent gives
        // false.
        File parent = file.getCanonicalFile().getParentFile();
        return parent != null && parent.equals(dir.getCanonicalFile());
    }
}
