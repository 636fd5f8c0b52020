/*
 * Runs the photo screens one at a time in Robolectric, each built from the intent its caller would
 * send. The tests check the files on disk and the results and intents each screen produces. The
 * camera test follows the shutter to DIYPictureActivity and back, and the crop test checks that
 * the cropped image replaces its source. The gallery tests check saving and the empty case, and
 * the map test checks the text shown for coordinates and an address. All tests except the map test
 * start the router first.
 */
package cn.nordalix.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

import cn.nordalix.bizbase.config.SessionManager;
import cn.nordalix.bizbase.entity.TakePhotoConfig;
import cn.nordalix.bizbase.util.FilePaths;
import cn.nordalix.bizbase.util.SharedPrefsHelper;
import cn.nordalix.bizcore.db.manager.TestDatabases;
import cn.nordalix.photo.helper.LocationHelper;
import cn.nordalix.photo.helper.PhotoWriter;
import cn.nordalix.photo.ui.activity.CameraActivity;
import cn.nordalix.photo.ui.activity.CropImageActivity;
import cn.nordalix.photo.ui.activity.DIYPictureActivity;
import cn.nordalix.photo.ui.activity.MapActivity;
import cn.nordalix.photo.ui.activity.PhotoGalleryActivity;

import com.amap.api.maps2d.model.LatLng;

