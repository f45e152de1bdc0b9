/*
 * Hosts a tabbed ViewPager with two pages, using shared-axis transitions along Y. newInstance puts
 * the account id into the arguments; onCreate reads it back and passes it to the first page when
 * onCreateView builds the adapter. OurPagerAdapter serves pages in the order they were added and
 * titles them by position.
 */
package com.myApp.mazala.kuakiroho;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.transition.MaterialSharedAxis;

import java.util.ArrayList;
import java.util.List;

/*
* Ina fragments mbili
* Fragment ya kwanza ni tokeni
* fragment ya pili ni malipo
*
* */

public class VodacomFragment extends Fragment {

    private Activity mActivity;
    private String accountId;
    private static final String ARG_ACCOUNT_ID = "accountId";

    /**
     * Passing the id through the arguments bundle lets it survive the fragment being recreated,
     * since onCreate reads it back from there.
     */
    public static VodacomFragment newInstance(String id) {

        Bundle args = new Bundle();
        args.putString(ARG_ACCOUNT_ID,id);
        final VodacomFragment fragment = new VodacomFragment();
        fragment.setArguments(args);
        return fragment;

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The Y axis is used throughout: enter and exit move forward, while return and reenter
        // move backward, so motion reverses when navigating back.
        MaterialSharedAxis enterTransform = new MaterialSharedAxis(MaterialSharedAxis.Y, true);
        setEnterTransition(enterTransform);

        MaterialSharedAxis returnTransform = new MaterialSharedAxis(MaterialSharedAxis.Y, false);
        setReturnTransition(returnTransform);

        MaterialSharedAxis exitTransform = new MaterialSharedAxis(MaterialSharedAxis.Y, true);
        setExitTransition(exitTransform);

        MaterialSharedAxis reenterTransform = new MaterialSharedAxis(MaterialSharedAxis.Y, false);
        setReenterTransition(reenterTransform);

        // With no arguments, accountId stays null and is handed to the first page as null.
        if(getArguments()!= null){
            accountId = getArguments().getString(ARG_ACCOUNT_ID);
        }

        if(getActivity()!=null){
            mActivity = getActivity();
        }

    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.vodacom_fragment_main_layout,container,false);
        ViewPager viewPager = view.findViewById(R.id.viewPager);
        TabLayout tabLayout = view.findViewById(R.id.tab);
        tabLayout.setupWithViewPager(viewPager);
        setUpViewPager(viewPager);

        // Converts 32 dp to pixels: a density scale of 2.0 gives 64 px.
        int padding = (int) (MethodUtils.screenDensityScale(mActivity)*32);

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                padding);

        layoutParams.gravity = Gravity.CENTER_VERTICAL|Gravity.END;


        return view;

    }

    private void setUpViewPager(ViewPager viewPager){


        // The child fragment manager makes the pages owned by this fragment, so their lifecycle
        // follows it.
        OurPagerAdapter pagerAdapter = new OurPagerAdapter(getChildFragmentManager());

        pagerAdapter.addFrag(VodacomFragmentOne.newInstance(accountId));
        pagerAdapter.addFrag(new IntroLessonPayment());
        viewPager.setAdapter(pagerAdapter);

    }

    static class OurPagerAdapter extends FragmentPagerAdapter {

        private final List<Fragment>  mFragmentList = new ArrayList<>();

        OurPagerAdapter(FragmentManager manager){

            // Only the visible page is moved to resumed; the other pages are held at started.
            super(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);

        }

        /**
         * Pages take positions in the order they are added.
         */
        void addFrag(Fragment fragment){
            mFragmentList.add(fragment);
        }
        @Override
        public Fragment getItem(int position) {
            // Returns the same stored instance each time; a position beyond the list throws
            // IndexOutOfBoundsException.
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {

            // Titles depend only on position: 0 gets the first title and any other position the
            // second.
            if(position == 0){
                return "HAKIKI TOKENI";
            }
            return "MALIPO";
        }
    }
}
