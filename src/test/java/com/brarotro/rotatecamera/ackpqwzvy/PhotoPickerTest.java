/*
 * Runs PhotosActivity against a content provider, registered under the MediaStore authority, that
 * lists every non-empty .jpg on external storage, newest first. setUp grants storage and camera,
 * empties the static selection and writes three JPEGs: a and b in DCIM/Camera, c in
 * Pictures/Shots. The tests check the result reaching GifActivity through a parcel, folder
 * grouping and switching, the single and multiple pick modes, camera capture, and PhotoBean
 * parceling and equality.
 */
package com.brarotro.rotatecamera.ackpqwzvy;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.*;
import android.database.*;
import android.graphics.*;
import android.net.Uri;
import android.os.*;
import android.provider.MediaStore;
import android.view.View;

import com.brarotro.rotatecamera.R;
import com.dranevex.rotatecamera.model.PhotoBean;

import java.io.*;
import java.time.Duration;
import java.util.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.*;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import unnamed.FolderItem;
import unnamed.MediaScanListener;
import unnamed.SelectedImages;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoPickerTest {
    /** Stand-in for the platform's media provider: the JPEGs on external storage. */
    public static class MediaProvider extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] cols, String sel, String[] args, String order) {
            List<File> files = new ArrayList<>();
            collect(Environment.getExternalStorageDirectory(), files);
            files.sort((x, y) -> Long.compare(y.lastModified(), x.lastModified()));
            MatrixCursor c = new MatrixCursor(cols);
            for (File f : files) {
                BitmapFactory.Options o = new BitmapFactory.Options();
                o.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(f.getPath(), o);
                // date_added is in seconds, so the milliseconds are divided by 1000. Map.of
                // refuses null values, so every listed file must decode far enough to give a MIME
                // type.
                Map<String, Object> row = Map.of("_data", f.getPath(), "_display_name", f.getName(), "date_added", f.lastModified() / 1000,
                        "width", o.outWidth, "height", o.outHeight, "_size", f.length(), "mime_type", o.outMimeType);
                // Each requested column is looked up by name, and columns not in the map get null.
                c.addRow(Arrays.stream(cols).map(row::get).toArray());
            }
            return c;
        }

        /**
         * Walks folders recursively. Skipping empty files keeps the camera test's still-empty
         * capture file out of the listing.
         */
        static void collect(File dir, List<File> out) {
            for (File f : dir.listFiles()) {
                if (f.isDirectory()) collect(f, out);
                else if (f.getPath().endsWith(".jpg") && f.length() > 0) out.add(f); // not while empty
            }
        }

        /**
         * Only query is used; the other provider methods return empty results.
         */
        public boolean onCreate() { return true; }
        public String getType(Uri uri) { return null; }
        public Uri insert(Uri uri, ContentValues v) { return null; }
        public int delete(Uri uri, String s, String[] a) { return 0; }
        public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    String a, b, c;

    @Before
    public void setUp() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // Registering under MediaStore.AUTHORITY sends the picker's media queries to
        // MediaProvider.
        Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
        SelectedImages.images.clear();
        File ext = Environment.getExternalStorageDirectory();
        // Minutes 3, 2 and 1 give a, b, c as the newest-first order that every test expects.
        a = jpeg(new File(ext, "DCIM/Camera/a.jpg"), 3);
        b = jpeg(new File(ext, "DCIM/Camera/b.jpg"), 2);
        c = jpeg(new File(ext, "Pictures/Shots/c.jpg"), 1);
    }

    static String jpeg(File f, long minute) throws Exception {
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Times are a fixed base plus whole minutes, so the order does not depend on when the
        // files are written.
        f.setLastModified(1_700_000_000_000L + minute * 60_000);
        return f.getPath();
    }

    static PhotosActivity open(int mode) throws Exception {
        PhotosActivity p = Robolectric.buildActivity(PhotosActivity.class,
                new Intent().putExtra("MBP_GSN_JJC_STARTTYPE", mode)).setup().get();
        loaded(p);
        return p;
    }

    static void loaded(PhotosActivity p) throws Exception {
        // Joins the loader's background thread, then idles the main looper to run what that thread
        // posted.
        p.mediaLoader.loaderThread.join();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static List<String> paths(List<?> photos) {
        return photos.stream().map(o -> ((PhotoBean) o).filePath).collect(java.util.stream.Collectors.toList());
    }

    static Parcel parcel(Parcelable x) {
        Parcel parcel = Parcel.obtain();
        x.writeToParcel(parcel, 0);
        // Rewinding to position 0 lets a reader start from the first written byte.
        parcel.setDataPosition(0);
        return parcel;
    }

    static String fields(PhotoBean p) {
        // Compares beans field by field through their list text, because equals only looks at the
        // path.
        return Arrays.asList(p.fileName, p.filePath, p.dateTaken, p.rotation, p.quality, p.dateAdded, p.fileSize, p.description, p.selected).toString();
    }

    @Test
    public void pickedPhotosReachTheGifMaker() throws Exception {
        GifActivity gif = Robolectric.buildActivity(GifActivity.class).setup().get();
        // The empty hint starts the picker, and the test opens it with the same mode extra that
        // the request carried.
        gif.findViewById(R.id.empty_hint).performClick();
        IntentForResult pick = shadowOf(gif).getNextStartedActivityForResult();
        PhotosActivity p = open(pick.intent.getIntExtra("MBP_GSN_JJC_STARTTYPE", -1));
        // Children 0 and 2 are a and c in newest-first order.
        p.photoList.getChildAt(0).performClick();
        p.photoList.getChildAt(2).performClick();
        p.findViewById(R.id.count_text).performClick();
        // The result reaches the caller as a parcel.
        Intent back = Intent.CREATOR.createFromParcel(parcel(shadowOf(p).getResultIntent()));
        // The extras class loader lets the unparcelled extras rebuild PhotoBean objects.
        back.setExtrasClassLoader(PhotoBean.class.getClassLoader());
        shadowOf(gif).receiveResult(pick.intent, shadowOf(p).getResultCode(), back);
        assertEquals(Arrays.asList(a, c), paths(gif.photos));
        // Each returned bean must match the shared selection in every field, so parceling loses
        // nothing.
        for (int i = 0; i < 2; i++) assertEquals(fields(SelectedImages.images.get(i)), fields(gif.photos.get(i)));
    }

    @Test
    public void foldersGroupAndSwitch() throws Exception {
        PhotosActivity p = open(0);
        List<String> folders = new ArrayList<>();
        for (FolderItem f : p.folderAdapter.folders) folders.add(f.folderName + " " + f.photos.size() + " " + f.selected);
        // The first folder holds all three photos and starts selected. The others are named after
        // their directories, each with its own count.
        assertEquals(Arrays.asList("All photos 3 true", "Camera 2 false", "Shots 1 false"), folders);
        assertEquals(Arrays.asList(a, b, c), paths(p.photoAdapter.items));
        p.findViewById(R.id.folder_arrow).performClick();
        p.folderList.getChildAt(1).performClick();
        // 500 ms lets the folder panel's closing animation end, so the overlay is hidden.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(View.GONE, p.overlay.getVisibility());
        assertEquals("Camera", p.folderNameText.getText().toString());
        assertEquals(Arrays.asList(a, b), paths(p.photoAdapter.items));
        assertEquals(View.VISIBLE, p.folderList.getChildAt(1).findViewById(R.id.folder_mark).getVisibility());
    }

    @Test
    public void modeZeroNeedsTwo() throws Exception {
        PhotosActivity p = open(0);
        // A single photo in mode 0 is refused with a toast, and the picker stays open.
        p.photoList.getChildAt(1).performClick();
        p.findViewById(R.id.count_text).performClick();
        assertEquals("Pick at least two photos", ShadowToast.getTextOfLatestToast());
        assertFalse(p.isFinishing());
    }

    @Test
    public void modeTwoReturnsOnePath() throws Exception {
        PhotosActivity p = open(2);
        p.photoList.getChildAt(0).performClick();
        // Mode 2 keeps one photo: picking b replaces a and clears a's mark. The result is b's path
        // as a string extra.
        p.photoList.getChildAt(1).performClick();
        assertEquals(Arrays.asList(b), paths(SelectedImages.images));
        assertEquals(View.GONE, p.photoList.getChildAt(0).findViewById(R.id.photo_mark).getVisibility());
        p.findViewById(R.id.count_text).performClick();
        assertEquals(b, shadowOf(p).getResultIntent().getStringExtra(p.getString(R.string.r_ukdxrhs)));
    }

    @Test
    public void cameraOkAndCancel() throws Exception {
        PhotosActivity p = open(0);
        p.findViewById(R.id.imgBtnCamera).performClick();
        IntentForResult shot = shadowOf(p).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE + " 211", shot.intent.getAction() + " " + shot.requestCode);
        // The camera app writes the JPEG and answers OK; the scanner calls back.
        String photo = jpeg(p.cameraFile, 9);
        // An OK result selects the new photo at once, before the scan reloads the list.
        shadowOf(p).receiveResult(shot.intent, Activity.RESULT_OK, null);
        assertEquals(Arrays.asList(photo), paths(SelectedImages.images));
        new MediaScanListener(p).onScanCompleted(photo, null);
        loaded(p);
        // Minute 9 makes the capture the newest, so after the reload it comes first, stays marked,
        // and the count shows one selected.
        assertEquals(Arrays.asList(photo, a, b, c), paths(p.photoAdapter.items));
        assertEquals(View.VISIBLE, p.photoList.getChildAt(0).findViewById(R.id.photo_mark).getVisibility());
        assertEquals("1/80", p.countText.getText().toString());

        p.findViewById(R.id.imgBtnCamera).performClick();
        shot = shadowOf(p).getNextStartedActivityForResult();
        // The file is created before the camera answers, and cancelling deletes it.
        assertTrue(p.cameraFile.exists());
        shadowOf(p).receiveResult(shot.intent, Activity.RESULT_CANCELED, null);
        assertFalse(p.cameraFile.exists());
    }

    @Test
    public void photoBeanParcels() {
        // The round trip keeps every field, selected included.
        PhotoBean x = new PhotoBean("a.jpg", a, 1700000180L, 8, 6, 631L, 0L, "image/jpeg");
        x.selected = true;
        assertEquals(fields(x), fields(PhotoBean.CREATOR.createFromParcel(parcel(x))));
    }

    @Test
    public void photoBeansMatchByPathIgnoringCase() {
        PhotoBean x = new PhotoBean("a.jpg", "/Pics/A.jpg", 0, 0, 0, 0, 0, null);
        // Beans match on file path alone, ignoring case and every other field, and hashCode
        // agrees, since HashSet finds the match. A null path never counts as equal.
        assertTrue(new HashSet<>(List.of(x)).contains(new PhotoBean("b.jpg", "/pics/a.JPG", 1, 1, 1, 1, 1, null)));
        assertFalse(x.equals(null));
        assertFalse(new PhotoBean("n.jpg", null, 0, 0, 0, 0, 0, null).equals(x));
    }
}
