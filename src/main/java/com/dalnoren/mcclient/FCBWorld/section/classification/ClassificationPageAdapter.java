/*
 * Supplies the competition pages of a classification pager for one team. The constructor picks a
 * page set from teamId: team 2 gets one page, and teams 1, 3, 5, 6 and 8 get three league, cup and
 * European pages. Any other id leaves the list empty, so the pager shows no pages. Each page is
 * created once and kept in a list typed as IClassification. getItem casts the entry back to
 * Fragment, and getPageTitle reads the matching slot of titles.
 */
package com.dalnoren.mcclient.FCBWorld.section.classification;

import android.content.res.Resources;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dalnoren.mcclient.FCBWorld.R;
import com.dalnoren.mcclient.FCBWorld.section.classification.basket.ClassificationBasketCoupFragment;
import com.dalnoren.mcclient.FCBWorld.section.classification.basket.ClassificationBasketEuroFragment;
import com.dalnoren.mcclient.FCBWorld.section.classification.basket.ClassificationBasketLeagueFragment;
import com.dalnoren.mcclient.FCBWorld.section.classification.football.ClassificationFootballChampionsFragment;
import com.dalnoren.mcclient.FCBWorld.section.classification.football.ClassificationFootballCoupFragment;
import com.dalnoren.mcclient.FCBWorld.section.classification.football.ClassificationFootballLeagueFragment;
import com.dalnoren.mcclient.FCBWorld.section.classification.footballb.ClassificationFootballBLeagueFragment;
import com.dalnoren.mcclient.FCBWorld.section.classification.futsal.ClassificationFutsalCoupFragment;
import com.dalnoren.mcclient.FCBWorld.section.classification.futsal.ClassificationFutsalEuropaFragment;
import com.dalnoren.mcclient.FCBWorld.section.classification.futsal.ClassificationFutsalLeagueFragment;
import com.dalnoren.mcclient.FCBWorld.section.classification.handball.ClassificationHandallLeagueFragment;
import com.dalnoren.mcclient.FCBWorld.section.classification.handball.ClassificationHandballCoupFragment;
import com.dalnoren.mcclient.FCBWorld.section.classification.handball.ClassificationHandballEuropaFragment;
import com.dalnoren.mcclient.FCBWorld.section.classification.hockey.ClassificationHockeyCoupFragment;
import com.dalnoren.mcclient.FCBWorld.section.classification.hockey.ClassificationHockeyEuropaFragment;
import com.dalnoren.mcclient.FCBWorld.section.classification.hockey.ClassificationHockeyLeagueFragment;

import java.util.ArrayList;
import java.util.List;

public class ClassificationPageAdapter extends FragmentStatePagerAdapter  {

	private static final int FOOTBALL_COUP = 7;
	private static final int FOOTBALL_CHAMPIONS = 6;
	private static final int FOOTBALL_LEAGUE = 4;
	/**
	 * Each adapter has its own array, and each team setup fills only the
	 * slots it uses. titles[i] labels pages.get(i), so keep both in the same order.
	 */
	private final String[] titles = new String[3];
	/**
	 * Every entry must also be a Fragment, because getItem casts it. The list's order defines page
	 * order, and its size is the page count.
	 */
	private List<IClassification> pages;
	private FragmentActivity activity;
	/**
	 * Selects the page set in manageFragments; it is read only during construction, so changing it
	 * later has no effect.
	 */
	private int teamId;
	
	/**
	 * Hook a page implements so that its owner can trigger work when the page is shown.
	 */
	public interface IClassification {
		public void refresh();
	}
	
	public ClassificationPageAdapter(FragmentActivity activity, ViewPager pager, int teamId) {
		super(activity.getSupportFragmentManager());
		this.activity = activity;
		this.teamId = teamId;
		pages = new ArrayList<IClassification>();
		// Must run after pages is created, because the builders below add to it.
		manageFragments();
	}
	
	private void manageFragments() {
		switch(teamId) {
		case 1: {
			manageFootballFragments();
			break;
		}
		case 2: {
			manageFootballSecondDivFragments();
			break;
		}
		case 3: {
			manageBasketFragments();
			break;
		}
		case 5: {
			manageHandballFragments();
			break;
		}
		case 6: {
			manageFutsalFragments();
			break;
		}
		case 8: {
			manageHockeyFragments();
			break;
		}
		// Unknown ids add nothing, so getCount returns 0 and the titles stay null.
		default: {
			break;
		}
		}
	}
	
