/*
 * Downloads RSS image-gallery feeds and Atom video feeds over HTTP and parses them with a DOM
 * parser into ImagesGalleryItem and VideoItem lists. Each list from a successful read is cached
 * under its exact URL string, so getImagesGalleries and getVideos return null until the matching
 * read method has succeeded for that URL. It also reads a JSON object from a configuration
 * property obtained through HelpController, either to list every feed title with its URL or to
 * look up one sport's feed URL. One shared instance is built in a static initializer, and every
 * call on it shares the two HashMap caches and the two SimpleDateFormat fields.
 */
package com.dalnoren.mcclient.adapter.multimedia;

import android.util.Log;

import com.dalnoren.mcclient.adapters.help.HelpController;
import com.dalnoren.mcclient.adapters.multimedia.beans.VideoItem;

import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class MultimediaController {

	private static MultimediaController instance;
	
	/**
	 * Keyed by the URL string passed to readImagesRSS; each successful read replaces the entry,
	 * and entries are never removed.
	 */
	private Map<String, List<ImagesGalleryItem>> imagesGalleriesCache;
	
	private Map<String, List<VideoItem>> videosCache;
	
	/**
	 * Expects an English day name, day, month abbreviation, year, time and a numeric zone offset,
	 * as RSS pubDate values use.
	 */
	private DateFormat dateFormatterRssPubDate;
	
	/**
	 * The trailing Z is quoted, so it is matched as a literal character rather than parsed as a
	 * zone; the UTC setting at the next step supplies the zone.
	 */
	private DateFormat dateFormatterAtomPubishedElement;
	
	public static final String CLUB = "club";
	public static final String FOOTBALL_FIRST_TEAM = "football_first_team";
	public static final String GENERAL = "general";
	
	public static MultimediaController getInstance() {
		return instance;
	}
	
	static {
		instance = new MultimediaController();
	}
	
	public MultimediaController() {
		dateFormatterRssPubDate = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss Z", Locale.ENGLISH);
		imagesGalleriesCache = new HashMap<String, List<ImagesGalleryItem>>();
		dateFormatterAtomPubishedElement = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH);
		// Without this, the literal Z would be ignored and the timestamp read in the device's
		// default zone.
		dateFormatterAtomPubishedElement.setTimeZone(TimeZone.getTimeZone("UTC"));
		videosCache = new HashMap<String, List<VideoItem>>();
	}
	
	/**
	 * Returns the list from the last successful read of this URL, or null if no read of it has
	 * succeeded.
	 */
	public List<ImagesGalleryItem> getImagesGalleries(String rssUrl) {
		return imagesGalleriesCache.get(rssUrl);
	}
	
	

	/**
	 * Always returns a non-null list, which is empty on a non-200 response or any exception; each
	 * item element becomes one gallery holding its images.
	 */
	public List<ImagesGalleryItem> readImagesRSS(String urlStr) {
		List<ImagesGalleryItem> imagesGalleryList = new ArrayList<ImagesGalleryItem>();
		// operation time
		long initialTIme = System.currentTimeMillis();
		HttpURLConnection urlConnection = null;

		try {

			URL url = new URL(urlStr);
			urlConnection = (HttpURLConnection) url
					.openConnection();
			// Any other status skips parsing, so the list stays empty and the cache entry is left
			// unchanged.
			if (urlConnection.getResponseCode() == 200) {

				DocumentBuilder db = DocumentBuilderFactory.newInstance()
						.newDocumentBuilder();
				Document doc = db.parse(urlConnection.getInputStream());
				// Normalizing merges adjacent text nodes, so the first child of pubDate holds the
				// whole date string.
				doc.getDocumentElement().normalize();

				NodeList itemLst = doc.getElementsByTagName("item");

				for (int i = 0; i < itemLst.getLength(); i++) {
					
					ImagesGalleryItem imageGalleryItem = new ImagesGalleryItem();
					Node item = itemLst.item(i);

					if (item.getNodeType() == Node.ELEMENT_NODE) {
						Element ielem = (Element) item;
						// get title
						NodeList titleNodes = ielem
								.getElementsByTagName("title");
						// The title element must exist, and only a CDATA child is used, so a title
						// given as plain text leaves the gallery title unset.
						NodeList textNodes = titleNodes.item(0)
								.getChildNodes();

						for (int k = 0; k < textNodes.getLength(); k++) {
							Node textNode = textNodes.item(k);
							if (textNode.getNodeType() == Node.CDATA_SECTION_NODE) {
								
								String imageItemTitle = textNode.getNodeValue();
								imageGalleryItem.setTitle(imageItemTitle);
								break;
							}
						}

						// get pubDate
						NodeList pubdateNode = ielem
								.getElementsByTagName("pubDate");
						// A missing pubDate or an unparseable date throws, which is caught below
						// and empties the whole result, not just this item.
						String imageItemDate = pubdateNode.item(0)
								.getChildNodes().item(0).getNodeValue();
						Date date = dateFormatterRssPubDate.parse(imageItemDate);
						imageGalleryItem.setDate(date);
						
						//get a thumbnail url ("media:thumbnail")
						NodeList thumbnailNode = ielem.getElementsByTagName("media:thumbnail");
						Element galleryThumbnailElement = (Element) thumbnailNode.item(0);
						String galleryThumbnailImageUrl = galleryThumbnailElement.getAttribute("url");
						imageGalleryItem.setThumbnailUrl(galleryThumbnailImageUrl);
						
						//get a images ("media:content");
						List<ImagesGalleryItem.ImageItem> imagesList = new ArrayList<ImagesGalleryItem.ImageItem>();
						NodeList mediaNodes = ielem.getElementsByTagName("media:content");
						for (int j = 0 ; j < mediaNodes.getLength(); j++) {
							Node mediaNode = mediaNodes.item(j);
							if (mediaNode.getNodeType() == Node.ELEMENT_NODE) {
								Element mediaElement = (Element) mediaNode;
								String imageUrl = mediaElement.getAttribute("url");
								// ImageItem is an inner class, so each image is bound to its
								// gallery instance.
								ImagesGalleryItem.ImageItem image = imageGalleryItem.new ImageItem();
								image.setImageUrl(imageUrl);
								
								// get the thumbnail
								NodeList imagethumbnailNode = mediaElement.getElementsByTagName("media:thumbnail");
								Element imagethumbnailElement = (Element) imagethumbnailNode.item(0);
								String thumbnailImageUrl = imagethumbnailElement.getAttribute("url");
								image.setThumbnailUrl(thumbnailImageUrl);
								imagesList.add(image);
							}
						}
						imageGalleryItem.setChildrenImages(imagesList);
					}
					imagesGalleryList.add(imageGalleryItem);
				}
				// The same list object is both cached and returned, so a caller's changes to it
				// show up in later getImagesGalleries calls.
				imagesGalleriesCache.put(urlStr, imagesGalleryList);
			}
		} catch (Exception e) {
			Log.e("DEBUG", "Error loading images " + e);
			// Galleries parsed before the failure are discarded; since the cache write is the last
			// step of the try block, a partial list is never cached.
			imagesGalleryList.clear();
		} finally {
			if (urlConnection != null) {
				// Runs on every path, including parse failures and non-200 responses.
				urlConnection.disconnect();
			}
		}

		// end time
		Log.i("DEBUG", "Time reading images was "
				+ (System.currentTimeMillis() - initialTIme));
		return imagesGalleryList;
	}
	
	public List<VideoItem> getVideos(String rssUrl) {
		return videosCache.get(rssUrl);
	}
	

	/**
	 * Follows the same steps as readImagesRSS but reads Atom entry elements into VideoItem
	 * objects, and it likewise returns an empty list on a non-200 response or any failure.
	 */
	public List<VideoItem> readVideoRSS(String urlStr) {
		List<VideoItem> videosList = new ArrayList<VideoItem>();

		// operation time
		long initialTIme = System.currentTimeMillis();
		HttpURLConnection urlConnection = null;

		try {

			URL url = new URL(urlStr);
			urlConnection = (HttpURLConnection) url
					.openConnection();
			if (urlConnection.getResponseCode() == 200) {

				DocumentBuilder db = DocumentBuilderFactory.newInstance()
						.newDocumentBuilder();
				Document doc = db.parse(urlConnection.getInputStream());
				doc.getDocumentElement().normalize();

				NodeList itemLst = doc.getElementsByTagName("entry");

				for (int i = 0; i < itemLst.getLength(); i++) {
					
					VideoItem videoItem = new VideoItem();
					Node item = itemLst.item(i);

					if (item.getNodeType() == Node.ELEMENT_NODE) {
						Element ielem = (Element) item;
						// get title
						NodeList titleNodes = ielem
								.getElementsByTagName("title");
						NodeList textNodes = titleNodes.item(0)
								.getChildNodes();

						for (int k = 0; k < textNodes.getLength(); k++) {
							Node textNode = textNodes.item(k);
							// Unlike the image reader, plain text titles are accepted as well as
							// CDATA.
							if (textNode.getNodeType() == Node.CDATA_SECTION_NODE || textNode.getNodeType() == Node.TEXT_NODE) {
								
								String videoItemTitle = textNode.getNodeValue();
								videoItem.setTitle(videoItemTitle);
								break;
							}
						}

						// get pubDate
						NodeList pubdateNode = ielem
								.getElementsByTagName("published");
						String imageItemDate = pubdateNode.item(0)
								.getChildNodes().item(0).getNodeValue();
						// The pattern requires milliseconds, so a published value without a
						// fractional part fails to parse and empties the whole result.
						Date videoDate = dateFormatterAtomPubishedElement.parse(imageItemDate);
						videoItem.setDate(videoDate);
						
						// get the media group ("media:group")
						NodeList mediaNodes = ielem.getElementsByTagName("media:group");
						// Thumbnail and video URL are both looked up inside the first media:group
						// only; an entry without one throws.
						Element mainMediaNode = (Element) mediaNodes.item(0);
						
						
						//Get thumbnail url
						NodeList thumbnailNodes = mainMediaNode.getElementsByTagName("media:thumbnail");
						Element thumbnailNode = (Element) thumbnailNodes.item(0);
						String thumbnailUrl = thumbnailNode.getAttribute("url");
						videoItem.setThumbnailUrl(thumbnailUrl);
						
						// Get video url
						NodeList contentNodes = mainMediaNode.getElementsByTagName("media:content");
						
						for (int j = 0 ; j < contentNodes.getLength(); j++) {
							Node	contentNode = contentNodes.item(j);
							if (contentNode.getNodeType() == Node.ELEMENT_NODE) {
								Element contentElement = (Element) contentNode;
								String videoType = contentElement.getAttribute("type");
								// getAttribute returns an empty string for a missing attribute, so
								// the comparison cannot throw; if no content matches, the video
								// URL stays unset.
								if (videoType.equals("application/x-shockwave-flash")) {
									String videoUrl = contentElement.getAttribute("url");
									videoItem.setVideoUrl(videoUrl);
									break;
								}
							}
						}						
					}
					videosList.add(videoItem);
				}
				videosCache.put(urlStr, videosList);
			}
		} catch (Exception e) {
			Log.e("DEBUG", "Error loading videos " + e);
			videosList.clear();
		} finally {
			if (urlConnection != null) {
				urlConnection.disconnect();
			}
		}

		// end time
		Log.i("DEBUG", "Time reading videos was "
				+ (System.currentTimeMillis() - initialTIme));
		
		return videosList;
	}
	
	/**
	 * The property must be a JSON object mapping titles to URLs, giving one RssItem per key in the
	 * order keys() yields. A missing property gives an empty list, and on a JSON error the list
	 * holds whatever was added before it.
	 */
	public List<RssItem> getRssItems(String rssKey) {
		List<RssItem> rssList = new ArrayList<RssItem>();
		String propValue = HelpController.getInstance().getConfigurationProperty(rssKey);
		if(propValue != null) {
			try {
				JSONObject object = new JSONObject(propValue);
				Iterator<String> iterator = object.keys();
				while (iterator.hasNext()) {
					String key = iterator.next();
					RssItem item = new RssItem();
					item.setTitle(key);
					String url = object.getString(key);
					item.setUrl(url);
					rssList.add(item);
				}
			} catch (JSONException e) {
				Log.e("MultimediaController", "Error getting the RSS items ", e);
				e.printStackTrace();
			}
		}
		return rssList;
	}
	
	/**
	 * sportName must be non-null; "basket" is rewritten so it matches a "basketball" key. Keys are
	 * compared case-insensitively, and the first match's value is returned, or null if nothing
	 * matches, the property is missing or the JSON is invalid.
	 */
	public String getSportRssUrl(String rssKey, String sportName) {
		if (sportName.equals("basket")) {
			sportName = "basketball";
		}
		String rssUrl = null;
		String propValue = HelpController.getInstance().getConfigurationProperty(rssKey);
		if(propValue != null) {
			try {
				JSONObject object = new JSONObject(propValue);
				Iterator<String> iterator = object.keys();
				while (iterator.hasNext()) {
					String key = iterator.next();
					if (key.equalsIgnoreCase(sportName)){
						rssUrl = object.getString(key);
						break;
					}
				}
			} catch (JSONException e) {
				Log.e("MultimediaController", "Error getting the RSS items ", e);
				e.printStackTrace();
			}
		}
		return rssUrl;
	}
	
	/**
	 * Plain title and URL holder built by getRssItems; as a non-static inner class it needs an
	 * enclosing controller instance.
	 */
	public class RssItem {
		private String title;
		private String url;
		
		public String getTitle() {
			return title;
		}
		public void setTitle(String title) {
			this.title = title;
		}
		public String getUrl() {
			return url;
		}
		public void setUrl(String url) {
			this.url = url;
		}
	}
}
