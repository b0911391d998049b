/*
 * String constants for navigation paths, each made of two segments joined by a slash.
 * CALENDAR_BASE and CLASSIFICATION_BASE end in a slash, so a second segment can be appended to
 * them.
 */
package com.dalnoren.mcclient.activities;

import com.dalnoren.mcclient.CommonNavigationPaths;

public interface NavigationPaths extends CommonNavigationPaths {

	String NEWS_2_0 = "f_twitter/s_main";
	String FRONTPAGE_NEWS = "f_news/s_frontpage";

	String FOOTBALL_NEWS = "f_news/s_football";
	String BASKETBALL_NEWS = "f_news/s_basket";
	String HOCKEY_NEWS = "f_news/s_hockey";
	String HANDBALL_NEWS = "f_news/s_handball";
	String INDOOR_FOOTBALL_NEWS = "f_news/s_indoor_football";

	String CALENDAR_BASE = "f_fixtures/";

	String CLASSIFICATION_BASE = "f_classification/";

	String SETTINGS = "f_settings/s_settings";
	String TOUR = "f_musseum/s_main";

	String MULTIMEDIA_PICTURES = "f_multimedia/s_pictures";
	String MULTIMEDIA_VIDEOS = "f_multimedia/s_videos";

}
