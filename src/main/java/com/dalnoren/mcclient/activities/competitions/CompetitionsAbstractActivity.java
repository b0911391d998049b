/*
 * Sets up the shared parts of the competition screens: two width-matched selectors, one for the
 * competition and one for its phases, and a list of the current phase's groups. The order of calls
 * matters: initViews looks up and sizes the views, then initCompetitions fills the competition
 * selector and paints the first entry through the subclass's paintCompetition. After that,
 * initPhases builds the phase selector from currentPhase. Group rows carry a button that opens a
 * caller-given activity, passing the current competition, phase, group and sport as extras. The
 * shared CompetitionsDataController singleton is registered through getControllers.
 */
package com.dalnoren.mcclient.activities.competitions;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.android.R;
import com.dalnoren.mcclient.activities.AbstractActivity;
import com.dalnoren.mcclient.activities.CommonAbstractActivity;
import com.dalnoren.mcclient.adapters.competitions.Competition;
import com.dalnoren.mcclient.adapters.competitions.CompetitionPhase;
import com.dalnoren.mcclient.adapters.competitions.CompetitionsDataController;
import com.dalnoren.mcclient.adapters.competitions.TeamVO;
import com.dalnoren.mcclient.view.AbstractListAdapter;
import com.dalnoren.mcclient.view.ListSelectorView;
import com.dalnoren.mcclient.view.SelectorListAdapter;
import com.dalnoren.mcclient.view.SelectorView;

import java.util.ArrayList;
import java.util.List;

public abstract class CompetitionsAbstractActivity extends AbstractActivity
{

    /**
     * One shared controller instance; getControllers hands it to the base class together with
     * allHandlerFilter.
     */
    protected CompetitionsDataController competitionsController = CompetitionsDataController.getInstance();
    
    protected String sportName;
    
    protected Competition currentCompetitionShown;

    protected CompetitionPhase currentPhase;

    protected int currentWeeekSelected = -1;

    protected SelectorView competitionNameView;

    protected ListSelectorView competitionsList = null;

    protected SelectorView weekPhaseNameView;

    protected ListSelectorView phasesWeeksList = null;

    protected ListView groupsList = null;
    
    public static final String COMPETIION_PARAM = "comp";
    
    public static final String PHASE_PARAM = "phase";
    
    public static final String GROUP_PARAM = "group";
    
    /**
     * Must run before initCompetitions and initPhases, since it assigns the selector views they
     * fill.
     */
    protected void initViews(View mainPanel)
    {
        sportName = getIntent().getStringExtra("sportName");
        
        int marginVert = getResources().getDimensionPixelSize(R.dimen.screen_vertical_padding);
        // Two selectors fit side by side with three margins: on a 1080 px screen with a 20 px
        // margin this gives (1080 - 60) / 2 = 510 px each.
        final int selectorWidth = (getScreenMetrics().widthPixels - (marginVert * 3)) / 2;
        competitionsList = (ListSelectorView) mainPanel.findViewById(R.id.competitionsList);
        competitionsList.getLayoutParams().width = selectorWidth;
        
        competitionNameView = (SelectorView) mainPanel.findViewById(R.id.competitionsSelector);
        competitionNameView.getLayoutParams().width = selectorWidth;

        phasesWeeksList = (ListSelectorView) mainPanel.findViewById(R.id.weeksPhasesList);
        phasesWeeksList.getLayoutParams().width = selectorWidth;
        
        weekPhaseNameView = (SelectorView) mainPanel.findViewById(R.id.phasesAndWeeksSelectorIcon);
        weekPhaseNameView.getLayoutParams().width = selectorWidth;

        groupsList = (ListView) mainPanel.findViewById(R.id.groupsList);
    }

    /**
     * Labels are added in list order, so a selector position is also an index into competitions.
     * The list must hold at least one entry, because entry 0 is selected and painted at once.
     */
    protected void initCompetitions(final List<Competition> competitions)
    {
        List<String> competitionsLabels = new ArrayList<String>();
        for (Competition competition : competitions)
        {
            competitionsLabels.add(competition.getLabel());
        }
        competitionNameView.setDropDownListView(null,
                                                competitionsList,
                                                new SelectorListAdapter(competitionsLabels, this));
        competitionNameView.setOnItemClickListener(new SelectorView.ElementSelectedListener() {
            @Override
            public void onSelectedElement(int position)
            {
                Competition competition = competitions.get(position);
                // This class never assigns currentCompetitionShown, so it must be non-null by the
                // time a user picks. Choosing the competition already shown does nothing and sends
                // no navigation notification.
                if (!currentCompetitionShown.getName().equals(competition.getName()))
                {
                    paintCompetition(competition);
                    sendNavigationNotification();
                }
            }

        });
        
        // The first competition is always the initial one.
        int currentCompetitionIndex = 0 ;
        competitionNameView.setSelection(currentCompetitionIndex);
        Competition comp = competitions.get(currentCompetitionIndex);
        paintCompetition(comp);
    }
    
    protected abstract void paintCompetition(Competition competition);

    protected abstract void paintCurrentPhase();