/**
 * The photo flow's screens started with the extras their callers put; between them the program's
 * own route lookups (ARouter) run.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoFlowTest {
    /**
     * The application serves as the context for files, intents and strings in every test.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void startSession() {
        SharedPrefsHelper.init(context);
        SessionManager.setDefaultHost("http://127.0.0.1");
    }

    /**
     * Writes a solid-colour JPEG of the given size at quality 90, giving later steps a real image
     * with known dimensions.
     */
    private static void writeJpeg(File file, int width, int height) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF1E88E5);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    @Test
    public void shutterWritesThePhotoAndDrawOnPhotoHandsTheCallerOkWithTheCaptionedImage() throws IOException {
        TestDatabases.startRouter(RuntimeEnvironment.getApplication());
        File photo = new File(context.getCacheDir(), "photo.jpg");
        // The config carries the output path the shutter must write to.
        Intent cameraIntent = new Intent(context, CameraActivity.class)
                .putExtra("TAKE_PHOTO_CONFIG", new TakePhotoConfig(photo.getPath()));
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, cameraIntent).setup().get();
        // Registers camera 0 with the shadow, so the activity has a camera to open.
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        SurfaceView preview = (SurfaceView) ((FrameLayout) camera.findViewById(R.id.fl_camera_preview)).getChildAt(0);
        // Robolectric creates no real surface, so surfaceCreated is called by hand on each
        // registered callback to let the preview start.
        for (SurfaceHolder.Callback callback : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(preview.getHolder());
        }

        // The shutter must write the file and start DIYPictureActivity for a result with request
        // code 101.
        camera.findViewById(R.id.iv_take_photo).performClick();

        assertTrue(photo.exists());
        ShadowActivity cameraShadow = shadowOf(camera);
        ShadowActivity.IntentForResult diyStart = cameraShadow.getNextStartedActivityForResult();
        assertEquals(101, diyStart.requestCode);
        assertEquals(DIYPictureActivity.class.getName(), diyStart.intent.getComponent().getClassName());

        // The shadow camera delivers no image bytes; a sensor's picture takes their place.
        writeJpeg(photo, 400, 300);
        DIYPictureActivity diy = Robolectric.buildActivity(DIYPictureActivity.class, diyStart.intent).setup().get();
        // The coordinates set on LocationHelper should end up stored in the photo; readLatLng
        // reads them back below.
        LocationHelper.INSTANCE.setLatitude(31.2304);
        LocationHelper.INSTANCE.setLongitude(121.4737);
        // The OK menu item writes the captioned image over the same file and sets the result.
        shadowOf(diy).clickMenuItem(R.id.action_ok);

        assertEquals(Activity.RESULT_OK, shadowOf(diy).getResultCode());
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(photo.getPath(), bounds);
        // The 400 by 300 input comes back as 1000 by 1000, so the saved file is a new image and
        // not the input left as it was.
        assertEquals(1000, bounds.outWidth);
        assertEquals(1000, bounds.outHeight);
        LatLng location = PhotoWriter.INSTANCE.readLatLng(photo.getPath());
        assertNotNull(location);
        // A tolerance of 1e-4 allows for rounding in the stored coordinates.
        assertEquals(31.2304, location.latitude, 1e-4);
        assertEquals(121.4737, location.longitude, 1e-4);

        // Passing DIYPictureActivity's OK back to the camera must make it finish with OK and the
        // result "success".
        cameraShadow.receiveResult(diyStart.intent, Activity.RESULT_OK, null);
        assertTrue(camera.isFinishing());
        assertEquals(Activity.RESULT_OK, cameraShadow.getResultCode());
        assertEquals("success", cameraShadow.getResultIntent().getStringExtra("result"));
    }

    @Test
    public void cropWritesTheFramedPartOverThePhotoAndHandsItToDrawOnPhoto() throws IOException {
        TestDatabases.startRouter(RuntimeEnvironment.getApplication());
        File source = new File(context.getCacheDir(), "source.jpg");
        writeJpeg(source, 800, 600);
        Intent intent = new Intent(context, CropImageActivity.class)
                .putExtra("PATH", source.getPath())
                .putExtra("IS_WEBP", false);
        CropImageActivity crop = Robolectric.buildActivity(CropImageActivity.class, intent).setup().get();
        // Idling runs the work the screen posted while starting, before done is clicked.
        shadowOf(Looper.getMainLooper()).idle();

        crop.findViewById(R.id.iv_done).performClick();

        ShadowActivity.IntentForResult diyStart = shadowOf(crop).getNextStartedActivityForResult();
        assertEquals(101, diyStart.requestCode);
        // The crop is passed on under the source's own path.
        assertEquals(source.getPath(), diyStart.intent.getStringExtra("PATH"));
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source.getPath(), bounds);
        assertTrue(bounds.outWidth > 0 && bounds.outHeight > 0);
        // An area below 800 by 600 shows that the cropped part was written over the source file.
        assertTrue(bounds.outWidth * bounds.outHeight < 800 * 600);
    }

    @Test
    public void theGallerySavesTheShownPhotoIntoTheAlbumFolder() throws Exception {
        TestDatabases.startRouter(RuntimeEnvironment.getApplication());
        File photo = new File(context.getCacheDir(), "gallery.jpg");
        writeJpeg(photo, 200, 100);
        Intent intent = new Intent(context, PhotoGalleryActivity.class)
                .putExtra("NEED_NETWORK", false)
                .putExtra("POSITION", 0)
                .putStringArrayListExtra("PATH", new ArrayList<>(Collections.singletonList(photo.getPath())));
        PhotoGalleryActivity gallery = Robolectric.buildActivity(PhotoGalleryActivity.class, intent).setup().get();
        // The folder FilePaths gives for these arguments is where the saved copy must appear.
        File album = new File(FilePaths.getFileDir(context, "common", 1, 100));

        shadowOf(gallery).clickMenuItem(R.id.action_save);
        File[] saved = album.listFiles();
        // The save completes asynchronously. The folder is polled every 50 ms for up to 100
        // rounds, about 5 s, with the main looper idled each time.
        for (int i = 0; i < 100 && (saved == null || saved.length == 0); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            saved = album.listFiles();
        }

        assertNotNull(saved);
        assertEquals(1, saved.length);
        // Exactly one file, with the same length as the source.
        assertEquals(photo.length(), saved[0].length());
    }

    @Test
    public void theGalleryWithNoPhotoSaysSo() {
        TestDatabases.startRouter(RuntimeEnvironment.getApplication());
        // An empty PATH list, with no other extras, must end in the no-photo toast.
        Intent intent = new Intent(context, PhotoGalleryActivity.class).putStringArrayListExtra("PATH", new ArrayList<String>());
        Robolectric.buildActivity(PhotoGalleryActivity.class, intent).setup();

        assertEquals(context.getString(R.string.photo_hint_no_photo), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theMapShowsThePhotosCoordinatesAndAddress() {
        Activity gallery = Robolectric.buildActivity(Activity.class).setup().get();
        // MapActivity's start helper builds the intent. Building MapActivity from that intent
        // checks the extras the helper puts in.
        MapActivity.Companion.start(gallery, 31.2304, 121.4737, "Huangpu");
        Intent started = shadowOf(gallery).getNextStartedActivity();

        MapActivity map = Robolectric.buildActivity(MapActivity.class, started).setup().get();

        // Latitude and longitude are shown as given, joined by a comma.
        assertEquals("31.2304,121.4737", ((TextView) map.findViewById(R.id.tv_location)).getText().toString());
        assertEquals("Huangpu", ((TextView) map.findViewById(R.id.tv_address)).getText().toString());
    }
}
