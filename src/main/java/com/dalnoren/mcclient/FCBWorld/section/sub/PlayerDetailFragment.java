/*
 * Shows one team member: image, name, season and a pager with a profile page and, for team 1
 * non-coaches, a stats page. Arrows step to the previous or next member by dorsal. onCreateView
 * reads scope, teamId and memberId from the host activity's intent. getData then runs a
 * DataLoadProccessing with callbacks for a database read, a service request and storing fetched
 * data. Each delivered result goes to populate, which stores the member field, fills the header
 * and rebuilds the pager. The arrows, the pager adapter and the analytics calls all read that
 * field, so they rely on a load having delivered a member.
 */
package com.dalnoren.mcclient.FCBWorld.section.sub;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.dalnoren.mcclient.FCBWorld.FCBFragment;
import com.dalnoren.mcclient.FCBWorld.MyApplication;
import com.dalnoren.mcclient.FCBWorld.R;
import com.dalnoren.mcclient.FCBWorld.model.Member;
import com.dalnoren.mcclient.FCBWorld.model.MemberStats;
import com.dalnoren.mcclient.FCBWorld.model.service.FCBRequestObject;
import com.dalnoren.mcclient.FCBWorld.model.service.FCBResponseHandlerObject;
import com.dalnoren.mcclient.FCBWorld.model.service.FCBServiceManager;
import com.dalnoren.mcclient.FCBWorld.util.FCBUtils;
import com.dalnoren.mcclient.FCBWorld.util.dataprocess.DataLoadProccessing;
import com.dalnoren.mcclient.FCBWorld.util.dataprocess.IDataProcess;
import com.dalnoren.mcclient.FCBWorld.util.dataprocess.ILoaderHandler;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

public class PlayerDetailFragment extends FCBFragment {

    private ScrollView scrollView;

    private ImageView player_detail_image;
    private TextView player_detail_name;
    private TextView player_detail_season;
    private TextView player_detail_profile_button;
    private TextView player_detail_stats_button;
    private ImageView nextPlayer, prevPlayer;

    private DisplayImageOptions imageOpt;

    /**
     * A new adapter replaces this one on every populate.
     */
    private PlayerDetailViewPagerAdapter viewPagerAdapter;
    private MyViewPager player_detail_viewPager;
    /**
     * The member last shown by populate. It is null until the first delivery.
     */
    private Member member;
    private Integer scopeId;
    /**
     * Stays null when the intent has no teamId or an empty one. The pager then has no pages, and
     * the team filter for the arrows is null.
     */
    private Integer teamId;
    
