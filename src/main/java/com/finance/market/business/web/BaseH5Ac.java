/*
 * Bridges web page file-upload requests to Android's image pickers and hands the chosen image back
 * to the page. The chrome client routes both the single-URI and the URI-array upload callbacks
 * into fields and launches a chooser that combines the camera with a gallery option.
 * onActivityResult then matches the request code to complete whichever callback is pending, and
 * clears it so each callback is answered once. Camera captures are written to a path kept in
 * mCameraFilePath, which the result step falls back to when the returned intent carries no URI. A
 * separate album-pick path decodes the image to a bitmap and passes it to the page as Base64.
 */
package com.finance.market.business.web;

import android.annotation.TargetApi;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.webkit.ValueCallback;

import androidx.core.content.FileProvider;

import com.bank.baseframe.utils.android.FileCacheManager;
import com.bank.baseframe.utils.android.ImageUtils;
import com.bank.baseframe.utils.android.LogUtils;
import com.bank.baseframe.utils.java.Base64Util;
import com.blankj.ALog;
import com.finance.market.business.face.BaseFaceAc;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

import io.reactivex.functions.Consumer;

import java.io.File;

public abstract class BaseH5Ac extends BaseFaceAc {

    // 5.0拍照或文件
    protected ValueCallback<Uri[]> mUploadMessageForAndroid5;
    // 5.0以下拍照或文件
    protected ValueCallback<Uri> mUploadMessage;

    // 自定义request code
    public static final int REQUESTCODE_FILECHOOSER = 1;

    /**
     * The three request codes must stay distinct, because onActivityResult picks its branch, and
     * so which callback to complete, only from this value.
     */
    public static final int REQUESTCODE_FILECHOOSER_FOR_ANDROID_5 = 2;

    public static final int REQUEST_CODE_PICK = 3;

    // 拍照保存路径
    protected String mCameraFilePath;

    /**
     * 选择文件（5.0以下）
     */
    protected void openFileChooserImpl(ValueCallback<Uri> uploadMsg) {
        // The callback is stored before the chooser starts so that onActivityResult can find it; a
        // second call before a result arrives replaces the earlier callback.
        mUploadMessage = uploadMsg;
        Intent i = getPicChooserIntent();
        startActivityForResult(i, REQUESTCODE_FILECHOOSER);
    }

    /**
     * 选择文件（5.0及以上）
     * 打开图片
     */
    protected void openFileChooserImplAboveAndroid5(ValueCallback<Uri[]> filePathCallback) {
        mUploadMessageForAndroid5 = filePathCallback;
        try {
            // Camera and storage permission is requested first. If it is refused, the pending
            // callback gets an empty array and is cleared, so the page's file input is not left
            // waiting for an answer.
            new RxPermissions(this).request("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE")
                    .subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean aBoolean) throws Exception {
                    ALog.d("accept 权限:"+aBoolean);
                    if (aBoolean) {
                        Intent intent = getPicChooserIntent();
                        startActivityForResult(intent, REQUESTCODE_FILECHOOSER_FOR_ANDROID_5);
                    } else {
                        showToast("手机存贮或拍照权限被拒绝,请前往设置—管理权限中打开");
                        mUploadMessageForAndroid5.onReceiveValue(new Uri[]{});
                        mUploadMessageForAndroid5 = null;
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected class H5WebChromeClient extends WebChromeClient {

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            return super.onJsAlert(view, url, message, result);
        }

        /**
         * Both openFileChooser overloads ignore acceptType and capture, so every request from this
         * path opens the image chooser.
         */
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
            openFileChooserImpl(uploadMsg);
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            openFileChooserImpl(uploadMsg);
        }

        /**
         * Returning true tells the WebView that the callback is kept here and will be answered
         * later in onActivityResult.
         */
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                         WebChromeClient.FileChooserParams fileChooserParams) {
            openFileChooserImplAboveAndroid5(filePathCallback);
            return true;
        }

        @Override
        public boolean onShowFileChooser(WebView webView, com.tencent.smtt.sdk.ValueCallback<Uri[]> filePathCallback,
                                         WebChromeClient.FileChooserParams fileChooserParams) {
            openFileChooserImplAboveAndroid5(filePathCallback);
            return true;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // The progress callback is wrapped between start and end analytics hooks.
            VdsAgent.onProgressChangedStart(view, newProgress);
            super.onProgressChanged(view, newProgress);
            VdsAgent.onProgressChangedEnd(view, newProgress);
        }
    }

    /**
     * 获取照相时候的Intent
     */
    protected Intent getCameraIntent() {
        Intent intent;
        try {
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // Each capture gets a new file in the image cache directory, named by the current time
            // in milliseconds plus ".jpg". The parent directory is created if it is missing, and
            // an existing file with that name is deleted so that the camera writes fresh output.
            String mCameraFilePath = FileCacheManager.getImageDownloadCacheDir(this) + File.separator + System.currentTimeMillis() + ".jpg";
            File takenPhoto = new File(mCameraFilePath);
            if (!takenPhoto.exists()) {
                takenPhoto.getParentFile().mkdirs();
            } else {

                if (takenPhoto.exists()) {
                    takenPhoto.delete();
                }
            }
            Uri photoUri;
            // The path is stored in the field only after the file has been prepared;
            // getImageResultUri reads it when the camera returns no data URI.
            this.mCameraFilePath = mCameraFilePath;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                photoUri = FileProvider.getUriForFile(this, this.getPackageName() + ".fileprovider", takenPhoto);

                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            } else {
                photoUri = Uri.fromFile(takenPhoto);
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        } catch (Exception e) {
            LogUtils.e("getCameraIntent error:" + e.getMessage());
            e.printStackTrace();
            return null;
        }
        return intent;
    }

