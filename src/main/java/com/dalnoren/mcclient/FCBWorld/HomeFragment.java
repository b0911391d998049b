/*
 * Shows a list of articles with up to two list headers above it: an elections banner and a pager
 * of one team's matches. onCreateView reads an optional scope and team id from the launching
 * intent, falls back to the first team, and then lets the superclass build the view.
 * configureListView runs configurePager first, which creates both headers and topPagerAdapter, so
 * that adapter exists by the time onCreateView asks it for matches. Articles are read from the
 * database newest first, capped at FCBConstants.MAX_ARTICLES and filtered by the comma-separated
 * scope when one is set. topMatchesShowed mirrors whether the pager header is attached, so hide
 * and show may be called repeatedly.
 */
package com.dalnoren.mcclient.FCBWorld;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.dalnoren.mcclient.FCBWorld.model.Article;
import com.dalnoren.mcclient.FCBWorld.model.Election;
import com.dalnoren.mcclient.FCBWorld.model.service.FCBRequestObject;
import com.dalnoren.mcclient.FCBWorld.model.service.FCBResponseHandler;
import com.dalnoren.mcclient.FCBWorld.model.service.FCBServiceManager;
import com.dalnoren.mcclient.FCBWorld.section.sub.ArticleDetailActivity;
import com.dalnoren.mcclient.FCBWorld.section.sub.ArticleVideoActivity;
import com.dalnoren.mcclient.FCBWorld.section.sub.ArticleWebViewActivity;
import com.dalnoren.mcclient.FCBWorld.settings.SettingsActivity;
import com.dalnoren.mcclient.FCBWorld.util.DateUtil;
import com.dalnoren.mcclient.FCBWorld.util.FCBConstants;
import com.dalnoren.mcclient.FCBWorld.util.FCBUtils;
import com.dalnoren.mcclient.FCBWorld.util.dataprocess.DataLoadNotCacheableProcessing;
import com.dalnoren.mcclient.FCBWorld.util.dataprocess.DataLoadProccessing;
import com.dalnoren.mcclient.FCBWorld.util.dataprocess.IDataProcess;
import com.dalnoren.mcclient.FCBWorld.util.dataprocess.ILoaderHandler;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.sql.SQLException;
import java.util.List;

public class HomeFragment extends DataListFCBFragment<Article> {

	/**
	 * onResume appends "/" and the sport name to this prefix, or nothing when the sport name is
	 * empty.
	 */
	private static final String SCREEN_NAME_PREFIX = "/inici";

	private static final int DEFAULT_NUMBER_OF_INDICATOR_OBJECTS = 3;
	/**
	 * The arrows step the match pager; electionsBox is the banner header.
	 */
	private ImageView leftImg, rightImg, electionsBox;
	private View topPagerContainer;
	private MatchesTopViewAdapter topPagerAdapter;
	/**
	 * Null means every scope is shown; this also enables the elections banner and the default
	 * heading.
	 */
	private String scope;
	private Integer teamId;
	private LinearLayout radioLayout;
	/**
	 * True while topPagerContainer is attached as a list header; hideTopContainer and
	 * showTopContainer check it so the header is never removed or added twice.
	 */
	private boolean topMatchesShowed;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		// Without extras, scope and teamId stay null. A non-numeric teamId makes parseInt throw
		// NumberFormatException, while an empty one is treated as absent.
		if (getActivity().getIntent().getExtras() != null) {
			this.scope = getActivity().getIntent().getExtras().getString("scope");
			String teamIdString = getActivity().getIntent().getExtras().getString("teamId");
			if (teamIdString != null && !teamIdString.isEmpty()) {
				this.teamId = Integer.parseInt(teamIdString);
			}
		}
		// Set before super.onCreateView because configurePager attaches the pager header, and the
		// flag has to match that state.
		topMatchesShowed = true;

		// Se coge el primer id de team
		if (teamId == null) {
			teamId = FCBUtils.getFirstTeamId();
		}
		View view = super.onCreateView(inflater, container, savedInstanceState);
		// Detaches the pager header when there is no internet connection.
		manageTopMatchesVisibility();
		if (scope == null) {
			manageElectionsBanner();
		}
		// topPagerAdapter is created in configurePager, so the superclass setup must already have
		// run.
		topPagerAdapter.calculateMatches();

