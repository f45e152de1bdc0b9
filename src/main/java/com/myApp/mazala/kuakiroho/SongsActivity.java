/*
 * Shows a swipeable hymnal in which each page of a ViewPager is a fragment that renders one hymn's
 * heading, an optional chorus and its verses from one string array. onCreate fills two static
 * fields before it creates the adapter: the page bundle, taken from LauncherActivity when that is
 * already set and otherwise built by loadHymnal from array resources, and the title list. The
 * static nested pagerAdapter reads those fields to count pages and, for page index i, passes the
 * array under key "namba"+(i+1) and the i-th title into a hymnalFragment's arguments. The fragment
 * reads entry 1 of its array to decide whether a chorus is present, and that choice also sets
 * where the verses start.
 */
package com.myApp.mazala.kuakiroho;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Each onCreate overwrites the two static fields below, so every instance of this activity shares
 * the last bundle and titles that were loaded.
 */
public class SongsActivity extends AppCompatActivity {
	private Activity activity;
	/**
	 * Holds page titles by zero-based page index and is static so the static nested pagerAdapter
	 * can read it. It must hold at least as many entries as hymnalBundle has keys, because getItem
	 * indexes it with every position below getCount.
	 */
	private static String[] hymnalTitles;
	/**
	 * Holds one string array per page under keys "namba1" upward, and its key count is the pager's
	 * page count.
	 */
	private static Bundle hymnalBundle;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_songs);
		activity = this;
		// Reuses the bundle held by LauncherActivity when it has been set, which skips the long
		// run of resource reads in loadHymnal. Either way the field is set before the adapter
		// first asks for getCount.
		if ( LauncherActivity.hymnalBundle != null ) {
			hymnalBundle = LauncherActivity.hymnalBundle ;
		}
		else {
			// The bundle built here stays in the static field, so later pages read it without
			// another resource load.
			hymnalBundle = loadHymnal(SongsActivity.this);
		}
		// This is assigned before the adapter exists because getItem indexes it. Its order must
		// match the page order of loadHymnal, with one entry for each of the extra pages taken by
		// split hymns.
		hymnalTitles = getResources().getStringArray(R.array.nyimbo) ;
		pagerAdapter adapter = new pagerAdapter(getSupportFragmentManager());
		ViewPager pager = findViewById(R.id.viewPager);
		// From here the pager calls getCount and getItem, so both static fields must already be
		// filled.
		pager.setAdapter(adapter);
		// The extras are null when the activity is started without any, and the pager then stays
		// on its first page.
		Bundle extras = getIntent().getExtras();
		if ( extras != null ) {
			// getInt yields 0 when "page" is absent, which opens the first page. The value is a
			// zero-based page index, not a hymn number: hymn 26 is at indexes 25 and 26, hymn 27
			// is at index 27, and after hymn 131's two pages hymn 132 is at index 133. Passing
			// false jumps straight there without a scroll animation.
			pager.setCurrentItem( extras.getInt("page") , false );
		}
	}

	/**
	 * One hymnal page. Its title and string array travel in the fragment arguments, so the
	 * framework can recreate the fragment with the same content after the state pager has dropped
	 * the instance.
	 */
	public static class hymnalFragment extends Fragment {
		private Activity mActivity;
		/**
		 * These are the argument keys. newInstance writes them and onCreate reads them back, so
		 * both must use the same constants.
		 */
		private static final String TITLE_KEY = "titleKey" ;
		private static final String DATA_KEY = "dataKey" ;
		private String title;
		private String[] data;
		/**
		 * Builds a page by storing the array and title in an argument Bundle rather than in
		 * fields, because fields are not restored when the framework recreates a fragment.
		 */
		public static hymnalFragment newInstance( String[] extra, String title ) {
			Bundle bundle = new Bundle();
			bundle.putString(TITLE_KEY, title );
			bundle.putStringArray(DATA_KEY,extra);
			hymnalFragment fragment = new hymnalFragment();
			fragment.setArguments( bundle );
			return fragment;
		}
		@Override
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			// Caches the host activity for makeHymnalLayout. If the fragment is not attached at
			// this point, mActivity stays unset.
			if ( getActivity() != null ) { mActivity = getActivity(); }
			// Arguments exist whenever newInstance made the fragment, and onCreateView relies on
			// data and title being filled here.
			if ( getArguments() != null ) {
				title = getArguments().getString(TITLE_KEY) ;
				data = getArguments().getStringArray(DATA_KEY) ;
			}
		}
		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
			// The view is inflated without attaching it, because the fragment machinery adds the
			// returned root to the pager itself.
			View root = inflater.inflate( R.layout.fragment_layout_songs, container, false );
			TextView chorusTV = root.findViewById( R.id.chorusText );
			// The heading joins entry 0 and the title, so entry "12" with title "Hymn" shows as
			// "12. Hymn".
			String t = data[0]+". "+title;
			TextView titleTextView = root.findViewById(R.id.title) ;
			titleTextView.setText(t );
			ScrollView scrollView = root.findViewById(R.id.scrollView);
			// A ScrollView holds a single direct child, so all the verses come inside the one
			// LinearLayout that makeHymnalLayout builds.
			scrollView.addView( makeHymnalLayout( mActivity ) );
			// makeHymnalLayout repeats this marker test to decide where the verses start. Both
			// reads need the array to have at least two entries, and at least three when the
			// marker is present.
			if (data[1].equalsIgnoreCase("chorus") ) {
				chorusTV.setText( data[2] );
			}
			else {
				// GONE, unlike INVISIBLE, takes up no space, so a hymn without a chorus leaves no
				// blank gap above its verses.
				chorusTV.setVisibility( View.GONE );
			}
			return root ;
		}
		// Entry 0 is the hymn number; with a chorus, entry 1 is the marker and entry 2 the chorus text.
		View makeHymnalLayout(Context context) {
			// Builds a vertical stack with one TextView per remaining entry. With the chorus
			// marker the verses start at index 3, otherwise at index 1. For example, a six-entry
			// array with the marker yields three verse views (indexes 3, 4, 5), and a four-entry
			// array without it also yields three (indexes 1, 2, 3).
			int n = data.length ;
			LinearLayout linearLayout = new LinearLayout( context );
			// Full width with wrapping height lets the stack grow with its verses, and the
			// surrounding ScrollView then scrolls it.
			linearLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT ));
			linearLayout.setOrientation(LinearLayout.VERTICAL);
			int i ;
			if (data[1].equalsIgnoreCase("chorus")) {
				// The loop counts from 0, but the i > 2 test skips the number, the marker and the
				// chorus text, which the heading and chorus views already show.
				for( i=0 ; i < n; i++) {
					if (i > 2) {
						TextView tv = makeContentText( context );
						tv.setText(data[i]);
						linearLayout.addView(tv);
					}
				}
			}
			else {
				// Without the marker, only entry 0, the number, is skipped, and every later entry
				// becomes a verse view.
				for( i=0 ; i < n; i++) {
					if (i > 0) {
						TextView tv = makeContentText( context );
						tv.setText(data[i]);
						linearLayout.addView(tv);
					}
				}
			}
			return linearLayout ;
		}
		/**
		 * Creates one verse view with density-scaled padding, tappable web links, the contentText
		 * color and a fixed text size. A new view is made for each verse because a view can have
		 * only one parent.
		 */
		private TextView makeContentText(Context context) {
			TextView textView = new TextView( context );
			int textColor = ContextCompat.getColor( context, R.color.contentText ) ;
			LinearLayout.LayoutParams lpTVs = new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT );
			// Padding is 30 on the sides and 20 on top and bottom, each multiplied by the factor
			// from MethodUtils.screenDensityScale and truncated by the int cast. A factor of 1.5
			// gives 45 and 30 pixels, and a factor of 2.75 gives 82 and 55.
			int leftPadding=(int)(  MethodUtils.screenDensityScale(context) * 30 ), topPadding=(int)(  MethodUtils.screenDensityScale(context) * 20 ), rightPadding=(int)(  MethodUtils.screenDensityScale(context) * 30 ), bottomPadding=( int)(  MethodUtils.screenDensityScale(context) * 20 );
			textView.setPadding( leftPadding, topPadding, rightPadding, bottomPadding );
			// Any web URL inside a verse becomes a tappable link.
			textView.setAutoLinkMask( Linkify.WEB_URLS );
			textView.setLayoutParams( lpTVs );
			textView.setTextColor( textColor );
			// setTextSize with one argument is measured in scaled pixels, so the size follows the
			// user's font scale setting.
			textView.setTextSize(18);
			return textView;
		}
	}
	/**
	 * As a static nested class it holds no reference to the activity, and it reads the outer
	 * class's static hymnalBundle and hymnalTitles instead.
	 */
	static class pagerAdapter extends FragmentStatePagerAdapter {
		private Activity mActivity;
		public pagerAdapter(FragmentManager fm) {
			// With this behavior only the current page's fragment is resumed, and its neighbours
			// are held at the started state. The state adapter also removes fragments that leave
			// the offscreen range and keeps only their saved state, so a revisited page is rebuilt
			// through getItem.
			super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT );
		}
		@Override
		public Fragment getItem(int index) {
			// Converts the zero-based position to the 1-based key, so position 0 reads "namba1"
			// and position 221 reads "namba222". getStringArray returns null for a key that is not
			// in the bundle, so every position below getCount needs its key.
			return hymnalFragment.newInstance( hymnalBundle.getStringArray("namba"+(index+1)), hymnalTitles[index] );
		}
		@Override
		public int getCount() {
			// The page count is the number of keys in the bundle, so each key must stand for
			// exactly one page. A bundle from loadHymnal gives 222 pages.
			return hymnalBundle.size() ;
		}
	}
	// Keys are 1-based page numbers; hymns 26 and 131 each take two pages.
	static Bundle loadHymnal( Context c ) {
		// Maps each page key to its array resource. Keys follow page order and resource names
		// follow hymn numbers, so the two drift apart where a hymn is split.
		Bundle bundle = new Bundle();
		bundle.putStringArray("namba"+1, c.getResources().getStringArray(R.array.namba1) );
		bundle.putStringArray("namba"+2, c.getResources().getStringArray(R.array.namba2) );
		bundle.putStringArray("namba"+3, c.getResources().getStringArray(R.array.namba3) );
		bundle.putStringArray("namba"+4, c.getResources().getStringArray(R.array.namba4) );
		bundle.putStringArray("namba"+5, c.getResources().getStringArray(R.array.namba5) );
		bundle.putStringArray("namba"+6, c.getResources().getStringArray(R.array.namba6) );
		bundle.putStringArray("namba"+7, c.getResources().getStringArray(R.array.namba7) );
		bundle.putStringArray("namba"+8, c.getResources().getStringArray(R.array.namba8) );
		bundle.putStringArray("namba"+9, c.getResources().getStringArray(R.array.namba9) );
		bundle.putStringArray("namba"+10, c.getResources().getStringArray(R.array.namba10) );
		bundle.putStringArray("namba"+11, c.getResources().getStringArray(R.array.namba11) );
		bundle.putStringArray("namba"+12, c.getResources().getStringArray(R.array.namba12) );
		bundle.putStringArray("namba"+13, c.getResources().getStringArray(R.array.namba13) );
		bundle.putStringArray("namba"+14, c.getResources().getStringArray(R.array.namba14) );
		bundle.putStringArray("namba"+15, c.getResources().getStringArray(R.array.namba15) );
		bundle.putStringArray("namba"+16, c.getResources().getStringArray(R.array.namba16) );
		bundle.putStringArray("namba"+17, c.getResources().getStringArray(R.array.namba17) );
		bundle.putStringArray("namba"+18, c.getResources().getStringArray(R.array.namba18) );
		bundle.putStringArray("namba"+19, c.getResources().getStringArray(R.array.namba19) );
		bundle.putStringArray("namba"+20, c.getResources().getStringArray(R.array.namba20) );
		bundle.putStringArray("namba"+21, c.getResources().getStringArray(R.array.namba21) );
		bundle.putStringArray("namba"+22, c.getResources().getStringArray(R.array.namba22) );
		bundle.putStringArray("namba"+23, c.getResources().getStringArray(R.array.namba23) );
		bundle.putStringArray("namba"+24, c.getResources().getStringArray(R.array.namba24) );
		bundle.putStringArray("namba"+25, c.getResources().getStringArray(R.array.namba25) );
		// Hymn 26 fills keys 26 and 27 from its a and b arrays. From key 28 on, each key number is
		// one above its resource number, so key 28 holds namba27 and key 131 holds namba130.
		bundle.putStringArray("namba"+26, c.getResources().getStringArray(R.array.namba26a) );
		bundle.putStringArray("namba"+27, c.getResources().getStringArray(R.array.namba26b) );
		bundle.putStringArray("namba"+28, c.getResources().getStringArray(R.array.namba27) );
		bundle.putStringArray("namba"+29, c.getResources().getStringArray(R.array.namba28) );
		bundle.putStringArray("namba"+30, c.getResources().getStringArray(R.array.namba29) );
		bundle.putStringArray("namba"+31, c.getResources().getStringArray(R.array.namba30) );
		bundle.putStringArray("namba"+32, c.getResources().getStringArray(R.array.namba31) );
		bundle.putStringArray("namba"+33, c.getResources().getStringArray(R.array.namba32) );
		bundle.putStringArray("namba"+34, c.getResources().getStringArray(R.array.namba33) );
		bundle.putStringArray("namba"+35, c.getResources().getStringArray(R.array.namba34) );
		bundle.putStringArray("namba"+36, c.getResources().getStringArray(R.array.namba35) );
		bundle.putStringArray("namba"+37, c.getResources().getStringArray(R.array.namba36) );
		bundle.putStringArray("namba"+38, c.getResources().getStringArray(R.array.namba37) );
		bundle.putStringArray("namba"+39, c.getResources().getStringArray(R.array.namba38) );
		bundle.putStringArray("namba"+40, c.getResources().getStringArray(R.array.namba39) );
		bundle.putStringArray("namba"+41, c.getResources().getStringArray(R.array.namba40) );
		bundle.putStringArray("namba"+42, c.getResources().getStringArray(R.array.namba41) );
		bundle.putStringArray("namba"+43, c.getResources().getStringArray(R.array.namba42) );
		bundle.putStringArray("namba"+44, c.getResources().getStringArray(R.array.namba43) );
		bundle.putStringArray("namba"+45, c.getResources().getStringArray(R.array.namba44) );
		bundle.putStringArray("namba"+46, c.getResources().getStringArray(R.array.namba45) );
		bundle.putStringArray("namba"+47, c.getResources().getStringArray(R.array.namba46) );
		bundle.putStringArray("namba"+48, c.getResources().getStringArray(R.array.namba47) );
		bundle.putStringArray("namba"+49, c.getResources().getStringArray(R.array.namba48) );
		bundle.putStringArray("namba"+50, c.getResources().getStringArray(R.array.namba49) );
		bundle.putStringArray("namba"+51, c.getResources().getStringArray(R.array.namba50) );
		bundle.putStringArray("namba"+52, c.getResources().getStringArray(R.array.namba51) );
		bundle.putStringArray("namba"+53, c.getResources().getStringArray(R.array.namba52) );
		bundle.putStringArray("namba"+54, c.getResources().getStringArray(R.array.namba53) );
		bundle.putStringArray("namba"+55, c.getResources().getStringArray(R.array.namba54) );
		bundle.putStringArray("namba"+56, c.getResources().getStringArray(R.array.namba55) );
		bundle.putStringArray("namba"+57, c.getResources().getStringArray(R.array.namba56) );
		bundle.putStringArray("namba"+58, c.getResources().getStringArray(R.array.namba57) );
		bundle.putStringArray("namba"+59, c.getResources().getStringArray(R.array.namba58) );
		bundle.putStringArray("namba"+60, c.getResources().getStringArray(R.array.namba59) );
		bundle.putStringArray("namba"+61, c.getResources().getStringArray(R.array.namba60) );
		bundle.putStringArray("namba"+62, c.getResources().getStringArray(R.array.namba61) );
		bundle.putStringArray("namba"+63, c.getResources().getStringArray(R.array.namba62) );
		bundle.putStringArray("namba"+64, c.getResources().getStringArray(R.array.namba63) );
		bundle.putStringArray("namba"+65, c.getResources().getStringArray(R.array.namba64) );
		bundle.putStringArray("namba"+66, c.getResources().getStringArray(R.array.namba65) );
		bundle.putStringArray("namba"+67, c.getResources().getStringArray(R.array.namba66) );
		bundle.putStringArray("namba"+68, c.getResources().getStringArray(R.array.namba67) );
		bundle.putStringArray("namba"+69, c.getResources().getStringArray(R.array.namba68) );
		bundle.putStringArray("namba"+70, c.getResources().getStringArray(R.array.namba69) );
		bundle.putStringArray("namba"+71, c.getResources().getStringArray(R.array.namba70) );
		bundle.putStringArray("namba"+72, c.getResources().getStringArray(R.array.namba71) );
		bundle.putStringArray("namba"+73, c.getResources().getStringArray(R.array.namba72) );
		bundle.putStringArray("namba"+74, c.getResources().getStringArray(R.array.namba73) );
		bundle.putStringArray("namba"+75, c.getResources().getStringArray(R.array.namba74) );
		bundle.putStringArray("namba"+76, c.getResources().getStringArray(R.array.namba75) );
		bundle.putStringArray("namba"+77, c.getResources().getStringArray(R.array.namba76) );
		bundle.putStringArray("namba"+78, c.getResources().getStringArray(R.array.namba77) );
		bundle.putStringArray("namba"+79, c.getResources().getStringArray(R.array.namba78) );
		bundle.putStringArray("namba"+80, c.getResources().getStringArray(R.array.namba79) );
		bundle.putStringArray("namba"+81, c.getResources().getStringArray(R.array.namba80) );
		bundle.putStringArray("namba"+82, c.getResources().getStringArray(R.array.namba81) );
		bundle.putStringArray("namba"+83, c.getResources().getStringArray(R.array.namba82) );
		bundle.putStringArray("namba"+84, c.getResources().getStringArray(R.array.namba83) );
		bundle.putStringArray("namba"+85, c.getResources().getStringArray(R.array.namba84) );
		bundle.putStringArray("namba"+86, c.getResources().getStringArray(R.array.namba85) );
		bundle.putStringArray("namba"+87, c.getResources().getStringArray(R.array.namba86) );
		bundle.putStringArray("namba"+88, c.getResources().getStringArray(R.array.namba87) );
		bundle.putStringArray("namba"+89, c.getResources().getStringArray(R.array.namba88) );
		bundle.putStringArray("namba"+90, c.getResources().getStringArray(R.array.namba89) );
		bundle.putStringArray("namba"+91, c.getResources().getStringArray(R.array.namba90) );
		bundle.putStringArray("namba"+92, c.getResources().getStringArray(R.array.namba91) );
		bundle.putStringArray("namba"+93, c.getResources().getStringArray(R.array.namba92) );
		bundle.putStringArray("namba"+94, c.getResources().getStringArray(R.array.namba93) );
		bundle.putStringArray("namba"+95, c.getResources().getStringArray(R.array.namba94) );
		bundle.putStringArray("namba"+96, c.getResources().getStringArray(R.array.namba95) );
		bundle.putStringArray("namba"+97, c.getResources().getStringArray(R.array.namba96) );
		bundle.putStringArray("namba"+98, c.getResources().getStringArray(R.array.namba97) );
		bundle.putStringArray("namba"+99, c.getResources().getStringArray(R.array.namba98) );
		bundle.putStringArray("namba"+100, c.getResources().getStringArray(R.array.namba99) );
		bundle.putStringArray("namba"+101, c.getResources().getStringArray(R.array.namba100) );
		bundle.putStringArray("namba"+102, c.getResources().getStringArray(R.array.namba101) );
		bundle.putStringArray("namba"+103, c.getResources().getStringArray(R.array.namba102) );
		bundle.putStringArray("namba"+104, c.getResources().getStringArray(R.array.namba103) );
		bundle.putStringArray("namba"+105, c.getResources().getStringArray(R.array.namba104) );
		bundle.putStringArray("namba"+106, c.getResources().getStringArray(R.array.namba105) );
		bundle.putStringArray("namba"+107, c.getResources().getStringArray(R.array.namba106) );
		bundle.putStringArray("namba"+108, c.getResources().getStringArray(R.array.namba107) );
		bundle.putStringArray("namba"+109, c.getResources().getStringArray(R.array.namba108) );
		bundle.putStringArray("namba"+110, c.getResources().getStringArray(R.array.namba109) );
		bundle.putStringArray("namba"+111, c.getResources().getStringArray(R.array.namba110) );
		bundle.putStringArray("namba"+112, c.getResources().getStringArray(R.array.namba111) );
		bundle.putStringArray("namba"+113, c.getResources().getStringArray(R.array.namba112) );
		bundle.putStringArray("namba"+114, c.getResources().getStringArray(R.array.namba113) );
		bundle.putStringArray("namba"+115, c.getResources().getStringArray(R.array.namba114) );
		bundle.putStringArray("namba"+116, c.getResources().getStringArray(R.array.namba115) );
		bundle.putStringArray("namba"+117, c.getResources().getStringArray(R.array.namba116) );
		bundle.putStringArray("namba"+118, c.getResources().getStringArray(R.array.namba117) );
		bundle.putStringArray("namba"+119, c.getResources().getStringArray(R.array.namba118) );
		bundle.putStringArray("namba"+120, c.getResources().getStringArray(R.array.namba119) );
		bundle.putStringArray("namba"+121, c.getResources().getStringArray(R.array.namba120) );
		bundle.putStringArray("namba"+122, c.getResources().getStringArray(R.array.namba121) );
		bundle.putStringArray("namba"+123, c.getResources().getStringArray(R.array.namba122) );
		bundle.putStringArray("namba"+124, c.getResources().getStringArray(R.array.namba123) );
		bundle.putStringArray("namba"+125, c.getResources().getStringArray(R.array.namba124) );
		bundle.putStringArray("namba"+126, c.getResources().getStringArray(R.array.namba125) );
		bundle.putStringArray("namba"+127, c.getResources().getStringArray(R.array.namba126) );
		bundle.putStringArray("namba"+128, c.getResources().getStringArray(R.array.namba127) );
		bundle.putStringArray("namba"+129, c.getResources().getStringArray(R.array.namba128) );
		bundle.putStringArray("namba"+130, c.getResources().getStringArray(R.array.namba129) );
		bundle.putStringArray("namba"+131, c.getResources().getStringArray(R.array.namba130) );
		// Hymn 131 fills keys 132 and 133, which raises the gap to two. Key 134 holds namba132,
		// and the last key, 222, holds namba220.
		bundle.putStringArray("namba"+132, c.getResources().getStringArray(R.array.namba131a) );
		bundle.putStringArray("namba"+133, c.getResources().getStringArray(R.array.namba131b) );
		bundle.putStringArray("namba"+134, c.getResources().getStringArray(R.array.namba132) );
		bundle.putStringArray("namba"+135, c.getResources().getStringArray(R.array.namba133) );
		bundle.putStringArray("namba"+136, c.getResources().getStringArray(R.array.namba134) );
		bundle.putStringArray("namba"+137, c.getResources().getStringArray(R.array.namba135) );
		bundle.putStringArray("namba"+138, c.getResources().getStringArray(R.array.namba136) );
		bundle.putStringArray("namba"+139, c.getResources().getStringArray(R.array.namba137) );
		bundle.putStringArray("namba"+140, c.getResources().getStringArray(R.array.namba138) );
		bundle.putStringArray("namba"+141, c.getResources().getStringArray(R.array.namba139) );
		bundle.putStringArray("namba"+142, c.getResources().getStringArray(R.array.namba140) );
		bundle.putStringArray("namba"+143, c.getResources().getStringArray(R.array.namba141) );
		bundle.putStringArray("namba"+144, c.getResources().getStringArray(R.array.namba142) );
		bundle.putStringArray("namba"+145, c.getResources().getStringArray(R.array.namba143) );
		bundle.putStringArray("namba"+146, c.getResources().getStringArray(R.array.namba144) );
		bundle.putStringArray("namba"+147, c.getResources().getStringArray(R.array.namba145) );
		bundle.putStringArray("namba"+148, c.getResources().getStringArray(R.array.namba146) );
		bundle.putStringArray("namba"+149, c.getResources().getStringArray(R.array.namba147) );
		bundle.putStringArray("namba"+150, c.getResources().getStringArray(R.array.namba148) );
		bundle.putStringArray("namba"+151, c.getResources().getStringArray(R.array.namba149) );
		bundle.putStringArray("namba"+152, c.getResources().getStringArray(R.array.namba150) );
		bundle.putStringArray("namba"+153, c.getResources().getStringArray(R.array.namba151) );
		bundle.putStringArray("namba"+154, c.getResources().getStringArray(R.array.namba152) );
		bundle.putStringArray("namba"+155, c.getResources().getStringArray(R.array.namba153) );
		bundle.putStringArray("namba"+156, c.getResources().getStringArray(R.array.namba154) );
		bundle.putStringArray("namba"+157, c.getResources().getStringArray(R.array.namba155) );
		bundle.putStringArray("namba"+158, c.getResources().getStringArray(R.array.namba156) );
		bundle.putStringArray("namba"+159, c.getResources().getStringArray(R.array.namba157) );
		bundle.putStringArray("namba"+160, c.getResources().getStringArray(R.array.namba158) );
		bundle.putStringArray("namba"+161, c.getResources().getStringArray(R.array.namba159) );
		bundle.putStringArray("namba"+162, c.getResources().getStringArray(R.array.namba160) );
		bundle.putStringArray("namba"+163, c.getResources().getStringArray(R.array.namba161) );
		bundle.putStringArray("namba"+164, c.getResources().getStringArray(R.array.namba162) );
		bundle.putStringArray("namba"+165, c.getResources().getStringArray(R.array.namba163) );
		bundle.putStringArray("namba"+166, c.getResources().getStringArray(R.array.namba164) );
		bundle.putStringArray("namba"+167, c.getResources().getStringArray(R.array.namba165) );
		bundle.putStringArray("namba"+168, c.getResources().getStringArray(R.array.namba166) );
		bundle.putStringArray("namba"+169, c.getResources().getStringArray(R.array.namba167) );
		bundle.putStringArray("namba"+170, c.getResources().getStringArray(R.array.namba168) );
		bundle.putStringArray("namba"+171, c.getResources().getStringArray(R.array.namba169) );
		bundle.putStringArray("namba"+172, c.getResources().getStringArray(R.array.namba170) );
		bundle.putStringArray("namba"+173, c.getResources().getStringArray(R.array.namba171) );
		bundle.putStringArray("namba"+174, c.getResources().getStringArray(R.array.namba172) );
		bundle.putStringArray("namba"+175, c.getResources().getStringArray(R.array.namba173) );
		bundle.putStringArray("namba"+176, c.getResources().getStringArray(R.array.namba174) );
		bundle.putStringArray("namba"+177, c.getResources().getStringArray(R.array.namba175) );
		bundle.putStringArray("namba"+178, c.getResources().getStringArray(R.array.namba176) );
		bundle.putStringArray("namba"+179, c.getResources().getStringArray(R.array.namba177) );
		bundle.putStringArray("namba"+180, c.getResources().getStringArray(R.array.namba178) );
		bundle.putStringArray("namba"+181, c.getResources().getStringArray(R.array.namba179) );
		bundle.putStringArray("namba"+182, c.getResources().getStringArray(R.array.namba180) );
		bundle.putStringArray("namba"+183, c.getResources().getStringArray(R.array.namba181) );
		bundle.putStringArray("namba"+184, c.getResources().getStringArray(R.array.namba182) );
		bundle.putStringArray("namba"+185, c.getResources().getStringArray(R.array.namba183) );
		bundle.putStringArray("namba"+186, c.getResources().getStringArray(R.array.namba184) );
		bundle.putStringArray("namba"+187, c.getResources().getStringArray(R.array.namba185) );
		bundle.putStringArray("namba"+188, c.getResources().getStringArray(R.array.namba186) );
		bundle.putStringArray("namba"+189, c.getResources().getStringArray(R.array.namba187) );
		bundle.putStringArray("namba"+190, c.getResources().getStringArray(R.array.namba188) );
		bundle.putStringArray("namba"+191, c.getResources().getStringArray(R.array.namba189) );
		bundle.putStringArray("namba"+192, c.getResources().getStringArray(R.array.namba190) );
		bundle.putStringArray("namba"+193, c.getResources().getStringArray(R.array.namba191) );
		bundle.putStringArray("namba"+194, c.getResources().getStringArray(R.array.namba192) );
		bundle.putStringArray("namba"+195, c.getResources().getStringArray(R.array.namba193) );
		bundle.putStringArray("namba"+196, c.getResources().getStringArray(R.array.namba194) );
		bundle.putStringArray("namba"+197, c.getResources().getStringArray(R.array.namba195) );
		bundle.putStringArray("namba"+198, c.getResources().getStringArray(R.array.namba196) );
		bundle.putStringArray("namba"+199, c.getResources().getStringArray(R.array.namba197) );
		bundle.putStringArray("namba"+200, c.getResources().getStringArray(R.array.namba198) );
		bundle.putStringArray("namba"+201, c.getResources().getStringArray(R.array.namba199) );
		bundle.putStringArray("namba"+202, c.getResources().getStringArray(R.array.namba200) );
		bundle.putStringArray("namba"+203, c.getResources().getStringArray(R.array.namba201) );
		bundle.putStringArray("namba"+204, c.getResources().getStringArray(R.array.namba202) );
		bundle.putStringArray("namba"+205, c.getResources().getStringArray(R.array.namba203) );
		bundle.putStringArray("namba"+206, c.getResources().getStringArray(R.array.namba204) );
		bundle.putStringArray("namba"+207, c.getResources().getStringArray(R.array.namba205) );
		bundle.putStringArray("namba"+208, c.getResources().getStringArray(R.array.namba206) );
		bundle.putStringArray("namba"+209, c.getResources().getStringArray(R.array.namba207) );
		bundle.putStringArray("namba"+210, c.getResources().getStringArray(R.array.namba208) );
		bundle.putStringArray("namba"+211, c.getResources().getStringArray(R.array.namba209) );
		bundle.putStringArray("namba"+212, c.getResources().getStringArray(R.array.namba210) );
		bundle.putStringArray("namba"+213, c.getResources().getStringArray(R.array.namba211) );
		bundle.putStringArray("namba"+214, c.getResources().getStringArray(R.array.namba212) );
		bundle.putStringArray("namba"+215, c.getResources().getStringArray(R.array.namba213) );
		bundle.putStringArray("namba"+216, c.getResources().getStringArray(R.array.namba214) );
		bundle.putStringArray("namba"+217, c.getResources().getStringArray(R.array.namba215) );
		bundle.putStringArray("namba"+218, c.getResources().getStringArray(R.array.namba216) );
		bundle.putStringArray("namba"+219, c.getResources().getStringArray(R.array.namba217) );
		bundle.putStringArray("namba"+220, c.getResources().getStringArray(R.array.namba218) );
		bundle.putStringArray("namba"+221, c.getResources().getStringArray(R.array.namba219) );
		bundle.putStringArray("namba"+222, c.getResources().getStringArray(R.array.namba220) );
		// The result has 222 keys, and the pager uses that as its page count whenever this bundle
		// is used. Adding a page means adding a key here and a title at the matching index of the
		// title array, and every later key shifts by one.
		return bundle ;
	}

}
