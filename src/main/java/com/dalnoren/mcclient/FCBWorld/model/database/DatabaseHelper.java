/*
 * Opens the app's SQLite database through ORMLite, builds the entity tables when the database file
 * is first created, patches older schemas when the version changes, and hands out cached data
 * access objects per entity type. Android's helper calls onCreate when no database exists yet and
 * onUpgrade when the stored version is lower than DATABASE_VERSION. Each entity has two getters: a
 * checked Dao that throws SQLException and a RuntimeExceptionDao that turns failures into
 * unchecked exceptions. Both kinds are built on first request and kept in fields, so repeated
 * calls return the same object.
 */
package com.dalnoren.mcclient.FCBWorld.model.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.dalnoren.mcclient.FCBWorld.R;
import com.dalnoren.mcclient.FCBWorld.model.Article;
import com.dalnoren.mcclient.FCBWorld.model.Card;
import com.dalnoren.mcclient.FCBWorld.model.Change;
import com.dalnoren.mcclient.FCBWorld.model.Classification;
import com.dalnoren.mcclient.FCBWorld.model.Competition;
import com.dalnoren.mcclient.FCBWorld.model.Gallery;
import com.dalnoren.mcclient.FCBWorld.model.GalleryImage;
import com.dalnoren.mcclient.FCBWorld.model.Goal;
import com.dalnoren.mcclient.FCBWorld.model.LineUpMember;
import com.dalnoren.mcclient.FCBWorld.model.Match;
import com.dalnoren.mcclient.FCBWorld.model.MatchEvent;
import com.dalnoren.mcclient.FCBWorld.model.MatchLive;
import com.dalnoren.mcclient.FCBWorld.model.MatchLiveEvent;
import com.dalnoren.mcclient.FCBWorld.model.MatchStats;
import com.dalnoren.mcclient.FCBWorld.model.Member;
import com.dalnoren.mcclient.FCBWorld.model.MemberStats;
import com.dalnoren.mcclient.FCBWorld.model.Sport;
import com.dalnoren.mcclient.FCBWorld.model.UrlImage;
import com.dalnoren.mcclient.FCBWorld.model.Video;

import java.sql.SQLException;

/**
 * Clase encarga de gestionar la base de datos con ORMLite.
 * 
 */
public class DatabaseHelper extends OrmLiteSqliteOpenHelper {

	/**
	 * Name of the SQLite file in the app's private database directory; changing it makes the
	 * helper open a new, empty database and run onCreate again.
	 */
	private static final String DATABASE_NAME = "fcb.db";

	/**
	 * Schema version stored in the database file. Raising it makes the helper call onUpgrade with
	 * the stored value as oldVersion; for example, an install at 5 opened with 7 runs only the
	 * branch guarded by oldVersion < 7. A new version needs a matching branch there, because
	 * onCreate does not run for existing installs.
	 */
	private static final int DATABASE_VERSION = 7;

	/**
	 * Each entity has one checked and one unchecked DAO field, both null until the matching getter
	 * fills them. The key type parameter must match the type of the id field declared in the
	 * entity.
	 */
	private Dao<Article, Integer> articleDao = null;
	private RuntimeExceptionDao<Article, Integer> articleRuntimeDao = null;

	/**
	 * UrlImage rows are keyed by a String id rather than an Integer, so lookups through this DAO
	 * take string keys.
	 */
	private Dao<UrlImage, String> urlImageDao = null;
	private RuntimeExceptionDao<UrlImage, String> urlImageRuntimeDao = null;
	
	private Dao<Classification, Integer> classificationDao = null;
	private RuntimeExceptionDao<Classification, Integer> classificationRuntimeDao = null;

	private Dao<Competition, Integer> competitionDao = null;
	private RuntimeExceptionDao<Competition, Integer> competitionRuntimeDao = null;
	
	private Dao<Match, Integer> matchDao = null;
	private RuntimeExceptionDao<Match, Integer> matchRuntimeDao = null;
	
	private Dao<LineUpMember, Integer> lineUpMemberDao = null;
	private RuntimeExceptionDao<LineUpMember, Integer> lineUpMemberRuntimeDao = null;
	
