/*
 * Shows one article. The article id, title and scope come from the hosting activity's intent
 * extras. The header and body views are bound first. The article is then loaded through
 * DataLoadProccessing, which is given a network request, a local database query and a save
 * routine, and calls back with a list whose first element fills the views. The action-bar share
 * button opens a child share panel, and that panel's url is set once an article with a url
 * arrives. A screen visit is sent to analytics on creation.
 */
package com.dalnoren.mcclient.FCBWorld.section.sub;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Html;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.dalnoren.mcclient.FCBWorld.FCBFragment;
import com.dalnoren.mcclient.FCBWorld.MyApplication;
import com.dalnoren.mcclient.FCBWorld.R;
import com.dalnoren.mcclient.FCBWorld.model.Article;
import com.dalnoren.mcclient.FCBWorld.model.UrlImage;
import com.dalnoren.mcclient.FCBWorld.model.service.FCBRequestObject;
import com.dalnoren.mcclient.FCBWorld.model.service.FCBResponseHandlerObject;
import com.dalnoren.mcclient.FCBWorld.model.service.FCBServiceManager;
import com.dalnoren.mcclient.FCBWorld.util.ArticleNotedImagesViewPager;
import com.dalnoren.mcclient.FCBWorld.util.DateUtil;
import com.dalnoren.mcclient.FCBWorld.util.FCBUtils;
import com.dalnoren.mcclient.FCBWorld.util.HTMLWebView;
import com.dalnoren.mcclient.FCBWorld.util.ShareLayout;
import com.dalnoren.mcclient.FCBWorld.util.dataprocess.DataLoadProccessing;
import com.dalnoren.mcclient.FCBWorld.util.dataprocess.IDataProcess;
import com.dalnoren.mcclient.FCBWorld.util.dataprocess.ILoaderHandler;

import java.sql.SQLException;
import java.util.List;
import java.util.concurrent.Callable;

public class ArticleDetailFragment extends FCBFragment {
	
	private ArticleNotedImagesViewPager imageViewPager;
	private TextView scopeTextView;
	private TextView dateTextView;
	private TextView hourTextView;
	private TextView titleTextView;
	private TextView authorTextView;
	private HTMLWebView bodyTextView;
	private ImageView videoPlayButton;
	/**
	 * Read from the intent in onCreateView; used both for the network request and for the local
	 * database lookup.
	 */
	private Integer articleId;
	private String articleTitle;
	private Integer scopeId;
	private ShareLayout shareLayout;
	