    /**
     * The pager page last seen by the change listener, kept so that analytics are logged only when
     * the page actually changes.
     */
    private int itemSelected;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_member_detail, container, false);

        imageOpt = FCBUtils.createDefaultImageOptions();

        // The intent must carry extras, because getExtras() is used without a check.
        scopeId = getActivity().getIntent().getExtras().getInt("scope");
        String teamIdV = getActivity().getIntent().getExtras().getString("teamId");
        // The team id arrives as a string and must be numeric for parseInt.
        if (teamIdV!= null && !teamIdV.isEmpty()) {
            teamId = Integer.parseInt(teamIdV);
        }

        // The views are looked up before fillData, because populate writes to them.
        recoverComponents(view);
        fillData();

        return view;
    }

    private void recoverComponents(View view) {
        scrollView = (ScrollView) view.findViewById(R.id.player_detail_scroll_view);
        player_detail_image = (ImageView) view.findViewById(R.id.player_detail_image);
        player_detail_name = (TextView) view.findViewById(R.id.player_detail_name);
        player_detail_season = (TextView) view.findViewById(R.id.player_detail_season);
        player_detail_profile_button = (TextView) view.findViewById(R.id.player_detail_profile_button);
        // The profile page is the default selection, matching itemSelected 0.
        player_detail_profile_button.setSelected(true);
        itemSelected = 0;
        player_detail_stats_button = (TextView) view.findViewById(R.id.player_detail_stats_button);
        prevPlayer = (ImageView)view.findViewById(R.id.player_detail_player_prev);
        prevPlayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Nothing happens when there is no neighbouring member or the ordered list cannot
                // be read.
                Integer prevMemberId = getPreviousMemberByDorsal();
                if (prevMemberId!= null) {
                    getData(prevMemberId);
                }
            }
        });
        nextPlayer = (ImageView)view.findViewById(R.id.player_detail_player_next);
        nextPlayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Integer nextMemberId = getNextMemberByDorsal();
                if (nextMemberId!= null) {
                    getData(nextMemberId);
                }
            }
        });

        player_detail_viewPager = (MyViewPager) view.findViewById(R.id.player_detail_viewPager);
        player_detail_viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
            	
            	// Page 0 is the profile; any other page counts as stats, so exactly one tab button
            	// is selected.
            	if(position==0){
            		player_detail_profile_button.setSelected(true);
            		player_detail_stats_button.setSelected(false);
                
            	}else{
            		player_detail_profile_button.setSelected(false);
            		player_detail_stats_button.setSelected(true);
            	}
            	
                // Logs a path such as /plantilla/<sport>/<shortName>/fitxa-tecnica. The last part
                // comes from getSection for the pager's current page, and member must already be
                // set here.
                if(itemSelected!=position){
                    MyApplication.setAnalyticsScreenVisit("/" + SCREEN_PREFIX + "/" + FCBUtils.getAnalyticsSportNameByTeamId(teamId)  + "/" + member.getShortName() + "/" + getSection());
                }

                itemSelected = position;
            }
            
            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });

        player_detail_profile_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	// Only moves the pager; the button states are then updated by onPageSelected.
            	player_detail_viewPager.setCurrentItem(0);
            }
        });

        player_detail_stats_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            	player_detail_viewPager.setCurrentItem(1);
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        setHeading(getResources().getString(R.string.team_members), "", false);
    }

    private void fillData() {
        // getInt returns a primitive, so a missing extra becomes member id 0 rather than null.
        Integer memberId = getActivity().getIntent().getExtras().getInt("memberId");
        getData(memberId);
    }

    private void getData(final Integer memberId) {
        if (memberId == null) {
            getActivity().finish();
        }

        DataLoadProccessing<Member> dataLoadProccessing = new DataLoadProccessing<Member>(getActivity(),
                new IDataProcess<Member>() {
                    @Override
                    public FCBRequestObject<Member> getRequestObject() {
                        // Fetches the member by team, member id and the selected language.
                        return FCBServiceManager.getMember(teamId, memberId, FCBUtils.getSelectedLanguage(),
                                new FCBResponseHandlerObject<Member>(new TypeToken<Member>() {
                                }.getType()));
                    }

                    @Override
                    public List<Member> getDataFromDatabase() throws SQLException {
                        // Reads the stored member and its separate MemberStats row, both matched
                        // by memberId, and attaches the stats, which may be null.
                        QueryBuilder<Member, Integer> qb = getDatabaseHelper().getMemberDao()
                                .queryBuilder();
                        qb.where().eq("memberId", memberId);
                        Member member = qb.queryForFirst();

                        QueryBuilder<MemberStats, Integer> qbStats = getDatabaseHelper()
                                .getMemberStatsDao().queryBuilder();
                        qbStats.where().eq("memberId", memberId);
                        MemberStats stats = qbStats.queryForFirst();

                        // Gives an empty list rather than null when nothing is stored, and
                        // otherwise a one-element list.
                        List<Member> list = null;
                        if (member != null) {
                            member.setMemberStats(stats);
                            list = Arrays.asList(member);
                        } else {
                            list = new ArrayList<Member>();
                        }
                        return list;
                    }

                    @Override
                    public void manageDataOnDB(final List<Member> listData,
                            final DataLoadProccessing.FinishDataHandler handlerOnFinish) {
                        // Empty or null fetched data is not stored, and handlerOnFinish is not
                        // called for it.
                        if (listData != null && listData.size() > 0) {
                            try {

                                final Dao<Member, Integer> dao = getDatabaseHelper()
                                        .getMemberDao();
                                // callBatchTasks runs the stats write and the member write
                                // together as one batch.
                                dao.callBatchTasks(new Callable<Void>() {
                                    @Override
                                    public Void call() throws Exception {

                                        Member member = listData.get(0);
                                        getDatabaseHelper().getMemberStatsDao().createOrUpdate(
                                                member.getMemberStats());
                                        // update merges the fetched fields into any row that
                                        // already exists, so stored columns it doesn't copy are
                                        // kept.
                                        dao.createOrUpdate(update(dao, member));
                                        // Signals completion only after both writes succeed. An
                                        // exception skips this call and is only printed.
                                        handlerOnFinish.onFinish();
                                        return null;
                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                    }

                    @Override
                    public ILoaderHandler<Member> getLoadHandler() {
                        return new ILoaderHandler<Member>() {
                            @Override
                            public void onGetNewData(List<Member> dataList, boolean isLastOne) {
                                // Only the first element is used, because each list holds at most
                                // one member.
                                if (dataList != null && dataList.size() > 0) {
                                    Member member = dataList.get(0);
                                    populate(member);
                                    // Analytics are logged only on the delivery flagged as last,
                                    // so an early database result followed by a service result
                                    // logs once.
                                    if (isLastOne && member!= null) {

                                        MyApplication.setAnalyticsScreenVisit("/" + SCREEN_PREFIX + "/" + FCBUtils.getAnalyticsSportNameByTeamId(teamId)  + "/" + member.getShortName() + "/" + getSection());
                                    }
                                }
                            }
                        };
                    }
                });
        dataLoadProccessing.execute();
    }

    /**
     * If the member is already stored, it copies the listed profile fields onto the stored row and
     * sets teamId to this screen's team. Columns it does not touch, such as the name, keep their
     * stored values. A member not yet stored is returned as fetched, and its teamId is left
     * unchanged.
     */
    private Member update(Dao<Member, Integer> dao, Member member) throws SQLException {
        if (member == null) {
            return null;
        }
        Member actual = dao.queryForId(member.getMemberId());
        if (actual != null) {
            actual.setBirthday(member.getBirthday());
            actual.setBirthplace(member.getBirthplace());
            actual.setFacebook(member.getFacebook());
            actual.setHeight(member.getHeight());
            actual.setImageUrl(member.getImageUrl());
            actual.setTeamId(teamId);
            actual.setTechnicalProfile(member.getTechnicalProfile());
            actual.setTwitter(member.getTwitter());
            actual.setWebsite(member.getWebsite());
            actual.setWeight(member.getWeight());
            return actual;
        }
        return member;
    }

    private void populate(Member member) {
        if (member != null) {
            // This rule mirrors getCount: the stats tab is shown only for team 1 members who are
            // not coaches.
            if (teamId != null && teamId == 1 && !member.isCoach())
            	player_detail_stats_button.setVisibility(View.VISIBLE);
            else{
            	player_detail_stats_button.setVisibility(View.GONE);
            	player_detail_profile_button.setSelected(true);
            }
            
            this.member = member;
            ImageLoader.getInstance().displayImage(member.getImageUrl(), player_detail_image, imageOpt);

            player_detail_name.setText(member.getName());
            player_detail_season.setText(FCBUtils.getCurrentSeason());

            // The current page is saved and restored around the adapter swap, so moving between
            // members with the arrows keeps the profile or stats tab.
            int lastSelected = player_detail_viewPager.getCurrentItem();
            viewPagerAdapter = new PlayerDetailViewPagerAdapter(getFragmentManager());
            player_detail_viewPager.setAdapter(viewPagerAdapter);
            player_detail_viewPager.setCurrentItem(lastSelected,false);
            viewPagerAdapter.notifyDataSetChanged();
            
        }
    }
    
    /**
     * Gives the analytics name of the current pager page: 0 is the profile, and any other page is
     * the stats.
     */
    private String getSection(){
    	int selected = player_detail_viewPager.getCurrentItem();
    	return selected==0 ? "fitxa-tecnica" : "estad\u00edstiques";
    }

    /**
     * getItem creates a new fragment each time and hands it the member current at that moment, so
     * populate must set member before the adapter is attached.
     */
    private class PlayerDetailViewPagerAdapter extends FragmentStatePagerAdapter {
        public PlayerDetailViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int index) {

        	FCBFragment fragment = null;
            // Index 0 is the profile. Every other index gets the stats fragment, but getCount
            // never allows more than 2 pages.
            switch (index) {
                case 0:
                	PlayerProfileDetailFragment profileFrag = new PlayerProfileDetailFragment();
                	profileFrag.setMember(member);
                	fragment = profileFrag;
                    break;
                default:
                	PlayerDetailStatsFragment statsFrag = new PlayerDetailStatsFragment();
                	statsFrag.setMember(member);
                    fragment = statsFrag;
                    break;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            // With no team there are no pages. Coaches and teams other than 1 get only the
            // profile, so teamId 3 gives 1. A non-coach on team 1 gets 2.
            if (teamId == null) {
                return 0;
            } else if (member.isCoach() || teamId != 1) {
                return 1;
            } else {
                return 2;
            }
        }
    }

    /**
     * First segment of every analytics path logged by this fragment.
     */
    private static final String SCREEN_PREFIX = "plantilla";

    /**
     * Finds the current member by id in the dorsal-ordered list and returns the id after it. For
     * ids [7, 3, 9] with current 3, it returns 9. It returns null for the last member or when the
     * current member isn't in the list.
     */
    private Integer getNextMemberByDorsal() {
        List<Member> nextMembers = getMembersOrderedByDorsal();
        if (nextMembers != null && nextMembers.size() > 0) {
            for (Member nextMember : nextMembers) {
                if (nextMember.getMemberId() == member.getMemberId()) {

                    int index = nextMembers.indexOf(nextMember);
                    if (index < nextMembers.size() - 1) {

                        return nextMembers.get(index + 1).getMemberId();
                    }
                }
            }
        }
        return null;
    }

    /**
     * Mirror of getNextMemberByDorsal: with [7, 3, 9] and current 3 it returns 7. It returns null
     * for the first member.
     */
    private Integer getPreviousMemberByDorsal() {
        List<Member> nextMembers = getMembersOrderedByDorsal();
        if (nextMembers != null && nextMembers.size() > 0) {
            for (Member nextMember : nextMembers) {
                if (nextMember.getMemberId() == member.getMemberId()) {

                    int index = nextMembers.indexOf(nextMember);
                    if (index > 0) {

                        return nextMembers.get(index - 1).getMemberId();
                    }
                }
            }
        }
        return null;
    }

    /**
     * Lists the team's members with numbered ones first, by ascending dorsal, then members without
     * a dorsal, with the coach column breaking ties. It returns null before any member is loaded
     * or when the query throws.
     */
    private List<Member> getMembersOrderedByDorsal() {
        QueryBuilder<Member, Integer> qb;
        try {
        	if (member != null) {
        		qb = getDatabaseHelper().getMemberDao().queryBuilder();
	            qb.where().eq("teamId", teamId);
	            qb.orderByRaw("dorsal is not null desc");
	            qb.orderBy("dorsal", true);
                qb.orderBy("coach", true);
	            return qb.query();
	        }
        } catch (SQLException e) {
        }
        return null;
    }

}