    /**
     * 选择图片
     */
    protected Intent getPicChooserIntent() {
        Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
        chooserIntent.putExtra(Intent.EXTRA_TITLE, "选择图片");
        Intent gallery = new Intent(Intent.ACTION_GET_CONTENT);
        gallery.putExtra(Intent.EXTRA_TITLE, "相册");
        gallery.addCategory(Intent.CATEGORY_OPENABLE);
        gallery.setType("image/*");
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{gallery});
        chooserIntent.putExtra(Intent.EXTRA_INTENT, getCameraIntent());
        return chooserIntent;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The single-URI callback is handed the resolved URI as it is, which may be null when
        // nothing was chosen.
        if (requestCode == REQUESTCODE_FILECHOOSER) {
            if (null == mUploadMessage) {
                return;
            }

            Uri result = getImageResultUri(resultCode, data);
            mUploadMessage.onReceiveValue(result);
            mUploadMessage = null;
        } else if (requestCode == REQUESTCODE_FILECHOOSER_FOR_ANDROID_5) {
            if (null == mUploadMessageForAndroid5) {
                return;
            }
            Uri result = getImageResultUri(resultCode, data);
            // The array callback gets an empty array rather than null when nothing was picked, and
            // it is cleared in both cases so the next upload starts fresh.
            if (result!=null){
                mUploadMessageForAndroid5.onReceiveValue(new Uri[]{result});
            }else{
                mUploadMessageForAndroid5.onReceiveValue(new Uri[]{});
            }
            mUploadMessageForAndroid5 = null;

        }else if(requestCode ==REQUEST_CODE_PICK){
            // 用户取消选择时没有返回数据
            if (data == null) {
                return;
            }
            Bitmap bitmap = null;
            try {

                // Decoding errors are only logged; a null bitmap means nothing is sent to the
                // page.
                bitmap = ImageUtils.getBitmapFormUri(this, data.getData());
            } catch (Exception e) {
                e.printStackTrace();
            }
            ALog.d("REQUEST_CODE_PICK intentData.getData():"+data.getData()+",bitmap:"+bitmap);
            if (bitmap != null) {
                callJsGetPhotos(Base64Util.bitmapToBase64(bitmap));
            }
        }
    }

    /**
     * The intent's data URI is used when the result is OK. Otherwise, including on cancel, a
     * camera file still present at mCameraFilePath is used and announced to the media scanner.
     * Whichever URI is found is then resolved by getRealUri, which can turn it into null.
     */
    protected Uri getImageResultUri(int resultCode, Intent data) {
        Uri result = null;
        if (null != data && resultCode == RESULT_OK) {
            result = data.getData();
        }
        if (result == null && !TextUtils.isEmpty(mCameraFilePath)) {
            File cameraFile = new File(mCameraFilePath);
            if (cameraFile.exists()) {
                result = Uri.fromFile(cameraFile);
                // Scan the file on the SD card
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, result));
            }
        }
        if (result != null) {
            result = getRealUri(result);
        }
        return result;
    }

    @TargetApi(19)
    protected Uri getRealUri(Uri uri) {
        boolean isKitKat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
        String path = null;
        if (isKitKat && DocumentsContract.isDocumentUri(this, uri)) {
            // For document URIs the id loses everything up to its first colon, so "image:42"
            // becomes "42", and is looked up by _ID among external images. Other URIs are queried
            // directly for the DATA column.
            String id = DocumentsContract.getDocumentId(uri).replaceFirst("^[^:]*:", "");
            String[] proj = {MediaStore.Images.Media.DATA};
            Cursor cursor = null;
            try {
                cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, proj, MediaStore.Images.Media._ID + "=?", new String[]{id}, null);
                if (cursor != null) {
                    int columnIndex = cursor.getColumnIndex(proj[0]);
                    if (cursor.moveToFirst()) {
                        path = cursor.getString(columnIndex);
                    }
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        } else {
            String[] proj = {MediaStore.Images.Media.DATA};
            Cursor cursor = getContentResolver().query(uri, proj, null, null, null);
            // The original URI is kept only when the resolver returns no cursor; a cursor with no
            // DATA column or no rows leads to a null result below.
            if (cursor == null) {
                return uri;
            }
            try {
                int column_index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                if (column_index >= 0 && cursor.moveToFirst()) {
                    path = cursor.getString(column_index);
                }
            } finally {
                cursor.close();
            }
        }
        // A path that was found becomes a file URI. Otherwise null is returned, which the callers
        // pass on as no selection.
        if (path != null) {
            return Uri.fromFile(new File(path));
        } else {
            return null;
        }
    }

    /**
     * 进入系统相册
     */
    public void gotoPhotoAlbum() {
        // Opens the gallery alone under REQUEST_CODE_PICK, so the result goes to the Base64 branch
        // of onActivityResult rather than to an upload callback.
        Intent openAlbumIntent = new Intent();
        openAlbumIntent.addCategory(Intent.CATEGORY_OPENABLE);
        openAlbumIntent.setType("image/*");
        openAlbumIntent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(openAlbumIntent, REQUEST_CODE_PICK);
    }


}
