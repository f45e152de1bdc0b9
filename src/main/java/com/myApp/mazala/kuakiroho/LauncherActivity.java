/*
 * Hosts the launcher screen. onCreate repairs partly downloaded lesson and devotion tables, starts
 * a Play Billing connection and puts a content fragment into contentFrame, restoring saved view
 * state when the activity is recreated. It then loads the wallpaper bitmap on a worker thread
 * before building the wallpaper thumbnails and the blur overlay. Two nested bottom sheets drive
 * the layout: the outer sheet's offset fades and shrinks the content and opens the gallery, and
 * the inner sheet's offset fades in a blurred copy of the wallpaper. loadAlbums fills static album
 * and image lists from MediaStore on an executor and posts to the main thread to mount
 * GalleryFolders, which leads to album grids, an image pager and a set-as-wallpaper button.
 * Completed purchases set a premium flag in the Settings preferences, write account records to
 * Firestore and are acknowledged.
 */
package com.myApp.mazala.kuakiroho;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.MergeCursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.PersistableBundle;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LayoutAnimationController;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textview.MaterialTextView;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The nested static fragments, adapters and helpers reach the activity's state through static
 * fields. onCreate reassigns fm, mainFm, both sheet behaviors and settingsPreferences, so a
 * recreated activity replaces what the previous instance left. Any static helper that reads these
 * fields must therefore run only after onCreate.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public class LauncherActivity extends AppCompatActivity {
	// Both storage permissions are requested together, and Function.hasPermissions needs every one
	// of them granted. wallPaperPermissions asks for the rationale of index 1, the read
	// permission, only.
	private static final String[] PERMISSIONS = {
			"android.permission.WRITE_EXTERNAL_STORAGE"
			, "android.permission.READ_EXTERNAL_STORAGE"
	};
	
	// Each code is stored as the tag of contentFrame and can also arrive as the "page" intent
	// extra. performFragmentTransaction turns a code into a fragment and a back-stack name, and
	// any value it does not list falls back to the main page, so MAIN_FRAGMENT_CODE must stay 0 to
	// match setTag(0).
	public static final int MAIN_FRAGMENT_CODE = 0;
	public static final int KESHA_FRAGMENT_CODE = 11;
	public static final int LESSON_FRAGMENT_CODE = 22;
	public static final int HYMNAL_FRAGMENT_CODE = 33;
	public static final int BIBLE_FRAGMENT_CODE = 44;
	public static final int STUDIES_FRAGMENT_CODE = 55;
	public static final int PAYMENTS_FRAGMENT_CODE = 66;
	public static final int TOKEN_FRAGMENT_CODE = 77;
	public static final int DOWNLOAD_FRAGMENT_CODE = 88;
	
	private static final Handler handler = new Handler();
	private LinearLayout wallScrollParent;
	// Holds a blurred copy of the current wallpaper, set as hostFrame's background. It is rebuilt
	// every time the wallpaper changes, and its alpha follows the inner sheet's slide.
	private static Drawable blurDrawable;
	// mainSheetBehavior is the outer sheet and must be the custom SheetBehavior, since touch
	// restriction and touch disabling are called on it. behavior, declared next, is the inner
	// gallery sheet.
	static SheetBehavior<View> mainSheetBehavior;
	static BottomSheetBehavior<View> behavior;
	public static SharedPreferences settingsPreferences;
	static FragmentManager fm;
	static FragmentManager mainFm;
	public static Bundle devotionBundle;
	public static Bundle hymnalBundle;
	// Set by the back-press path just before it collapses the outer sheet, so that onStateChanged
	// takes the dragging branch and lowers the inner sheet. The collapsed state clears it again.
	private static boolean mainSheetIsDismissing;
	private FrameLayout mainFrame;
	private FrameLayout hostFrame;
	private FrameLayout contentFrame;
	private LinearLayout galleryFrame;
	private FrameLayout majorFrame;
	private LinearLayout imageContainer;
	// The one running wallpaper cross-fade. While it runs, setWallpaper returns at once and
	// thumbnail taps are ignored, so two fades never fight over the same foreground.
	private static ValueAnimator transitWallpaperAnimator;
	private FrameLayout mHome;
	private MotionLayout motionLayout;
	private FrameLayout mFragmentFrame;
	TextView previewText;
	private ProgressBar progressBar;
	public static String[] hymnalTitles;
	// Opacity of the blur overlay, from 0 to 255, copied from the inner sheet's slide offset. It
	// is saved with the instance state so a recreated screen keeps the same blur; for example, an
	// offset of 0.5 stores (int)127.5 = 127.
	private static int blurDrawableAlpha;
	private Activity mActivity;
	// The full display size in real pixels, which Glide uses as the override size for wallpaper
	// bitmaps. It stays 0 until the worker task in onCreate has run.
	private static int screenWidth;
	private static int screenHeight;
	// The outer sheet's latest offset. The value 1f together with STATE_EXPANDED means the gallery
	// is fully open.
	private float mainSheetSlideOffset;
	private float sheetSlideOffset;
	private static final float MIN_SCALE = .35f;
	ConstraintLayout holderLayout;
	// The wallpaper index that was showing at launch. resumeWallpaper compares it with the stored
	// index to decide whether to reload. The default 5 lies outside 0–4, and decodeWallpaperId
	// maps it to hd_05.
	private int previousIndex;
	View sheet;
	View mainSheet;
	// Written when a grid image is tapped and read by PagerImages to open the pager at that image.
	// pagerAdapter.getItem also writes it with each page it builds.
	private static int imagePosition;
	public static BillingClient billingClient;
	// Starts empty and is replaced only by a successful product query, so readers must allow for a
	// size of 0 until billing setup finishes.
	public static List<SkuDetails> skuDetails = new ArrayList<>();
	public static String PREMIUM_SKU = "premium_features";
	static String TAG = "tag";
	public static int statusBarHeight;
	public static int bottomBarHeight;
	// These serve as fragment tags and back-stack names for the image pager and the album grid.
	// Collapsing the outer sheet pops mAlbumImages inclusively, which also removes a pager stacked
	// above it.
	static final String pagerImages = "PagerImages";
	static final String mAlbumImages = "albumImages";
	// Filled with the five built-in wallpaper resources in setUpWallpaperEnvironment. It holds
	// zeros until then, so createImageView must not run first.
	private static final int[] wallPapersIDs = new int[5];
	// Side of a wallpaper thumbnail in pixels: 80 dp times the density scale, for example 160 px
	// at scale 2.
	private static int dimen;
	private static int mState;
	View hideView;
	// Maps an album name to its images, newest first. loadAlbumImages fills it on the album
	// executor thread, and the album grid, pager and set-wallpaper button read it.
	static HashMap<String, ArrayList<HashMap<String, Object>>> imagesPerAlbumList = new HashMap<>();
	// albumList is the copy the UI reads, and only the main thread replaces it. loadedAlbumList,
	// declared next, is the worker's buffer; it is cleared at the start of every load so repeated
	// loads do not duplicate albums.
	static ArrayList<HashMap<String, Object>> albumList = new ArrayList<>();
	private static final ArrayList<HashMap<String, Object>> loadedAlbumList = new ArrayList<>();
	// The same value 1 that onRequestPermissionsResult matches as a literal, so changing one means
	// changing both.
	static final int REQUEST_PERMISSION_KEY = 1;
	// The measured height of the snack bar frame, which is where a new bar starts its slide up.
	private static int snackBarTranslation;
	
	
	// The order of steps matters. The database checks and billing setup run first; views are
	// looked up before any saved state is written into them; the content fragment is placed before
	// the splash fades. The sheet callback registered last needs transY and headerText from
	// earlier in this method.
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_launcher);
		AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
		// Every static helper in this class writes through this instance, so it has to be set
		// before any of them runs.
		settingsPreferences = getSharedPreferences("Settings", MODE_PRIVATE);
		// With no stored choice the default 5 matches no thumbnail index, so none is highlighted
		// while hd_05 is shown.
		previousIndex = settingsPreferences.getInt("wallpaperIndex",5);
		hideView = findViewById(R.id.hideView);
		
		// Both fields receive the same support FragmentManager. The gallery fragments and the
		// content pages share it, and their transactions go through it.
		fm = getSupportFragmentManager();
		mainFm = getSupportFragmentManager();
		blurDrawableAlpha = 0;
		mActivity = this;
		
		// address any inconsistencies in the downloaded devotions and lessons
		//
		checkForAnyDevotionalDownloadInconsistencies(LauncherActivity.this);
		// Both checks run synchronously on the main thread, and each clears any table whose row
		// count shows a partial download.
		checkForAnyLessonDownloadInconsistencies(LauncherActivity.this);
		
		// let's set up the billing client
		//
		setUpBillingClient(LauncherActivity.this);
		
		// wallpaper elements initializations
		//
		previewText = (TextView)findViewById(R.id.previewText);
		mainFrame = (FrameLayout)findViewById(R.id.mainFrame);
		hostFrame = (FrameLayout)findViewById(R.id.hostFrame);
		sheet = (View) findViewById(R.id.bottom_sheet);
		contentFrame = (FrameLayout)findViewById(R.id.contentFrame);
		holderLayout = (ConstraintLayout) findViewById(R.id.holderLayout);
		mainSheet = (View) findViewById(R.id.main_bottom_sheet);
		majorFrame = (FrameLayout)findViewById(R.id.majorFrame);
		mFragmentFrame = (FrameLayout)findViewById(R.id.container);
		galleryFrame = (LinearLayout)findViewById(R.id.galleryFrame);
		motionLayout = (MotionLayout) findViewById(R.id.headerMotionLayout);
		wallScrollParent = findViewById(R.id.wallScrollParent);
		// The cast throws unless the layout gives main_bottom_sheet the custom SheetBehavior,
		// which the restriction calls below rely on.
		mainSheetBehavior = (SheetBehavior<View>) BottomSheetBehavior.from(mainSheet);
		behavior = BottomSheetBehavior.from(sheet);
		mHome = (FrameLayout)findViewById(R.id.home);
		// These flags let both frames draw under the status and navigation bars. The insets
		// listener then pads holderLayout so its content stays clear of them.
		majorFrame.setSystemUiVisibility(
				View.SYSTEM_UI_FLAG_LAYOUT_STABLE
				| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
				| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
		);
		mainFrame.setSystemUiVisibility(
				View.SYSTEM_UI_FLAG_LAYOUT_STABLE
				| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
				| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
		);
		
		ViewCompat.setOnApplyWindowInsetsListener(mainFrame, new OnApplyWindowInsetsListener() {
			@NonNull
			@Override
			public WindowInsetsCompat onApplyWindowInsets(@NonNull View v, @NonNull WindowInsetsCompat insets) {
				// Pads only holderLayout by the bar insets and stores the bar heights statically
				// for other screens. Consuming the insets stops child views from padding a second
				// time.
				holderLayout.setPadding(0, insets.getSystemWindowInsetTop(),0, insets.getSystemWindowInsetBottom());
				statusBarHeight = insets.getSystemWindowInsetTop();
				bottomBarHeight = insets.getSystemWindowInsetBottom();
				return insets.consumeSystemWindowInsets();
			}
		});
		
		Log.e(TAG, "onCreate: savedInstanceState != null, " + (savedInstanceState != null));
		// A reminder's notification names its section in "page" (11 or 22).
		int page = getIntent().getIntExtra("page", MAIN_FRAGMENT_CODE);
		
		if (savedInstanceState != null) {
			// Each key read here was written by onSaveInstanceState, and a missing key returns 0
			// or false. The views get back the alpha, translation, visibility and sheet offsets
			// they had, so the sheets and the gallery reappear exactly as they were left.
			int tag = savedInstanceState.getInt("codeForFragmentInUI");
			float alphaInUI = savedInstanceState.getFloat("alphaInUI");
			Log.d(TAG, "onCreate: tag = " + tag);
			previewText.setAlpha(savedInstanceState.getFloat("previewTextAlpha"));
			blurDrawableAlpha = savedInstanceState.getInt("blurDrawableAlpha");
			wallScrollParent.setVisibility(savedInstanceState.getInt("scrollerVisibility"));
			motionLayout.setProgress(savedInstanceState.getFloat("motionProgress"));
			// Touch restriction is restored before the disable flag, in the same pair of values
			// that getTouchRestrictionState and getTouchState saved.
			mainSheetBehavior.applyTouchRestriction(savedInstanceState.getBoolean("mainSheetTouchRestrictionState"));
			mainSheetBehavior.setTouchDisabled(savedInstanceState.getBoolean("mainSheetTouchState"));
			mainSheetSlideOffset = savedInstanceState.getFloat("mainSheetSlideOffset");
			behavior.setPeekHeight(savedInstanceState.getInt("peekHeight"));
			mainSheet.setTranslationY(savedInstanceState.getFloat("mainSheetTranslationY"));
			sheet.setTranslationY(savedInstanceState.getFloat("translationY"));
			contentFrame.setTranslationX(savedInstanceState.getFloat("drawerTranslation"));
			contentFrame.setVisibility(savedInstanceState.getInt("frameVisibility"));
			contentFrame.setAlpha(savedInstanceState.getFloat("drawerAlpha"));
			// Putting the code back on contentFrame means a later save writes the same page code,
			// even if no transaction runs now.
			contentFrame.setTag(tag);
			galleryFrame.setAlpha(alphaInUI);
			Log.e(TAG, "onCreate: fabScaleY" + savedInstanceState.getFloat("fabScaleY"));
			Log.e(TAG, "onCreate: fabScaleX" + savedInstanceState.getFloat("fabScaleX"));
			Log.e(TAG, "onCreate: fabAlpha" + savedInstanceState.getFloat("fabAlpha"));
			Log.e(TAG, "onCreate: peekHeight" + savedInstanceState.getInt("peekHeight"));
			Log.e(TAG, "onCreate: sheet translationY" + savedInstanceState.getFloat("translationY"));
			
			Log.d(TAG, "initializeAndSetUpActivity: fragmentTag" + ((int)contentFrame.getTag()));
			// The FragmentManager has already put back the page that was shown, and its back stack.
			if (fm.findFragmentById(R.id.contentFrame) == null) {
				// Rebuilds the page from its saved code only when the manager has not restored a
				// fragment on its own.
				performFragmentTransaction(contentFrame, tag);
			}
		} else {
			// On a fresh launch the main page is added without a back-stack entry, so popping the
			// stack can never remove it.
			FragmentTransaction transaction = fm.beginTransaction();
			transaction.replace(R.id.contentFrame, new IntroFragmentMain(), "main");
			transaction.commit();
			// Opened once the main page has started, so Back returns to it.
			if (page != MAIN_FRAGMENT_CODE) {
				contentFrame.post(() -> performFragmentTransaction(contentFrame, page));
			}
		}
		
		// initialize album images and folders
		//
		if (Function.hasPermissions(mActivity, PERMISSIONS)) {
			loadAlbums(mActivity);
		} else {
			ProgressBar initialProgressBar = (ProgressBar)findViewById(R.id.initialProgressBar);
			initialProgressBar.setVisibility(View.GONE);
			FragmentTransaction transaction = fm.beginTransaction();
			transaction.replace(R.id.galleryFrameLayout,new LauncherActivity.wallPaperPermissions());
			transaction.commit();
		}
		
		// load all the morning devotions
		//
		devotionBundle = KeshaActivity.loadAllMorningDevotions(LauncherActivity.this);
		
		//Looking for the views that will work directly with drawers
		//
		final LinearLayout navigationLayout = (LinearLayout)findViewById(R.id.navigationLayout);
		final FrameLayout snackBarFrame = (FrameLayout)findViewById(R.id.snackBarFrame);
		
		// before any action is taken, lets first declare color drawables for our
		// top layout (aka holderLayout), and the hostFrame
		//
		ColorDrawable colorDrawable = new ColorDrawable(Color.BLACK);
		ColorDrawable frameDrawable = new ColorDrawable(Color.BLACK);
		// Alpha 102 out of 255 gives holderLayout a black scrim of about 40 %. The hostFrame
		// foreground starts fully transparent.
		colorDrawable.setAlpha(102);
		frameDrawable.setAlpha(0);
		holderLayout.setBackground(colorDrawable);
		hostFrame.setForeground(frameDrawable);
		
		
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			getWindow().setNavigationBarColor(ContextCompat.getColor(LauncherActivity.this, R.color.black_overlay));
		}
		
		// Instantiate and create channels for our notification
		// center channels
		//
			createKeshaNotificationChannel();
			createLessonNotificationChannel();
		
		AppRater.appLaunched(LauncherActivity.this);
		
		// first let's check if the app is being launched for the first time.
		//
		boolean isAppFirstLaunch = settingsPreferences.getBoolean("isAppFirstLaunch", true);
		
		Log.e(TAG, "onCreate: isAppFirstLaunch == " + isAppFirstLaunch);
		if (isAppFirstLaunch) {
			// flag that the app has already been launched
			//
			settingsPreferences.edit().putBoolean("isAppFirstLaunch", false).apply();
			
			// set the alarms
			//
			settingsPreferences.edit().putBoolean("alarmSession1", true).apply();
			settingsPreferences.edit().putBoolean("alarmSession2", true).apply();
			Settings.scheduleRepeatingRTCNotificationOne(LauncherActivity.this);
			Settings.scheduleRepeatingRTCNotificationTwo(LauncherActivity.this);
			
			// lastly, if the device restarts, then the alarms are set
			// again.
			//
			Settings.enableBootReceiver(LauncherActivity.this);
		}
		
		// load background and necessary resource files
		//
		final TextView headerText = (TextView) mainSheet.findViewById(R.id.title);
		
		// Glide's submit().get() blocks, so the bitmap is loaded on this worker thread.
		// screenWidth and screenHeight are set before the request options need them as the
		// override size.
		ThreadExecutor manager = new ThreadExecutor();
		manager.execute(new Runnable() {
			@Override
			public void run() {
				hymnalBundle =  SongsActivity.loadHymnal(mActivity);
				hymnalTitles = getResources().getStringArray(R.array.nyimbo);
				screenWidth = getScreenWidth(LauncherActivity.this);
				screenHeight = getScreenHeight(LauncherActivity.this);
				
				settingsPreferences = mActivity.getSharedPreferences("Settings", MODE_PRIVATE);
				
				// A stored file path takes priority over the built-in wallpaper index. With no
				// path, decodeWallpaperId(previousIndex) picks the resource.
				String dirPath = settingsPreferences.getString("wallpaperFilePath",null);
				Log.i(TAG, "run: lesson Quarters are being loaded");
				try {
					RequestOptions options = new RequestOptions()
							.override(screenWidth,screenHeight)
					                .centerCrop();
					Bitmap bitmap;
					if (dirPath != null) {
						Log.e(TAG, "run: path == " + dirPath);
						bitmap = ((BitmapDrawable) Glide.with(mActivity).asDrawable()
								.load(dirPath).apply(options).submit().get()).getBitmap();
					} else {
						bitmap = ((BitmapDrawable) Glide.with(mActivity).asDrawable()
								.load(decodeWallpaperId(previousIndex))
								.apply(options).submit().get()).getBitmap();
					}
					// The drawable is built here, but it is attached only on the UI thread.
					// setUpWallpaperEnvironment reads mainFrame's background bitmap, so the
					// background must be set first.
					final BitmapDrawable drawable = new BitmapDrawable(getResources(), bitmap);
					LauncherActivity.this.runOnUiThread(() -> mountTheWallpaper(drawable));
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		
		// Posting waits for the first layout pass. The splash then stays for 2000 ms, fades out
		// over 500 ms and is made GONE, so it no longer takes space or touches.
		snackBarFrame.post(new Runnable() {
			@Override
			public void run() {
				// fade out the splash screen two seconds after launch
				//
				FrameLayout splash = (FrameLayout)findViewById(R.id.splash);
				Handler handler = new Handler();
				ObjectAnimator animator = ObjectAnimator.ofFloat(splash, View.ALPHA, 1, 0);
				animator.setInterpolator(new AccelerateDecelerateInterpolator());
				animator.setDuration(500);
				animator.addListener(new AnimatorListenerAdapter() {
					@Override
					public void onAnimationEnd(Animator animator) {
						super.onAnimationEnd(animator);
						splash.setVisibility(View.GONE);
					}
				});
				handler.postDelayed(new Runnable() {
					@Override
					public void run() {
						handler.removeCallbacks(this);
						animator.start();
					}
				}, 2000);
			}
		});
		
		//================ our side sheet environment
		
		
		int transY = (int) (MethodUtils.screenDensityScale(LauncherActivity.this) * 200);
		
		mainSheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
			DrawerLayout drawerLayout;
			
			@Override
			public void onStateChanged(@NonNull View view, int i) {
				// hideView blocks taps only while the sheet is settling, and every state change
				// first turns that off.
				hideView.setClickable(false);
				mState = i;
				// At full expansion the gallery is shown and the inner sheet's peek height and
				// position are reset. Touch restriction is lifted so the gallery can be dragged
				// freely.
				if (mainSheetSlideOffset == 1f && i == BottomSheetBehavior.STATE_EXPANDED) {
					galleryFrame.setVisibility(View.VISIBLE);
					behavior.setPeekHeight(transY);
					sheet.setTranslationY(0);
					mainSheetBehavior.applyTouchRestriction(false);
				} else if (i == BottomSheetBehavior.STATE_COLLAPSED) {
					contentFrame.setVisibility(View.VISIBLE);
					galleryFrame.setVisibility(View.GONE);
					mainSheetIsDismissing = false;
					headerText.setAlpha(0f);
					if (fm.findFragmentByTag(pagerImages) != null || fm.findFragmentByTag(mAlbumImages) != null) {
						fm.popBackStack(mAlbumImages,FragmentManager.POP_BACK_STACK_INCLUSIVE);
					}
					mainSheetBehavior.applyTouchRestriction(true);
				} else if (i == BottomSheetBehavior.STATE_DRAGGING || mainSheetIsDismissing) {
					Log.e(TAG, "onStateChanged: mainSheetSlideOffset === " + mainSheetSlideOffset);
					if (mainSheetSlideOffset > .5f && sheet.getTranslationY() != -transY && behavior.getPeekHeight() != 0) {
						Log.e(TAG, "onStateChanged: behavior PeekHeight === " + behavior.getPeekHeight());
						Log.e(TAG, "onStateChanged: sheet translationY === " + sheet.getTranslationY());
						
						sheet.setTranslationY(-transY);
						behavior.setPeekHeight(0);
					}
				} else if  (i == BottomSheetBehavior.STATE_SETTLING) {
					hideView.setClickable(true);
				}
			}
			
			@Override
			public void onSlide(@NonNull View view, float offset) {
				// The offset runs from 0 to 1. At 0.5, for example, the motion progress is half,
				// contentFrame has alpha 0.5 and scale 1 − 0.25 = 0.75, and the inner sheet sits
				// at −transY/2.
				mainSheetSlideOffset = offset;
				motionLayout.setProgress(offset);
				contentFrame.setAlpha((1f - offset));
				contentFrame.setScaleX(1f - 0.5f * offset);
				contentFrame.setScaleY(1f - 0.5f * offset);
				sheet.setTranslationY(-transY * offset);
				// At full open, the header slides in from 100 dp and fades in over 500 ms. It does
				// this only when its alpha is 0, which collapse and the inner sheet's slide set.
				// The inner sheet is disabled during the animation.
				if (offset == 1) {
					if (headerText.getAlpha() == 0f) {
						float xTrans = MethodUtils.screenDensityScale(mActivity) * 100;
						ObjectAnimator horizontalTrans = ObjectAnimator.ofFloat(headerText, View.TRANSLATION_X, xTrans, 0);
						ObjectAnimator alphaTrans = ObjectAnimator.ofFloat(headerText, View.ALPHA, 0, 1);
						AnimatorSet set = new AnimatorSet();
						set.setInterpolator(new DecelerateInterpolator());
						set.playTogether(horizontalTrans, alphaTrans);
						set.setDuration(500);
						set.addListener(new AnimatorListenerAdapter() {
							@Override
							public void onAnimationStart(Animator animation) {
								super.onAnimationStart(animation);
								sheet.setEnabled(false);
							}
							
							@Override
							public void onAnimationEnd(Animator animation) {
								super.onAnimationEnd(animation);
								sheet.setEnabled(true);
							}
						});
						set.start();
					}
				}
			}
		});
	}
	
	// The background is set before setUpWallpaperEnvironment because that method blurs the
	// background's bitmap.
	private void mountTheWallpaper(BitmapDrawable drawable) {
		mainFrame.setBackground(drawable);
		setUpWallpaperEnvironment();
		
	}
	
	// The purchase listener is attached when the client is built, and every later purchase update
	// arrives there. Pending purchases must be enabled so the PENDING branch can occur at all.
	void setUpBillingClient(Context context) {
		PurchasesUpdatedListener purchasesUpdatedListener = new PurchasesUpdatedListener() {
			@Override
			public void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> list) {
				int responseCode = billingResult.getResponseCode();
				// Only an OK result with a list is handled. Cancelled or failed purchases do
				// nothing.
				if (responseCode == BillingClient.BillingResponseCode.OK && list != null) {
					for (Purchase purchase : list) {
						if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
							// The records are keyed by the last Google account that GoogleSignIn
							// knows on this device.
							GoogleSignInAccount googleSignInAccount = GoogleSignIn.getLastSignedInAccount(context);
							sendUserDataToServer(googleSignInAccount);
							uploadPurchaseTrackingData(googleSignInAccount,context);
							// The premium flag is set locally before the acknowledgment request is
							// sent, so the features unlock even while that request is still in
							// flight.
							GrantOutPremiumPrivileges(context);
							// Acknowledging tells Google Play the item was delivered. Play refunds
							// purchases left unacknowledged for a few days.
							acknowledgePurchase(billingClient, purchase);
						} else if (purchase.getPurchaseState() == Purchase.PurchaseState.PENDING) {
							// For a pending payment, no premium is granted; only a message appears
							// after 300 ms. A later update in the PURCHASED state goes through the
							// first branch.
							new Handler().postDelayed(new Runnable() {
								@Override
								public void run() {
									showSnackBar(context,"Malipo yako yanachakatwa. Utajulishwa " +
											"ikiwa uhakiki umefanikisha muamala au la. " +
											"Uhakiki ukifanikisha muamala programu itakuogoza kufungua lesoni.");
								}
							},300);
						} else {
							Log.e(TAG, "onPurchasesUpdated: " + purchase.getPurchaseState());
							Log.e(TAG, "onPurchasesUpdated: " + purchase.toString());
						}
					}
				}
			}
		};
		
		billingClient = BillingClient.newBuilder(mActivity)
				.setListener(purchasesUpdatedListener)
				.enablePendingPurchases()
				.build();
		
		startBillingConnection();
	}
	
	// The product details are requested only after setup reports OK. The disconnect callback is
	// empty, so a lost connection is not restarted from here.
	void startBillingConnection() {
		BillingClientStateListener billingClientStateListener = new BillingClientStateListener() {
			@Override
			public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
				int responseCode = billingResult.getResponseCode();
				if (responseCode == BillingClient.BillingResponseCode.OK) {
					setUpSkuDetails();
				}
			}
			
			@Override
			public void onBillingServiceDisconnected() {
			}
		};
		
		billingClient.startConnection(billingClientStateListener);
	}
	
	// Queries the single in-app product PREMIUM_SKU. skuDetails is replaced only when the response
	// is OK and carries a list.
	void setUpSkuDetails() {
		List<String> skuSerialNumber = new ArrayList<>();
		skuSerialNumber.add(PREMIUM_SKU);
		
		SkuDetailsParams.Builder skuDetailsParams = SkuDetailsParams.newBuilder();
		skuDetailsParams.setSkusList(skuSerialNumber).setType(BillingClient.SkuType.INAPP);
		
		billingClient.querySkuDetailsAsync(skuDetailsParams.build(), new SkuDetailsResponseListener() {
			@Override
			public void onSkuDetailsResponse(@NonNull BillingResult billingResult, @Nullable List<SkuDetails> list) {
				int responseCode = billingResult.getResponseCode();
				if (responseCode == BillingClient.BillingResponseCode.OK && list != null) {
					skuDetails = list;
					Log.e(TAG, "onSkuDetailsResponse: skuDetails size == " + skuDetails.size());
				}
			}
		});
	}
	
	// Creates UserAccounts/{account id} with the name and email only when that document does not
	// exist yet. Later purchases therefore never overwrite it, and a failed read writes nothing.
	static void sendUserDataToServer(GoogleSignInAccount googleSignInAccount) {
		CollectionReference collectionReference = FirebaseFirestore.getInstance()
				.collection("UserAccounts");
		final String userId = googleSignInAccount.getId();
		final DocumentReference documentReference = collectionReference.document(userId);
		documentReference.get().addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
			@Override
			public void onComplete(@NonNull Task<DocumentSnapshot> task) {
				if (task.isSuccessful() && !task.getResult().exists()) {
					Map<String, String> userData = new HashMap<>();
					userData.put("UserName", googleSignInAccount.getDisplayName());
					userData.put("UserEmail", googleSignInAccount.getEmail());
					
					documentReference.set(userData);
				}
			}
		});
	}
	
	// Writes PurchaseTracking/{year}/{month name, day}/{account id}, at most once per account per
	// day; an existing document is left alone. The month number is lowered by one before it is
	// turned into a name; for example, month 3 and day 7 give getMonthString(2) + ", 7".
	static void uploadPurchaseTrackingData(GoogleSignInAccount googleSignInAccount, Context context) {
		int currYear = MethodUtils.getCurrYear();
		int currMonth = MethodUtils.getCurrMonth();
		int currDate = MethodUtils.getCurrDate();
		String dateString = MethodUtils.getMonthString(currMonth - 1) + ", " + currDate;
		CollectionReference collectionReference = FirebaseFirestore.getInstance()
				.collection("PurchaseTracking")
				.document(String.valueOf(currYear))
				.collection(dateString);
		final String userId = googleSignInAccount.getId();
		final DocumentReference documentReference = collectionReference.document(userId);
		documentReference.get().addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
			@Override
			public void onComplete(@NonNull Task<DocumentSnapshot> task) {
				if (task.isSuccessful() && !task.getResult().exists()) {
					Map<String, String> userData = new HashMap<>();
					userData.put("UserName", googleSignInAccount.getDisplayName());
					userData.put("UserEmail", googleSignInAccount.getEmail());
					
					documentReference.set(userData);
				}
			}
		});
	}
	
	// Consuming the purchase token makes the product buyable again. The response is only logged.
	static void consumePurchase(String purchaseToken) {
		ConsumeParams consumeParams = ConsumeParams.newBuilder().setPurchaseToken(purchaseToken).build();
		billingClient.consumeAsync(consumeParams, new ConsumeResponseListener() {
			@Override
			public void onConsumeResponse(@NonNull BillingResult billingResult, @NonNull String s) {
				Log.e("tag", "onPurchaseHistoryResponse: getResponseCode == " + billingResult.getResponseCode());
				Log.e("tag", "onPurchaseHistoryResponse: getDebugMessage == " + billingResult.getDebugMessage());
			}
		});
		
	}
	
	
	// Sends the acknowledgment for this token. The response listener is empty, so the result is
	// not checked.
	static void acknowledgePurchase(BillingClient billingClient, Purchase purchase) {
		AcknowledgePurchaseResponseListener acknowledgePurchaseResponseListener = new AcknowledgePurchaseResponseListener() {
			@Override
			public void onAcknowledgePurchaseResponse(@NonNull BillingResult billingResult) {
			
			}
		};
		
		AcknowledgePurchaseParams.Builder acknowledgeBuilder = AcknowledgePurchaseParams.newBuilder();
		acknowledgeBuilder.setPurchaseToken(purchase.getPurchaseToken());
		billingClient.acknowledgePurchase(acknowledgeBuilder.build(),acknowledgePurchaseResponseListener);
	}
	
	
	
	
	// Only request code 1 is handled, and only the first grant result, the write permission,
	// decides the outcome. On a grant, a 350 ms animation fades in the progress bar and loading
	// text and slides the prompt down. loadAlbums starts when that animation starts.
	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
										   @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		if (requestCode == 1) {
			if (!(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
				Snackbar.make(galleryFrame.findViewById(R.id.constraintLayout),
						"Idhini haikutolewa", Snackbar.LENGTH_SHORT).show();
			} else {
				ProgressBar progressBar = galleryFrame.findViewById(R.id.progressBar);
				TextView permissionText = galleryFrame.findViewById(R.id.permission);
				TextView loadingText = galleryFrame.findViewById(R.id.loadingText);
				float translation = MethodUtils.screenDensityScale(LauncherActivity.this) * 40;
				ValueAnimator valueAnimator = ValueAnimator
						.ofFloat(0f,1f);
				valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
					@Override
					public void onAnimationUpdate(ValueAnimator valueAnimator) {
						float val = (float) valueAnimator.getAnimatedValue();
						progressBar.setAlpha(val);
						loadingText.setAlpha(val);
						permissionText.setTranslationY(translation*val);
						permissionText.setAlpha(1f - val);
					}
				});
				valueAnimator.setInterpolator(new DecelerateInterpolator());
				valueAnimator.addListener(new AnimatorListenerAdapter() {
					@Override
					public void onAnimationStart(Animator animation) {
						progressBar.setVisibility(View.VISIBLE);
						loadingText.setVisibility(View.VISIBLE);
						loadAlbums(mActivity);
					}
					
					@Override
					public void onAnimationEnd(Animator animation) {
						permissionText.setVisibility(View.GONE);
					}
				});
				valueAnimator.setDuration(350);
				valueAnimator.start();
			}
		}
	}
	
	// The premium flag lives in the Settings preferences with a default of false. Grant and revoke
	// use apply(), which updates the in-memory value at once, so a following read in the same
	// process already sees the change.
	static boolean isAppPremiumUnlocked(Context context) {
		SharedPreferences preferences = context
				.getSharedPreferences("Settings", MODE_PRIVATE);
		return preferences.getBoolean("isPremium", false);
	}
	
	static void RevokePremiumPrivileges(Context context) {
		SharedPreferences preferences = context
				.getSharedPreferences("Settings", MODE_PRIVATE);
		preferences.edit().putBoolean("isPremium", false).apply();
	}
	
	static void GrantOutPremiumPrivileges(Context context) {
		SharedPreferences preferences = context
				.getSharedPreferences("Settings", MODE_PRIVATE);
		preferences.edit().putBoolean("isPremium", true).apply();
	}
	
	// Runs once the wallpaper is mounted. It builds the five thumbnails, creates the blur overlay
	// from the current background and registers the inner sheet's callback. Each call adds another
	// thumbnail row and another callback.
	void setUpWallpaperEnvironment() {
		dimen = (int)(MethodUtils.screenDensityScale(mActivity) * 80);
		settingsPreferences = mActivity.getSharedPreferences("Settings", MODE_PRIVATE);
		wallPapersIDs[0] = R.drawable.hd_01;
		wallPapersIDs[1] = R.drawable.hd_02;
		wallPapersIDs[2] = R.drawable.hd_03;
		wallPapersIDs[3] = R.drawable.hd_04;
		wallPapersIDs[4] = R.drawable.hd_05;
		HorizontalScrollView libraryLayout = findViewById(R.id.wallScroller);
		FrameLayout.LayoutParams libraryScrollerParams = new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT
		);
		imageContainer = new LinearLayout(mActivity);
		imageContainer.setOrientation(LinearLayout.HORIZONTAL);
		imageContainer.setLayoutParams(libraryScrollerParams);
		// The cast needs mainFrame's background to be a BitmapDrawable, which mountTheWallpaper
		// guarantees.
		Bitmap bitmap = ((BitmapDrawable)mainFrame.getBackground()).getBitmap();
		blurDrawable = MethodUtils.BlurProcessor(mActivity, bitmap, 15f);
		// mutate() keeps this alpha from spreading to drawables that share the same state.
		// Starting from the saved blurDrawableAlpha keeps a restored screen's blur level.
		blurDrawable.mutate().setAlpha(blurDrawableAlpha);
		hostFrame.setBackground(blurDrawable);
		for (int wall = 0; wall < wallPapersIDs.length; wall++) {
			// Each cell is a RelativeLayout tagged with its index, and the click handler reads
			// that tag.
			View imageView = createImageView(mActivity, wall, dimen, imageContainer);
			imageContainer.addView(imageView);
			
			Log.d("tag", "onPostExecute: imageView is gone == " + (imageView.getVisibility() == View.GONE));
			Log.d("tag", "onPostExecute: imageView is not visible == " + (imageView.getVisibility() == View.INVISIBLE));
		}
		libraryLayout.addView(imageContainer);
		libraryLayout.setHorizontalScrollBarEnabled(false);
		
		final LinearLayout mainSheet = findViewById(R.id.main_bottom_sheet);
		final CoordinatorLayout sheet = findViewById(R.id.bottom_sheet);
		final TextView headerText = (TextView) mainSheet.findViewById(R.id.title);
		final float translation = MethodUtils.screenDensityScale(mActivity) * 100;
		behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
			@Override
			public void onStateChanged(@NonNull View view, int i) {
				// Taps are blocked only in the transitional states, dragging and settling.
				if (i != BottomSheetBehavior.STATE_EXPANDED && i != BottomSheetBehavior.STATE_COLLAPSED) {
					hideView.setClickable(true);
				} else { hideView.setClickable(false); }
				
				// While the inner sheet settles or is expanded, its parents may not intercept
				// touches, so the gallery keeps the gesture. The inner sheet blocks its own parent
				// only when fully expanded.
				boolean condition1 = (i == BottomSheetBehavior.STATE_SETTLING || i == BottomSheetBehavior.STATE_EXPANDED);
				mainSheet.requestDisallowInterceptTouchEvent(condition1);
				sheet.requestDisallowInterceptTouchEvent(i == BottomSheetBehavior.STATE_EXPANDED);
			}
			
			@Override
			public void onSlide(@NonNull View view, float slideOffset) {
				galleryFrame.setAlpha(slideOffset);
				sheetSlideOffset = slideOffset;
				// The header moves over the first 70 % of the slide. At offset 0.35, for example,
				// it is shifted 0.35/0.7 = half of 100 dp and has alpha 0.5. From 0.7 on it stays
				// shifted the full amount and hidden.
				if (slideOffset < 0.7f) {
					headerText.setTranslationX(translation * slideOffset * 1/0.7f);
					headerText.setAlpha(1f - 1/0.7f * slideOffset);
				} else {
					headerText.setTranslationX(translation);
					headerText.setAlpha(0f);
				}
				
				// The thumbnail row is removed from layout only at full expansion and comes back
				// as soon as the sheet leaves 1.
				if (slideOffset == 1f) {
					wallScrollParent.setVisibility(View.GONE);
				} else {
					if (wallScrollParent.getVisibility() == View.GONE) {
						wallScrollParent.setVisibility(View.VISIBLE);
					}
				}
				
				if (wallScrollParent.getVisibility() == View.VISIBLE) {
					wallScrollParent.setAlpha(1f - slideOffset);
					previewText.setAlpha(1f - slideOffset);
				}
				
				// The overlay opacity is 255 × offset. The value is also kept in blurDrawableAlpha
				// so it can be saved and restored.
				Drawable background = hostFrame.getBackground();
				Drawable mutatedBackground = background.mutate();
				mutatedBackground.setAlpha((int)(255f * slideOffset));
				blurDrawableAlpha = (int)(255f * slideOffset);
			}
		});
	}
	
	// Builds one thumbnail cell: a square RelativeLayout, tagged with its index, holding the image
	// and a selector outline. The outline is opaque only for the stored wallpaper index.
	public
	View createImageView(final Context context, int index, int dimen, final LinearLayout imageContainer) {
		RelativeLayout.LayoutParams mFrameParams = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
		);
		LinearLayout.LayoutParams mFrameHolderParams = new LinearLayout.LayoutParams(dimen, dimen);
		imageParams.setMargins(5,0,5,0);
		selector mSelector = new selector(context);
		mSelector.setLayoutParams(mFrameParams);
		mSelector.setId(R.id.selector);
		// With the default 5, no index in 0–4 matches, so every outline starts hidden.
		if (index != settingsPreferences.getInt("wallpaperIndex",5)) {
			mSelector.setAlpha(0f);
		}
		final ImageView image = new ImageView(context);
		image.setScaleType(ImageView.ScaleType.CENTER_CROP);
		image.setLayoutParams(imageParams);
		image.setId(R.id.imageView);
		
		RequestOptions options = new RequestOptions()
				.override(dimen, dimen)
				.centerCrop();
		
		try {
			Glide.with(imageContainer.getContext())
					.load(wallPapersIDs[index])
					.transition(DrawableTransitionOptions.withCrossFade(200))
					.apply(options)
					.into(image);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		image.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Taps during a running cross-fade are dropped, so the stored index and the
				// picture stay in step.
				if (transitWallpaperAnimator != null && transitWallpaperAnimator.isRunning()) {
					return;
				}
				
				FrameLayout blurFrame = (FrameLayout) ((Activity)context).findViewById(R.id.hostFrame);
				ViewGroup viewGroup = (ViewGroup) image.getParent();
				// The index comes from the parent cell's tag, set when the cell was built, not
				// from the loop that created it.
				final int imageIndex = (int)viewGroup.getTag();
				// The saved custom wallpaper bitmap is deleted and the built-in index is stored,
				// so the built-in choice is what the next launch loads.
				MethodUtils.deleteWallpaperBitmap(mActivity);
				settingsPreferences.edit().putInt("wallpaperIndex", imageIndex).apply();
				// Hides the first other outline still showing. Only one outline is expected to be
				// opaque, so the loop stops there.
				for (int i = 0; i < imageContainer.getChildCount(); i++) {
					View tempSelector = imageContainer.getChildAt(i).findViewById(R.id.selector);
					View tempImageView = imageContainer.getChildAt(i).findViewById(R.id.imageView);
					if (tempSelector.getAlpha() == 1f) {
						if (tempImageView != view) {
							tempSelector.setAlpha(0f);
							break;
						}
					}
				}
				
				// Tapping the wallpaper that is already selected does nothing more. Otherwise a
				// full-screen bitmap and its blur are made off the main thread. The new blur
				// starts at alpha 0, so it stays invisible until the inner sheet slides.
				if (mSelector.getAlpha() == 0f) {
					mSelector.setAlpha(1f);
					final int id = wallPapersIDs[imageIndex];
					new Thread(new Runnable() {
						@Override
						public void run() {
							try {
								Bitmap bitmap = ((BitmapDrawable) Glide.with(mActivity).asDrawable()
										.load(id)
										.apply(new RequestOptions()
												.override(screenWidth, screenHeight)
												.centerCrop())
										.submit()
										.get()).getBitmap();
								final BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(), bitmap);
								blurDrawable = MethodUtils.BlurProcessor(context, bitmap, 15f);
								blurDrawable.mutate().setAlpha(0);
								mActivity.runOnUiThread(new Runnable() {
									@Override
									public void run() {
										setWallpaper(mainFrame, bitmapDrawable);
										blurFrame.setBackground(blurDrawable);
									}
								});
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					}).start();
				}
			}
		});
		
		final RelativeLayout imageHolder = new RelativeLayout(context);
		imageHolder.setLayoutParams(mFrameHolderParams);
		
		imageHolder.addView(image);
		imageHolder.addView(mSelector);
		imageHolder.setTag(index);
		return imageHolder;
	}
	
	// A cross-fade between two layers of the frame. With no foreground, the new image becomes the
	// foreground, fades from 0 to 255 and then clears the background. Otherwise the new image
	// becomes the opaque background while the old foreground fades out and is cleared. After each
	// call one layer holds the wallpaper, and the next call uses the other.
	static
	void setWallpaper(final FrameLayout photoFrame, Drawable bitmapDrawable) {
		if (transitWallpaperAnimator != null && transitWallpaperAnimator.isRunning()) {
			return;
		}
		
		transitWallpaperAnimator = ValueAnimator.ofInt(0, 255);
		if (photoFrame.getForeground() == null) {
			bitmapDrawable.setAlpha(0);
			photoFrame.setForeground(bitmapDrawable);
			transitWallpaperAnimator.addUpdateListener(animator -> {
				int alpha = (int) animator.getAnimatedValue();
				photoFrame.getForeground().mutate().setAlpha(alpha);
			});
			
			transitWallpaperAnimator.addListener(new AnimatorListenerAdapter() {
				@Override
				public void onAnimationEnd(Animator animation) {
					super.onAnimationEnd(animation);
					photoFrame.setBackground(null);
				}
			});
		} else {
			bitmapDrawable.setAlpha(255);
			photoFrame.setBackground(bitmapDrawable);
			transitWallpaperAnimator.addUpdateListener(new ValueAnimator
					.AnimatorUpdateListener() {
				@Override
				public void onAnimationUpdate(ValueAnimator valueAnimator) {
					int alpha = 255 - (int) valueAnimator.getAnimatedValue();
					photoFrame.getForeground().mutate().setAlpha(alpha);
				}
			});
			
			transitWallpaperAnimator.addListener(new AnimatorListenerAdapter() {
				@Override
				public void onAnimationEnd(Animator animation) {
					super.onAnimationEnd(animation);
					photoFrame.setForeground(null);
				}
			});
		}
		
		transitWallpaperAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
		transitWallpaperAnimator.setDuration(400);
		transitWallpaperAnimator.start();
	}
	
	// Scales the view from 0.5 to 1 and fades it in over 300 ms. The view becomes visible at the
	// start and enabled only at the end, so it cannot be tapped in mid-animation.
	public
	void revealByScale(final View view) {
		ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(view,View.SCALE_X,0.5f,1f);
		ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(view, View.SCALE_Y,0.5f,1f);
		ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(view,View.ALPHA,0f,1f);
		final AnimatorSet animatorSet = new AnimatorSet();
		animatorSet.setInterpolator(new DecelerateInterpolator());
		animatorSet.playTogether(scaleXAnim,scaleYAnim,alphaAnim);
		animatorSet.setDuration(300);
		animatorSet.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationStart(Animator animation) {
				view.setVisibility(View.VISIBLE);
			}
			
			@Override
			public void onAnimationEnd(Animator animation) {
				super.onAnimationEnd(animation);
				view.setEnabled(true);
			}
		});
		animatorSet.start();
	}
	
	// The view is disabled at once and then shrinks and fades out. Its visibility is never
	// changed, so it keeps its layout space at alpha 0.
	public static
	void dismissByScale(final View view) {
		view.setEnabled(false);
		ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(view,View.SCALE_X,1f,0.5f);
		ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(view, View.SCALE_Y,1f,0.5f);
		ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(view,View.ALPHA,1f,0f);
		final AnimatorSet animatorSet = new AnimatorSet();
		animatorSet.setInterpolator(new DecelerateInterpolator());
		animatorSet.playTogether(scaleXAnim,scaleYAnim,alphaAnim);
		animatorSet.setDuration(300);
		animatorSet.start();
	}
	
	// Queries the external volume, then the internal one, on a single-thread executor, sorts the
	// albums and posts the result to the main thread. shutdown() after execute() lets the
	// submitted task finish and then ends the thread.
	private static void loadAlbums(final Activity activity) {
		
		ExecutorService albumExecutor = Executors.newSingleThreadExecutor();
		Handler handler = new Handler(Looper.getMainLooper());
		Log.e(TAG, "loadAlbums: loading Albums ....");
		
		albumExecutor.execute(new Runnable() {
			@Override
			public void run() {
				loadedAlbumList.clear();
				Uri allImagesUri = MediaStore.Images.Media.INTERNAL_CONTENT_URI;
				Uri allImagesUriAlt;
				String[] projection;
				// Both branches use the same columns; only the external URI depends on the API
				// level.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
					allImagesUriAlt = MediaStore.Images.Media.getContentUri(
							MediaStore.VOLUME_EXTERNAL);
					projection = new String[]{
							MediaStore.Images.ImageColumns._ID
							, MediaStore.Images.Media.BUCKET_DISPLAY_NAME
							, MediaStore.Images.ImageColumns.DATE_MODIFIED
					};
				} else {
					allImagesUriAlt = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
					projection = new String[]{
							MediaStore.Images.ImageColumns._ID
							, MediaStore.Images.Media.BUCKET_DISPLAY_NAME
							, MediaStore.Images.ImageColumns.DATE_MODIFIED
					};
				}
				
				Uri queryUri;
				
				Cursor cursorExternal;
				// Each volume has its own try block, so a failing or null cursor on one volume
				// does not stop the other from being read.
				try {
					queryUri = allImagesUriAlt;
					cursorExternal = activity.getContentResolver().query(
							queryUri
							, projection
							, null
							, null
							, MediaStore.Images.ImageColumns.DATE_MODIFIED + " DESC");
					Log.e(TAG, "run: album cursorExternal count == " + cursorExternal.getCount());
					analyseAlbumCursor(cursorExternal, queryUri, activity);
				} catch (Exception e) {
					e.printStackTrace();
				}

				Cursor cursorInternal;
				try {
					queryUri = allImagesUri;
					cursorInternal = activity.getContentResolver().query(
							queryUri
							, projection
							, null
							, null
							, MediaStore.Images.ImageColumns.DATE_MODIFIED + " DESC");
					Log.e(TAG, "run: album cursorInternal count == " + cursorInternal.getCount());
					analyseAlbumCursor(cursorInternal, queryUri, activity);
				} catch (Exception e) {
					e.printStackTrace();
				}
				
				// Albums are sorted by timestamp strings, newest first. Strings of equal length,
				// such as "1700000000" and "1690000000", order the same way as their numbers.
				Collections.sort(loadedAlbumList, new MapComparator(Function.KEY_TIME_STAMP, "dsc"));
				
				Log.e(TAG, "run: albumList.size == " + loadedAlbumList.size());
				// A copy is handed over, so the main thread never reads the worker's buffer.
				final ArrayList<HashMap<String, Object>> loadedAlbums = new ArrayList<>(loadedAlbumList);
				handler.post(new Runnable() {
					@Override
					public void run() {
						// On the main thread the UI list is replaced and an existing album adapter
						// is told to redraw. An empty result shows the no-images text; otherwise
						// GalleryFolders is mounted.
						albumList.clear();
						albumList.addAll(loadedAlbums);
						RecyclerView albumRecycler = (RecyclerView) activity.findViewById(R.id.gridRecyclerView);
						if (albumRecycler != null && albumRecycler.getAdapter() instanceof AlbumAdapter) {
							albumRecycler.getAdapter().notifyDataSetChanged();
						}
						ProgressBar initialProgressBar = (ProgressBar)activity.findViewById(R.id.initialProgressBar);
						if (albumList.isEmpty()) {
							MaterialTextView noTags = (MaterialTextView)activity.findViewById(R.id.noImagesText);
							noTags.setVisibility(View.VISIBLE);
							initialProgressBar.setVisibility(View.GONE);
						} else {
							initialProgressBar.setVisibility(View.GONE);
							Log.e(TAG, "run: GalleryFolders is mounted");

								FragmentTransaction transaction = fm.beginTransaction();
								transaction.replace(R.id.galleryFrameLayout,new LauncherActivity.GalleryFolders());
								// Committing while allowing state loss lets this run even if the
								// activity has already saved its state by the time the load
								// finishes.
								transaction.commitAllowingStateLoss();
						}
					}
				});
			}
		});
		albumExecutor.shutdown();
	}
	
	// Rows come newest first, so the first row seen for each album name, compared
	// case-insensitively, becomes that album's entry, timestamp and thumbnail. For rows A, B, A: A
	// is added; B differs from the last title and is added; the second A matches and breaks out of
	// the loop.
	@SuppressWarnings({"ConstantConditions", "unchecked"})
	private static void analyseAlbumCursor(Cursor Cursor, Uri queryUri, Context context) {
		List<String> mAlbumsTitle = new ArrayList<>();
		while (Cursor.moveToNext()) {
			String album;
			// Both branches read the same column.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
				album = Cursor.getString(Cursor
						.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME));
			} else {
				album = Cursor.getString(Cursor
						.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME));
			}
			
			if (mAlbumsTitle.isEmpty()) {
				if (album != null) {
					mAlbumsTitle.add(album);
					addAlbumToList(Cursor, queryUri, context, album);
					loadAlbumImages(context, album);
				}
			} else {
				if (album != null) {
					for (int index = 0; index < mAlbumsTitle.size(); index++) {
						if (!mAlbumsTitle.get(index).equalsIgnoreCase(album)) {
							if (index == mAlbumsTitle.size() - 1) {
								mAlbumsTitle.add(album);
								addAlbumToList(Cursor, queryUri, context, album);
								loadAlbumImages(context,album);
								Log.d(TAG, "doInBackground: addAlbumToList is passed");
							}
						} else { break; }
					}
				}
			}
		}
		// The cursor is closed here, so callers must not use it afterwards.
		Cursor.close();
	}
	
	// Loads the album's thumbnail at 64 dp square and rounds its corners by 20 dp, for example 192
	// px and 60 px at scale 3. The result is added to loadedAlbumList. If the load fails the album
	// is skipped; only the placeholder bitmap made first is left.
	@SuppressWarnings({"ConstantConditions", "unchecked"})
	private static void addAlbumToList(Cursor cursorExternal, Uri queryUri, Context context, String album) {
		String timestamp = cursorExternal.getString(cursorExternal
				.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATE_MODIFIED));
		String count = Function.getCount(context, album);
		int albumRoundSize = (int)(MethodUtils.screenDensityScale(context) * 64);
		int cornerRadius = (int)(MethodUtils.screenDensityScale(context) * 20);
		Bitmap albumBitmap = Bitmap.createBitmap(albumRoundSize,albumRoundSize, Bitmap.Config.ARGB_8888) ;
		try {
			long fileID = cursorExternal.getLong(cursorExternal
					.getColumnIndexOrThrow(MediaStore.Images.Media._ID));
			Uri mFileUri = ContentUris.withAppendedId(queryUri, fileID);
			String file_id = String.valueOf(fileID);
			albumBitmap = ((BitmapDrawable)Glide.with(context)
					.asDrawable()
					.load(mFileUri)
					.apply(new RequestOptions()
						.override(albumRoundSize, albumRoundSize))
					.submit()
					.get()).getBitmap();

			Bitmap roundedBitmap = roundTheBitmap(albumBitmap, albumRoundSize,
					albumRoundSize, cornerRadius);

			loadedAlbumList.add(
					Function.mappingInbox(
							album
							, mFileUri
							, file_id
							, timestamp
							, Function.convertToTime(timestamp)
							, roundedBitmap
							, count
					)
			);
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			Log.d("tag", "doInBackground: albumBitmap width == " + albumBitmap.getWidth());
			Log.d("tag", "doInBackground: albumBitmap height == " + albumBitmap.getHeight());
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	
	// The source is painted through a clamping shader into a rounded rectangle that starts at the
	// origin. A source smaller than width × height gets its edge pixels stretched. The output uses
	// the source's bitmap config.
	static Bitmap roundTheBitmap(Bitmap bitmap, int width, int screenheight, float radius) {
		Bitmap output = Bitmap.createBitmap(width,
				screenheight, bitmap.getConfig());
		Canvas canvas = new Canvas(output);
		
		final Paint paint = new Paint();
		paint.setAntiAlias(true);
		BitmapShader shader =
				new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
		paint.setShader(shader);
		RectF rectF = new RectF(0, 0, width, screenheight);
		canvas.drawRoundRect(rectF, radius, radius, paint);
		
		return output;
	}
	
	// Queries the images whose bucket display name equals this album, on the external and then the
	// internal volume. Each result is passed to analyseImagesCursor and closed afterwards.
	@SuppressWarnings({"ConstantConditions", "unchecked"})
	private static void loadAlbumImages(Context context, String album) {
		Uri allImagesUri = MediaStore.Images.Media.INTERNAL_CONTENT_URI;
		Uri allImagesUriAlt;
		String[] projection;
		String selection;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
			selection = MediaStore.Images.Media.BUCKET_DISPLAY_NAME;
			allImagesUriAlt = MediaStore.Images.Media.getContentUri(
					MediaStore.VOLUME_EXTERNAL);
			projection = new String[]{
					MediaStore.Images.ImageColumns._ID
					, MediaStore.Images.Media.BUCKET_DISPLAY_NAME
					, MediaStore.Images.ImageColumns.DATE_MODIFIED
			};
		} else {
			selection = MediaStore.Images.Media.BUCKET_DISPLAY_NAME;
			allImagesUriAlt = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
			projection = new String[]{
					MediaStore.Images.ImageColumns._ID
					, MediaStore.Images.Media.BUCKET_DISPLAY_NAME
					, MediaStore.Images.ImageColumns.DATE_MODIFIED
			};
		}
		
		Uri queryUri;
		Cursor cursorExternal;
		try {
			queryUri = allImagesUriAlt;
			cursorExternal = context.getContentResolver().query(
					queryUri
					, projection
					, selection + "= ?"
					, new String[]{album}
					, null);
			analyseImagesCursor(cursorExternal, queryUri);
			Log.e(TAG, "run: album cursorExternal count == " + cursorExternal.getCount());
			cursorExternal.close();
		} catch (Exception e) {
			e.printStackTrace();
		}

		Cursor cursorInternal;
		try {
			queryUri = allImagesUri;
			cursorInternal = context.getContentResolver().query(
					queryUri
					, projection
					, selection + "= ?"
					, new String[]{album}
					, null);
			analyseImagesCursor(cursorInternal, queryUri);
			Log.e(TAG, "run: album cursorInternal count == " + cursorInternal.getCount());
			cursorInternal.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	// Builds one map per row with no bitmap or count and sorts the list newest first. The list is
	// stored under the album name read from the rows, so an empty cursor stores an empty list
	// under the null key.
	@SuppressWarnings({"ConstantConditions", "unchecked"})
	private static void analyseImagesCursor(Cursor cursorMain, Uri queryUri) {
		ArrayList<HashMap<String, Object>> mImageMapList = new ArrayList<>();
		Log.d(TAG, "doInBackground: images count == " + cursorMain.getCount());
		String albumName = null;
		while (cursorMain.moveToNext()) {
			String timestamp = cursorMain.getString(cursorMain
					.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATE_MODIFIED));
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
				albumName = cursorMain.getString(cursorMain
						.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME));
			} else {
				albumName = cursorMain.getString(cursorMain
						.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME));
			}
			long fileID = cursorMain.getLong(cursorMain
					.getColumnIndexOrThrow(MediaStore.Images.Media._ID));
			Uri mFileUri = ContentUris.withAppendedId(queryUri,fileID);
			String file_id = String.valueOf(fileID);
			mImageMapList.add(
					Function.mappingInbox(
							albumName
							, mFileUri
							, file_id
							, timestamp
							, Function.convertToTime(timestamp)
							, null
							, null
					)
			);
		}
		Collections.sort(mImageMapList, new MapComparator(Function.KEY_TIME_STAMP, "dsc"));
		
		imagesPerAlbumList.put(albumName,mImageMapList);
	}

	// position is the page's offset from the centre page: −1 is one page to the left and 1 one
	// page to the right. A page leaving to the left is shifted back by half its travel, so it
	// seems to move at half speed; at −0.5 the shift is +0.25 × width. The right page moves
	// normally, and pages beyond ±1 are made transparent.
	public static class stackedTransformer implements ViewPager.PageTransformer {
		private static final float MIN_SCALE = 0.75f;

		@Override
		public void transformPage(@NonNull View view, float position) {
			int pageWidth = view.getWidth();
			int pageHeight = view.getHeight();

			view.setPivotX(pageWidth * 0.5f);
			view.setPivotY(pageHeight * 0.5f);

			if (position < -1) {
				view.setAlpha(0f);
				// this is the page left of the center page
				view.setTranslationX(-pageWidth * 0.5f * position);
			}
			else if (position <= 0) {
				Log.d("tag", "transformPage: alpha == " + (1 + position));
				view.setTranslationX(-pageWidth * 0.5f * position);
			}
			else if (position <= 1) {
				// This is the page right of the center page

				view.setTranslationX(0);
			} else {
				// This is page to the right of the page that the
				// user just swiped to
				view.setAlpha(0f);
			}
		}
	}

	// A page to the right at offset p is shifted by −p × width, which cancels the pager's scroll
	// and holds it in place while the current page scrolls off normally. Pages beyond ±1 are
	// transparent.
	public static class stackTransformer implements ViewPager.PageTransformer {
		private static final float MIN_SCALE = 0.75f;

		@Override
		public void transformPage(@NonNull View view, float position) {
			int pageWidth = view.getWidth();
			int pageHeight = view.getHeight();

			view.setPivotX(pageWidth * 0.5f);
			view.setPivotY(pageHeight * 0.5f);

			if (position < -1) {
				view.setAlpha(0f);
			}
			else if (position <= 0) {
				view.setAlpha(1f);
				view.setTranslationX(0);
				view.setScaleX(1f);
				view.setScaleY(1f);
			}
			else if (position <= 1) {
				// slide the page in from the right
				view.setAlpha(1f);
				view.setTranslationX(pageWidth * -position);
				Math.abs(position);
				view.setScaleX(1f);
				view.setScaleY(1f);
			} else {
				view.setAlpha(0f);
			}
		}
	}

	// Writes to Firestore only with a Firebase user, signing in anonymously when there is none. If
	// sign-in fails, the data is cached in preferences instead. The context must be an Activity
	// because the completion listener is tied to it.
	static void sendPurchaseDataToServer(Context context, String purchaseState, boolean consumeState, String purchaseToken, long purchaseTime) {
		FirebaseUser cuFirebaseUser;
		try {
			cuFirebaseUser = FirebaseAuth.getInstance().getCurrentUser();
		} catch (Exception e) {
			e.printStackTrace();
			cuFirebaseUser = null;
		}

		if (cuFirebaseUser == null) {
			FirebaseAuth.getInstance().signInAnonymously().addOnCompleteListener((Activity) context, new OnCompleteListener<AuthResult>() {
				@Override
				public void onComplete(@NonNull Task<AuthResult> task) {
					if (task.isSuccessful()) {
						putDataInCloudDatabase(context, purchaseState, consumeState, purchaseToken, purchaseTime);
					} else {
						cacheDataOnUploadFailure(purchaseState, consumeState, purchaseToken, purchaseTime);
					}
				}
			});
		} else {
			putDataInCloudDatabase(context,purchaseState,consumeState,purchaseToken,purchaseTime);
		}
	}

	// The receipt is written to
	// LessonPurchaseTokens/{year}/quarters/quarter_{n}/tokensCollection/{token}. The token is the
	// document id, so writing the same token again replaces its receipt. A failed write shows a
	// toast and caches the data.
	static void putDataInCloudDatabase(Context context, String purchaseState, boolean consumeState, String purchaseToken, long purchaseTime) {
		int quarter = Lesson.getCurrentQuarterIndex(context);

		String year = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
		FirebaseFirestore firebaseFirestore = FirebaseFirestore.getInstance();
		Map<String, Object> receipt = new HashMap<>();
		receipt.put("purchaseState",purchaseState);
		receipt.put("consumeState", consumeState);
		receipt.put("purchaseTime",purchaseTime);
		DocumentReference documentReference = firebaseFirestore.collection("LessonPurchaseTokens")
				.document(year)
				.collection("quarters")
				.document("quarter_" + quarter)
				.collection("tokensCollection")
				.document(purchaseToken);
		documentReference.set(receipt);
		documentReference.set(receipt)
				.addOnFailureListener(new OnFailureListener() {
					@Override
					public void onFailure(@NonNull Exception e) {
						Log.e(Lesson.TAG, "onFailure: " + e.getMessage());
						e.printStackTrace();
						Toast.makeText(context, "token upload failed.", Toast.LENGTH_LONG).show();
						cacheDataOnUploadFailure(purchaseState, consumeState, purchaseToken, purchaseTime);
					}
				});
	}

	// Each value is stored under a fixed key, so only the latest failed upload is kept.
	// settingsPreferences must already be set, which onCreate does.
	static void cacheDataOnUploadFailure(String purchaseState, boolean consumeState, String purchaseToken, long purchaseTime) {
		settingsPreferences.edit().putString("purchaseToken", purchaseToken).apply();
		settingsPreferences.edit().putLong("purchaseTime", purchaseTime).apply();
		settingsPreferences.edit().putBoolean("consumeState", consumeState).apply();
		settingsPreferences.edit().putString("purchaseState", purchaseState).apply();
	}
	
	// Slides a custom bar up from below the frame over 250 ms. The frame stays INVISIBLE until a
	// layout pass has measured its height, so the bar never flashes at its final spot. The context
	// must be this activity's, because the frame ids are looked up on it.
	@SuppressWarnings("ConstantConditions")
	public static
	void showSnackBar(Context context, String message) {
		LinearLayout mSnackBar = (LinearLayout) View.inflate(context,R.layout.snackbar_layout,null);
		Activity activity = (Activity) context;
		final FrameLayout snackBarFrame = (FrameLayout) activity.findViewById(R.id.snackBarFrame);
		final FrameLayout hostFrame = (FrameLayout) activity.findViewById(R.id.hostFrame);
		final FrameLayout barFrame = (FrameLayout) hostFrame.findViewById(R.id.barFrame);
		final AppCompatButton button = (AppCompatButton) mSnackBar.findViewById(R.id.button);
		final TextView textView = (TextView) mSnackBar.getChildAt(0);
		textView.setText(message);
		
		// While a bar is showing, the host frame stops taking clicks and the bar frame takes them.
		// dismissSnackBar swaps them back.
		hostFrame.setClickable(false);
		barFrame.setClickable(true);
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismissSnackBar(hostFrame, snackBarFrame);
			}
		});
		
		// A non-zero height is treated as a bar still being shown. That bar is slid away first,
		// and the new one is added 250 ms later, when the slide-out has ended.
		if (snackBarFrame.getHeight() != 0) {
			dismissSnackBar(hostFrame, snackBarFrame);
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					snackBarFrame.setVisibility(View.INVISIBLE);
					snackBarFrame.post(new Runnable() {
						@Override
						public void run() {
							snackBarFrame.setVisibility(View.VISIBLE);
							// The slide starts one frame height below its place; a 144 px frame,
							// for example, animates translationY from 144 to 0.
							snackBarTranslation = snackBarFrame.getHeight();
							Log.e("tag", "showSnackBar: height == " + snackBarTranslation);
							ValueAnimator animator = ValueAnimator.ofFloat(snackBarTranslation, 0);
							animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
								@Override
								public void onAnimationUpdate(ValueAnimator animation) {
									float value = (float) animation.getAnimatedValue();
									snackBarFrame.setTranslationY(value);
								}
							});
							animator.setInterpolator(new DecelerateInterpolator());
							animator.setDuration(250);
							animator.start();
						}
					});
					snackBarFrame.addView(mSnackBar);
				}
			}, 250);
		} else {
			snackBarFrame.setVisibility(View.INVISIBLE);
			snackBarFrame.post(new Runnable() {
				@Override
				public void run() {
					snackBarFrame.setVisibility(View.VISIBLE);
					snackBarTranslation = snackBarFrame.getHeight();
					Log.e("tag", "showSnackBar: height == " + snackBarTranslation);
					ValueAnimator animator = ValueAnimator.ofFloat(snackBarTranslation, 0);
					animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
						@Override
						public void onAnimationUpdate(ValueAnimator animation) {
							float value = (float) animation.getAnimatedValue();
							snackBarFrame.setTranslationY(value);
						}
					});
					animator.setInterpolator(new DecelerateInterpolator());
					animator.setDuration(250);
					animator.start();
				}
			});
			snackBarFrame.addView(mSnackBar);
		}
	}
	
	// Slides the bar down by its own height over 250 ms, then empties the frame and gives clicks
	// back to the frame passed first, which callers pass as hostFrame.
	static void dismissSnackBar(FrameLayout mainFrame, final FrameLayout mSnackBar) {
		final FrameLayout barFrame = (FrameLayout)mainFrame.findViewById(R.id.barFrame);
		
		ValueAnimator hideAnimator = ValueAnimator.ofFloat(0, mSnackBar.getHeight());
		hideAnimator.setInterpolator(new DecelerateInterpolator());
		hideAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				float value = (float) animation.getAnimatedValue();
				mSnackBar.setTranslationY(value);
			}
		});
		
		hideAnimator.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				mSnackBar.removeAllViews();
				barFrame.setClickable(false);
				mainFrame.setClickable(true);
			}
		});
		
		hideAnimator.setInterpolator(new DecelerateInterpolator());
		
		hideAnimator.setDuration(250);
		hideAnimator.start();
	}
	
	// Reloads only when the stored built-in index differs from the one shown. The bitmap is loaded
	// off the main thread, and the cross-fade starts 300 ms later on the main thread.
	// previousIndex is updated only once the fade has been started.
	void resumeWallpaper() {
		int currWallpaperIndex = settingsPreferences.getInt("wallpaperIndex",5);
		if (currWallpaperIndex != previousIndex) {
			final int currIndex = currWallpaperIndex;
			new Thread(new Runnable() {
				@Override
				public void run() {
					try {
						RequestOptions options = new RequestOptions()
								.override(screenWidth,screenHeight);
						Bitmap bitmap = ((BitmapDrawable)Glide.with(mActivity).asDrawable()
								.load(decodeWallpaperId(currIndex))
								.apply(options.centerCrop())
								.submit()
								.get()).getBitmap();
						final BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(), bitmap);
						mActivity.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								new Handler().postDelayed(new Runnable() {
									@Override
									public void run() {
										setWallpaper(mainFrame, bitmapDrawable);
										previousIndex = currIndex;
									}
								},300);
							}
						});
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}).start();
		}
	}
	
	// Scales the container up to 1.2 while fading it out over 200 ms. The fragment swap happens at
	// the end of that phase, while the container is invisible. After a 100 ms pause the new page
	// grows from 0.8 to 1 and fades in over 200 ms.
	public static
	void layoutForwardTransition(final FrameLayout container, final int tag) {
		ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(container, View.SCALE_X, 1.0f,1.2f);
		ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(container,View.SCALE_Y,1.0f,1.2f);
		ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(container, View.ALPHA, 1, 0.0f);
		ObjectAnimator scaleXAnim2 = ObjectAnimator.ofFloat(container,View.SCALE_X,0.8f,1f);
		ObjectAnimator scaleYAnim2 = ObjectAnimator.ofFloat(container,View.SCALE_Y,0.8f,1f);
		ObjectAnimator alphaAnim2 = ObjectAnimator.ofFloat(container,View.ALPHA,0f,1f);
		AnimatorSet animatorSet1 = new AnimatorSet();
		AnimatorSet animatorSet2 = new AnimatorSet();
		AnimatorSet animatorSet3 = new AnimatorSet();
		animatorSet3.setDuration(200);
		animatorSet3.setInterpolator(new AccelerateInterpolator());
		animatorSet3.playTogether(scaleXAnim,scaleYAnim,alphaAnim);
		animatorSet3.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				performFragmentTransaction(container, tag);
			}
		});
		animatorSet2.setDuration(200);
		animatorSet2.setStartDelay(100);
		animatorSet2.setInterpolator(new DecelerateInterpolator());
		animatorSet2.playTogether(scaleXAnim2,scaleYAnim2,alphaAnim2);
		animatorSet1.playSequentially(animatorSet3,animatorSet2);
		animatorSet1.start();
	}
	
	// The mirror of the forward transition: the page shrinks to 0.8 and fades, then the next page
	// shrinks from 1.2 and fades in. The whole sequence starts after 200 ms, and setDuration on
	// the outer set gives every child 200 ms.
	public
	void layoutBackTransition(final FrameLayout container) {
		ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(container, View.SCALE_X, 1.0f,0.8f);
		ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(container,View.SCALE_Y,1.0f,0.8f);
		ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(container, View.ALPHA, 1, 0.0f);
		ObjectAnimator scaleXAnim2 = ObjectAnimator.ofFloat(container,View.SCALE_X,1.2f,1f);
		ObjectAnimator scaleYAnim2 = ObjectAnimator.ofFloat(container,View.SCALE_Y,1.2f,1f);
		ObjectAnimator alphaAnim2 = ObjectAnimator.ofFloat(container,View.ALPHA,0f,1f);
		AnimatorSet animatorSet1 = new AnimatorSet();
		AnimatorSet animatorSet2 = new AnimatorSet();
		AnimatorSet animatorSet3 = new AnimatorSet();
		animatorSet3.setInterpolator(new AccelerateInterpolator());
		animatorSet3.playTogether(scaleXAnim,scaleYAnim,alphaAnim);
		animatorSet2.setInterpolator(new DecelerateInterpolator());
		animatorSet2.playTogether(scaleXAnim2,scaleYAnim2,alphaAnim2);
		animatorSet2.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationStart(Animator animation) {
				// As the second phase starts, the tag becomes 0 and the top page is popped. A
				// state save from then on records the main page code.
				container.setTag(0);
				fm.popBackStack();
			}
		});
		animatorSet1.playSequentially(animatorSet3,animatorSet2);
		animatorSet1.setStartDelay(200);
		animatorSet1.setDuration(200);
		animatorSet1.start();
	}
	
	// The drawer slides in from 200 dp to 0 and fades in while the home view slides 50 dp left and
	// fades out. At value 0.5, for example, the drawer is at 100 dp and home is at −25 dp with
	// alpha 0.5. Home is hidden at the end but keeps its space.
	void slideInTheDrawer(final FrameLayout drawer, final View home) {
		final int translation = (int) (MethodUtils.screenDensityScale(LauncherActivity.this) * 100);
		final int distance = (int) (MethodUtils.screenDensityScale(LauncherActivity.this) * 50);
		drawer.setVisibility(View.VISIBLE);
		ValueAnimator interpolator = ValueAnimator.ofFloat(0f,1f);
		interpolator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				float value = (float) animation.getAnimatedValue();
				drawer.setTranslationX( 2 * translation - translation * value * 2);
				home.setTranslationX(-distance * value);
				home.setAlpha(1f - value);
				drawer.setAlpha(value);
			}
		});
		interpolator.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationStart(Animator animation) {
				drawer.setVisibility(View.VISIBLE);
			}
			
			@Override
			public void onAnimationEnd(Animator animation) {
				home.setVisibility(View.INVISIBLE);
			}
		});
		interpolator.setInterpolator(new DecelerateInterpolator());
		interpolator.setDuration(200);
		interpolator.start();
	}
	
	// The reverse of slideInTheDrawer. At the end the drawer is made GONE and its translation and
	// alpha are reset, so the next slide-in starts from a clean state.
	void dismissDrawer(final FrameLayout drawer, final View home) {
		final int translation = (int) (MethodUtils.screenDensityScale(LauncherActivity.this) * 100);
		final int distance = (int) (MethodUtils.screenDensityScale(LauncherActivity.this) * 50);
		Log.e(TAG, "dismissDrawer: home alpha == " + home.getAlpha());
		ValueAnimator interpolator = ValueAnimator.ofFloat(0f,1f);
		interpolator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				float value = (float) animation.getAnimatedValue();
				home.setTranslationX(- distance + distance * value);
				drawer.setTranslationX(translation * value * 2);
				drawer.setAlpha(1f - value);
				home.setAlpha(value);
			}
		});
		interpolator.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationStart(Animator animation) {
				home.setVisibility(View.VISIBLE);
			}
			
			@Override
			public void onAnimationEnd(Animator animation) {
				drawer.setVisibility(View.GONE);
				drawer.setTranslationX(0);
				drawer.setAlpha(1);
			}
		});

		interpolator.setInterpolator(new DecelerateInterpolator());
		interpolator.setDuration(200);
		interpolator.start();
	}
	
	
	static
	void animateZoomIn(FrameLayout layout, View homeFrame) {
		// The layout shrinks from 3× to 1× and fades in while homeFrame animates from its current
		// values down to half size and transparent, all over 300 ms.
		layout.setVisibility(View.VISIBLE);
		AnimatorSet animatorSet = new AnimatorSet();
		AnimatorSet animatorSet1 = new AnimatorSet();
		AnimatorSet animatorSet2 = new AnimatorSet();
		ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(layout, View.SCALE_X, 3.0f,1.0f);
		ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(layout,View.SCALE_Y,3.0f,1.0f);
		ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(layout, View.ALPHA, 0, 1);
		ObjectAnimator scaleXAnim2 = ObjectAnimator.ofFloat(homeFrame,View.SCALE_X,0.5f);
		ObjectAnimator scaleYAnim2 = ObjectAnimator.ofFloat(homeFrame,View.SCALE_Y,0.5f);
		ObjectAnimator alphaAnim2 = ObjectAnimator.ofFloat(homeFrame,View.ALPHA,0f);
		animatorSet1.playTogether(scaleXAnim,scaleYAnim,alphaAnim);
		animatorSet2.playTogether(scaleXAnim2,scaleYAnim2,alphaAnim2);
		animatorSet.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
			}
		});
		animatorSet.playTogether(animatorSet1,animatorSet2);
		animatorSet.setInterpolator(new DecelerateInterpolator());
		animatorSet.setDuration(300);
		animatorSet.start();
	}
	
	static
	void animateZoomOut(FrameLayout fragmentHolder, View homeFrame) {
		AnimatorSet animatorSet = new AnimatorSet();
		AnimatorSet animatorSet1 = new AnimatorSet();
		AnimatorSet animatorSet2 = new AnimatorSet();
		ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(fragmentHolder, View.SCALE_X, 3.0f);
		ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(fragmentHolder,View.SCALE_Y,3.0f);
		ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(fragmentHolder, View.ALPHA, 0);
		ObjectAnimator scaleXAnim2 = ObjectAnimator.ofFloat(homeFrame,View.SCALE_X,0.5f,1.0f);
		ObjectAnimator scaleYAnim2 = ObjectAnimator.ofFloat(homeFrame,View.SCALE_Y,0.5f,1.0f);
		ObjectAnimator alphaAnim2 = ObjectAnimator.ofFloat(homeFrame,View.ALPHA,1);
		animatorSet1.playTogether(scaleXAnim,scaleYAnim,alphaAnim);
		animatorSet2.playTogether(scaleXAnim2,scaleYAnim2,alphaAnim2);
		animatorSet.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				// Once the set ends, the holder is hidden and its child views are removed.
				fragmentHolder.setVisibility(View.GONE);
				fragmentHolder.removeAllViews();
			}
		});
		animatorSet.setInterpolator(new DecelerateInterpolator());
		animatorSet.setDuration(300);
		animatorSet.start();
	}
	
	// Replaces the fragment in contentFrame and stores the code as the holder's tag. Every page
	// except the main one is pushed on the back stack under its tag, so Back pops it; the main
	// page is never stacked. The context must be an Activity that has the retry card, which is
	// hidden on every switch.
	static
	void performFragmentTransaction(FrameLayout fragmentHolder, int tag) {
		FragmentTransaction transaction = fm.beginTransaction();
		Activity activity = (Activity)fragmentHolder.getContext();
		DrawerLayout drawer = (DrawerLayout)activity.findViewById(R.id.drawer);
		CardView retryCard = activity.findViewById(R.id.retryDownloadLesson);
		
		retryCard.setVisibility(View.GONE);
		switch (tag) {
			case KESHA_FRAGMENT_CODE:
				fragmentHolder.setTag(KESHA_FRAGMENT_CODE);
				transaction.replace(R.id.contentFrame,new IntroFragmentKesha(),"kesha");
				transaction.addToBackStack("kesha");
				transaction.commit();
				break;
			case LESSON_FRAGMENT_CODE:
				fragmentHolder.setTag(LESSON_FRAGMENT_CODE);
				transaction.replace(R.id.contentFrame,new FragmentLessonOne(),"lesson");
				transaction.addToBackStack("lesson");
				transaction.commit();
				break;
			case HYMNAL_FRAGMENT_CODE:
				fragmentHolder.setTag(HYMNAL_FRAGMENT_CODE);
				transaction.replace(R.id.contentFrame,new IntroFragmentSongs(),"hymnal");
				transaction.addToBackStack("hymnal");
				transaction.commit();
				break;
			case BIBLE_FRAGMENT_CODE:
				fragmentHolder.setTag(BIBLE_FRAGMENT_CODE);
				transaction.replace(R.id.contentFrame,new IntroFragmentBible(),"bible");
				transaction.addToBackStack("bible");
				transaction.commit();
				break;
			case STUDIES_FRAGMENT_CODE:
				fragmentHolder.setTag(STUDIES_FRAGMENT_CODE);
				transaction.replace(R.id.contentFrame,new FragmentLessonTwo(),"studies");
				transaction.addToBackStack("studies");
				transaction.commit();
				break;
			case PAYMENTS_FRAGMENT_CODE:
				fragmentHolder.setTag(PAYMENTS_FRAGMENT_CODE);
				transaction.replace(R.id.contentFrame,new FragmentLessonPayment(),"payments");
				transaction.addToBackStack("payments");
				transaction.commit();
				break;
			case TOKEN_FRAGMENT_CODE:
				fragmentHolder.setTag(TOKEN_FRAGMENT_CODE);
				transaction.replace(R.id.contentFrame,new VodacomFragment(),"paymentToken");
				transaction.addToBackStack("paymentToken");
				transaction.commit();
				break;
			case DOWNLOAD_FRAGMENT_CODE:
				fragmentHolder.setTag(DOWNLOAD_FRAGMENT_CODE);
				transaction.replace(R.id.contentFrame,new DownloadFragment(),"downloadFragment");
				transaction.addToBackStack("downloadFragment");
				transaction.commit();
				break;
			case MAIN_FRAGMENT_CODE:
			default:
				fragmentHolder.setTag(0);
				transaction.replace(R.id.contentFrame,new IntroFragmentMain(),"main");
				transaction.commit();
				break;
		}
	}
	
	// The keys written here must match those read in onCreate. A null tag is saved as
	// MAIN_FRAGMENT_CODE, so restoring never unboxes null.
	@Override
	protected void onSaveInstanceState(Bundle savedState) {
		super.onSaveInstanceState(savedState);
		savedState.putFloat("drawerTranslation",contentFrame.getTranslationX());
		savedState.putFloat("drawerAlpha",contentFrame.getAlpha());
		savedState.putInt("frameVisibility",contentFrame.getVisibility());
		savedState.putFloat("alphaInUI",galleryFrame.getAlpha());
		savedState.putFloat("previewTextAlpha",previewText.getAlpha());
		savedState.putInt("blurDrawableAlpha",blurDrawableAlpha);
		savedState.putInt("scrollerVisibility",wallScrollParent.getVisibility());
		savedState.putFloat("motionProgress",motionLayout.getProgress());
		savedState.putFloat("mainAlpha",contentFrame.getAlpha());
		savedState.putInt("codeForFragmentInUI",contentFrame.getTag() == null ? MAIN_FRAGMENT_CODE : (int)contentFrame.getTag());

		savedState.putInt("peekHeight", behavior.getPeekHeight());
		savedState.putFloat("translationY",sheet.getTranslationY());
		savedState.putFloat("mainSheetSlideOffset",mainSheetSlideOffset);
		savedState.putFloat("mainSheetTranslationY", mainSheet.getTranslationY());
		savedState.putBoolean("mainSheetTouchState", mainSheetBehavior.getTouchState());
		savedState.putBoolean("mainSheetTouchRestrictionState", mainSheetBehavior.getTouchRestrictionState());
		
		Log.e(TAG, "onSaveInstanceState: peekHeight" + behavior.getPeekHeight());
		Log.e(TAG, "onSaveInstanceState: sheet translationY" + sheet.getTranslationY());
	}
	
	
	// Adds one day, 24 × 3,600,000 = 86,400,000 ms, to the lesson lock time. With no stored lock
	// time it counts from now and also records the start time; otherwise it extends the stored
	// time even if that time has passed.
	static
	void rewardDays(Context context) {
		// access the lesson data
		//
		SharedPreferences lessonPreferences  = context.getSharedPreferences("lessonData", MODE_PRIVATE);
		
		// fetch the lock time value in milliseconds
		//
		long mLockDate = lessonPreferences.getLong("lessonLockTime", 0);
		SharedPreferences.Editor editor = lessonPreferences.edit();
		editor.apply();
		
		// Grant one day to the user
		// Remember to store below the date as a time in milliseconds
		//
		if (mLockDate == 0) {
			editor.putLong("lessonLockTime", System.currentTimeMillis() + 24 * 3600000);
			editor.putLong("startCountTime", System.currentTimeMillis());
			editor.apply();
		}  else {
			editor.putLong("lessonLockTime", mLockDate + 24 * 3600000);
			editor.apply();
		}
	}
	
	// For quarters 1 to 4, a lesson table is complete at 91 rows and its teachers' table at 13. An
	// empty table counts as not downloaded and is kept. Any other count clears both tables,
	// removes the quarter's start date and resets its title to the notYet string. Each quarter has
	// its own try block, so a missing table affects only that quarter.
	static
	void checkForAnyLessonDownloadInconsistencies(Context context) {
		databaseForTeachersLessonHelper databaseTeachersHelper = new databaseForTeachersLessonHelper(context);
		final SQLiteDatabase teachersDatabase = databaseTeachersHelper.getWritableDatabase();
		databaseForLessonHelper databaseHelper = new  databaseForLessonHelper(context);
		final SQLiteDatabase databaseForLesson = databaseHelper.getWritableDatabase();
		SharedPreferences mlessonPreference = context.getSharedPreferences("lessonData",MODE_PRIVATE);
		for (int quarter = 0; quarter < 4; quarter++) {
			Log.e(TAG, "checkForAnyLessonDownloadInconsistencies: quarter =========== " + (quarter + 1));
			try {
				String quarterTitle = Lesson.getQuarterTableName(quarter + 1);
				String[] columns = {
						"number"
						, "dateToday"
				};
				String[] teacherColumns = {
						"number"
						, "page1"
						, "page2"
				};
				Cursor cursor = databaseForLesson.query(
						quarterTitle
						, columns
						, null
						, null
						, null
						, null
						, null
				);
				Cursor teachersCursor = teachersDatabase.query(
						quarterTitle
						, teacherColumns
						, null
						, null
						, null
						, null
						, null
				);
				Log.e(TAG, "checkForAnyLessonDownloadInconsistencies: teachersCursor.getCount() " +
						teachersCursor.getCount());
				Log.e(TAG, "checkForAnyLessonDownloadInconsistencies: cursor.getCount() " +
						cursor.getCount());
				// && binds tighter than ||, so each table is judged on its own and either mismatch
				// clears both.
				if (cursor.getCount() > 0 && cursor.getCount() != 91 ||
						teachersCursor.getCount() > 0 && teachersCursor.getCount() != 13 ) {
					teachersDatabase.delete(quarterTitle,null,null);
					databaseForLesson.delete(quarterTitle,null,null);
					mlessonPreference.edit().
							putString("QuarterStartDate" + (quarter + 1), null).apply();
					mlessonPreference.edit().
							putString("QuarterTitle" + (quarter + 1),
									context.getString(R.string.notYet)).apply();
					Log.e(TAG, "checkForAnyLessonDownloadInconsistencies: Quarter " + (quarter + 1) +
							"has been deleted");
					Log.e(TAG, "checkForAnyLessonDownloadInconsistencies: Teachers notes for quarter "
							+ (quarter + 1) + " has been deleted");
				}

				teachersCursor.close();

				cursor.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		teachersDatabase.close();
		databaseForLesson.close();
	}
	
	// The second half-year table must hold 184 rows. The first must hold 182 when the year is
	// divisible by 4 and 181 otherwise, making 366 or 365 in all. An empty table is kept; any
	// other count deletes the rows and runs the helper's creation statement for that table.
	static
	void checkForAnyDevotionalDownloadInconsistencies(Context context) {
		databaseForKeshaHelper databaseHelper = new databaseForKeshaHelper(context);
		final SQLiteDatabase database = databaseHelper.getWritableDatabase();

		String[] columns = {
				"number"
				, "dateToday",
				"title",
				"bibleText",
				"bibleTextReference",
				"content"
		};
		Cursor cursorSemester1 = database.query(
				"semester1"
				, columns
				, null
				, null
				, null
				, null
				, null
		);

		Cursor cursorSemester2 = database.query(
				"semester2"
				, columns
				, null
				, null
				, null
				, null
				, null
		);

		Log.e(TAG, "checkForAnyDevotionalDownloadInconsistencies: cursorSemester1.getCount() == "
				+ cursorSemester1.getCount());
		boolean isLeapYear = false;
		if (MethodUtils.getCurrYear() % 4 == 0) {
			isLeapYear = true;
		}
		Log.e(TAG, "checkForAnyDevotionalDownloadInconsistencies: isLeapYear == " + isLeapYear);
		Log.e(TAG, "checkForAnyDevotionalDownloadInconsistencies: cursorSemester1.getCount() > 0 == " +
				(cursorSemester1.getCount() > 0));
		Log.e(TAG, "checkForAnyDevotionalDownloadInconsistencies: cursorSemester1.getCount() != 182 == " +
				(cursorSemester1.getCount() != 182));
		Log.e(TAG, "checkForAnyDevotionalDownloadInconsistencies: criteria 1 == "  +
				(isLeapYear && cursorSemester1.getCount() > 0 && cursorSemester1.getCount() != 182));
		if (isLeapYear && cursorSemester1.getCount() > 0 && cursorSemester1.getCount() != 182 ||
				!isLeapYear && cursorSemester1.getCount() > 0 && cursorSemester1.getCount() != 181 ) {
			Log.e(TAG, "onDestroy: we delete data in first semester table");
			database.delete("semester1",null,null);
			database.execSQL(databaseForKeshaHelper.createDevotionalTableSqlStatement(
					"semester1"));
		}

		if (cursorSemester2.getCount() > 0 && cursorSemester2.getCount() != 184) {
			Log.e(TAG, "onDestroy: we delete data in second semester table");
			database.delete("semester2",null,null);
			database.execSQL(databaseForKeshaHelper.createDevotionalTableSqlStatement(
					"semester2"));
		}

		cursorSemester1.close();
		cursorSemester2.close();
		database.close();
	}

	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	
	// Shows today's devotion title and Bible text from devotionBundle, which is keyed by the day
	// index as a string. Entries 1 and 2 are joined with blank lines. A missing day leaves the
	// text views unchanged, while the half-year titles fall back to the notYet string.
	private
	void handleDevotionalHeaderInfoUpdate() {
		int currDate = MethodUtils.getCurrDate();
		int currMonth = MethodUtils.getCurrMonth();
		int currYear = MethodUtils.getCurrYear();
		int dataIndex = KeshaActivity.getDataIndexForDate(currMonth, currDate, currYear);

		// Access the semester titles of the devotions
		//
		SharedPreferences sharedPreferences = getSharedPreferences("keshaData",MODE_PRIVATE);
		TextView textHeader = (TextView)findViewById(R.id.textHeader);
		TextView bodyText = (TextView)findViewById(R.id.bibletext);
		TextView mName = (TextView)findViewById(R.id.titleOne);
		TextView mName2 = (TextView)findViewById(R.id.titleTwo);
		mName.setText(sharedPreferences.getString("semesterOneTitle", getString(R.string.notYet)));
		mName2.setText(sharedPreferences.getString("semesterTwoTitle", getString(R.string.notYet)));

		Log.e("Kesha", "onCreateView: dataIndex == " + dataIndex);
		ArrayList<String> strings = devotionBundle.getStringArrayList(String.valueOf(dataIndex));
		if (strings != null) {
			String finalDevotionBibleText = strings.get(1) + "\n\n" + strings.get(2) + "\n\n";
			Log.e("Kesha", "onCreateView: The title == " + strings.get(0));
			Log.e("Kesha", "onCreateView: The bibleText == " + finalDevotionBibleText);
			textHeader.setText(strings.get(0));
			bodyText.setText(finalDevotionBibleText);
		}
	}
	
	// For quarter 1, once today is past 18:00 on the stored start date, the pending title is moved
	// into QuarterTitle1 and then cleared. Other quarters show all four stored titles. The rest
	// finds the nearest following page number divisible by 7 and shows the entry seven pages
	// before it.
	private
	void handleLessonHeaderInfoUpdate(int quarter, SharedPreferences sharedPreferences) {
		int currentDate = MethodUtils.getCurrDate();
		int currentMonth = MethodUtils.getCurrMonth();
		int currentYear = MethodUtils.getCurrYear();
		TextView textHeader = (TextView)findViewById(R.id.heading);
		TextView bodyText = (TextView)findViewById(R.id.scriptureText);
		TextView weekNumberText = (TextView)findViewById(R.id.headerIndex);
		TextView mName = (TextView)findViewById(R.id.quarter1);
		TextView mName1 = (TextView)findViewById(R.id.quarter2);
		TextView mName2 = (TextView)findViewById(R.id.quarter3);
		TextView mName3 = (TextView)findViewById(R.id.quarter4);
		if (quarter == 1) {
			String quarterOneStartString = sharedPreferences.getString("QuarterStartDate1", null);
			if (quarterOneStartString != null) {
				int[] startDate = MethodUtils.getMonthAndDateIndicesFromString(quarterOneStartString);
				Log.e(TAG, "onCreateView: startMonth == " + (startDate[0] + 1));
				Log.e(TAG, "onCreateView: startDate == " + startDate[1]);
				Log.e(TAG, "onCreateView: currMonth == " + currentMonth);
				Log.e(TAG, "onCreateView: currDate == " + currentDate);
				Log.e(TAG, "onCreateView: currYear == " + currentYear);
				Calendar todayCal = Calendar.getInstance();
				// Calendar months are zero-based. The current month is lowered by one, while the
				// parsed start month is used as it is. Today keeps the current year and time of
				// day.
				todayCal.set(Calendar.MONTH, currentMonth - 1);
				todayCal.set(Calendar.DAY_OF_MONTH, currentDate);
				long todayCalInMillis = todayCal.getTimeInMillis();
				Calendar startDateCal = Calendar.getInstance();
				startDateCal.set(Calendar.MONTH, startDate[0]);
				startDateCal.set(Calendar.DAY_OF_MONTH, startDate[1]);
				startDateCal.set(Calendar.YEAR, startDate[2]);
				startDateCal.set(Calendar.HOUR_OF_DAY, 18);
				long startDateCalInMillis = startDateCal.getTimeInMillis();
				if (todayCalInMillis > startDateCalInMillis) {
					String title = sharedPreferences.getString("firstQuarterTitle", null);
					Log.e(TAG, "run: pendingTitle == " + title);
					SharedPreferences.Editor mEditor = sharedPreferences.edit();
					mEditor.apply();
					mEditor.putString("QuarterTitle" + quarter, title).commit();
					mEditor.putString("firstQuarterTitle", null).commit();
					mName.setText(sharedPreferences.getString("QuarterTitle1", getString(R.string.notYet)));
				}
			}
		} else {
			mName.setText(sharedPreferences.getString("QuarterTitle1", getString(R.string.notYet)));
			mName1.setText(sharedPreferences.getString("QuarterTitle2", getString(R.string.notYet)));
			mName2.setText(sharedPreferences.getString("QuarterTitle3", getString(R.string.notYet)));
			mName3.setText(sharedPreferences.getString("QuarterTitle4", getString(R.string.notYet)));
		}
		
		int lessonPageIndex = Lesson.getLessonPageIndexForDate(mActivity, quarter, currentMonth, currentDate, currentYear);
		// Starting at today's page index, the first index divisible by 7 within the next seven is
		// used. With index 10, for example, i = 4 gives 14, so entry "7" supplies the heading
		// (element 1) and the memory verse (element 3).
		for (int i = 0; i < 7; i++) {
			int todaysPage = lessonPageIndex + i;
			int previousSabbath = Lesson.getCurrentWeek(mActivity, lessonPageIndex);
			if (todaysPage % 7 == 0) {
				Bundle fullLessonBundle = Lesson.getAppropriateLessonBundle(quarter,LauncherActivity.this);
				ArrayList<String> strings = fullLessonBundle.getStringArrayList(String.valueOf(todaysPage - 7));
				weekNumberText.setText(String.valueOf(previousSabbath));
				if (strings != null) {
					String memoryVerse = getString(R.string.funguLaKukariri) + " " + strings.get(3);
					textHeader.setText(strings.get(1));
					bodyText.setText(memoryVerse);
					return;
				}
			}
		}
	}

	// Takes a 1-based index: 1 gives the first month name. Any index outside 1–12 returns an empty
	// string.
	static
	String getMonth(int index) {
		List<String> months = loadMonths();
		String month = "";
		for (int i = 0; i < months.size(); i++) {
			if (index == (i + 1)) {
				month = months.get(i);
			}
		}
		
		return month;
	}

	@Override
	protected void onResumeFragments() {
		super.onResumeFragments();
	}

	@Override
	public void onSaveInstanceState(@NonNull Bundle outState, @NonNull PersistableBundle outPersistentState) {
		super.onSaveInstanceState(outState, outPersistentState);
	}
	
	// Pages appear in the order they are added. The adapter's behavior value 1 resumes only the
	// page on screen.
	private
	void setUpViewPager(ViewPager viewPager) {
		OurPagerAdapter adapter = new OurPagerAdapter(getSupportFragmentManager());
		adapter.addFrag(new IntroFragmentKesha(), getString(R.string.kesha));
		adapter.addFrag(new FragmentLessonOne(), getString(R.string.lesoni));
		adapter.addFrag(new IntroFragmentSongs(), getString(R.string.nyimbo));
		adapter.addFrag(new FragmentLessonTwo(), getString(R.string.studies));
		viewPager.setAdapter(adapter);
	}
	
	// Uses the device's local time: true from Friday 18:00 until Saturday 17:59. Friday 18:30
	// gives true, Saturday 17:59 gives true, and Saturday 18:00 gives false.
	static boolean itIsSabbathHours() {
		Calendar calendar = Calendar.getInstance();
		int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
		int hourOfDay = calendar.get(Calendar.HOUR_OF_DAY);
		boolean value = (dayOfWeek == Calendar.FRIDAY && hourOfDay >= 18) || (hourOfDay < 18 && dayOfWeek == Calendar.SATURDAY);
		Log.d("tag", "itIsSabbathHours: value  == " + value);
		return value;
	}
	
	// Back is handled by the first case that applies: an expanded outer sheet, a visible download
	// page, a launch prompt, a snack bar, an open hymnal search, an open drawer. Only when none
	// applies is the Firebase user removed and the default Back run.
	@SuppressWarnings("ConstantConditions")
	@Override
	public void onBackPressed() {
		DrawerLayout drawer = (DrawerLayout)findViewById(R.id.drawer);
		LinearLayout snackBar = (LinearLayout)findViewById(R.id.snackBar);
		View launchPrompt = findViewById(R.id.launchPrompt);
		Fragment mainFragment = fm.findFragmentByTag("main");
		Fragment downloadFragment = fm.findFragmentByTag("downloadFragment");
		InputMethodManager inputMethodManager = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
		FrameLayout mHomeContent = (FrameLayout)findViewById(R.id.home);
		View searchView = findViewById(R.id.inputText);
		Log.e(TAG, "onAnimationEnd: downloader == null, "  + (downloadFragment == null) );
		if (downloadFragment != null) {
			Log.e(TAG, "onAnimationEnd: downloader == visible" +  downloadFragment.isVisible());
		}
		Log.e(TAG, "onAnimationEnd: input manager is null == " +  (inputMethodManager == null) );
		if (mainSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
			sheetOnBackPressedImplementation();
		} else if (downloadFragment != null && downloadFragment.isVisible()){
			Log.e(TAG, "onBackPressed: fragment is here removed");
			fm.popBackStack();
		} else if (launchPrompt != null) {
				ValueAnimator animator = ValueAnimator.ofFloat(1, 0);
				animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
					@Override
					public void onAnimationUpdate(ValueAnimator animator) {
						float alpha = (float)animator.getAnimatedValue();
						// As the prompt fades, it grows from 1× to 1.25×; at alpha 0.5 it is
						// 1.125×. It is removed from majorFrame at the end.
						launchPrompt.setScaleX(1.25f - 0.25f * alpha);
						launchPrompt.setScaleY(1.25f - 0.25f * alpha);
						launchPrompt.setAlpha(alpha);
					}
				});
				animator.addListener(new AnimatorListenerAdapter() {
					@Override
					public void onAnimationEnd(Animator animation) {
						majorFrame.removeView(launchPrompt);
					}
				});
				animator.setInterpolator(new DecelerateInterpolator());
				animator.setDuration(250);
				animator.start();
		} else if (snackBar != null) {
			FrameLayout mSnackBar = (FrameLayout)findViewById(R.id.snackBarFrame);
			FloatingActionButton fab = (FloatingActionButton)findViewById(R.id.fab);
			dismissSnackBar((FrameLayout)findViewById(R.id.hostFrame),mSnackBar);
		} else if (searchView != null && searchView.getVisibility() == View.VISIBLE) {
			Log.e(TAG, "onAnimationEnd: hymnal search is dismissed");
			dismissHymnalSearch(LauncherActivity.this);
		} else if (drawer != null && drawer.isDrawerOpen(GravityCompat.START) ) {
			drawer.closeDrawer(GravityCompat.START);
		} else {
			signOutTheUser();
			super.onBackPressed();
		}
	}
	
	// With the inner sheet expanded, Back first pops an open album grid or image pager. Otherwise
	// it scrolls the folder list smoothly to the top, and only a list already at the top collapses
	// the sheet. With the inner sheet down, it collapses the outer sheet and raises
	// mainSheetIsDismissing so the callback lowers the inner sheet.
	void sheetOnBackPressedImplementation() {
		RecyclerView recyclerView = (RecyclerView) galleryFrame.findViewById(R.id.gridRecyclerView);
		if (behavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
			Fragment fragment = fm.findFragmentByTag(mAlbumImages);
			Fragment pagerFragment = fm.findFragmentByTag(pagerImages);
			if ((fragment != null && fragment.isVisible()) ||
					(pagerFragment != null && pagerFragment.isVisible())) {
				fm.popBackStack();
			} else {
				if (recyclerView == null) {behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);}
				else {
					LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
					// The list counts as scrolled when its first visible child is not adapter
					// position 0.
					if (layoutManager != null && layoutManager.getPosition(recyclerView.getChildAt(0)) != 0) {
						RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(LauncherActivity.this) {
							@Override protected int getVerticalSnapPreference() {
								return LinearSmoothScroller.SNAP_TO_START;
							}
						};
						smoothScroller.setTargetPosition(0);
						layoutManager.startSmoothScroll(smoothScroller);
					} else { behavior.setState(BottomSheetBehavior.STATE_COLLAPSED); }
				}
			}

		} else {
			mainSheetIsDismissing = true;
			mainSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
		}
	}

	// Over 300 ms the search results slide 200 dp right and fade while the pinned date and list
	// slide in from −100 dp. At the end the query is cleared, the input and results are hidden,
	// and the results' position and alpha are reset so they can show again later.
	void dismissHymnalSearch(Activity activity) {
		final View pinnedDate = activity.findViewById(R.id.textIntro);
		final View pinnedContainer = activity.findViewById(R.id.recycler);
		final AppCompatEditText inputViewText = (AppCompatEditText)findViewById(R.id.inputText);
		final View searchFrame = activity.findViewById(R.id.searchRecycler);
		int translation = (int) (MethodUtils.screenDensityScale(activity) * 100);
		MethodUtils.screenDensityScale(activity);
		ValueAnimator revealAnimator = ValueAnimator.ofFloat(0,1);
		revealAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				float alpha = (float)animation.getAnimatedValue();
				pinnedDate.setTranslationX((-translation + translation * alpha));
				pinnedContainer.setTranslationX((-translation + translation * alpha));
				searchFrame.setTranslationX(translation * alpha * 2);
				searchFrame.setAlpha(1f - alpha);
				inputViewText.setAlpha(1f - alpha);
				pinnedDate.setAlpha(alpha);
				pinnedContainer.setAlpha(alpha);
			}
		});
		
		revealAnimator.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationStart(Animator animation) {
				pinnedDate.setVisibility(View.VISIBLE);
				pinnedContainer.setVisibility(View.VISIBLE);
			}
			
			@Override
			public void onAnimationEnd(Animator animation) {
				inputViewText.setText(null);
				inputViewText.setVisibility(View.GONE);
				searchFrame.setVisibility(View.GONE);
				searchFrame.setTranslationX(0);
				searchFrame.setAlpha(1);
			}
		});
		
		revealAnimator.setInterpolator(new DecelerateInterpolator());
		
		revealAnimator.setDuration(300);
		revealAnimator.start();
	}
	
	// delete() removes the Firebase account itself, not just the session, so an anonymous account
	// made for a purchase upload is gone afterwards. The result of the delete is not awaited, and
	// exceptions are only logged.
	void signOutTheUser() {
		FirebaseAuth firebaseAuth;
		try {
			firebaseAuth = FirebaseAuth.getInstance();
			FirebaseUser user = firebaseAuth.getCurrentUser();

			if (user != null) {
				
				Log.d(TAG, "signOutTheUser: user is signed out");
				user.delete();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	
	// getRealMetrics reports the whole display, including the areas under the system bars, which
	// matches the edge-to-edge wallpaper.
	static
	int getScreenWidth(final Context context) {
		Activity activity = ((Activity)context);
		WindowManager wm = (WindowManager) activity.getWindowManager();
		DisplayMetrics displayMetrics = new DisplayMetrics();
		wm.getDefaultDisplay().getRealMetrics(displayMetrics);
		return displayMetrics.widthPixels;
	}
	
	static
	int getScreenHeight(final Context context) {
		Activity activity = ((Activity)context);
		WindowManager wm = (WindowManager) activity.getWindowManager();
		DisplayMetrics displayMetrics = new DisplayMetrics();
		wm.getDefaultDisplay().getRealMetrics(displayMetrics);
		
		return displayMetrics.heightPixels;
	}
	
	private
	void createKeshaNotificationChannel() {
		// Create the notification channel, but only on API 26+ because
		// the NotificationChannel class is new and not in the support library
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			CharSequence name = getString(R.string.channelName1);
			String description = getString(R.string.channelDescription);
			int importance = NotificationManager.IMPORTANCE_DEFAULT;
			// Notifications must name this same channel id to be shown on API 26 and later.
			NotificationChannel channel = new NotificationChannel("kkChannel", name, importance);
			channel.setDescription(description);
			
			// Register the channel with the system; you can't change the importance
			// or other notification behaviors after this
			NotificationManager notificationManager = getSystemService(NotificationManager.class);
			notificationManager.createNotificationChannel(channel);
		}
	}
	
	private
	void createLessonNotificationChannel() {
		// Create the notification channel, but only on API 26+ because
		// the NotificationChannel class is new and not in the support library
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			CharSequence name = getString(R.string.channelName2);
			String description = getString(R.string.channelDescription);
			int importance = NotificationManager.IMPORTANCE_DEFAULT;
			NotificationChannel channel = new NotificationChannel("llChannel", name, importance);
			channel.setDescription(description);
			
			// Register the channel with the system; you can't change the importance
			// or other notification behaviors after this
			NotificationManager notificationManager = getSystemService(NotificationManager.class);
			notificationManager.createNotificationChannel(channel);
		}
	}
	
	// Disables the view for 3000 ms, so repeated taps in that time start nothing.
	public static
	void preventMultipleTouches(final View view) {
		view.setEnabled(false);
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				view.setEnabled(true);
			}
		},3000);
	}
	
	// Blends each channel in a straight line: ratio 0 gives color1 and ratio 1 gives color2. Black
	// to white at 0.5, for example, gives (int)127.5 = 127 in each colour channel.
	static
	int colorTransition(int color1, int color2, float ratio) {
		final float inverse = 1f - ratio;
		
		int alpha = (int)(Color.alpha(color1) * inverse + Color.alpha(color2) * ratio);
		int red = (int)(Color.red(color1) * inverse + Color.red(color2) * ratio);
		int green = (int)(Color.green(color1) * inverse + Color.green(color2) * ratio);
		int blue = (int)(Color.blue(color1) * inverse + Color.blue(color2) * ratio);
		
		return Color.argb(alpha,red, green, blue);
	}
	
	// Builds a new list on every call, in calendar order from the first month.
	static
	List<String> loadMonths() {
		List<String> months = new ArrayList<>();
		months.add("Januari");
		months.add("Februari");
		months.add("Machi");
		months.add("Aprili");
		months.add("Mei");
		months.add("Juni");
		months.add("Julai");
		months.add("Agosti");
		months.add("Septemba");
		months.add("Oktoba");
		months.add("Novemba");
		months.add("Desemba");
		return months;
	}
	
	// Indices 0–4 map to the five wallpapers. Anything else, including the default 5, maps to
	// hd_05.
	static
	int decodeWallpaperId(int index) {
		int wallpaperId;
		switch (index) {
			case 0: wallpaperId = R.drawable.hd_01; break;
			case 1: wallpaperId = R.drawable.hd_02; break;
			case 2: wallpaperId = R.drawable.hd_03; break;
			case 3: wallpaperId = R.drawable.hd_04; break;
			case 4: wallpaperId = R.drawable.hd_05; break;
			default: wallpaperId = R.drawable.hd_05;
		}
		return wallpaperId;
	}
	
	// The two lists stay aligned by index because addFrag appends to both at once.
	class OurPagerAdapter extends FragmentPagerAdapter {
		private final List<Fragment> mFragmentList = new ArrayList<>();
		private final List<String> mFragmentTitleList = new ArrayList<>();

		OurPagerAdapter(FragmentManager fm) {
			super(fm, 1);
		}

		void addFrag(Fragment fragment, String title) {
			mFragmentTitleList.add(title);
			mFragmentList.add(fragment);
		}

		@NonNull
		@Override
		public Fragment getItem(int position) {
			// Return the desired fragment for this position
			return mFragmentList.get(position);
		}

		@Nullable
		@Override
		public CharSequence getPageTitle(int position) {
			return mFragmentTitleList.get(position);
		}

		@Override
		public int getCount() {
			return mFragmentList.size();
		}
	}
	
	
	
	// The map keys are shared by album maps and image maps, and the adapters and comparator read
	// entries through these same constants.
	static
	class Function {
		// Keys for the map
		final static String KEY_FILE_ID = "fileId";
		final static String KEY_TIME_STAMP = "timestamp";
		final static String KEY_TIME = "date";
		final static String KEY_URI = "uri";
		final static String KEY_ALBUM = "album_name";
		final static String KEY_COUNT = "count";
		final static String KEY_BITMAP = "bitmap";
		
		/**
		 * Below API 23, or with a null context or list, this reports true. Otherwise it returns
		 * false at the first permission not granted.
		 */
		public static
		boolean hasPermissions(Context context, String... permissions) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null && permissions != null) {
				for (String permission : permissions) {
					if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
						return false;
					}
				}
			}
			return true;
		}
		
		/**
		 * Album entries carry a rounded bitmap and a count; image entries pass null for both.
		 */
		public static
		HashMap<String,Object> mappingInbox(String album, Uri uri, String id, String time,
											 String date, Bitmap bitmap,  String count) {
			HashMap<String, Object> map = new HashMap<>();
			map.put(KEY_TIME_STAMP, time);
			map.put(KEY_ALBUM, album);
			map.put(KEY_FILE_ID, id);
			map.put(KEY_URI, uri);
			map.put(KEY_TIME, date);
			map.put(KEY_COUNT, count);
			map.put(KEY_BITMAP, bitmap);
			return map;
		}
		
		/**
		 * Counts this album's rows on the external and internal volumes. MergeCursor skips a null
		 * cursor, so a failed query counts as 0. Returns for example "12 Photos".
		 */
		public static
		String getCount(Context Context, String album_name) {
			Uri allImagesUri;
			Cursor cursor;
			Cursor cursorSecondary;
			
			allImagesUri = MediaStore.Images.Media.INTERNAL_CONTENT_URI;
			Uri allImagesUriAlt;
			String[] projection;
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
				allImagesUriAlt = MediaStore.Images.Media.getContentUri(
						MediaStore.VOLUME_EXTERNAL);
			} else {
				allImagesUriAlt = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
			}
			projection = new String[] { MediaStore.Images.ImageColumns._ID };
			cursor = Context.getContentResolver().query(allImagesUriAlt, projection, MediaStore.Images.Media.BUCKET_DISPLAY_NAME + " = ?", new String[]{album_name}, null);
			cursorSecondary = Context.getContentResolver().query(allImagesUri, projection, MediaStore.Images.Media.BUCKET_DISPLAY_NAME + " = ?", new String[]{album_name}, null);
			MergeCursor mergeCursor = new MergeCursor(new Cursor[]{cursor, cursorSecondary});
			int total_count = mergeCursor.getCount();
			if (cursorSecondary != null) {
				cursorSecondary.close();
			}
			if (cursor != null) {
				cursor.close();
			}
			mergeCursor.close();
			return total_count + " Photos";
		}
		
		/**
		 * The MediaStore timestamp is in seconds and is multiplied by 1000; "1700000000", for
		 * example, becomes 1,700,000,000,000 ms before it is formatted as a medium date in the
		 * default locale. Text that does not parse gives "0".
		 */
		public static
		String convertToTime(String timestamp) {
			try {
				long timeStamp = Long.parseLong(timestamp);
				Date date = new Date(timeStamp * 1000L);
				DateFormat formatter = DateFormat.getDateInstance(DateFormat.MEDIUM);
				return formatter.format(date);
			} catch (Exception e) { e.printStackTrace(); }
			return "0";
		}
		
		/**
		 * Multiplies by densityDpi / 160; 10 dp at 480 dpi, for example, gives 30 px.
		 */
		public static
		float convertDpToPixel(float dp, Context context) {
			Resources mResources = context.getResources();
			DisplayMetrics metrics = mResources.getDisplayMetrics();
			return dp * ((float) metrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT);
		}
	}

	// Compares the string forms of the values under one key. "asc" in any case sorts ascending,
	// and any other order sorts descending. A missing key throws inside the try, which is logged
	// and returns 0.
	static
	class MapComparator implements Comparator<HashMap<String, Object>> {
		private final String order;
		private final String key;
		
		MapComparator(String key, String order) {
			this.key = key;
			this.order = order;
		}
		
		@Override
		public int compare(HashMap<String, Object> first, HashMap<String, Object> second) {
			try {
				String firstValue = first.get(key).toString();
				String secondValue = second.get(key).toString();
				
				if(firstValue.equalsIgnoreCase("0") || secondValue.equalsIgnoreCase("0")) {
					return 1;
				}
				
				if (order.toLowerCase().contentEquals("asc")) {
					return firstValue.compareTo(secondValue);
				} else {
					return secondValue.compareTo(firstValue);
				}
			} catch (Exception e) { e.printStackTrace(); }
			return 0;
		}
	}
	
	// A view that paints a border in the label colour over the chosen thumbnail. The border is 10
	// % of the width thick, for example 16 px on a 160 px cell, and the size is taken from
	// onLayout.
	private static class selector extends View {
		int width, height;
		Paint paint;
		
		public selector(Context context) {
			super(context);
			paint = new Paint(Paint.ANTI_ALIAS_FLAG);
			paint.setColor(ContextCompat.getColor(context,R.color.labelColor));
		}
		
		@Override
		protected void onLayout(boolean changed, int l, int t, int r, int b) {
			super.onLayout(changed, l, t, r, b);
			width = r - l;
			height = b - t;
		}
		
		@Override
		protected void onDraw(Canvas canvas) {
			super.onDraw(canvas);
			Path path = makeHighlighter(width, height);
			canvas.drawPath(path, paint);
		}
		
		/**
		 * Traces the outer rectangle, then an inner one in the opposite direction. Under the
		 * default nonzero fill rule the middle stays empty and only a band about side thick is
		 * painted.
		 */
		public Path makeHighlighter(int width, int height) {
			final Path rect = new Path();
			final float side = width * 0.1f;
			rect.moveTo(0, 0);
			rect.lineTo(0, height);
			rect.lineTo(width, height);
			rect.lineTo(width, 0);
			rect.lineTo(0, 0);
			rect.lineTo(0, side);
			rect.lineTo(width - side, side);
			rect.lineTo(width - side, height - side);
			rect.lineTo(side, height - side);
			rect.lineTo(side, 0);
			rect.lineTo(0, 0);
			rect.close();
			return rect;
		}
	}
	
	// A full-screen fragment that shows a native ad. Its dismiss button appears only after a 3 s
	// progress fill, and allowDismiss makes sure a single tap pops the back stack only once.
	public static
	class MainNativeAd extends Fragment {
		private boolean allowDismiss;
		private ImageView dismissButton;
		private Activity mActivity;
		private ProgressBar progressBar;
		
		@Override
		public void onCreate(@Nullable Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			allowDismiss = false;
			if (getActivity() != null) {
				mActivity = getActivity();
			}
		}
		
		@Nullable
		@Override
		public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
			View view = inflater.inflate(R.layout.fragment_native_ad,container,false);
			view.setClickable(true);
			return view;
		}
		
		@Override
		public void onResume() {
			super.onResume();
			// the dismiss button only shows up after the progress has filled up
			//
			if (dismissButton != null && dismissButton.getVisibility() == View.GONE) {
				// Runs only when inflateAd has found the button and it is still GONE. The progress
				// fills from 0 to 100 over 3000 ms; then the button appears, the bar resets and
				// dismissing is allowed.
				ValueAnimator animator = ValueAnimator.ofInt(0, 100);
				animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
					@Override
					public void onAnimationUpdate(ValueAnimator animation) {
						int progress = (int) animation.getAnimatedValue();
						progressBar.setProgress(progress);
					}
				});
				animator.addListener(new AnimatorListenerAdapter() {
					@Override
					public void onAnimationEnd(Animator animation) {
						dismissButton.setVisibility(View.VISIBLE);
						progressBar.setProgress(0);
						allowDismiss = true;
					}
				});
				animator.setDuration(3000);
				animator.start();
			}
		}
		
		/**
		 * Unregisters any earlier binding, then inflates the ad layout into the container and
		 * fills the title, body, social context and call to action. Only the title and the
		 * call-to-action button are registered as clickable.
		 */
		private void inflateAd(View view, NativeAd nativeAd) {
			nativeAd.unregisterView();
			NativeAdLayout nativeAdLayout = (NativeAdLayout) view.findViewById(R.id.nativeAdContainer);
			nativeAdLayout.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.native_ad_white_background));
			LayoutInflater inflater = LayoutInflater.from(mActivity);
			View adView = inflater.inflate(R.layout.native_ad_layout, nativeAdLayout, false);
			nativeAdLayout.addView(adView);
			Drawable progressDrawable = ContextCompat.getDrawable(mActivity, R.drawable.progress_circular_drawable_green);
			progressBar = (ProgressBar) adView.findViewById(R.id.nativeAdProgress);
			dismissButton = (ImageView) adView.findViewById(R.id.nativeAdDismiss);
			progressBar.setProgressDrawable(progressDrawable);
			progressBar.setMax(100);
			progressBar.setProgress(0);
			dismissButton.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.ic_denial));
			dismissButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					if (allowDismiss) {
						allowDismiss = false;
						fm.popBackStack();
					}
				}
			});
			
			LinearLayout adChoicesContainer = (LinearLayout) view.findViewById(R.id.ad_choices_container);
			AdOptionsView adOptionsView = new AdOptionsView(mActivity, nativeAd, nativeAdLayout);
			adChoicesContainer.removeAllViews();
			adChoicesContainer.addView(adOptionsView, 0);
			
			MediaView nativeAdIcon = (MediaView) adView.findViewById(R.id.native_ad_icon);
			TextView nativeAdTitle = (TextView) adView.findViewById(R.id.native_ad_title);
			MediaView nativeAdMedia = (MediaView) adView.findViewById(R.id.native_ad_media);
			TextView nativeAdSocialContext = (TextView) adView.findViewById(R.id.native_ad_social_context);
			TextView nativeAdBody = (TextView) adView.findViewById(R.id.native_ad_body);
			TextView sponsoredLabel = (TextView) adView.findViewById(R.id.native_ad_sponsored_label);
			Button nativeAdCallToAction = (Button) adView.findViewById(R.id.native_ad_call_to_action);
			
			nativeAdTitle.setTextColor(Color.DKGRAY);
			nativeAdBody.setTextColor(Color.DKGRAY);
			nativeAdTitle.setText(nativeAd.getAdvertiserName());
			nativeAdBody.setText(nativeAd.getAdBodyText());
			nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
			nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
			nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
			sponsoredLabel.setText(nativeAd.getSponsoredTranslation());
			
			List<View> clickableViews = new ArrayList<>();
			clickableViews.add(nativeAdTitle);
			clickableViews.add(nativeAdCallToAction);
			nativeAd.registerViewForInteraction(adView, nativeAdMedia, nativeAdIcon, clickableViews);
		}
	}
	
	// Shows one album's images in a grid. Each row is screen width / 3 tall, for example 360 px on
	// a 1080 px screen. A tap records the position and replaces the gallery area with PagerImages
	// on the back stack.
	static class ImagesAdapter extends RecyclerView.Adapter<ImagesAdapter.ImageHolder> {
		ArrayList<HashMap<String,Object>> imageList;
		String mAlbumName;
		Context c;
		int holderSize;
		Fragment mFragment;
		
		ImagesAdapter(Fragment fragment, String albumName) {
			// The list is taken from imagesPerAlbumList once, when the adapter is built, so the
			// album's images must already be loaded by then.
			ArrayList<HashMap<String, Object>> albumImages = imagesPerAlbumList.get(albumName);
			this.imageList = albumImages;
			this.c = fragment.getActivity();
			this.mFragment = fragment;
			this.mAlbumName = albumName;
		}
		
		class ImageHolder extends RecyclerView.ViewHolder {
			ImageView galleryImage;
			
			public ImageHolder(View itemView) {
				super(itemView);
				galleryImage = (ImageView) itemView.findViewById(R.id.galleryImage);
				itemView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						imagePosition = getAdapterPosition();
						
						FragmentTransaction transaction = fm.beginTransaction();
						transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
						transaction.replace(R.id.galleryFrameLayout,PagerImages.newInstance(mAlbumName),pagerImages);
						transaction.addToBackStack(pagerImages);
						transaction.commit();
					}
				});
			}
		}

		@NonNull
		@Override
		public ImagesAdapter.ImageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
			View view = View.inflate(c, R.layout.gallery_image_layout, null);
			RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					MethodUtils.getDisplayMetrics(c).widthPixels / 3
			);
			params.setMargins(5,5,5,5);
			view.setLayoutParams(params);
			return new ImagesAdapter.ImageHolder(view);
		}

		@Override
		public void onBindViewHolder(@NonNull ImagesAdapter.ImageHolder holder, int position) {
			Uri image = (Uri)imageList.get(position).get(Function.KEY_URI);

			Glide.with(mFragment)
					.load(image)
					.transition(DrawableTransitionOptions.withCrossFade(300))
					.into(holder.galleryImage);
		}

		@Override
		public int getItemCount() {
			return imageList.size();
		}
	}
	
	// Builds pager pages from the same per-album list as the grid. Only the page on screen is
	// resumed.
	static
	class pagerAdapter extends FragmentStatePagerAdapter {
		private final ArrayList<HashMap<String, Object>> imageList;
		private final String mAlbumName;
		
		public pagerAdapter(FragmentManager fragmentManager, String albumName) {
			super(fragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
			imageList = imagesPerAlbumList.get(albumName);
			mAlbumName = albumName;
		}

		@NonNull
		@Override
		public Fragment getItem(int position) {
			imagePosition = position;
			return ImageFragment.newInstance(mAlbumName, (Uri) imageList.get(position).get(Function.KEY_URI), position);
		}

		@Override
		public int getCount() {
			return imageList.size();
		}
	}
	
	// The URI, album and position travel in the arguments, so the fragment manager can rebuild the
	// page after recreation.
	public static
	class ImageFragment extends Fragment {
		private static final String imageUriKey = "imageUri";
		private static final String albumNameKey = "albumNameKey";
		private static final String positionKey = "position";
		Activity mActivity;
		private Uri imageUri;
		private String albumName;
		private int mPosition;
		
		public static ImageFragment newInstance(String albumName,Uri uri, int position) {
			Bundle args = new Bundle();
			args.putParcelable(imageUriKey, uri);
			args.putString(albumNameKey, albumName);
			args.putInt(positionKey, position);
			ImageFragment fragment = new ImageFragment();
			fragment.setArguments(args);
			return fragment;
		}
		
		@Override
		public void onCreate(@Nullable Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			if (getArguments() != null) {
				imageUri = getArguments().getParcelable(imageUriKey);
				albumName = getArguments().getString(albumNameKey);
				mPosition = getArguments().getInt(positionKey);
			}
			if (getActivity() != null) {
				mActivity = getActivity();
			}
		}
		
		@Nullable
		@Override
		public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
			View view = inflater.inflate(R.layout.gallery_image_preview_plain,container,false);
			ImageView galleryImage = view.findViewById(R.id.galleryImage);
			Glide.with(this)
					.load(imageUri)
					.transition(DrawableTransitionOptions.withCrossFade(200))
					.into(galleryImage);
			return view;
		}
	}
	
	// A pager over one album that opens at imagePosition. The button loads the current image at
	// full-screen size off the main thread, makes its blur and lowers an expanded inner sheet. It
	// then cross-fades to the image and replaces the saved custom wallpaper file with it.
	public static
	class PagerImages extends Fragment {
		static final String albumNameKey = "albumName";
		String mAlbumName;
		Activity mActivity;
		
		public static PagerImages newInstance(String albumName) {
			Bundle args = new Bundle();
			args.putString(albumNameKey, albumName);
			PagerImages fragment = new PagerImages();
			fragment.setArguments(args);
			return fragment;
		}
		
		@Override
		public void onCreate(@Nullable Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			if (getArguments() != null) {
				mAlbumName = getArguments().getString(albumNameKey);
			}
			if (getActivity() != null) {
				mActivity = getActivity();
			}
		}
		
		@Nullable
		@Override
		public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
			View view = inflater.inflate(R.layout.view_pager_layout,container,false);
			pagerAdapter adapter = new pagerAdapter(getChildFragmentManager(),mAlbumName);
			final ViewPager viewPager = (ViewPager)view.findViewById(R.id.viewPager);
			viewPager.setAdapter(adapter);
			viewPager.setCurrentItem(imagePosition);
			ExtendedFloatingActionButton materialButton = (ExtendedFloatingActionButton) view.findViewById(R.id.materialFAB);
			materialButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					Activity activity = (Activity)view.getContext();
					final FrameLayout blurFrame = (FrameLayout) activity.findViewById(R.id.hostFrame);
					final FrameLayout mainFrame = (FrameLayout) activity.findViewById(R.id.mainFrame);
					ThreadExecutor executor = new ThreadExecutor();
					executor.execute(new Runnable() {
						@Override
						public void run() {
							try {
								ArrayList<HashMap<String, Object>> list = imagesPerAlbumList.get(mAlbumName);
								Uri imageUri = (Uri) list.get(viewPager.getCurrentItem()).get(Function.KEY_URI);
								RequestOptions options = new RequestOptions()
										.override(screenWidth, screenHeight).centerCrop();
								Bitmap bitmap = ((BitmapDrawable)Glide.with(mActivity).asDrawable()
										.load(imageUri).apply(options).submit().get()).getBitmap();
								final BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(), bitmap);
								blurDrawable = MethodUtils.BlurProcessor(mActivity, bitmap, 15f);
								blurDrawable.mutate().setAlpha(0);
								mActivity.runOnUiThread(new Runnable() {
									@Override
									public void run() {
										if (behavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
											behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
										}
										setWallpaper(mainFrame, bitmapDrawable);
										blurFrame.setBackground(blurDrawable);
									}
								});
								// Deleting before saving leaves only this image as the stored
								// custom wallpaper.
								MethodUtils.deleteWallpaperBitmap(mActivity);
								MethodUtils.saveWallpaperBitmap(bitmap, mActivity);
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					});
				}
			});
			return view;
		}
	}
	
	// A 3-column grid of one album's images. When the album has no list yet, it returns the bare
	// layout without setting an adapter.
	public static
	class albumImages extends Fragment {
		static final String albumNameKey = "albumName";
		String mAlbumName;
		Activity mActivity;
		
		public static albumImages newInstance(String albumName) {
			Bundle args = new Bundle();
			args.putString(albumNameKey, albumName);
			albumImages fragment = new albumImages();
			fragment.setArguments(args);
			return fragment;
		}
		
		@Override
		public void onCreate(@Nullable Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			if (getArguments() != null) {
				mAlbumName = getArguments().getString(albumNameKey);
			}
			if (getActivity() != null) {
				mActivity = getActivity();
			}
		}
		
		@Nullable
		@Override
		public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
			View view = inflater.inflate(R.layout.gallery_wallpaper_layout,container,false);
			RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.gridRecyclerView);
			Log.d(TAG, "onCreateView: imagesPerAlbumList size = " + imagesPerAlbumList.size());
			if (imagesPerAlbumList.get(mAlbumName) == null) {
				return view;
			}
			Log.d(TAG, "onCreateView: mAlbumName images size = " + imagesPerAlbumList.get(mAlbumName).size());
			Log.d(TAG, "onCreateView: mAlbumName = " + mAlbumName);
			LayoutAnimationController controller =
					AnimationUtils.loadLayoutAnimation(mActivity, R.anim.grid_enter_animation );
			GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
			ImagesAdapter imagesAdapter = new ImagesAdapter(this, mAlbumName);
			recyclerView.setLayoutManager(gridLayoutManager);
			recyclerView.setAdapter(imagesAdapter);
			recyclerView.setLayoutAnimation(controller);
			recyclerView.setHasFixedSize(true);
			return view;
		}
	}
	
	// Offers three actions: request the permissions, open this app's system settings, or retry
	// loading once the permissions have been granted.
	public static
	class wallPaperPermissions extends Fragment {
		private Activity mActivity;
		@Override
		public void onCreate(@Nullable Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			if (getActivity() != null) {
				mActivity = getActivity();
			}
		}
		
		@Nullable
		@Override
		public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
			final View layout = inflater.inflate(R.layout.fragment_wallpaper_permissions,container,false);
			final TextView textButton = layout.findViewById(R.id.permission);
			final TextView appInfoText = layout.findViewById(R.id.openAppInfoTab);
			final TextView openPhotosText = layout.findViewById(R.id.openPhotosTab);
			final ProgressBar progressBar = layout.findViewById(R.id.loadingBar);
			appInfoText.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					preventMultipleTouches(view);
					Intent intent = new Intent();
					intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
					Uri uri = Uri.fromParts("package", mActivity.getPackageName(), null);
					intent.setData(uri);
					mActivity.startActivity(intent);
				}
			});
			openPhotosText.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					preventMultipleTouches(view);
					// Retry is ignored while loading is already underway. The permissions are
					// checked again, since the user may have granted them in the settings screen.
					if (progressBar.getVisibility()  == View.GONE) {
						if (LauncherActivity.Function.hasPermissions(mActivity, PERMISSIONS)) {
							progressBar.setVisibility(View.VISIBLE);
							loadAlbums(mActivity);
						} else {
							Snackbar.make(layout, "Idhini bado haijataolewa.",Snackbar.LENGTH_SHORT)
									.show();
						}
					}
				}
			});
			textButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					preventMultipleTouches(view);
					// On the first tap the request is made and the tap is recorded. Later taps ask
					// again only while the system would show a rationale for the read permission.
					// When it would not, the settings and retry buttons are animated in.
					boolean isPermissionAskedBefore = settingsPreferences.getBoolean("isPermissionAskedBefore",false);
					if (!isPermissionAskedBefore) {
						ActivityCompat.requestPermissions(mActivity, PERMISSIONS, LauncherActivity.REQUEST_PERMISSION_KEY);
						settingsPreferences.edit().putBoolean("isPermissionAskedBefore",true).apply();
					} else if (shouldShowRequestPermissionRationale(PERMISSIONS[1])) {
						ActivityCompat.requestPermissions(mActivity, PERMISSIONS, LauncherActivity.REQUEST_PERMISSION_KEY);
					} else {
						// the permission can no longer be requested, so show the
						// buttons that lead to the app settings instead
						float translation = MethodUtils.screenDensityScale(mActivity) * 100;
						final ConstraintLayout constraintLayout =
								layout.findViewById(R.id.buttons);
						final TextView text0 = layout.findViewById(R.id.text0);
						TextView text1 = layout.findViewById(R.id.text1);
						ValueAnimator animator = ValueAnimator.ofFloat(0,1);
						animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
							@Override
							public void onAnimationUpdate(ValueAnimator animator) {
								float val = (float)animator.getAnimatedValue();
								textButton.setTranslationY(translation * val);
								text1.setTranslationY(translation * val);
								textButton.setAlpha(1f - val);
								text1.setAlpha(1f - val);
							}
						});
						ValueAnimator animator1 = ValueAnimator.ofFloat(0,1);
						animator1.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
							@Override
							public void onAnimationUpdate(ValueAnimator animator) {
								float val = (float)animator.getAnimatedValue();
								constraintLayout.setScaleX(0.75f + val * 0.25f);
								constraintLayout.setScaleY(0.75f + val * 0.25f);
								text0.setScaleX(0.75f + val * 0.25f);
								text0.setScaleY(0.75f + val * 0.25f);
								constraintLayout.setAlpha(val);
								text0.setAlpha(val);
							}
						});

						AnimatorSet animatorSet = new AnimatorSet();
						animatorSet.addListener(new AnimatorListenerAdapter() {
							@Override
							public void onAnimationStart(Animator animation) {
								constraintLayout.setVisibility(View.VISIBLE);
								text0.setVisibility(View.VISIBLE);
							}

							@Override
							public void onAnimationEnd(Animator animation) {
								textButton.setVisibility(View.INVISIBLE);
								text1.setVisibility(View.INVISIBLE);
							}
						});
						animatorSet.playSequentially(animator,animator1);
						animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
						// The set's duration gives each of the two animators 300 ms, so the old
						// prompt leaves before the buttons grow in from 0.75×.
						animatorSet.setDuration(300);
						animatorSet.start();
					}
				}
			});
			return layout;
		}
	}
	
	// A vertical list of albums from the static albumList.
	public static
	class GalleryFolders extends Fragment {
		Activity mActivity;
		
		@Override
		public void onCreate(@Nullable Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			if (getActivity() != null) {
				mActivity = getActivity();
			}
		}
		
		@Nullable
		@Override
		public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
			View view = inflater.inflate(R.layout.gallery_wallpaper_layout,container,false);
			RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.gridRecyclerView);
			LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
			AlbumAdapter adapter = new AlbumAdapter(this,mActivity);
			recyclerView.setLayoutManager(layoutManager);
			recyclerView.setAdapter(adapter);
			recyclerView.setHasFixedSize(false);
			return view;
		}
	}
	
	// Reads albumList directly, so it must be notified whenever loadAlbums replaces that list's
	// contents.
	static class AlbumAdapter extends RecyclerView.Adapter<AlbumHolder> {
		Context c;
		Fragment mFragment;
		
		AlbumAdapter(Fragment fragment, Context context) {
			mFragment = fragment;
			c = context;
		}

		@NonNull
		@Override
		public AlbumHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
			View view = View.inflate(c, R.layout.gallery_album, null);
			RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			// These margins are raw pixels, not dp.
			params.setMargins(40,20,0,20);
			view.setLayoutParams(params);
			return new AlbumHolder(view,c);
		}

		@Override
		public void onBindViewHolder(@NonNull AlbumHolder holder, int position) {
			holder.albumName.setText(albumList.get(position).get(Function.KEY_ALBUM).toString());
			holder.albumCount.setText(albumList.get(position).get(Function.KEY_COUNT).toString());
			
			Glide.with(mFragment)
					.load((Bitmap)albumList.get(position).get(Function.KEY_BITMAP))
					.transition(DrawableTransitionOptions.withCrossFade(200))
					.into(holder.albumPreview);
		}

		@Override
		public int getItemCount() {
			return albumList.size();
		}
	}

	// A tap opens that album's grid under the mAlbumImages tag and back-stack name with slide
	// animations. Collapsing the outer sheet or pressing Back pops it again.
	static
	class AlbumHolder extends RecyclerView.ViewHolder {
		TextView albumName;
		TextView albumCount;
		ImageView albumPreview;
		Context mContext;
		
		private AlbumHolder(View itemView, Context c) {
			super(itemView);
			albumPreview = (ImageView) itemView.findViewById(R.id.albumPhoto);
			albumCount = (TextView) itemView.findViewById(R.id.albumCount);
			albumName = (TextView) itemView.findViewById(R.id.albumName);
			mContext = c;
			itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					String album_name = albumList.get(getAdapterPosition()).get(Function.KEY_ALBUM).toString();
					FragmentTransaction transaction = fm.beginTransaction();
					transaction.setCustomAnimations(R.anim.slide_left_enter, R.anim.slide_left_exit, R.anim.slide_right_enter, R.anim.slide_right_exit);
					transaction.replace(R.id.galleryFrameLayout,albumImages.newInstance(album_name),mAlbumImages);
					transaction.addToBackStack(mAlbumImages);
					transaction.commit();
				}
			});
		}
	}
}