	private ImageView shareButton;
	
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_article_detail, container, false);
		
		// Bundle.getInt yields 0 when the extra is absent, so the boxed value comes from the
		// intent in every case.
		articleId = getActivity().getIntent().getExtras().getInt("articleId");
		articleTitle = getActivity().getIntent().getExtras().getString("articleTitle");
		scopeId = getActivity().getIntent().getExtras().getInt("scope");
		// Must run before fillData, because the load callback writes into the view fields bound
		// here.
		recoverComponents(view);
		fillData();

		// With scope text "futbol" and title "Gol", the path is "/noticia/futbol/Gol"; when the
		// title extra is null the article id is used instead.
		MyApplication.setAnalyticsScreenVisit("/noticia/"+FCBUtils.getSportAnalyticsTextByScope(scopeId)+"/" +
				(articleTitle!=null?articleTitle:articleId));
		return view;
	}
	
	private void recoverComponents(View view) {
		// The header reuses the article-row layout from the home list, so its title gets a larger
		// text size and the header is given full width with wrapped height.
		ViewGroup header = (ViewGroup) view.findViewById(R.id.article_detail_header);
		((TextView) header.findViewById(R.id.home_articlesRow_txtTitle)).setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.article_detail_header_text_size));
		header.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		
		((FrameLayout) header.findViewById(R.id.home_articles_layout_image)).getLayoutParams().height = FCBUtils.calculateImgContainerHeight();
		imageViewPager = (ArticleNotedImagesViewPager) header.findViewById(R.id.article_image_viewPager);
		// In the detail header the swipeable image pager is shown and the single row image is
		// hidden.
		imageViewPager.setVisibility(View.VISIBLE);
		((ImageView)header.findViewById(R.id.home_articles_image)).setVisibility(View.GONE);
		videoPlayButton = (ImageView) header.findViewById(R.id.article_play_button);
		scopeTextView = (TextView) header.findViewById(R.id.home_articlesRow_txtScope);
		dateTextView = (TextView) header.findViewById(R.id.home_articlesRow_txtDate);
		hourTextView = (TextView) header.findViewById(R.id.home_articlesRow_txtHour);
		titleTextView = (TextView) header.findViewById(R.id.home_articlesRow_txtTitle);
		authorTextView = (TextView) view.findViewById(R.id.article_detail_author);
		bodyTextView = (HTMLWebView) view.findViewById(R.id.article_detail_body);
		
		// The share panel is a child fragment that stays hidden until the action-bar share button
		// calls show().
		shareLayout = ((ShareLayout)getChildFragmentManager().findFragmentById(R.id.article_share_frame));
		shareLayout.getView().setVisibility(View.GONE);
	}
	
	@SuppressLint("NewApi") 
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Reapplies the computed image height after a configuration change, because the view is
		// kept rather than re-inflated.
		getView().findViewById(R.id.article_detail_header).findViewById(R.id.home_articles_layout_image).getLayoutParams().height = FCBUtils.calculateImgContainerHeight();

	}
	
	@Override
	public void onStart() {
		super.onStart();
		setEmptyHeading();
		
		// The share button belongs to the activity's action bar, so it is made visible and given
		// its listener again on every start.
		shareButton = (ImageView) getActivity().findViewById(R.id.action_bar_share_button);
		shareButton.setVisibility(View.VISIBLE);
		shareButton.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				shareLayout.show();
			}
		});
	}

	
	private void fillData() {
		if(articleId==null){
			getActivity().finish();
		}
			
		// execute() starts the load. The handler's callbacks use the fields set in
		// recoverComponents and the ids read in onCreateView.
		new DataLoadProccessing<Article>(getActivity(), new IDataProcess<Article>() {

			@Override
			public FCBRequestObject<Article> getRequestObject() {
				// Builds the network request for this scope, article and the selected language;
				// the TypeToken tells the response handler to parse an Article.
				return FCBServiceManager.getArticle(scopeId, articleId, FCBUtils.getSelectedLanguage(), new FCBResponseHandlerObject<Article>(new TypeToken<Article>(){}.getType()));
			}

			@Override
			public List<Article> getDataFromDatabase() throws SQLException {
				// Matches local rows whose "articleId" column equals this article's id.
				QueryBuilder<Article, Integer> qb = getDatabaseHelper().getArticleDao().queryBuilder();
				qb.where().eq("articleId", articleId);
				return qb.query();
			}

			@Override
			public void manageDataOnDB(final List<Article> listData, final DataLoadProccessing.FinishDataHandler handlerOnFinish) {
				// Only the first element is stored. For a null or empty list nothing is written
				// and handlerOnFinish is not called.
				if (listData != null&&listData.size()>0) {
					try {
						final Dao<Article, Integer> dao = getDatabaseHelper().getArticleDao();
						// Runs the article and image writes as one batch on the article DAO;
						// createOrUpdate lets a repeated load overwrite the stored row.
						dao.callBatchTasks(new Callable<Void>() {
							@Override
							public Void call() throws Exception {
								Article article = listData.get(0);
								dao.createOrUpdate(article);
								if(article.getUrlImages()!=null){
									Dao<UrlImage, String> urlImgDao = getDatabaseHelper().getImageUrlDao();
									// Removes only this article's images before re-adding them.
									urlImgDao.delete(urlImgDao.queryForEq("article_id", article.getArticleId()));
									for(UrlImage urlImg : article.getUrlImages())
										urlImgDao.createOrUpdate(urlImg);
								}
								// Called inside the batch, after the writes. If any write throws,
								// the exception is printed and this call is skipped.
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
			public ILoaderHandler<Article> getLoadHandler() {
				return new ILoaderHandler<Article>() {

					@Override
					public void onGetNewData(final List<Article> dataList, boolean isLastOne) {
						if (dataList != null && dataList.size() > 0) {
							// Only the first article of the list is shown.
							final Article article = dataList.get(0);
							// Html.fromHtml turns markup in the title into styled text.
							titleTextView.setText(Html.fromHtml(article.getTitle()));
							
							imageViewPager.setUrlList(article.getUrlImages());

							scopeTextView.setText(FCBUtils.getScopeText(article.getScopeId()));
							hourTextView.setText(DateUtil.getShortTimeFormat(article.getPublicDate()));
							dateTextView.setText(DateUtil.getShortDateFormat(article.getPublicDate()));
							authorTextView.setText(article.getAuthorship());
							// The body is only set when it is non-empty, so a missing body leaves
							// the web view as it was.
							if(article.getBody()!=null&&!article.getBody().isEmpty()){
								bodyTextView.setHtml(article.getBody());
							}
							// The play button is shown only when there is a video url. A click
							// opens ArticleVideoActivity with that url in the "videoUrl" extra and
							// plays a slide transition.
							if(article.getVideoUrl()!=null){
								videoPlayButton.setVisibility(View.VISIBLE);
								videoPlayButton.setOnClickListener(new View.OnClickListener() {
									
									@Override
									public void onClick(View v) {
										Intent intent = new Intent(getActivity(), ArticleVideoActivity.class);
										intent.putExtra("videoUrl", article.getVideoUrl());
										startActivity(intent);
										getActivity().overridePendingTransition(R.anim.slide_left, R.anim.slide_left_out);
									}
								});
							}
							
							// The share text is the title with its markup stripped through
							// fromHtml().toString().
							if(article.getUrl()!=null)
								shareLayout.setUrl(Html.fromHtml(article.getTitle()).toString(), article.getUrl());
						}

					}

				};
			}
		}).execute();
	}
}