	private Dao<MatchStats, Integer> matchStatsDao = null;
	private RuntimeExceptionDao<MatchStats, Integer> matchStatsRuntimeDao = null;
	
	/**
	 * MatchLive also uses a String key, unlike the other match-related entities.
	 */
	private Dao<MatchLive, String> matchLiveDao = null;
	private RuntimeExceptionDao<MatchLive, String> matchLiveRuntimeDao = null;
	
	private Dao<MatchLiveEvent, Integer> matchLiveEventDao = null;
	private RuntimeExceptionDao<MatchLiveEvent, Integer> matchLiveEventRuntimeDao = null;
	
	private Dao<MatchEvent, Integer> matchEventDao = null;
	private RuntimeExceptionDao<MatchEvent, Integer> matchEventRuntimeDao = null;
	
	private Dao<Goal, Integer> goalDao = null;
	private RuntimeExceptionDao<Goal, Integer> goalRuntimeDao = null;
	
	private Dao<Card, Integer> cardDao = null;
	private RuntimeExceptionDao<Card, Integer> cardRuntimeDao = null;
	
	private Dao<Change, Integer> changeDao = null;
	private RuntimeExceptionDao<Change, Integer> changeRuntimeDao = null;
	
	private Dao<Member, Integer> memberDao = null;
	private RuntimeExceptionDao<Member, Integer> memberRuntimeDao = null;
	
	private Dao<MemberStats, Integer> memberStatsDao = null;
	private RuntimeExceptionDao<MemberStats, Integer> memberStatsRuntimeDao = null;
	
	private Dao<Sport, Integer> sportDao = null;
	private RuntimeExceptionDao<Sport, Integer> sportRuntimeDao = null;
	
	private Dao<Video, Integer> videoDao = null;
	private RuntimeExceptionDao<Video, Integer> videoRuntimeDao = null;
	
	private Dao<Gallery, Integer> galleryDao = null;
	private RuntimeExceptionDao<Gallery, Integer> galleryRuntimeDao = null;
	
	private Dao<GalleryImage, Integer> galleryImageDao = null;
	private RuntimeExceptionDao<GalleryImage, Integer> galleryImageRuntimeDao = null;

