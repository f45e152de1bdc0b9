/*
 * Shows today's devotion from LauncherActivity.devotionBundle, or a download prompt when no entry
 * is stored for the current date. onCreateView computes a data index for today's date; an empty
 * bundle or an index of -1 leads to one of two download views, chosen by whether the current date
 * is in the first semester. Download taps record a download state and replace contentFrame with
 * DownloadFragment on the back stack, so Back returns here. The semester titles come from the
 * keshaData preferences.
 */
package com.myApp.mazala.kuakiroho;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.transition.MaterialSharedAxis;

import java.util.ArrayList;
import java.util.List;

public class IntroFragmentKesha extends Fragment {
    /**
     * Static, so every instance shares the same list and it outlives any single fragment.
     */
    static public List<String> months = new ArrayList<>();
    private SharedPreferences prefs;
    private Activity mActivity;
    private FloatingActionButton floatingActionButton;
    private String subCollection,monthDocument;
    private String keshaCollection;
    private ImageView connectionIcon;
    private TextView internetText;
    private ProgressBar loadingBar;
    private Handler handler = new Handler();
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setEnterTransition(new MaterialSharedAxis(MaterialSharedAxis.Y, true));
        setReturnTransition(new MaterialSharedAxis(MaterialSharedAxis.Y, false));
        // With exit and reenter set as well, moving to DownloadFragment and coming back both
        // animate along the Y axis.
        setExitTransition(new MaterialSharedAxis(MaterialSharedAxis.Y, true));
        setReenterTransition(new MaterialSharedAxis(MaterialSharedAxis.Y, false));
        if(getActivity() != null){
            mActivity = getActivity();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.main_fragment_kesha,container,false);
        prefs = mActivity.getSharedPreferences("keshaData",Context.MODE_PRIVATE);
        floatingActionButton = root.findViewById(R.id.fab);
        TextView text = root.findViewById(R.id.textHeader);
        TextView bibleText = root.findViewById(R.id.bibletext);
        TextView titleOne = root.findViewById(R.id.titleOne);
        TextView titleTwo = root.findViewById(R.id.titleTwo);
        // Falls back to the notYet string resource when no semester title has been stored.
        titleOne.setText(prefs.getString("semesterOneTitle",getString(R.string.notYet)));
        titleTwo.setText(prefs.getString("semesterTwoTitle",getString(R.string.notYet)));
        Toolbar toolbar = (Toolbar) root.findViewById(R.id.toolbar);
        ((AppCompatActivity)mActivity).setSupportActionBar(toolbar);
        ConstraintLayout downloadLayout = root.findViewById(R.id.downloadLayout);
        ScrollView scrollView = root.findViewById(R.id.lScroll);
        floatingActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(mActivity,KeshaActivity.class));
            }
        });

        String todayDate = LauncherActivity.getMonth(MethodUtils.getCurrMonth())+", "+MethodUtils.getCurrDate()+", "+MethodUtils.getCurrYear();
        Log.e("Kesha",
                "onCreateView: LauncherActivity.devotionBundle == null, "+(LauncherActivity.devotionBundle == null));
        if(LauncherActivity.devotionBundle != null) {
            Log.e("Kesha",
                    "onCreateView: LauncherActivity.devotionBundle size == "+LauncherActivity.devotionBundle.size());
        }
        // A null or empty bundle is handled the same way as missing data and shows the full-screen
        // download layout.
        if(LauncherActivity.devotionBundle != null && !LauncherActivity.devotionBundle.isEmpty()){
            int dataIndex = KeshaActivity.getDataIndexForDate(MethodUtils.getCurrMonth(), MethodUtils.getCurrDate()
                    , MethodUtils.getCurrYear());
            Log.e("Kesha",
                    "onCreateView: kesha isInFirstSemester == "+KeshaDownloadTask.isInFirstSemester());
            // An index of -1 is treated as no stored entry for today.
            if(dataIndex == -1){
                // In the first semester the whole content area is replaced by the large download
                // layout; otherwise only today's info row is swapped for a small downloader row.
                if(KeshaDownloadTask.isInFirstSemester()){
                    scrollView.setVisibility(View.GONE);
                    downloadLayout.setVisibility(View.VISIBLE);
                    floatingActionButton.setVisibility(View.GONE);
                    ImageView downloadButton = root.findViewById(R.id.downloadIcon);
                    downloadButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            DownloadFragment.saveDownloadState(view.getContext(), 104);
                            FragmentTransaction fragmentTransaction = LauncherActivity.fm.beginTransaction();
                            fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                            fragmentTransaction.replace(R.id.contentFrame, DownloadFragment.newInstance(222, 444, 0), "downloadFragment");
                            // Adding to the back stack means Back pops DownloadFragment and
                            // restores this fragment.
                            fragmentTransaction.addToBackStack("downloadFragment");
                            fragmentTransaction.commit();
                        }
                    });
                }else {
                    LinearLayout downloader = root.findViewById(R.id.downloader);
                    LinearLayout todayInfo = root.findViewById(R.id.todayInfo);
                    downloader.setVisibility(View.VISIBLE);
                    todayInfo.setVisibility(View.GONE);
                    ImageView downLoadIcon = root.findViewById(R.id.downloadMiniIcon);
                    downLoadIcon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            DownloadFragment.saveDownloadState(view.getContext(), 104);
                            FragmentTransaction fragmentTransaction = LauncherActivity.fm.beginTransaction();
                            fragmentTransaction.replace(R.id.contentFrame, DownloadFragment.newInstance(222, 444, 0), "downloadFragment");
                            fragmentTransaction.addToBackStack("downloadFragment");
                            fragmentTransaction.commit();
                        }
                    });
                }
            }else {
                // Entries are stored under the index as a string key, so index 5 is read from key
                // "5".
                ArrayList<String> arrayList = LauncherActivity.devotionBundle.getStringArrayList(String.valueOf(dataIndex));
                // A missing key returns null, and the header and Bible text then keep their layout
                // defaults.
                if(arrayList != null){
                    // The list must hold at least three items: item 0 is the title, and items 1
                    // and 2 are joined with blank lines. For example, ["T","A","B"] gives
                    // "A\n\nB\n\n".
                    String bibleTextValue = arrayList.get(1)+
                            "\n\n"+arrayList.get(2)+"\n\n";
                    Log.e("Kesha","onCreateView: The title == "+arrayList.get(0));
                    Log.e("Kesha","onCreateView: The bibleText == "+bibleTextValue);
                    text.setText(arrayList.get(0));
                    bibleText.setText(bibleTextValue);
                }
            }
            Log.e("Kesha","onCreateView: dataIndex == "+dataIndex);
        }else {
            scrollView.setVisibility(View.GONE);
            downloadLayout.setVisibility(View.VISIBLE);
            floatingActionButton.setVisibility(View.GONE);
            ImageView downloadButton = root.findViewById(R.id.downloadIcon);
            downloadButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DownloadFragment.saveDownloadState(view.getContext(),104);
                    FragmentTransaction fragmentTransaction = LauncherActivity.fm.beginTransaction();
                    fragmentTransaction.replace(R.id.contentFrame,DownloadFragment.newInstance(222,444,0),"downloadFragment");
                    fragmentTransaction.addToBackStack("downloadFragment");
                    fragmentTransaction.commit();
                }
            });
        }

        Log.d("tag",
                "onCreateView: dateToday == "+todayDate);
        Log.d("tag",
                "onCreateView: prefs == null,"+(prefs == null));
        root.setTag(0);
        return root;
    }

}
