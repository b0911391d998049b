/*
 * Shows a match's preview article. Once the fragment is attached and a match with a preview
 * article id has been set, fillData records an analytics screen visit and starts a
 * DataLoadProccessing. That loader is given an IDataProcess that can build the service request,
 * read cached copies by articleId from the local database, and store fetched articles together
 * with their image URLs. Its loader handler writes the first article's title and body into the
 * views found in recoverComponents. setMatch has to come before onAttach, because onAttach reads
 * the article id from match and only then loads.
 */
package com.dalnoren.mcclient.FCBWorld.section.sub.gamedetail;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.dalnoren.mcclient.FCBWorld.FCBFragment;
import com.dalnoren.mcclient.FCBWorld.MyApplication;
import com.dalnoren.mcclient.FCBWorld.R;
import com.dalnoren.mcclient.FCBWorld.model.Article;
import com.dalnoren.mcclient.FCBWorld.model.Match;
import com.dalnoren.mcclient.FCBWorld.model.UrlImage;
import com.dalnoren.mcclient.FCBWorld.model.service.FCBRequestObject;
import com.dalnoren.mcclient.FCBWorld.model.service.FCBResponseHandlerObject;
import com.dalnoren.mcclient.FCBWorld.model.service.FCBServiceManager;
import com.dalnoren.mcclient.FCBWorld.util.FCBUtils;
import com.dalnoren.mcclient.FCBWorld.util.HTMLWebView;
import com.dalnoren.mcclient.FCBWorld.util.dataprocess.DataLoadProccessing;
import com.dalnoren.mcclient.FCBWorld.util.dataprocess.IDataProcess;
import com.dalnoren.mcclient.FCBWorld.util.dataprocess.ILoaderHandler;

import java.sql.SQLException;
import java.util.List;
import java.util.concurrent.Callable;

public class MatchPreviaFragment extends FCBFragment implements IGameDetailSection{
	
	/**
	 * Id of the article to load. onAttach sets it from getArticleId, and fillData does nothing
	 * while it is null or 0.
	 */
	protected Integer articleId;
	protected Integer scopeId;
	protected Match match;
	
	HTMLWebView bodyTextView;
    TextView titleTextView;
	
    
    /**
     * Stored by setOnTouchListener and applied only in recoverComponents, so it takes effect only
     * if it is set before the view is created.
     */
    private View.OnTouchListener touchListener;
    
    private static final String SECTION_SCREEN_NAME = "previa";
    
	/**
	 * The attaching activity, kept so the loader can be built; fillData returns early while it is
	 * null.
	 */
	protected Context context;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			                Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_previa_cronica, container, false);
		recoverComponents(view);
		return view;
	}
	
	protected void recoverComponents(View view){
		 titleTextView = (TextView) view
                 .findViewById(R.id.previa_txtTitle);
		 bodyTextView = (HTMLWebView) view
                .findViewById(R.id.previa_body);
		 if(this.touchListener!=null) view.setOnTouchListener(this.touchListener);
	}
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
	    super.onSaveInstanceState(outState);
	    // keep the saved state from being empty
	    if (outState.isEmpty()) {
	        outState.putBoolean("bug:fix", true);
	    }
	}
	
	/**
	 * Loads the article for articleId under scopeId and shows it. The analytics path is built from
	 * team names, for example local "A" and visitor "B" give "/resultats/futbol/A - B/previa".
	 */
	protected void fillData() {
		if(articleId == null || articleId==0 || context==null){
			return;
		}
		
		if(match!=null){
			MyApplication.setAnalyticsScreenVisit("/resultats/futbol/"+match.getLocalTeamName()+" - "+match.getVisitorTeamName()+"/"+getSectionScreenName());

		}
		DataLoadProccessing<Article> dlp =
				new DataLoadProccessing<Article>
		(context, new IDataProcess<Article>() {

			
			@Override
			public FCBRequestObject<Article> getRequestObject() {
				// Requests the article in the currently selected language; the TypeToken tells the
				// response handler to parse the reply into a single Article.
				return FCBServiceManager.getArticle(scopeId, articleId, FCBUtils.getSelectedLanguage(), new FCBResponseHandlerObject<Article>(new TypeToken<Article>() {}.getType()
					));
			}

			@Override
			public List<Article> getDataFromDatabase() throws SQLException{
				// Cached rows whose articleId column matches; the list may be empty when nothing
				// is stored yet.
				QueryBuilder<Article, Integer> articleQueryBuilder = getDatabaseHelper().getArticleDao().queryBuilder(); 
				articleQueryBuilder.where().eq("articleId", articleId);		
				return articleQueryBuilder.query();
			}
			

			@Override
			public void manageDataOnDB(final List<Article> listData,final DataLoadProccessing.FinishDataHandler handlerOnFinish ) {
				// Only the first article in the list is written; with a null or empty list nothing
				// is stored and handlerOnFinish is never called.
				if(listData!=null && listData.size()>0){
					try {
						final Dao<Article, Integer> dao = getDatabaseHelper().getArticleDao();
						// The article, the removal of its old images and the new image rows all
						// run as one ORMLite batch through callBatchTasks.
						dao.callBatchTasks(new Callable<Void>() {
							@Override
					            public Void call() throws Exception {
									Article article=listData.get(0);
									dao.createOrUpdate(article);
									if(article.getUrlImages()!=null)
									{
										Dao<UrlImage, String> urlImgDao = getDatabaseHelper().getImageUrlDao(); 
										// Removes only this article's images before re-adding them.
										urlImgDao.delete(urlImgDao.queryForEq("article_id", article.getArticleId()));
										for(UrlImage urlImg : article.getUrlImages())
										{
											urlImgDao.createOrUpdate(urlImg);
										}
									}
									// onFinish runs inside the batch only after every write
									// succeeds; if a write throws, the exception reaches the catch
									// below, is printed, and onFinish is skipped.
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
					public void onGetNewData(List<Article> dataList, boolean isLastOne) {
						// Only the first article is shown; the title is parsed as HTML and a null
						// body is replaced by an empty string.
						if (dataList != null && dataList.size()>0) {
							Article cronica = dataList.get(0);
							titleTextView.setText(Html.fromHtml(cronica.getTitle()));
						    bodyTextView.setHtml(cronica.getBody()!=null?cronica.getBody():"");
						}
					}
				};
			}
		});
		
		dlp.execute();

	}
	
	@Override
	public void setMatch(Match match) {
		this.match = match;
	}
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		context = activity;
		// Without a match set earlier through setMatch, this is null and nothing is loaded; when
		// an id exists, the scope is fixed at 15.
		if(getArticleId()!=null){
			articleId = getArticleId();
			scopeId = 15;
			fillData();
		}
	}
	@Override
	public void setOnTouchListener(View.OnTouchListener onTouchListener) {
		this.touchListener = onTouchListener;
	}
	
	/**
	 * Protected hook that returns the match's preview article id, or null when no match is set.
	 */
	protected Integer getArticleId(){
		return match!=null?match.getPreviaArticle():null;
	}

	@Override
	public boolean isSectionVisible(Match matchData) {
		// Shows the section only when the match has a preview article id; matchData must not be
		// null.
		return matchData.getPreviaArticle()!=null;
	}

	protected String getSectionScreenName(){
		return SECTION_SCREEN_NAME;
	}
}