    /**
     * currentPhase must be set before this call, and its getOrder value must equal its position in
     * competition.getPhases(), because that value is used as the selector index.
     */
    protected void initPhases(final Competition competition)
    {
        final List<CompetitionPhase> phasesList = competition.getPhases();
        List<String> phaseLabels = new ArrayList<String>();
        for (CompetitionPhase phase : phasesList)
        {
            phaseLabels.add(phase.getLabel());
        }

        weekPhaseNameView.setDropDownListView(null, phasesWeeksList,
                                              new SelectorListAdapter(phaseLabels, this));
        weekPhaseNameView.setOnItemClickListener(new SelectorView.ElementSelectedListener() {

            @Override
            public void onSelectedElement(int position)
            {
                CompetitionPhase phase = phasesList.get(position);
                // As with competitions, choosing the phase already shown is ignored; otherwise
                // currentPhase changes before paintCurrentPhase runs.
                if (!currentPhase.getName().equals(phase.getName()))
                {
                    currentPhase = phase;
                    paintCurrentPhase();
                }
            }

        });
        weekPhaseNameView.setSelection(currentPhase.getOrder());
    }
    
    /**
     * Only hides the drop-down list; the selector itself stays visible.
     */
    protected void clearCompetitionsSelectorPanel()
    {
        competitionsList.setVisibility(View.GONE);
    }

    protected void clearPhasesAndWeeksSelectorList()
    {
        phasesWeeksList.setVisibility(View.GONE);
    }

    /**
     * activityClass is the screen opened by each row's view button; the rows come from
     * currentPhase at the time of this call.
     */
    protected void paintGroupsList(Class activityClass)
    {
        groupsList.setVisibility(View.VISIBLE);
        List<CompetitionPhase.Group> groups = currentPhase.getGroups();
        groupsList.setAdapter(new GroupsSelectorListAdapter(groups, activityClass));
    }

    private class GroupsSelectorListAdapter extends AbstractListAdapter
    {

        Class activityClass = null;

        public GroupsSelectorListAdapter(List<CompetitionPhase.Group> elements, Class activityClass)
        {
            super(elements);
            this.activityClass = activityClass;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            // A fresh row is inflated on every call; convertView is not reused.
            LinearLayout resultView = (LinearLayout) View.inflate(CompetitionsAbstractActivity.this,
                                                                  R.layout.group_league_item_layout, null);

            final CompetitionPhase.Group group = (CompetitionPhase.Group) elements.get(position);
            paintGroupView(group, resultView);

            final Button viewGroupButton = (Button) resultView.findViewById(R.id.viewGroupButton);
            viewGroupButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v)
                {
                    Intent intent = new Intent(v.getContext(), activityClass);
                    // Competition, phase and sport are read when the button is clicked, not when
                    // the row is built, so they reflect whatever is current at click time.
                    intent.putExtra(COMPETIION_PARAM, currentCompetitionShown.getName());
                    intent.putExtra(PHASE_PARAM, currentPhase.getName());
                    intent.putExtra(GROUP_PARAM, group.getGroupIdentifier());
                    intent.putExtra("sportName", sportName);
                    startActivity(intent);
                }

            });

            return resultView;
        }

        private void paintGroupView(CompetitionPhase.Group group, LinearLayout groupView)
        {
            // group name
            TextView groupIdView = (TextView) groupView.findViewById(R.id.groupId);
            groupIdView.setText(group.getGroupIdentifier());

            // teams
            LinearLayout teamsPanel = (LinearLayout) groupView.findViewById(R.id.groupTeams);

            List<TeamVO> teams = group.getTeams();
            for (TeamVO team : teams)
            {
                // Each team adds two children to the panel: its row, then a 1 px full-width
                // separator.
                LinearLayout teamView = (LinearLayout) View.inflate(CompetitionsAbstractActivity.this,
                                                                    R.layout.group_league_team_item_layout, null);

                TextView nameView = (TextView) teamView.findViewById(R.id.teamName);
                nameView.setText(team.getTeamLabel());

                ImageView crestView = (ImageView) teamView.findViewById(R.id.teamCrest);
                resManager.setImageForSource(team.getCrestImageUrl(), crestView);

                teamsPanel.addView(teamView);

                View sep = new View(CompetitionsAbstractActivity.this);
                
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);
                sep.setLayoutParams(params);
                sep.setBackgroundColor(getResources().getColor(R.color.calendar_sep_bar));
                teamsPanel.addView(sep);
            }

            // drop the trailing separator
            if (!teams.isEmpty())
            {
                // With n teams the panel holds 2n children; removing the last leaves n rows and n
                // - 1 separators.
                teamsPanel.removeViewAt(teamsPanel.getChildCount() - 1);
            }

        }
    }
    
    /**
     * The controller is paired with allHandlerFilter.
     */
    @Override
    protected CommonAbstractActivity.ControllerTuple[] getControllers()
    {
        return new CommonAbstractActivity.ControllerTuple[] {
            new CommonAbstractActivity.ControllerTuple(competitionsController, allHandlerFilter)
        };
    }

}