	/**
	 * The last argument points ORMLite at a raw resource holding precomputed table configuration,
	 * so DAO creation reads field mappings from that file instead of scanning annotations by
	 * reflection.
	 */
	public DatabaseHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION, R.raw.orm_lite_config);
	}

	/**
	 * Android runs this inside a transaction the first time the database file is created. Each
	 * TableUtils.createTable issues a CREATE TABLE built from the entity's mapping and fails with
	 * SQLException if that table already exists.
	 */
	@Override
	public void onCreate(SQLiteDatabase db, ConnectionSource connectionSource) {
		try {
			Log.i(DatabaseHelper.class.getName(), "onCreate");
			// Tables are created one after another in this order. A newly added entity needs its
			// own createTable call here, because nothing else in this class creates tables on a
			// fresh install.
			TableUtils.createTable(connectionSource, UrlImage.class);

			TableUtils.createTable(connectionSource, Article.class);

			TableUtils.createTable(connectionSource, Video.class);
			
			TableUtils.createTable(connectionSource, Classification.class);

			TableUtils.createTable(connectionSource, Competition.class);

			TableUtils.createTable(connectionSource, Match.class);

			TableUtils.createTable(connectionSource, LineUpMember.class);
			
			TableUtils.createTable(connectionSource, MatchStats.class);
			
			TableUtils.createTable(connectionSource, MatchLiveEvent.class);
			TableUtils.createTable(connectionSource, MatchEvent.class);
			TableUtils.createTable(connectionSource, MatchLive.class);
			
			TableUtils.createTable(connectionSource, Goal.class);
			TableUtils.createTable(connectionSource, Card.class);
			TableUtils.createTable(connectionSource, Change.class);
			
			TableUtils.createTable(connectionSource, Member.class);

			TableUtils.createTable(connectionSource, MemberStats.class);

			TableUtils.createTable(connectionSource, Gallery.class);

			TableUtils.createTable(connectionSource, GalleryImage.class);
			
		} catch (SQLException e) {
			Log.e(DatabaseHelper.class.getName(), "Can't create database", e);
			// Rethrowing aborts the open. Because the helper wraps onCreate in a transaction,
			// tables already created are rolled back, and the next open runs onCreate again from
			// the start.
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * Migration steps are independent if blocks, not else-if, so an install several versions
	 * behind runs every step it missed, in sequence. From version 3, both the article and the
	 * member columns are added; from 5 or 6, only the member column is added.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, ConnectionSource connectionSource,
							int oldVersion, int newVersion) {
		try {
			// Actualiza la versión 3 
			if(oldVersion < 4) {
				Log.i("FCB", "OLDER VERSION THAN 4");
				// The DAO serves only to run raw SQL on the open connection, though calling the
				// getter also fills the cached field. ADD COLUMN leaves existing rows with NULL in
				// the new column.
				Dao<Article, Integer> dao = getArticleDao();
		        dao.executeRaw("ALTER TABLE 'article' ADD COLUMN absoluteUrl VARCHAR;");
			}
			if(oldVersion < 7) {
				Log.i("FCB", "OLDER VERSION THAN 6");
				Dao<Member, Integer> dao = getMemberDao();
		        dao.executeRaw("ALTER TABLE 'member' ADD COLUMN orderNumber NUMBER;");
			}
	    } catch (SQLException e) {
	        // The exception is logged and not rethrown, so the upgrade transaction still commits
	        // and the stored version moves to the new value. A step that failed here is not
	        // retried on later opens.
	        Log.e("FCB", "Error al actualizar la base de datos v3");
	    }
	}

	/**
	 * Returns the cached checked DAO and creates it through ORMLite on the first call. If building
	 * the DAO throws SQLException, the field stays null, so the next call tries again.
	 */
	public Dao<Article, Integer> getArticleDao() throws SQLException {
		if (this.articleDao == null) {
			this.articleDao = getDao(Article.class);
		}
		return this.articleDao;
	}
	
	public Dao<UrlImage, String> getImageUrlDao() throws SQLException {
		if (this.urlImageDao == null) {
			this.urlImageDao = getDao(UrlImage.class);
		}
		return this.urlImageDao;
	}
	
	public Dao<Classification, Integer> getClassificationDao() throws SQLException {
		if (this.classificationDao == null) {
			this.classificationDao = getDao(Classification.class);
		}
		return this.classificationDao;
	}
	
	public Dao<Competition, Integer> getCompetitionDao() throws SQLException {
		if (this.competitionDao == null) {
			this.competitionDao = getDao(Competition.class);
		}
		return this.competitionDao;
	}
	
	public Dao<Match, Integer> getMatchDao() throws SQLException {
		if (this.matchDao == null) {
			this.matchDao = getDao(Match.class);
		}
		return this.matchDao;
	}
	
	public Dao<LineUpMember, Integer> getLineUpMemberDao() throws SQLException {
		if (this.lineUpMemberDao == null) {
			this.lineUpMemberDao = getDao(LineUpMember.class);
		}
		return this.lineUpMemberDao;
	}
	
	public Dao<Goal, Integer> getGoalDao() throws SQLException {
		if (this.goalDao == null) {
			this.goalDao = getDao(Goal.class);
		}
		return this.goalDao;
	}
	
	public Dao<Card, Integer> getCardDao() throws SQLException {
		if (this.cardDao == null) {
			this.cardDao = getDao(Card.class);
		}
		return this.cardDao;
	}
	
	public Dao<Change, Integer> getChangeDao() throws SQLException {
		if (this.changeDao == null) {
			this.changeDao = getDao(Change.class);
		}
		return this.changeDao;
	}
	
	public Dao<MatchStats, Integer> getMatchStatsDao() throws SQLException {
		if (this.matchStatsDao == null) {
			this.matchStatsDao = getDao(MatchStats.class);
		}
		return this.matchStatsDao;
	}
	
	public Dao<MatchLive, String> getMatchLiveDao() throws SQLException {
		if (this.matchLiveDao == null) {
			this.matchLiveDao = getDao(MatchLive.class);
		}
		return this.matchLiveDao;
	}
	
	public Dao<MatchLiveEvent, Integer> getMatchLiveEventDao() throws SQLException {
		if (this.matchLiveEventDao == null) {
			this.matchLiveEventDao = getDao(MatchLiveEvent.class);
		}
		return this.matchLiveEventDao;
	}
	
	public Dao<MatchEvent, Integer> getMatchEventDao() throws SQLException {
		if (this.matchEventDao == null) {
			this.matchEventDao = getDao(MatchEvent.class);
		}
		return this.matchEventDao;
	}
	
	public Dao<Member, Integer> getMemberDao() throws SQLException {
		if (this.memberDao == null) {
			this.memberDao = getDao(Member.class);
		}
		return this.memberDao;
	}
	
	public Dao<MemberStats, Integer> getMemberStatsDao() throws SQLException {
		if (this.memberStatsDao == null) {
			this.memberStatsDao = getDao(MemberStats.class);
		}
		return this.memberStatsDao;
	}
	
	public Dao<Sport, Integer> getSportDao() throws SQLException {
		if (this.sportDao == null) {
			this.sportDao = getDao(Sport.class);
		}
		return this.sportDao;
	}
	
	public Dao<Video, Integer> getVideoDao() throws SQLException {
		if (this.videoDao == null) {
			this.videoDao = getDao(Video.class);
		}
		return this.videoDao;
	}
	
	public Dao<Gallery, Integer> getGalleryDao() throws SQLException {
		if (this.galleryDao == null) {
			this.galleryDao = getDao(Gallery.class);
		}
		return this.galleryDao;
	}
	
	public Dao<GalleryImage, Integer> getGalleryImageDao() throws SQLException {
		if (this.galleryImageDao == null) {
			this.galleryImageDao = getDao(GalleryImage.class);
		}
		return this.galleryImageDao;
	}

	/**
	 * Unchecked variant: getRuntimeExceptionDao wraps a checked DAO so that each SQLException from
	 * a query is rethrown as a RuntimeException, which lets callers skip try/catch. It is cached
	 * in its own field, separate from the checked DAO cache above.
	 */
	public RuntimeExceptionDao<Article, Integer> getArticleRuntimeDao() {
		if (this.articleRuntimeDao == null) {
			this.articleRuntimeDao = getRuntimeExceptionDao(Article.class);
		}
		return this.articleRuntimeDao;
	}
	
	public RuntimeExceptionDao<UrlImage, String> getUrlImageRuntimeDao() {
		if (this.urlImageRuntimeDao == null) {
			this.urlImageRuntimeDao = getRuntimeExceptionDao(UrlImage.class);
		}
		return this.urlImageRuntimeDao;
	}
	
	public RuntimeExceptionDao<Classification, Integer> getClassificationRuntimeDao() {
		if (this.classificationRuntimeDao == null) {
			this.classificationRuntimeDao = getRuntimeExceptionDao(Classification.class);
		}
		return this.classificationRuntimeDao;
	}
	
	public RuntimeExceptionDao<Competition, Integer> getCompetitionRuntimeDao() {
		if (this.competitionRuntimeDao == null) {
			this.competitionRuntimeDao = getRuntimeExceptionDao(Competition.class);
		}
		return this.competitionRuntimeDao;
	}
	
	public RuntimeExceptionDao<Match, Integer> getMatchRuntimeDao() {
		if (this.matchRuntimeDao == null) {
			this.matchRuntimeDao = getRuntimeExceptionDao(Match.class);
		}
		return this.matchRuntimeDao;
	}
	
	public RuntimeExceptionDao<LineUpMember, Integer> getLineUpMemberRuntimeDao() {
		if (this.lineUpMemberRuntimeDao == null) {
			this.lineUpMemberRuntimeDao = getRuntimeExceptionDao(LineUpMember.class);
		}
		return this.lineUpMemberRuntimeDao;
	}
	
	public RuntimeExceptionDao<Goal, Integer> getGoalRuntimeDao() {
		if (this.goalRuntimeDao == null) {
			this.goalRuntimeDao = getRuntimeExceptionDao(Goal.class);
		}
		return this.goalRuntimeDao;
	}
	
	public RuntimeExceptionDao<Card, Integer> getCardRuntimeDao() {
		if (this.cardRuntimeDao == null) {
			this.cardRuntimeDao = getRuntimeExceptionDao(Card.class);
		}
		return this.cardRuntimeDao;
	}
	
	public RuntimeExceptionDao<Change, Integer> getChangeRuntimeDao() {
		if (this.changeRuntimeDao == null) {
			this.changeRuntimeDao = getRuntimeExceptionDao(Change.class);
		}
		return this.changeRuntimeDao;
	}
	
	public RuntimeExceptionDao<MatchStats, Integer> getMatchStatsRuntimeDao() {
		if (this.matchStatsRuntimeDao == null) {
			this.matchStatsRuntimeDao = getRuntimeExceptionDao(MatchStats.class);
		}
		return this.matchStatsRuntimeDao;
	}
	
	/**
	 * Keyed by String, the same as getMatchLiveDao.
	 */
	public RuntimeExceptionDao<MatchLive, String> getMatchLiveRuntimeDao() {
		if (this.matchLiveRuntimeDao == null) {
			this.matchLiveRuntimeDao = getRuntimeExceptionDao(MatchLive.class);
		}
		return this.matchLiveRuntimeDao;
	}
	
	public RuntimeExceptionDao<MatchLiveEvent, Integer> getMatchLiveEventRuntimeDao() {
		if (this.matchLiveEventRuntimeDao == null) {
			this.matchLiveEventRuntimeDao = getRuntimeExceptionDao(MatchLiveEvent.class);
		}
		return this.matchLiveEventRuntimeDao;
	}
	
	public RuntimeExceptionDao<MatchEvent, Integer> getMatchEventRuntimeDao() {
		if (this.matchEventRuntimeDao == null) {
			this.matchEventRuntimeDao = getRuntimeExceptionDao(MatchEvent.class);
		}
		return this.matchEventRuntimeDao;
	}
	
	public RuntimeExceptionDao<Member, Integer> getMemberRuntimeDao() {
		if (this.memberRuntimeDao == null) {
			this.memberRuntimeDao = getRuntimeExceptionDao(Member.class);
		}
		return this.memberRuntimeDao;
	}
	
	public RuntimeExceptionDao<MemberStats, Integer> getMemberStatsRuntimeDao() {
		if (this.memberStatsRuntimeDao == null) {
			this.memberStatsRuntimeDao = getRuntimeExceptionDao(MemberStats.class);
		}
		return this.memberStatsRuntimeDao;
	}
	
	public RuntimeExceptionDao<Sport, Integer> getSportRuntimeDao() {
		if (this.sportRuntimeDao == null) {
			this.sportRuntimeDao = getRuntimeExceptionDao(Sport.class);
		}
		return this.sportRuntimeDao;
	}
	
	
	public RuntimeExceptionDao<Video, Integer> getVideoRuntimeDao() {
		if (this.videoRuntimeDao == null) {
			this.videoRuntimeDao = getRuntimeExceptionDao(Video.class);
		}
		return this.videoRuntimeDao;
	}
	
	public RuntimeExceptionDao<Gallery, Integer> getGalleryRuntimeDao() {
		if (this.galleryRuntimeDao == null) {
			this.galleryRuntimeDao = getRuntimeExceptionDao(Gallery.class);
		}
		return this.galleryRuntimeDao;
	}
	
	public RuntimeExceptionDao<GalleryImage, Integer> getGalleryImageRuntimeDao() {
		if (this.galleryImageRuntimeDao == null) {
			this.galleryImageRuntimeDao = getRuntimeExceptionDao(GalleryImage.class);
		}
		return this.galleryImageRuntimeDao;
	}

	
	/**
	 * Close the database connections and clear the cached article DAOs.
	 */
	@Override
	public void close() {
		// super.close releases ORMLite's connection source and the underlying database. After
		// that, only the article fields are reset to null, so the next article getter builds a new
		// DAO, while the other getters return the objects cached before closing.
		super.close();
		articleDao = null;
		articleRuntimeDao = null;
	}
}