	private void manageFootballFragments() {
		Resources res = activity.getResources();
		titles[0] = res.getString(R.string.BBVA_League);
		titles[1] = res.getString(R.string.Kings_cup);
		titles[2] = res.getString(R.string.Champions_League);
		
		ClassificationFootballLeagueFragment f1 = new ClassificationFootballLeagueFragment();		
		ClassificationFootballCoupFragment f2 = new ClassificationFootballCoupFragment();
		ClassificationFootballChampionsFragment f3 = new ClassificationFootballChampionsFragment();
		
		pages.add(f1);
		pages.add(f2);
		pages.add(f3);		
	}
	
	private void manageFootballSecondDivFragments() {
		Resources res = activity.getResources();
		// Only slot 0 is filled here. Slots 1 and 2 stay null, which is harmless because getCount
		// returns 1.
		titles[0] = res.getString(R.string.Second_Division_B);
		
		ClassificationFootballBLeagueFragment f1 = new ClassificationFootballBLeagueFragment();		
		
		pages.add(f1);
	}
	
	private void manageBasketFragments() {
		Resources res = activity.getResources();
		titles[0] = res.getString(R.string.Endesa_League);
		titles[1] = res.getString(R.string.Kings_cup);
		titles[2] = res.getString(R.string.Euroleague);

		ClassificationBasketLeagueFragment f1 = new ClassificationBasketLeagueFragment();
		ClassificationBasketCoupFragment f2 = new ClassificationBasketCoupFragment();
		ClassificationBasketEuroFragment f3 = new ClassificationBasketEuroFragment();
		
		pages.add(f1);
		pages.add(f2);
		pages.add(f3);
	}
	
	private void manageHandballFragments() {
		Resources res = activity.getResources();
		titles[0] = res.getString(R.string.ASOBAL_League);
		titles[1] = res.getString(R.string.Kings_cup);
		titles[2] = res.getString(R.string.Champions_League);
		
		ClassificationHandallLeagueFragment f1 = new ClassificationHandallLeagueFragment();
		ClassificationHandballCoupFragment f2 = new ClassificationHandballCoupFragment();
		ClassificationHandballEuropaFragment f3 = new ClassificationHandballEuropaFragment();
		
		pages.add(f1);
		pages.add(f2);
		pages.add(f3);		
	}
	
	private void manageFutsalFragments() {
		Resources res = activity.getResources();
		titles[0] = res.getString(R.string.Honor_division);
		titles[1] = res.getString(R.string.Kings_cup);
		titles[2] = res.getString(R.string.UEFA_cup);
		
		ClassificationFutsalLeagueFragment f1 = new ClassificationFutsalLeagueFragment();
		ClassificationFutsalCoupFragment f2 = new ClassificationFutsalCoupFragment();
		ClassificationFutsalEuropaFragment f3 = new ClassificationFutsalEuropaFragment();
		
		pages.add(f1);
		pages.add(f2);
		pages.add(f3);		
	}
	
	private void manageHockeyFragments() {
		Resources res = activity.getResources();
		titles[0] = res.getString(R.string.OK_League);
		titles[1] = res.getString(R.string.Kings_cup);
		titles[2] = res.getString(R.string.European_League);
		
		ClassificationHockeyLeagueFragment f1 = new ClassificationHockeyLeagueFragment();
		ClassificationHockeyCoupFragment f2 = new ClassificationHockeyCoupFragment();
		ClassificationHockeyEuropaFragment f3 = new ClassificationHockeyEuropaFragment();
		
		pages.add(f1);
		pages.add(f2);
		pages.add(f3);
	}
	
	@Override
	public Fragment getItem(int arg0) {
		// Returns the same instance built in the constructor for this index rather than creating a
		// new fragment.
		return (Fragment)pages.get(arg0);
	}
	
	@Override
	public CharSequence getPageTitle(int position) {
		// Indexes past the array get an empty title instead of an exception. A slot that was never
		// filled still returns null.
		return (position >= titles.length)?"":titles[position];
	}
	
	@Override
	public int getCount() {
		return pages.size();
	}
}
