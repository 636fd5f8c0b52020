/*
 * Static helpers for the photo flow. They build a temporary capture path, start the system camera
 * or gallery picker from a fragment, and open the routed camera, DIY-picture, crop and gallery
 * screens through ARouter with Bundle extras. They also import a picked or captured file into
 * per-user storage. Results come back to the caller's onActivityResult with fixed request codes:
 * 111 and 112 for the system intents, and 102, 101 and 109 for the routed screens. The photo
 * gallery screen returns no result. importPhoto copies the source file, deletes it, and describes
 * the copy as a PhotoInfo that can also be added to a list adapter.
 */
package cn.nordalix.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;

import cn.nordalix.bizbase.entity.PhotoInfo;
import cn.nordalix.bizbase.entity.TakePhotoConfig;
import cn.nordalix.bizbase.util.FilePaths;
import cn.nordalix.rom.KeyboardUtils;
import cn.nordalix.common.util.FileMd5Util;
import cn.nordalix.common.util.FileUtil;
import cn.nordalix.common.util.ToastUtils;
import cn.nordalix.widget.photo.PhotoListAdapter;

import com.alibaba.android.arouter.launcher.ARouter;

import java.io.File;
import java.util.ArrayList;
import java.util.UUID;

public class PhotoHelper {
    /**
     * Returns "<tmpPath>/temp_img.jpg" only when storage is ready and the directory exists or can
     * be created. Otherwise it shows a toast and returns an empty string, so callers must check
     * for empty before using the result. Every call yields the same file name, so successive
     * captures reuse one file.
     */
    public static String getTempImagePath(Context context, String tmpPath) {
        if (KeyboardUtils.isStorageReady(context) && FileUtil.createDir(tmpPath)) {
            return new File(tmpPath, "temp_img.jpg").getPath();
        } else {
            ToastUtils.showToast(context, "创建拍照临时目录失败");
            return "";
        }
    }

    public static String getTempImagePath(Context context) {
        // Uses the temp directory that FilePaths gives for this context.
        String tmpPath = FilePaths.getTmpDir(context);
        return getTempImagePath(context, tmpPath);
    }

    public static void capturePhoto(Context context, Fragment fragment, String path) {
        Intent cameraintent = new Intent();
        cameraintent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= 24) {
            cameraintent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(context, context.getPackageName() + ".provider", new File((path))));
        } else {
            cameraintent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(path)));
        }
        // The camera writes the image to path rather than returning it in the result data. The
        // fragment receives request code 111.
        fragment.startActivityForResult(cameraintent, 111);
    }

    public static void openCamera(Activity activity, String photoPath, String userName, boolean keepFirstPhoto) {
        // With no save path, the method shows a toast and returns without navigating.
        if (TextUtils.isEmpty(photoPath)) {
            ToastUtils.showToast(activity, "没有保存路径");
            return;
        }
        TakePhotoConfig config = new TakePhotoConfig(photoPath);
        config.setUserName(userName);
        // keepFirstPhoto true turns the album option off, and false turns it on.
        config.setShowAlbum(!keepFirstPhoto);
        config.setWebp(false);
        Bundle bundle = new Bundle();
        bundle.putParcelable("TAKE_PHOTO_CONFIG", config);
        // The result arrives with request code 102.
        ARouter.getInstance().build("/photo/activity/camera")
                .with(bundle)
                .navigation(activity, 102);
    }

    /**
     * Unlike openCamera, there is no empty-path check and no user name. This method also uses
     * request code 102, so the result cannot be told apart from openCamera's by the code alone.
     */
    public static void openDiyPictureCamera(Activity activity, String photoPath, boolean showAlbum) {
        TakePhotoConfig config = new TakePhotoConfig(photoPath);
        config.setShowAlbum(showAlbum);
        config.setServicePath("/photo/service/go_diy_picture");
        Bundle bundle = new Bundle();
        bundle.putParcelable("TAKE_PHOTO_CONFIG", config);
        ARouter.getInstance().build("/photo/activity/camera")
                .with(bundle)
                .navigation(activity, 102);
    }

    /**
     * Extras use the keys PATH, NAME, ROTATE and IS_WEBP, and the result comes back with request
     * code 101.
     */
    public static void openDiyPicture(Activity activity, String path, String userName, int rotation, boolean convertWebP) {
        Bundle bundle = new Bundle();
        bundle.putString("PATH", path);
        bundle.putString("NAME", userName);
        bundle.putInt("ROTATE", rotation);
        bundle.putBoolean("IS_WEBP", convertWebP);
        ARouter.getInstance().build("/photo/activity/diy_picture")
                .with(bundle)
                .navigation(activity, 101);
    }

    /**
     * Only the config's photo path and WebP flag are forwarded; the result comes back with request
     * code 109.
     */
    public static void openCropImage(Activity activity, TakePhotoConfig config) {
        Bundle bundle = new Bundle();
        bundle.putString("PATH", config.getPhotoPath());
        bundle.putBoolean("IS_WEBP", config.isWebp());
        ARouter.getInstance().build("/photo/activity/crop_image")
                .with(bundle)
                .navigation(activity, 109);
    }

    /**
     * index is the starting position within imgPaths. navigation is called without a request code,
     * so no result is delivered.
     */
    public static void openPhotoGallery(Activity activity, boolean needNetwork, int index, ArrayList<String> imgPaths) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("NEED_NETWORK", needNetwork);
        bundle.putInt("POSITION", index);
        bundle.putStringArrayList("PATH", imgPaths);
        ARouter.getInstance().build("/photo/activity/photo_gallery")
                .with(bundle)
                .navigation(activity);
    }

    public static void pickImageFromGallery(Fragment fragment, String gallery_title) {
        Intent picture_from_gallery = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // The pick intent is wrapped in a chooser titled gallery_title, and the result reaches the
        // fragment with request code 112.
        fragment.startActivityForResult(Intent.createChooser(picture_from_gallery, gallery_title), 112);
    }

    public static PhotoInfo importPhoto(Context context, String path, String userName, PhotoListAdapter adapter) {
        //以文件 MD5 作为图片的唯一标识，取不到时用随机 UUID
        String md5 = FileMd5Util.getFileMd5(new File(path));
        if (TextUtils.isEmpty(md5)) {
            md5 = UUID.randomUUID().toString();
        }
        // The target directory comes from the user name and the hash, and the copy is named by the
        // hash alone, with no extension.
        String picSubDir = FilePaths.getSubDir(userName, md5);
        File newShowPic = new File(picSubDir, md5);
        // If the copy fails, the method shows a toast, returns null and leaves the source file in
        // place.
        if (!FileUtil.copyFile(path, newShowPic.getAbsolutePath())) {
            ToastUtils.showToast(context, "复制图片失败");
            return null;
        }
        // The source file is deleted only after a successful copy.
        FileUtil.deleteFile(path);
        PhotoInfo photoInfo = new PhotoInfo();
        // The stored md5 is recomputed from the copy. When the UUID fallback was used for the
        // name, this value differs from the file name.
        photoInfo.setMd5(FileMd5Util.getFileMd5(newShowPic));
        photoInfo.setShowType(2);
        photoInfo.setPath(newShowPic.toString());
        // The adapter is optional; with null, the PhotoInfo is only returned.
        if (adapter != null) {
            adapter.addPhoto(photoInfo);
        }
        return photoInfo;
    }
}
