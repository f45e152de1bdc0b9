/*
 * Drives the launcher's wallpaper chooser through its own views under Robolectric with native
 * graphics. It covers a built-in thumbnail, a gallery picture, album grouping, a device with no
 * pictures and a refused storage permission. Each test starts LauncherActivity through
 * openWallpapers, and AppHost.settle follows every step so that posted work has finished before
 * anything is checked. Results are read from the Settings preferences (wallpaperIndex,
 * wallpaperFilePath), from wallpaper.PNG in the files directory, and from pixels drawn from
 * mainFrame and from hostFrame's blurred bitmap. DevicePictures.install fills the media store with
 * made-up pictures, and a second setupActivity checks that the choice survives a new start.
 */
package com.myApp.mazala.kuakiroho;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = HostBlur.class)
public class WallpaperTest {
    /**
     * Both storage permissions: allowStorage grants them together, and tests pass the same list to
     * onRequestPermissionsResult.
     */
    private static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};

    /**
     * The preferences file in which the tests look for wallpaperIndex and wallpaperFilePath.
     */
    private static SharedPreferences settings() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("Settings", Context.MODE_PRIVATE);
    }

    private static void allowStorage() {
        // Grants the permissions without any dialog and without calling
        // onRequestPermissionsResult, so tests that go through the prompt call it themselves.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
    }

    /** Starts the app and pulls up the wallpaper sheet and its gallery, as a finger does. */
    private static LauncherActivity openWallpapers() throws Exception {
        LauncherActivity launcher = Robolectric.setupActivity(LauncherActivity.class);
        AppHost.settle();
        // The wallpaper sheet lies inside the main sheet, so the main sheet is expanded and
        // settled first.
        LauncherActivity.mainSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        AppHost.settle();
        LauncherActivity.behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        AppHost.settle();
        return launcher;
    }

    /** What the background shows: mainFrame drawn with its background and its cross-fading foreground. */
    private static Bitmap background(LauncherActivity launcher) {
        View mainFrame = launcher.findViewById(R.id.mainFrame);
        // The bitmap takes mainFrame's size, so the tests' pixel coordinates are relative to
        // mainFrame. createBitmap throws if the frame has not been laid out and is still zero in
        // size.
        Bitmap screen = Bitmap.createBitmap(mainFrame.getWidth(), mainFrame.getHeight(), Bitmap.Config.ARGB_8888);
        mainFrame.draw(new Canvas(screen));
        return screen;
    }

    private static Bitmap blurredCopy(LauncherActivity launcher) {
        // The cast fails unless the app has already put a bitmap drawable on hostFrame.
        return ((BitmapDrawable) launcher.findViewById(R.id.hostFrame).getBackground()).getBitmap();
    }

    private static int colorOf(int drawable) {
        // Takes the resource's top-left pixel. The built-in test compares it with the background
        // at (180, 320), so it relies on the image having the same colour there.
        return BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(), drawable).getPixel(0, 0);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static CharSequence snackbar(LauncherActivity launcher) {
        TextView text = launcher.findViewById(com.google.android.material.R.id.snackbar_text);
        // Gives null when no view with the snackbar's text id is found.
        return text == null ? null : text.getText();
    }

    private static RecyclerView gallery(LauncherActivity launcher) {
        // Gives null when the grid is not in galleryFrameLayout, which
        // aDeviceWithoutPicturesSaysSo relies on.
        return launcher.findViewById(R.id.galleryFrameLayout).findViewById(R.id.gridRecyclerView);
    }

    @Test
    public void builtInWallpaperChangesTheBackgroundAndComesBack() throws Exception {
        Bitmap picture = Bitmap.createBitmap(90, 160, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.MAGENTA);
        // A magenta wallpaper is saved before start, so the first screen shows magenta. The later
        // colour can then only come from the click, not from a default.
        MethodUtils.saveWallpaperBitmap(picture, RuntimeEnvironment.getApplication());
        LauncherActivity launcher = openWallpapers();
        assertEquals(Color.MAGENTA, background(launcher).getPixel(180, 320));

        ViewGroup thumbnails = (ViewGroup) ((ViewGroup) launcher.findViewById(R.id.wallScroller)).getChildAt(0);
        // One thumbnail for each of hd_01 to hd_05.
        assertEquals(5, thumbnails.getChildCount());
        for (int i = 0; i < 5; i++) {
            assertNotNull(((ImageView) thumbnails.getChildAt(i).findViewById(R.id.imageView)).getDrawable());
        }
        // The third thumbnail, index 2, stands for hd_03.
        thumbnails.getChildAt(2).findViewById(R.id.imageView).performClick();
        AppHost.settle();

        // The default of 5 makes a missing key fail the check, since 5 is what decodeWallpaperId
        // treats as no choice.
        assertEquals(2, settings().getInt("wallpaperIndex", 5));
        // Picking a built-in wallpaper must leave no gallery path and no wallpaper.PNG, even
        // though a bitmap was saved before start.
        assertNull(settings().getString("wallpaperFilePath", null));
        assertFalse(new File(launcher.getFilesDir(), "wallpaper.PNG").exists());
        // Only the chosen thumbnail's selector is fully shown; the fifth one stands for the rest.
        assertEquals(1f, thumbnails.getChildAt(2).findViewById(R.id.selector).getAlpha(), 0f);
        assertEquals(0f, thumbnails.getChildAt(4).findViewById(R.id.selector).getAlpha(), 0f);
        int chosen = colorOf(R.drawable.hd_03);
        assertEquals(chosen, background(launcher).getPixel(180, 320));
        // The blurred copy on hostFrame must follow the same choice.
        assertEquals(chosen, blurredCopy(launcher).getPixel(10, 10));

        // A new activity reads the saved index and draws the same image.
        LauncherActivity next = Robolectric.setupActivity(LauncherActivity.class);
        AppHost.settle();
        assertEquals(chosen, background(next).getPixel(180, 320));
    }

    @Test
    public void galleryPictureBecomesTheBackgroundAndComesBack() throws Exception {
        // The albums test shows pictures listed newest first, so the one at 1700000100 (blue and
        // white) is second, at index 1, and the one at 1700000300 is first.
        DevicePictures.install().add("external", "Kamera", 1700000300L, Color.RED, Color.YELLOW)
                .add("external", "Kamera", 1700000100L, Color.BLUE, Color.WHITE);
        LauncherActivity launcher = openWallpapers();
        View permission = launcher.findViewById(R.id.galleryFrameLayout).findViewById(R.id.permission);
        // Without storage permission, the gallery shows the permission prompt first.
        assertTrue(permission.isShown());
        permission.performClick();
        // Robolectric records the request but shows no dialog, so the grant and the result are
        // supplied by hand below.
        assertEquals(LauncherActivity.REQUEST_PERMISSION_KEY, shadowOf(launcher).getLastRequestedPermission().requestCode);
        // the user allows it in the system's dialog
        allowStorage();
        launcher.onRequestPermissionsResult(LauncherActivity.REQUEST_PERMISSION_KEY, STORAGE,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        AppHost.settle();

        View album = gallery(launcher).getChildAt(0);
        assertEquals("Kamera", text(album, R.id.albumName));
        // Both pictures are in the single Kamera album.
        assertEquals("2 Photos", text(album, R.id.albumCount));
        assertNotNull(((ImageView) album.findViewById(R.id.albumPhoto)).getDrawable());
        album.performClick();
        AppHost.settle();
        // Opening the album swaps the album rows for its two pictures in the same grid.
        assertEquals(2, gallery(launcher).getChildCount());
        gallery(launcher).getChildAt(1).performClick();
        AppHost.settle();
        // The clicked picture opens in the pager fragment tagged pagerImages, at the same
        // position, 1.
        View pictures = launcher.getSupportFragmentManager().findFragmentByTag(LauncherActivity.pagerImages).getView();
        assertEquals(1, ((ViewPager) pictures.findViewById(R.id.viewPager)).getCurrentItem());
        // The button sets the shown picture as the wallpaper: it is written to wallpaper.PNG and
        // its path is saved.
        pictures.findViewById(R.id.materialFAB).performClick();
        AppHost.settle();

        File saved = new File(launcher.getFilesDir(), "wallpaper.PNG");
        assertTrue(saved.exists());
        assertEquals(saved.getAbsolutePath(), settings().getString("wallpaperFilePath", null));
        // The picture's two colours must land at these two heights, which shows the whole picture
        // reached the background and not a single colour.
        assertEquals(Color.BLUE, background(launcher).getPixel(180, 100));
        assertEquals(Color.WHITE, background(launcher).getPixel(180, 540));
        Bitmap blurred = blurredCopy(launcher);
        int edge = blurred.getPixel(blurred.getWidth() / 2, blurred.getHeight() / 2);
        // Blue has red 0 and white has red 255. A red value strictly between them in the middle of
        // the copy shows the two halves were blended there.
        assertTrue(Color.red(edge) > 0 && Color.red(edge) < 255);

        // The saved file path brings the same picture back at the next start.
        LauncherActivity next = Robolectric.setupActivity(LauncherActivity.class);
        AppHost.settle();
        assertEquals(Color.BLUE, background(next).getPixel(180, 100));
        assertEquals(Color.WHITE, background(next).getPixel(180, 540));
    }

    @Test
    public void albumsGroupBothVolumesByFolderNewestFirstWithTheirCounts() throws Exception {
        // Three pictures in Kamera and one in Picha za skrini, all external, and one internal
        // picture in Mfumo. Media ids follow the order of the add calls, 1 to 5.
        DevicePictures.install().add("external", "Kamera", 1700000100L, Color.RED, Color.RED)
                .add("external", "Kamera", 1700000500L, Color.GREEN, Color.GREEN)
                .add("external", "Picha za skrini", 1700000400L, Color.BLUE, Color.BLUE)
                .add("external", "Kamera", 1700000300L, Color.GRAY, Color.GRAY)
                .add("internal", "Mfumo", 1600000000L, Color.BLACK, Color.BLACK);
        // With the permission granted before start, the albums load without the prompt.
        allowStorage();
        LauncherActivity launcher = openWallpapers();

        RecyclerView albums = gallery(launcher);
        // Kamera (newest 1700000500) comes before Picha za skrini (1700000400), which comes before
        // Mfumo, the oldest and the only internal one. The count text keeps "Photos" for one
        // picture too.
        String[][] expected = {{"Kamera", "3 Photos"}, {"Picha za skrini", "1 Photos"}, {"Mfumo", "1 Photos"}};
        assertEquals(expected.length, albums.getChildCount());
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i][0], text(albums.getChildAt(i), R.id.albumName));
            assertEquals(expected[i][1], text(albums.getChildAt(i), R.id.albumCount));
        }
        List<Uri> camera = new ArrayList<>();
        for (HashMap<String, Object> picture : LauncherActivity.imagesPerAlbumList.get("Kamera")) {
            camera.add((Uri) picture.get("uri"));
        }
        Uri external = Uri.parse("content://media/external/images/media");
        // Kamera newest first: id 2 (…500), then 4 (…300), then 1 (…100).
        assertEquals(List.of(Uri.withAppendedPath(external, "2"), Uri.withAppendedPath(external, "4"),
                Uri.withAppendedPath(external, "1")), camera);
        // The internal picture gets an internal-volume URI.
        assertEquals(Uri.parse("content://media/internal/images/media/5"),
                LauncherActivity.imagesPerAlbumList.get("Mfumo").get(0).get("uri"));
    }

    @Test
    public void aDeviceWithoutPicturesSaysSo() throws Exception {
        // Calling install with no add leaves the media store empty.
        DevicePictures.install();
        allowStorage();
        LauncherActivity launcher = openWallpapers();
        assertTrue(launcher.findViewById(R.id.noImagesText).isShown());
        assertEquals(View.GONE, launcher.findViewById(R.id.initialProgressBar).getVisibility());
        // When there are no pictures, the grid is not in the layout at all.
        assertNull(gallery(launcher));
    }

    @Test
    public void aRefusedPermissionLeadsToTheAppSettingsAndBack() throws Exception {
        DevicePictures.install().add("external", "Kamera", 1700000100L, Color.RED, Color.RED);
        LauncherActivity launcher = openWallpapers();
        View screen = launcher.findViewById(R.id.galleryFrameLayout);
        screen.findViewById(R.id.permission).performClick();
        // Both permissions are denied.
        launcher.onRequestPermissionsResult(LauncherActivity.REQUEST_PERMISSION_KEY, STORAGE,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        // Runs the main looper's pending work so the snackbar exists before it is checked, ahead
        // of AppHost.settle.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Idhini haikutolewa", snackbar(launcher).toString());
        AppHost.settle();

        // asked before and the system gives no second dialog: the settings buttons take the prompt's place
        Object firstRequest = shadowOf(launcher).getLastRequestedPermission();
        // Asked once before, the app makes no second request here; assertSame proves the shadow
        // still holds the first request object.
        screen.findViewById(R.id.permission).performClick();
        AppHost.settle();
        assertSame(firstRequest, shadowOf(launcher).getLastRequestedPermission());
        assertTrue(screen.findViewById(R.id.buttons).isShown());
        screen.findViewById(R.id.openAppInfoTab).performClick();
        // This button opens the system's app details settings screen.
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", shadowOf(launcher).getNextStartedActivity().getAction());
        // Still without the permission, openPhotosTab only shows a second snackbar.
        screen.findViewById(R.id.openPhotosTab).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Idhini bado haijataolewa.", snackbar(launcher).toString());
        AppHost.settle();

        // allowed in the app's settings, the user comes back and opens the pictures
        allowStorage();
        // With the permission now held, the same button loads the albums.
        screen.findViewById(R.id.openPhotosTab).performClick();
        AppHost.settle();
        assertEquals("Kamera", text(gallery(launcher).getChildAt(0), R.id.albumName));
    }

    @Test
    public void eachWallpaperIndexNamesItsImage() {
        // The activity is only built, not set up; decodeWallpaperId needs no lifecycle for these
        // checks.
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).get();
        int[] images = {R.drawable.hd_01, R.drawable.hd_02, R.drawable.hd_03, R.drawable.hd_04, R.drawable.hd_05};
        for (int index = 0; index < images.length; index++) {
            assertEquals(images[index], launcher.decodeWallpaperId(index));
        }
        // no choice saved yet (5) or an unknown index: the last image
        assertEquals(R.drawable.hd_05, launcher.decodeWallpaperId(5));
        assertEquals(R.drawable.hd_05, launcher.decodeWallpaperId(-1));
    }
}