		return view;
	}

	protected void recoverComponents(View view) {
		super.recoverComponents(view);
		// configurePager hands this layout to the pager adapter, so it has to be found before
		// configurePager runs.
		radioLayout = (LinearLayout) view.findViewById(R.id.home_radio_layout);
	}

	protected void configurePager() {
		// Added before the pager header so the banner sits at the top of the list; it stays GONE
		// until the election request decides to show it.
		electionsBox = (ImageView) getActivity().getLayoutInflater().inflate(R.layout.elections_fcb_layout, null);
		electionsBox.setVisibility(View.GONE);
		listView.addHeaderView(electionsBox);
		// Inflated with the list as parent but not attached, so it gets list layout params; it is
		// added as a header at the end of this method.
		topPagerContainer = getActivity().getLayoutInflater().inflate(R.layout.home_top_view, listView, false);
		final ViewPager topPager = (ViewPager) topPagerContainer.findViewById(R.id.home_topPager);
		topPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {

			}

			@Override
			public void onPageSelected(int position) {
				// With three matches, page 0 hides the left arrow and page 2 hides the right one;
				// with a single match both arrows are hidden.
				leftImg.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
				rightImg.setVisibility(position == topPagerAdapter.matches.size() - 1 ? View.GONE : View.VISIBLE);

			}

			@Override
			public void onPageScrollStateChanged(int arg0) {

			}
		});
		leftImg = (ImageView) topPagerContainer.findViewById(R.id.home_left);
		rightImg = (ImageView) topPagerContainer.findViewById(R.id.home_right);

		leftImg.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				topPager.setCurrentItem(topPager.getCurrentItem() - 1);
			}
		});

		rightImg.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				topPager.setCurrentItem(topPager.getCurrentItem() + 1);
			}
		});

		// An empty list removes the header. Otherwise the pager opens on page 1, or on page 0 when
		// only one match exists.
		topPagerAdapter = new MatchesTopViewAdapter(teamId, getActivity()) {
			@Override
			public void notifyDataSetChanged() {
				if (this.matches.size() == 0) {
					hideTopContainer();
				} else {
					showTopContainer();
					super.notifyDataSetChanged();
					// Starting on page 1 lets the user page back to an earlier match; with one
					// match, page 0 is the only page.
					topPager.setCurrentItem(this.matches.size() == 1 ? 0 : 1);
				}
			}
		};
		this.topPagerAdapter.setRadioLayout(radioLayout);
		topPager.setAdapter(this.topPagerAdapter);
		listView.addHeaderView(topPagerContainer);
	}

	protected void configureListView() {

		// Builds the headers before the superclass's own list setup runs.
		configurePager();
		super.configureListView();
	}

	@Override
	public void onStart() {
		super.onStart();
		// The full feed gets the default heading; a scoped feed is titled "News" with an empty
		// subtitle.
		if (scope == null) {
			setDefaultHeading();
		} else {
			setHeading(getString(R.string.News), "", false);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// For example, if the sport name were "futbol", the screen name would be "/inici/futbol".
		String sport = FCBUtils.getAnalyticsSportNameByTeamId(teamId);
		MyApplication.setAnalyticsScreenVisit(
				SCREEN_NAME_PREFIX + (sport.isEmpty() ? "" : "/" + sport));
	}

	@Override
	protected int getViewResId() {
		return R.layout.fragment_home;
	}

	@Override
	protected int getListViewResId() {
		return R.id.home_listView;
	}

	@Override
	protected <DATA> void processData(IDataProcess<DATA> dataProcess) {
		new DataLoadProccessing<DATA>(getActivity(), dataProcess).execute();

	}

	@Override
	protected BaseAdapter createListAdapter() {
		// The resource id is not used, because getView inflates its own row layout.
		return new HomeListAdapter(getActivity(), 0);
	}

	@Override
	protected Dao<Article, ?> getDao() throws SQLException {
		return getDatabaseHelper().getArticleDao();
	}

	@Override
	protected FCBRequestObject<Article> getRequestObject() {
		// The TypeToken keeps the List<Article> element type so the response can be parsed into
		// articles.
		FCBResponseHandler<Article> responseHandler = new FCBResponseHandler<Article>(
				new TypeToken<List<Article>>() {
				}.getType());
		// The request uses the scopes saved in settings, not this.scope; a scoped screen narrows
		// the results only when reading from the database.
		return FCBServiceManager.getArticles(SettingsActivity.getScopes(),
				FCBUtils.getSelectedLanguage(),
				FCBUtils.getTimestampPetition("get_articles.php"), responseHandler);
	}

	@Override
	protected List<Article> getDataFromDB() throws SQLException {
		// The cast is needed because getDao declares an unknown id type.
		QueryBuilder<Article, Integer> qb = (QueryBuilder<Article, Integer>) getDao()
				.queryBuilder();

		if (this.scope != null) {
			// A scope of "1,3" becomes scopeId IN ("1", "3"). The Object[] cast passes the split
			// array as the varargs values and not as a single value.
			qb.where().in("scopeId", (Object[]) this.scope.split(","));
		}
		// false means descending, so the newest publicDate comes first.
		qb.orderBy("publicDate", false);
		qb.limit(FCBConstants.MAX_ARTICLES);
		return qb.query();
	}

	@Override
	protected String getServicePath() {
		return "get_articles.php";
	}

	protected void manageTopMatchesVisibility() {
		if (!FCBUtils.isInternetEnabled()) {
			hideTopContainer();
		} else {
			showTopContainer();
		}
	}

	private void manageElectionsBanner() {
		if (scope == null) {
			// A non-cacheable load: the database hooks below do nothing, and each time the screen
			// is created the elections are fetched again.
			new DataLoadNotCacheableProcessing<Election>(getActivity(), new IDataProcess<Election>() {

				@Override
				public FCBRequestObject<Election> getRequestObject() {

					FCBResponseHandler<Election> responseHandler = new FCBResponseHandler<Election>(
							new TypeToken<List<Election>>() {
							}.getType());
					return FCBServiceManager.getElections(responseHandler);
				}

				@Override
				public List<Election> getDataFromDatabase() throws SQLException {
					return null;
				}

				@Override
				public void manageDataOnDB(List<Election> listData, DataLoadProccessing.FinishDataHandler handlerOnFinish) {

				}

				@Override
				public ILoaderHandler<Election> getLoadHandler() {
					return new ILoaderHandler<Election>() {

						@Override
						public void onGetNewData(final List<Election> dataList, boolean isRecursive) {
							// Header views are only changed on the UI thread. A user who left the screen
							// before the answer came has no activity and no banner to show; the one
							// taken here still gives the banner's size if they leave before it runs.
							final Activity activity = getActivity();
							if (activity == null) {
								return;
							}
							activity.runOnUiThread(new Runnable() {
								@Override
								public void run() {
									// A null result removes the banner header completely.
									if (dataList == null) {
										listView.removeHeaderView(electionsBox);
									} else {
										String lang = FCBUtils.getSelectedLanguage();
										// The first election in the selected language decides the
										// banner. Estado 0 removes the banner, and any other value
										// shows its image and link. If no election matches the
										// language, the banner stays GONE.
										for (final Election election : dataList) {
											if (lang.equalsIgnoreCase(election.getIdioma())) {
												if (election.getEstado() == 0) {
													listView.removeHeaderView(electionsBox);
													return;
												} else {
													ImageLoader.getInstance().displayImage(
															election.getImagen(), electionsBox, imageOptions);
													electionsBox.setVisibility(View.VISIBLE);
													// The params are replaced with AbsListView ones at
													// menu_header_height, typed as a header so the list
													// never recycles the banner as an article row.
													electionsBox.setLayoutParams(new AbsListView.LayoutParams(
															AbsListView.LayoutParams.FILL_PARENT, activity.getResources()
															.getDimensionPixelSize(
																	R.dimen.menu_header_height),
															AdapterView.ITEM_VIEW_TYPE_HEADER_OR_FOOTER));
													electionsBox.setOnClickListener(new View.OnClickListener() {
														@Override
														public void onClick(View v) {
															MyApplication
															.setAnalyticsScreenVisit(election
																	.getAnaliticas());
															// The activity is looked up again when the banner is
															// tapped, not the one captured when the data
															// arrived.
															Intent intent = new Intent(getActivity(),
																	ArticleWebViewActivity.class);
															intent.putExtra("articleAbsoluteUrl",
																	election.getURL());
															intent.putExtra("emptyHeading", true);
															startActivity(intent);
															getActivity().overridePendingTransition(
																	R.anim.slide_left, R.anim.slide_left_out);
														}
													});
													return;
												}
											}
										}
									}
								}
							});
						}
					};
				}
			}).execute();
		}
	}

	private class HomeListAdapter extends ArrayAdapter<String> {

		/**
		 * Taken when the adapter is built in createListAdapter, while the fragment has its
		 * activity.
		 */
		private LayoutInflater inflater = getActivity().getLayoutInflater();

		public HomeListAdapter(Context context, int resource) {
			super(context, resource);
		}

		@Override
		public int getCount() {
			// Counts the fragment's dataList, not the ArrayAdapter's own list, which stays empty.
			return dataList.size();
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			ViewHolder holder;
			// New rows get a ViewHolder stored in the tag, so recycled rows skip the findViewById
			// lookups.
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.home_article_list_row, parent, false);
				holder = new ViewHolder();
				holder.homeArticleLayout = (RelativeLayout) convertView.findViewById(R.id.home_article_layou);
				holder.imageContainer = (FrameLayout) convertView.findViewById(R.id.home_articles_layout_image);
				holder.image = (ImageView) convertView.findViewById(R.id.home_articles_image);
				holder.playButton = (ImageView) convertView.findViewById(R.id.article_play_button);
				holder.txtScope = (TextView) convertView.findViewById(R.id.home_articlesRow_txtScope);
				holder.txtDate = (TextView) convertView.findViewById(R.id.home_articlesRow_txtDate);
				holder.txtHour = (TextView) convertView.findViewById(R.id.home_articlesRow_txtHour);
				holder.txtTitle = (TextView) convertView.findViewById(R.id.home_articlesRow_txtTitle);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			final Article article = dataList.get(position);
			// A null entry keeps its row slot but hides it.
			if (article != null) {
				convertView.setVisibility(View.VISIBLE);
				holder.txtScope.setText(FCBUtils.getScopeText(article.getScopeId()));
				holder.txtDate.setText(DateUtil.getShortDateFormat(article.getPublicDate()));
				holder.txtHour.setText(DateUtil.getShortTimeFormat(article.getPublicDate()) + " h");
				holder.txtTitle.setText(Html.fromHtml(article.getTitle()));
				(holder.imageContainer).getLayoutParams().height = FCBUtils.calculateImgContainerHeight();

				ImageLoader.getInstance()
						.displayImage(article.getThumbnail(), holder.image, imageOptions);

				holder.homeArticleLayout.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(getActivity(),
								FCBUtils.nvl(article.getAbsoluteUrl(), "").isEmpty() ? ArticleDetailActivity.class : ArticleWebViewActivity.class);
						intent.putExtra("articleId", article.getArticleId());
						intent.putExtra("articleTitle", article.getTitle());
						intent.putExtra("scope", article.getScopeId());
						intent.putExtra("articleAbsoluteUrl", article.getAbsoluteUrl());
						startActivity(intent);
						getActivity().overridePendingTransition(R.anim.slide_left,
								R.anim.slide_left_out);
					}
				});
				// Visibility is set in both branches because a recycled row may still show the
				// previous article's play button.
				if (article.getVideoUrl() != null) {
					holder.playButton.setVisibility(View.VISIBLE);
					holder.playButton.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							Intent intent = new Intent(getActivity(), ArticleVideoActivity.class);
							intent.putExtra("videoUrl", article.getVideoUrl());
							startActivity(intent);
							getActivity().overridePendingTransition(R.anim.slide_left,
									R.anim.slide_left_out);
						}
					});
				} else {
					holder.playButton.setVisibility(View.GONE);
				}
			} else {
				convertView.setVisibility(View.GONE);
			}

			return convertView;
		}

		private class ViewHolder {
			RelativeLayout homeArticleLayout;
			FrameLayout imageContainer;
			ImageView image;
			ImageView playButton;
			TextView txtScope;
			TextView txtDate;
			TextView txtHour;
			TextView txtTitle;

		}
	}

	/**
	 * Safe to call repeatedly: it removes the header only while it is attached.
	 */
	protected void hideTopContainer() {
		if (topMatchesShowed) {
			listView.removeHeaderView(topPagerContainer);
			topMatchesShowed = false;
		}
	}

	/**
	 * Adds the header back at the end of the header list, after the elections banner.
	 */
	protected void showTopContainer() {
		if (!topMatchesShowed) {
			listView.addHeaderView(topPagerContainer);
			topMatchesShowed = true;
		}
	}
}
