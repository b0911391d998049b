/*
 * Builds a shared Gson instance that turns the JSON feeds the app receives into model objects.
 * Lenient adapters for int, long, double and boolean accept either numbers or strings. Custom
 * deserializers take over articles, members, classifications, videos, matches, apps, live events,
 * galleries, notifications, sport visibility and elections. Many of them first let a plain Gson
 * fill the object by reflection, then read specific keys to set derived fields such as millisecond
 * dates, image lists and back-references. Live-match parsing is layered: the live-event
 * deserializer calls the minute and event deserializers directly, since those two are not
 * registered on the shared instance.
 */
package com.dalnoren.mcclient.FCBWorld.model.service;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSyntaxException;
import com.google.gson.LongSerializationPolicy;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.dalnoren.mcclient.FCBWorld.MyApplication;
import com.dalnoren.mcclient.FCBWorld.R;
import com.dalnoren.mcclient.FCBWorld.model.App;
import com.dalnoren.mcclient.FCBWorld.model.Article;
import com.dalnoren.mcclient.FCBWorld.model.Card;
import com.dalnoren.mcclient.FCBWorld.model.Change;
import com.dalnoren.mcclient.FCBWorld.model.Classification;
import com.dalnoren.mcclient.FCBWorld.model.Competition;
import com.dalnoren.mcclient.FCBWorld.model.Election;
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
import com.dalnoren.mcclient.FCBWorld.model.Notification;
import com.dalnoren.mcclient.FCBWorld.model.SportVisibility;
import com.dalnoren.mcclient.FCBWorld.model.UrlImage;
import com.dalnoren.mcclient.FCBWorld.model.Video;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class FCBGson {

	/**
	 * Reads a long from either a JSON number or a numeric string, since nextString returns number
	 * tokens as text. JSON null and the empty string both give null. Anything Long.parseLong
	 * rejects, such as "1.5" or "abc", becomes a JsonSyntaxException. Writing passes the value
	 * straight to the writer.
	 */
	protected static TypeAdapter<Number> LongTypeAdapter = new TypeAdapter<Number>() {
		@Override
		public void write(JsonWriter out, Number value) throws IOException {
			out.value(value);
		}

		@Override
		public Number read(JsonReader in) throws java.io.IOException {

            Long l = null;
            // A JSON null must be consumed with nextNull so the reader moves past it before the
            // next value is read.
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
            } else {
                try {
                    String result = in.nextString();
                    if("".equals(result)) {
                        l = null;
                    } else {
                        l = Long.parseLong(result);
                    }
                } catch (NumberFormatException e) {
                    throw new JsonSyntaxException(e);
                }
            }
            return l;
		}
	};

    /**
     * Reads an int the same way as the long adapter, but when the text is not a plain integer it
     * falls back to Double.parseDouble and casts the result. The cast truncates toward zero, so
     * "3.7" gives 3 and "-2.9" gives -2.
     */
    protected static TypeAdapter<Number> IntegerTypeAdapter = new TypeAdapter<Number>() {
        @Override
        public void write(JsonWriter out, Number value) throws IOException {
            out.value(value);
        }

        @Override
        public Number read(JsonReader in) throws java.io.IOException {

            Integer i = null;
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
            } else {
                String result = in.nextString();
                try {
                    if ("".equals(result)) {
                        i = null;
                    } else {
                        i = Integer.parseInt(result);
                    }
                } catch (NumberFormatException nfe) {
                    // si nos han mandado algo con decimales conseguimos el entero
                    try {
                        // Text beyond int range also lands here, and the cast clamps it:
                        // "9999999999" parses as about 1e10 and becomes 2147483647.
                        i = (int) Double.parseDouble(result);
                    } catch (NumberFormatException e2) {
                        // Only text that is neither an int nor a double, such as "abc", reaches
                        // this throw.
                        throw new JsonSyntaxException(e2);
                    }
                }
            }
            return i;
        }
    };

    /**
     * Reads like the long adapter but through Double.parseDouble, so "2.5", 2.5 and "1e3" are all
     * accepted. Writing differs from the other number adapters: a non-null value goes out as a
     * JSON string built by Double.toString, so 2.5 is written as "2.5" and an Integer 3 as "3.0".
     */
    protected static TypeAdapter<Number> DoubleTypeAdapter = new TypeAdapter<Number>() {
        @Override
        public void write(JsonWriter out, Number value) throws IOException {
            if (value != null) {
                String dbl = Double.toString(value.doubleValue());
                out.value(dbl);
            } else {
                // The null case goes through value(Number), which writes a JSON null.
                out.value(value);
            }

        }

        @Override
        public Number read(JsonReader in) throws java.io.IOException {

            Double l = null;
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
            } else {
                try {
                    String result = in.nextString();
                    if ("".equals(result)) {
                        l = null;
                    } else {
                        l = Double.parseDouble(result);
                    }
                } catch (NumberFormatException e) {
                    throw new JsonSyntaxException(e);
                }
            }
            return l;
        }
    };

	/**
	 * Accepts a JSON boolean, a number or a string. A number is true only when it equals 1, so 0
	 * and 2 both read as false. The strings "1" and "0" map to true and false, and an empty string
	 * maps to null. Any other text goes through Boolean.parseBoolean, where only "true" in any
	 * letter case is true; "yes", for instance, is false.
	 */
	protected static TypeAdapter<Boolean> BooleanTypeAdapter = new TypeAdapter<Boolean>() {
		@Override
		public void write(JsonWriter out, Boolean value) throws IOException {
			out.value(value);
		}

		@Override
		public Boolean read(JsonReader in) throws java.io.IOException {

			Boolean b = null;
			if (in.peek() == JsonToken.NULL) {
				in.nextNull();
			} else if (in.peek() == JsonToken.BOOLEAN) {
				b = in.nextBoolean();
			} else if (in.peek() == JsonToken.NUMBER) {
				int i = in.nextInt();
				b = i==1;
			} else {
				try {
					String result = in.nextString();
					if ("".equals(result)) {
						b = null;
					} else if ("1".equals(result)) {
						b = true;
					} else if ("0".equals(result)) {
						b = false;
					} else {
						b = Boolean.parseBoolean(result);
					}
				} catch (NumberFormatException e) {
					throw new JsonSyntaxException(e);
				}
			}
			return b;
		}
	};

	/**
	 * Plain Gson with no custom adapters and no Expose filtering. The deserializers use it for the
	 * base object because calling gson on the same type would route back into the registered
	 * deserializer and recurse without end.
	 */
	public static final Gson defaultGson = new Gson();

	/**
	 * For reflective reads, Date fields use the pattern year-month-day
	 * hour:minute:second.fraction, and only fields marked with Expose are handled. Nulls are
	 * written out, and characters such as < and & are written unescaped. The number and boolean
	 * adapters cover both primitive and boxed types. Each model deserializer listed here applies
	 * only when this instance, not defaultGson, parses that type.
	 */
	public static final Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss.S").registerTypeAdapter(Article.class, new ArticleDeserializer())
			.registerTypeAdapter(Member.class, new MemberDeserializer())
			.registerTypeAdapter(Classification.class, new ClassificationDeserializer())
			.registerTypeAdapter(Video.class, new VideoDeserializer())
			.registerTypeAdapter(Match.class, new MatchDeserializer())
			.registerTypeAdapter(App.class, new MatchDeserializer.AppsDeserializer())
			.registerTypeAdapter(MatchLiveEvent.class, new MatchLiveEventDeserializer())
            .registerTypeAdapter(Gallery.class, new GalleryDeserializer())
            .registerTypeAdapter(Notification.class, new GalleryDeserializer.NotificationDeserializer())
            .registerTypeAdapter(SportVisibility.class, new GalleryDeserializer.SportVisibilityDeserializer())
            .registerTypeAdapter(Election.class, new GalleryDeserializer.ElectionDeserializer())
			.registerTypeAdapter(int.class, IntegerTypeAdapter)
			.registerTypeAdapter(Integer.class, IntegerTypeAdapter)
			.registerTypeAdapter(long.class, LongTypeAdapter)
			.registerTypeAdapter(Long.class, LongTypeAdapter)
            .registerTypeAdapter(double.class, DoubleTypeAdapter)
            .registerTypeAdapter(Double.class, DoubleTypeAdapter)
			.registerTypeAdapter(boolean.class, BooleanTypeAdapter)
			.registerTypeAdapter(Boolean.class, BooleanTypeAdapter)
			.setLongSerializationPolicy(LongSerializationPolicy.STRING).serializeNulls()
			.excludeFieldsWithoutExposeAnnotation().disableHtmlEscaping().create();

	/**
	 * Deserializador personalizado:
	 * 
	 * Nos permite establecer fecha y título
	 * 
	 */
	protected static class ArticleDeserializer implements JsonDeserializer<Article> {

		/**
		 * Starts from a reflective parse by defaultGson, then overwrites fields from specific
		 * keys. A status of "DEL" with an article_ids array turns the article into a deletion
		 * notice: the ids are collected and the method returns before any other field is read.
		 * Otherwise, when article_id is a primitive, the id, scope, publication date and the
		 * contents of data are applied. Parse and null-pointer failures are logged, and the partly
		 * filled article is still returned.
		 */
		@Override
		public Article deserialize(JsonElement json, Type type, JsonDeserializationContext context) {


			Article article = defaultGson.fromJson(json, Article.class);
			try {

				JsonObject object = json.getAsJsonObject();

				//timestamp actual!
                JsonElement timestamp = object.get("timestamp_actual");
                // The value is kept as given, not scaled to milliseconds as public_date is below.
                // A non-numeric string makes getAsLong throw NumberFormatException, which is
                // logged and leaves the field as the reflective parse set it.
                if (timestamp != null && timestamp instanceof JsonPrimitive) {   
                    try{
                    	long timestampL = Long.valueOf(timestamp.getAsLong());
                        article.setTimestampActual(timestampL);
                    }catch (NumberFormatException e) {
                           Log.e("FCB", "Error al obtener el timestamp actual : " + e.getMessage());
                    }
				}

				//status!!
				JsonElement statusEl =  object.get("status");
				
				if(statusEl!=null && !statusEl.isJsonNull()){
					article.setStatus(statusEl.getAsString());
					// A "DEL" status without an article_ids array falls through to the normal
					// update below.
					if(article.getStatus().equals("DEL".toString())){
						//enviamos array con los ids a eliminar
						JsonElement idsElement = object.get("article_ids");
						if (idsElement != null && idsElement.isJsonArray()) {
							JsonArray idsArray = idsElement.getAsJsonArray();
							List<Integer> idsToDelete = new ArrayList<Integer>();
							for (JsonElement jsonElement : idsArray) {
								// Entries that are not primitives, such as nulls or nested
								// objects, are skipped, so [4, null, 7] yields [4, 7].
								if (jsonElement != null && jsonElement.isJsonPrimitive()) {
									idsToDelete.add(jsonElement.getAsInt());
								}
							}
							article.setDeletedIds(idsToDelete);
							return article; // Salimos sin seguir con el resto
						}
					}
				}
				
				
				// article_id must be present: the key is read without a null check, so a payload
				// lacking it ends in the NullPointerException handler and returns the article as
				// the reflective parse left it.
				JsonElement articleIdElement = object.get("article_id");
				if (articleIdElement.isJsonPrimitive()) { //si el campo no es json primitivo (numero, cadena, bool...) entonces saltamos el update
					article.setArticleId(articleIdElement.getAsInt());

					// scope_id is required once article_id is a primitive, and it is read as an
					// int whether it arrives as a number or a numeric string.
					article.setScopeId(object.get("scope_id").getAsInt());

					JsonElement publicDateElement = object.get("public_date");
					if (publicDateElement != null && publicDateElement instanceof JsonPrimitive) {

						try {

							// public_date arrives in seconds since the epoch, while Date takes
							// milliseconds, so 1500000000 becomes 1500000000000.
							long publicDateLong = Long.valueOf(publicDateElement.getAsLong()) * 1000l;
							article.setPublicDate(new Date(publicDateLong));
						} catch (NumberFormatException e) {
                            Log.e("FCB", "Error al obtener la fecha : " + e.getMessage());
						}

					}

					JsonElement dataElement = object.get("data");
					if (dataElement != null && !dataElement.isJsonNull()) {
						
						// data must be a JSON object here. Each of its text keys below is applied
						// only when present and not null; otherwise the reflective value is kept.
						JsonObject dataObject = dataElement.getAsJsonObject();

						JsonElement authorElement = dataObject.get("authorship");
						if(authorElement!= null && !authorElement.isJsonNull()){
							article.setAuthorship(authorElement.getAsString());
						}
						
						JsonElement subtituloElement = dataObject.get("subtitle");
						if(subtituloElement!=null && !subtituloElement.isJsonNull()){
							article.setSubtitle(subtituloElement.getAsString());
						}
						
						JsonElement titleElement = dataObject.get("title");
						if(titleElement!= null && !titleElement.isJsonNull()){
							article.setTitle(titleElement.getAsString());
						}
						
						
						JsonElement urlElement = dataObject.get("url");
						if(urlElement!= null && !urlElement.isJsonNull()){
							article.setUrl(urlElement.getAsString());
						}
						
					
						JsonElement bodyElement = dataObject.get("body");
						if(bodyElement!= null && !bodyElement.isJsonNull()){
							article.setBody(bodyElement.getAsString());
						}
						
						JsonElement absUrlElement = dataObject.get("url_absoluta");
						if(absUrlElement!= null && !absUrlElement.isJsonNull()){
							article.setAbsoluteUrl(absUrlElement.getAsString());
						}

						JsonElement imagesElement = dataObject.get("images");
						if(imagesElement!= null && !imagesElement.isJsonNull()){
							// The list is replaced, not appended to, whenever images is present,
							// so any images from the reflective parse are dropped. An images value
							// that is neither an object nor an array leaves the list empty.
							article.setUrlImages(new ArrayList<UrlImage>());	
							if(imagesElement.isJsonObject()){
								JsonObject imagesObject = imagesElement.getAsJsonObject();
								//url
								JsonElement urlImgElement = imagesObject.get("url");
								if(urlImgElement != null && !urlImgElement.isJsonNull()){
									
									UrlImage img = new UrlImage();
									img.setArticle(article);									
									img.setUrlImage(urlImgElement.getAsString());

									article.getUrlImages().add(img);
									
									article.setThumbnail(img.getUrlImage()); //si hay una imagen, la usaremos como thumbnail
								}
								
							}else if(imagesElement.isJsonArray()){
								final JsonArray imagesarArray = imagesElement.getAsJsonArray();
								for (final JsonElement urlImgElement : imagesarArray) {
									
									// In array form every element must be an object with a url,
									// and each image points back to its article.
									UrlImage img = new UrlImage();
									img.setArticle(article);
									//url
									img.setUrlImage(urlImgElement.getAsJsonObject().get("url").getAsString());
									
									article.getUrlImages().add(img);
									// Only the first image becomes the thumbnail: with three
									// images, the thumbnail is the first url.
									if(article.getUrlImages().size() == 1) article.setThumbnail(img.getUrlImage()); 
								}
								
							}

						}
						
						
						
						JsonElement videoElement = dataObject.get("videos");
						if(videoElement != null && !videoElement.isJsonNull()){
							
							if(videoElement.isJsonArray()){
								JsonArray array = videoElement.getAsJsonArray();
								// Only the first video's url is kept. An empty array, or a first
								// element that is not an object, leaves videoUrl untouched.
								if(array .size()>0){
									 JsonElement vUrlElement =array.get(0);
									 if(vUrlElement != null && vUrlElement.isJsonObject()){
										 
										 article.setVideoUrl(vUrlElement.getAsJsonObject().get("url").getAsString());
										 
									 }
								}
							}
							
						}
						

					}
				}
			
			
			} catch (JsonParseException e) {
				// The article is still returned after a parse failure, carrying whatever fields
				// were set before the exception.
				e.printStackTrace();
			} catch (NullPointerException nue) {
	               Log.e("FCB", "Error al parsear JSON: " + nue.getMessage());
			}

			return article;
		}
	}

						
	/**
	 * Accepts either a bare member object or a wrapper whose member.data holds it. The unwrapped
	 * object is parsed reflectively, and then its image keys are applied. Stats are looked up on
	 * the outer json, not the unwrapped object, so they are expected beside member, under
	 * stats.data. Parse and null-pointer failures are logged, and the member is returned as far as
	 * it was filled.
	 */
	protected static class MemberDeserializer implements JsonDeserializer<Member> {

		@Override
		public Member deserialize(JsonElement json, Type type, JsonDeserializationContext context) {

			JsonElement memberJson = json;
			// get returns null when the key is absent, so a bare member object is used as it is.
			if (json.getAsJsonObject().get("member") != null) {
				memberJson = json.getAsJsonObject().getAsJsonObject("member").get("data");
			}

			Member member = defaultGson.fromJson(memberJson, Member.class);

			try {
				JsonObject object = memberJson.getAsJsonObject();

				JsonElement imageObjectElement = object.get("image");
				// An image object takes priority and must carry both thumbnail and url. Only when
				// it is missing or null does portrait.url supply the image, and in that case no
				// thumbnail is set.
				if (imageObjectElement != null && !imageObjectElement.isJsonNull()) {
					JsonObject imageObject = imageObjectElement.getAsJsonObject();
					member.setThumbnail(imageObject.get("thumbnail").getAsString());
					member.setImageUrl(imageObject.get("url").getAsString());
				} else {
					JsonElement portraitElement = object.get("portrait");

					if (portraitElement != null && !portraitElement.isJsonNull()) {
						member.setImageUrl(portraitElement.getAsJsonObject().get("url").getAsString());
					}

				}
				
				//MemberStats
				JsonElement statsElement = json.getAsJsonObject().get("stats");
				if(statsElement != null && !statsElement.isJsonNull() && statsElement.isJsonObject()){
	
					JsonElement statsJson = json.getAsJsonObject().getAsJsonObject("stats").get("data");
					MemberStats stats = defaultGson.fromJson(statsJson, MemberStats.class);
					// The id comes from the member parsed above, so this step must stay after that
					// parse; it links the stats to their member.
					stats.setMemberId(member.getMemberId());
					member.setMemberStats(stats);
				}

			} catch (JsonParseException e) {
                Log.e("FCB", "Error al parsear JSON: " + e.getMessage());
			} catch (NullPointerException nue) {
                Log.e("FCB", "Error al parsear JSON: " + nue.getMessage());
			}

			return member;
		}
	}

	/**
	 * Deserializador personalizado:
	 * 
	 * Nos permite transformar las clasificaciones en que vienen en el JSON
	 * 
	 */
	protected static class ClassificationDeserializer implements JsonDeserializer<Classification> {

		/**
		 * Parses the row reflectively, then copies six counters from the totals object, with
		 * points_scored and points_against feeding the goal setters. Every totals key is required.
		 * If one is missing, the NullPointerException is logged and the counters already set
		 * remain: a totals object without defeats keeps wins and ties, while defeats and the later
		 * counters stay as parsed.
		 */
		@Override
		public Classification deserialize(JsonElement json, Type type, JsonDeserializationContext context) {

			Classification classification = defaultGson.fromJson(json, Classification.class);

			try {

				JsonElement totalsElem = json.getAsJsonObject().get("totals");
				if (totalsElem != null && !totalsElem.isJsonNull()) {
					JsonObject totals = totalsElem.getAsJsonObject();

					classification.setWins(totals.get("wins").getAsInt());
					classification.setTies(totals.get("ties").getAsInt());
					classification.setDefeats(totals.get("defeats").getAsInt());
					classification.setGames(totals.get("games").getAsInt());
					classification.setGoalsScored(totals.get("points_scored").getAsInt());
					classification.setGoalsAgaints(totals.get("points_against").getAsInt());
				}

			} catch (JsonParseException e) {
                Log.e("FCB", "Error al parsear JSON: " + e.getMessage());
			} catch (NullPointerException nue) {
	                 Log.e("FCB", "Error al parsear JSON: " + nue.getMessage());
			}

			return classification;
		}
	}

	/**
	 * Deserializador personalizado:
	 * 
	 * Nos permite trabajar con vídeos
	 * 
	 */
	protected static class VideoDeserializer implements JsonDeserializer<Video> {

		/**
		 * Builds the video from scratch instead of by reflection, so only the keys read here end
		 * up in it. video_id and scope_id are required. fecha_public is in seconds and is scaled
		 * to milliseconds. The titulo, thumb and url keys of data are all read unconditionally. A
		 * missing required key is logged, and the partly filled video is returned.
		 */
		@Override
		public Video deserialize(JsonElement json, Type type, JsonDeserializationContext context) {

			Video video = new Video();

			try {
				JsonObject object = json.getAsJsonObject();
				
				video.setVideoId(object.get("video_id").getAsInt());
				video.setScopeId(object.get("scope_id").getAsInt());

				JsonElement dateElement = object.get("fecha_public");
				if (dateElement != null && dateElement instanceof JsonPrimitive) {
					long publicDateLong = Long.valueOf(dateElement.getAsLong()) * 1000l;
					video.setDate(new Date(publicDateLong));
				}

				JsonElement dataObjectElement = object.get("data");
				if (dataObjectElement != null && !dataObjectElement.isJsonNull()) {
					JsonObject dataObject = dataObjectElement.getAsJsonObject();
	
					video.setTitle(dataObject.get("titulo").getAsString());
					video.setThumbnail(dataObject.get("thumb").getAsString());
					video.setUrl(dataObject.get("url").getAsString());
				}

			} catch (JsonParseException e) {
                Log.e("FCB", "Error al parsear JSON: " + e.getMessage());
			} catch (NullPointerException nue) {
			       Log.e("FCB", "Error al parsear JSON: " + nue.getMessage());
			}

			return video;
		}
	}
	
	/**
	 * Deserializador personalizado:
	 * 
	 * Nos permite transformar el partido que viene en el JSON
	 * 
	 */
	protected static class MatchDeserializer implements JsonDeserializer<Match> {

		/**
		 * Fills the match by reflection, then overrides error, minute, date, status, competition,
		 * teams, linked articles, line-ups, stats and gallery from specific keys. Both handlers
		 * log the failure and return the match with whatever was set before it.
		 */
		@Override
		public Match deserialize(JsonElement json, Type type, JsonDeserializationContext context) {

			// A fresh Gson carrying only the boolean adapter is built on each call, so boolean
			// fields sent as 1, 0 or strings still parse. It cannot be gson, which would call this
			// deserializer again.
			Match match = new GsonBuilder()
						.registerTypeAdapter(Boolean.class, BooleanTypeAdapter)
						.registerTypeAdapter(boolean.class, BooleanTypeAdapter)
						.create()
						.fromJson(json, Match.class);
			
			try {

				JsonObject object = json.getAsJsonObject();
				

				//Error
				JsonElement isError = object.get("error");
				// The error code may arrive as a number or as text. Text that is not an integer,
				// and an absent key, both give 0, so "5" yields 5 and "x" yields 0.
				if(isError != null && !isError.isJsonNull()){
					try {
						int error = Integer.parseInt(isError.getAsString());
						match.setError(error);
					} catch (NumberFormatException e) {
						match.setError(0);
					}
				}else{
					match.setError(0);
				}
				
				//Minuto de juego
				JsonElement live_minute = object.get("live_minute");
				// Same rule as error: "45" gives 45, while "45+2" fails parseInt and gives 0.
				if(live_minute != null && !live_minute.isJsonNull()){
					try {
						int min = Integer.parseInt(live_minute.getAsString());
						match.setLiveMinute(min);
					} catch (NumberFormatException e) {
						match.setLiveMinute(0);
					}
				}else{
					match.setLiveMinute(0);
				}
				
				//Fecha del partido
				JsonElement dateElement = object.get("date");
				if (dateElement != null && dateElement instanceof JsonPrimitive) {

					// Seconds are scaled to milliseconds, as for articles.
					long matchDateLong = Long.valueOf(dateElement.getAsLong()) * 1000l;
					match.setMatchDate(new Date(matchDateLong));

				}

				
				//STATUS!!!
				//0:  no empezado
				//1:  en juego
				//2:  acabado
				JsonElement statusElement = object.get("live_status"); //ponemos en statusElement el "live_status" del JSON
				if (statusElement != null && !statusElement.isJsonNull()) {
					String status = statusElement.getAsString();
					// The live status is matched against the app's localized string resources, so
					// it needs MyApplication's context. Only the Finished and Not_started texts
					// map to 2 and 0; any other text is treated as in play. When live_status is
					// absent, the status stays as the reflective parse left it.
					if (status.equals(MyApplication.getContext().getResources().getString(R.string.Finished))) {
						match.setStatus(2);
					} else if (status.equals(MyApplication.getContext().getResources().getString(R.string.Not_started))) {
						match.setStatus(0);
					} else {
						match.setStatus(1);
					}
				}
				
				//Competiciones!!
				JsonElement competitionElement = object.get("competition");
				if(competitionElement!= null && !competitionElement.isJsonNull()){
					JsonObject comObj = competitionElement.getAsJsonObject();
	
					Competition c = new Competition();
					// competition_id and name are both required once competition is present.
					c.setCompetitionId(comObj.get("competition_id").getAsInt());
					c.setName(comObj.get("name").getAsString());
					
					match.setCompetition(c);
					
				}

				
				//EQUIPO LOCAL!!!
				JsonElement local_TeamElement = object.get("local_team");
				if (local_TeamElement != null && !local_TeamElement.isJsonNull()) {
					JsonObject localTeamObj = local_TeamElement.getAsJsonObject();
	
					// The name and logo keys must exist, and a JSON null becomes an empty string.
					// result is optional; without it the score stays as parsed.
					String teamName = !localTeamObj.get("name").isJsonNull() ? localTeamObj.get("name").getAsString() : "";
					match.setLocalTeamName(teamName);
					
					String teamLogo  = !localTeamObj.get("logo").isJsonNull() ? localTeamObj.get("logo").getAsString(): "";
					match.setLocalTeamLogo(teamLogo);
					
					JsonElement teamGoalsElement = localTeamObj.get("result");
					if(teamGoalsElement!=null && !teamGoalsElement.isJsonNull()){
						match.setLocalTeamResult(teamGoalsElement.getAsInt());
					}
					
				}

				//EQUIPO VISITANTE
				JsonElement visitor_TeamElement = object.get("visitor_team");
				if (visitor_TeamElement != null && !visitor_TeamElement.isJsonNull()) {

					JsonObject visitorTeamObj = visitor_TeamElement.getAsJsonObject();

					// Same rules as for the local team: name and logo must exist, and result is
					// optional.
					String teamName = !visitorTeamObj.get("name").isJsonNull() ? visitorTeamObj.get("name").getAsString() : ""; 
					match.setVisitorTeamName(teamName);
					
					String teamLogo  = !visitorTeamObj.get("logo").isJsonNull() ? visitorTeamObj.get("logo").getAsString(): "";
					match.setVisitorTeamLogo(teamLogo);
					
					JsonElement teamGoalsElement = visitorTeamObj.get("result");
					if(teamGoalsElement!=null && !teamGoalsElement.isJsonNull()){
						match.setVisitorTeamResult(teamGoalsElement.getAsInt());
					}
					
				}
				


				//PREVIA
				JsonElement previaElement = object.get("match_prev_article");
				if(previaElement != null && !previaElement.isJsonNull()){
					
					JsonObject previaObj = previaElement.getAsJsonObject();
					// Read as a string and then parsed, so an article_id sent as 12 or as "12"
					// yields 12 either way.
					String previaIdS = previaObj.get("article_id").getAsString();
					int previaId = Integer.parseInt(previaIdS);
					match.setPreviaArticle(previaId);
				}
	
								
				//CRONICA
				JsonElement cronicaElement = object.get("match_report_article");
				if(cronicaElement!=null && !cronicaElement.isJsonNull()){
					JsonObject cronicaObj = cronicaElement.getAsJsonObject();
					int cronicaId = Integer.parseInt(cronicaObj.get("article_id").getAsString());
					match.setCronicaArticle(cronicaId);
				}
				

				//LINE UPS!!!
				//generamos una lista de LineUpMember en match.getLineUps()
				JsonElement lineUpElemen = object.get("line_ups");
				if(lineUpElemen != null && !lineUpElemen.isJsonNull()){
					
					JsonObject lineUpsObj = lineUpElemen.getAsJsonObject();
					LineUpMember lm;
					
					// All four groups go into one list in a fixed order: local starters, local
					// substitutes, visitor starters and visitor substitutes, tagged 1 to 4. Each
					// member also points back to the match. The list is replaced whenever line_ups
					// is present, even if every group is missing.
					match.setLineUps(new ArrayList<LineUpMember>()); //seteamos el array

					//titulares del equipo local
					JsonElement localLineUpElem =  lineUpsObj.get("local_starting_players");
					if(localLineUpElem != null && !localLineUpElem.isJsonNull()){
						JsonArray localLineUp = localLineUpElem.getAsJsonArray();

						if(!localLineUp.isJsonNull() && localLineUp.size() > 0){

							for(JsonElement jel: localLineUp){

								lm = defaultGson.fromJson(jel, LineUpMember.class);
								lm.setType(1); //1: local starter
								lm.setMatch(match);
								match.getLineUps().add(lm);

							}

						} 
						
					}


					//Substitutos del equipo local
					JsonElement localSubsElem = lineUpsObj.get("local_substitute_players");
					if(localSubsElem != null && !localSubsElem.isJsonNull()){
						JsonArray localSubs = localSubsElem.getAsJsonArray();

						if(localSubs!=null && !localSubs.isJsonNull()){
							
							for(JsonElement jel: localSubs){
								
								lm = defaultGson.fromJson(jel, LineUpMember.class);
								lm.setType(2); //2: local substitute
								lm.setMatch(match);
								match.getLineUps().add(lm);
								
							}

						}
					}
					
					
					//titulares del equipo visitante!!!
					JsonElement visitorLineUpElem =  lineUpsObj.get("visitor_starting_players");
					if(visitorLineUpElem != null && !visitorLineUpElem.isJsonNull()){
						JsonArray visitorLineUp = visitorLineUpElem.getAsJsonArray();
						
						if(visitorLineUp!=null && !visitorLineUp.isJsonNull()){
							for(JsonElement jel: visitorLineUp){
								
								lm = defaultGson.fromJson(jel, LineUpMember.class);
								lm.setType(3); //3: visitor starter
								lm.setMatch(match);
								match.getLineUps().add(lm);
							}
						}
					}

					
					//substitutos del equipo visitante
					JsonElement visitorSubsElem = lineUpsObj.get("visitor_substitute_players");
					if(visitorSubsElem != null && !visitorSubsElem.isJsonNull()){
						JsonArray visitorSubs = visitorSubsElem.getAsJsonArray();
						
						if(visitorSubs!=null && !visitorSubs.isJsonNull()){
							for(JsonElement jel: visitorSubs){
								
								lm = defaultGson.fromJson(jel, LineUpMember.class);
								lm.setType(4); //4: visitor substitute
								lm.setMatch(match);
								match.getLineUps().add(lm);
							}
						}
					}
				}

				
				//ESTADISTICAS DEL PARTIDO!
				JsonElement statisticsElem = object.get("statistics");
				if (statisticsElem != null && !statisticsElem.isJsonNull()) {
					
					// Statistics are taken whole by reflection, with no field remapping.
					MatchStats stats = defaultGson.fromJson(statisticsElem, MatchStats.class);
					match.setStats(stats);
					
				}
				
				
				//Buscamos la galeria de imagenes asociada al partido
                JsonElement galleryElement = object.get("match_image_gallery");  //puede ser un array o un objeto
				
				if (galleryElement != null && !galleryElement.isJsonNull()) {
					
					JsonObject galleryObj = null;
					
					//si es un array, nos quedamos con el primer elemento
					if(galleryElement.isJsonArray()){
                        JsonArray array = galleryElement.getAsJsonArray();
                        // An empty array leaves galleryObj null, so no gallery id is set.
                        if (array.size() > 0) {
                            galleryObj = array.get(0).getAsJsonObject();
                        }

                    } else if(galleryElement.isJsonObject()){ //caso normal (un objeto)
                        galleryObj = galleryElement.getAsJsonObject();
                    } 

                    if (galleryObj != null){
                        JsonElement imageGallery = galleryObj.get("image_gallery_id");
                        if(imageGallery != null && !imageGallery.isJsonNull()){
                            int galleryId = imageGallery.getAsInt();
                            match.setImageGalleryId(galleryId);
                        }
                    }
				}

			} catch (JsonParseException e) {
                Log.e("FCB", "Error al parsear JSON: " + e.getMessage());
			}catch(NullPointerException nue){
			       Log.e("FCB", "Error al parsear JSON: " + nue.getMessage());
			}
			
			return match;
	 }

		
     /**
      * Delegates entirely to defaultGson, so gson's number adapters and Expose filtering do not
      * apply when an App is read through gson.
      */
     protected static class AppsDeserializer implements JsonDeserializer<App> { 

    	 
    	@Override
		public App deserialize(JsonElement json, Type type, JsonDeserializationContext context) {

    		App app = defaultGson.fromJson(json, App.class);

			return app;
			
    	}
     }
	}
	
    
	/**
	 * Deserializador personalizado:
	 * 
	 * Nos permite parsear eventos de partido en directo
	 * 
	 */
	protected static class MatchEventDeserializer implements JsonDeserializer<MatchEvent> {

		/**
		 * Not registered on gson; MatchLiveEventDeserializer calls it directly. Builds the event
		 * from scratch with goals, cards and changes. Each list is created empty before its keys
		 * are read, so absent keys give empty lists rather than null. Every item is parsed
		 * reflectively, tagged 1 for local or 2 for visitor, and linked back to the event, with
		 * local items ahead of visitor items in each list. Only JsonParseException is caught and
		 * logged.
		 */
		@Override
		public MatchEvent deserialize(JsonElement json, Type type, JsonDeserializationContext context) {

			MatchEvent matchEvent = new MatchEvent();
			
			try {

				JsonObject object = json.getAsJsonObject();

				Goal goal;
				
				matchEvent.setGoals(new ArrayList<Goal>());
				
				JsonElement localGElement = object.get("local_goals");
                if(localGElement != null && !localGElement.isJsonNull()){
                    JsonArray localScorer = localGElement.getAsJsonArray();
                    if(!localScorer.isJsonNull() && localScorer.size() > 0){

                        for(JsonElement jel: localScorer){
                            goal = defaultGson.fromJson(jel, Goal.class);
                            goal.setLocalVisitorType(1);
                            goal.setMatchEvent(matchEvent);
                            matchEvent.getGoals().add(goal);
                        }
                    }
                }
                
                JsonElement visitorGElement  = object.get("visitor_goals");
                if(visitorGElement != null && !visitorGElement.isJsonNull()){
                    JsonArray visitorScorer = visitorGElement.getAsJsonArray();
                    if(!visitorScorer.isJsonNull() && visitorScorer.size() > 0){

                        for(JsonElement jel: visitorScorer){
                            goal = defaultGson.fromJson(jel, Goal.class);
                            goal.setLocalVisitorType(2);
                            goal.setMatchEvent(matchEvent);
                            matchEvent.getGoals().add(goal);
                        }
                    }
                }
				
                
                //cards
                Card card;
                
                matchEvent.setCards(new ArrayList<Card>());
                JsonElement localCardsElement = object.get("local_cards");
                if(localCardsElement != null && !localCardsElement.isJsonNull()){
                    JsonArray localCards =localCardsElement.getAsJsonArray();
                    if(!localCards.isJsonNull() && localCards.size() > 0){
                        for(JsonElement jel: localCards){
                            card = defaultGson.fromJson(jel, Card.class);
                            card.setLocalVisitorType(1);
                            card.setMatchEvent(matchEvent);
                            matchEvent.getCards().add(card);
                        }
                    }
                }
                
                JsonElement visitorCardsElement  = object.get("visitor_cards");
                if(visitorCardsElement != null && !visitorCardsElement.isJsonNull()){
                    JsonArray visitorCards = visitorCardsElement.getAsJsonArray();
                    if(!visitorCards.isJsonNull() && visitorCards.size() > 0){
                        for(JsonElement jel: visitorCards){
                            card = defaultGson.fromJson(jel, Card.class);
                            card.setLocalVisitorType(2);
                            card.setMatchEvent(matchEvent);
                            matchEvent.getCards().add(card);
                        }
                    }
                }
                
                //changes
                Change change;
                
                matchEvent.setChanges(new ArrayList<Change>());
                JsonElement localChangeElement = object.get("local_changes");
                if(localChangeElement != null && !localChangeElement.isJsonNull()){
                    JsonArray localChanges =localChangeElement.getAsJsonArray();
                    if(!localChanges.isJsonNull() && localChanges.size() > 0){
                        for(JsonElement jel: localChanges){
                            change = defaultGson.fromJson(jel, Change.class);
                            change.setLocalVisitorType(1);
                            change.setMatchEvent(matchEvent);
                            matchEvent.getChanges().add(change);
                        }
                    }
                }
                
                
                JsonElement visitorChangesElement  = object.get("visitor_changes");
                if(visitorChangesElement != null && !visitorChangesElement.isJsonNull()){
                    JsonArray visitorChanges = visitorChangesElement.getAsJsonArray();
                    if(!visitorChanges.isJsonNull() && visitorChanges.size() > 0){
                        for(JsonElement jel: visitorChanges){
                        	change = defaultGson.fromJson(jel, Change.class);
                            change.setLocalVisitorType(2);
                            change.setMatchEvent(matchEvent);
                            matchEvent.getChanges().add(change);
                        }
                    }
                }

			} catch (JsonParseException e) {
                Log.e("FCB", "Error al parsear el event: " + e.getMessage());
			}

			return matchEvent;
		}		
	}
	 
        
	/**
	 * Deserializador personalizado:
	 * 
	 * Nos permite parsear minutos en directo
	 * 
	 */
	protected static class MatchLiveDeserializer implements JsonDeserializer<MatchLive> {

		/**
		 * Not registered on gson; MatchLiveEventDeserializer uses it for each minute, and it
		 * simply delegates to defaultGson.
		 */
		@Override
		public MatchLive deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
			
			MatchLive matchLive = defaultGson.fromJson(json, MatchLive.class);

			return matchLive;
		}
	}
	
	/**
	 * Deserializador personalizado:
	 * 
	 * Nos permite parsear lista de eventos de minutos en directo
	 * 
	 */
	protected static class MatchLiveEventDeserializer implements JsonDeserializer<MatchLiveEvent> {

		/**
		 * Reads the minutes array into a list of MatchLive and the eventos object into a single
		 * MatchEvent, using the two deserializers above. The type and context passed in are
		 * forwarded, but neither callee reads them.
		 */
		@Override
		public MatchLiveEvent deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
			
			MatchLiveEvent matchLiveEvent = new MatchLiveEvent();

			try {
				JsonObject object = json.getAsJsonObject();
				
				JsonElement minutesElement = object.get("minutes");
				// The minutes list is created only when minutes is an array; otherwise it stays as
				// MatchLiveEvent's constructor left it.
				if(minutesElement != null && !minutesElement.isJsonNull() && minutesElement.isJsonArray()){
					
					matchLiveEvent.setMatchLive(new ArrayList<MatchLive>());
					
					JsonArray minutesArray = minutesElement.getAsJsonArray();
					
					for( JsonElement minute : minutesArray){  
						
						// The deserializer holds no state, so creating one per minute gives the
						// same result as sharing a single one.
						MatchLiveDeserializer deserializer = new MatchLiveDeserializer();
						MatchLive matchLive = deserializer.deserialize(minute, type, context);
						
						matchLiveEvent.getMatchLive().add(matchLive);
					}
				}
				
				JsonElement eventsElement = object.get("eventos");
				if(eventsElement != null && !eventsElement.isJsonNull()){
					
					MatchEventDeserializer eventDeserializer = new MatchEventDeserializer();
					MatchEvent matchEvent = eventDeserializer.deserialize(eventsElement, type, context);
					matchLiveEvent.setEvent(matchEvent);

				}
				
				
			} catch (JsonParseException e) {
                 Log.e("FCB", "Error al deserializar un MatchLiveEvent: " + e.getMessage());
			}

			return matchLiveEvent;
		}
	}
    
	/**
	 * Deserializador personalizado:
	 * 
	 * Nos permite parsear galerías de imágenes
	 * 
	 */
	protected static class GalleryDeserializer implements JsonDeserializer<Gallery> {

		/**
		 * Parses the gallery by reflection, then applies timestamp_actual unchanged, public_date
		 * scaled from seconds to milliseconds, the data texts and the images list. Only
		 * JsonParseException is caught here, so a null-pointer failure reaches the caller.
		 */
		@Override
		public Gallery deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
			
			Gallery gallery = defaultGson.fromJson(json, Gallery.class);
			
			try{
				JsonObject object = json.getAsJsonObject();
                //timestamp actual!
                JsonElement timestamp = object.get("timestamp_actual");
                if (timestamp != null && timestamp instanceof JsonPrimitive) {   
                    try{
                        long timestampL = Long.valueOf(timestamp.getAsLong());
                        gallery.setTimestampActual(timestampL);
                    }catch (NumberFormatException e) {
                           Log.e("FCB", "Error al obtener el timestamp actual : " + e.getMessage());
                    }
                }
                
                //public_date
                JsonElement publicDateElement = object.get("public_date");
                if (publicDateElement != null && publicDateElement instanceof JsonPrimitive) {
                    try {
                        long publicDateLong = Long.valueOf(publicDateElement.getAsLong()) * 1000l;
                        gallery.setPublicDate(new Date(publicDateLong));
                    } catch (NumberFormatException e) {
                        Log.e("FCB", "Error al obtener la fecha : " + e.getMessage());
                    }
                }
                
                //data
                JsonElement dataElement = object.get("data");
                if (dataElement != null && !dataElement.isJsonNull()) {
                    JsonObject dataObject = dataElement.getAsJsonObject();
                    JsonElement imgElem = dataObject.get("imagen");
                    // imagen is optional, but title and url are read unconditionally once data is
                    // present.
                    if(imgElem!= null && !imgElem.isJsonNull()){
                        gallery.setImage(dataObject.get("imagen").getAsString());
                    }
                    gallery.setTitle(dataObject.get("title").getAsString());
                    gallery.setUrl(dataObject.get("url").getAsString());
                }
                
                
                //images
                JsonElement imagesElement = object.get("images");
                if (imagesElement != null && !imagesElement.isJsonNull() && imagesElement.isJsonArray()){
                    // The picture list is replaced only when images is an array. Each picture is
                    // parsed reflectively and points back to its gallery.
                    gallery.setPictures(new ArrayList<GalleryImage>());
                    JsonArray imagesArray = imagesElement.getAsJsonArray();
                    for(JsonElement jsonEl : imagesArray){
                        GalleryImage img = defaultGson.fromJson(jsonEl, GalleryImage.class);
                        img.setGallery(gallery);
                        gallery.getPictures().add(img);
                    }
                }
                    
			}catch (JsonParseException e) {
                Log.e("FCB", "Error al deserializar un Gallery: " + e.getMessage());
			}

			return gallery;
		}
		
		/**
		 * Nested inside GalleryDeserializer but independent of it. timestamp is in seconds, and a
		 * long times an int stays a long, so 1600000000 becomes 1600000000000 without overflow.
		 */
		protected static class NotificationDeserializer implements JsonDeserializer<Notification> {

			@Override
			public Notification deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
				
				Notification noti = defaultGson.fromJson(json, Notification.class);
				
				try{
					JsonObject object = json.getAsJsonObject();
                    
					JsonElement timestampEl = object.get("timestamp");
					if (timestampEl != null && timestampEl instanceof JsonPrimitive) {
                        try {
                            long timestampL = Long.valueOf(timestampEl.getAsLong()) * 1000;
                            noti.setDate(new Date(timestampL));
                        } catch (NumberFormatException e) {
                            Log.e("FCB", "Error al obtener la fecha : " + e.getMessage());
                        }
                    }
                   
						
				}catch (JsonParseException e) {
	                Log.e("FCB", "Error al deserializar un Gallery: " + e.getMessage());
				}

				return noti;
			}
			
		}
		 
        /**
         * Only the boxed Boolean type gets the lenient adapter; primitive boolean fields use
         * Gson's default boolean handling. A new Gson is built on each call.
         */
        protected static class SportVisibilityDeserializer implements JsonDeserializer<SportVisibility> { 

            @Override
            public SportVisibility deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
                SportVisibility sport = new GsonBuilder()
                            .registerTypeAdapter(Boolean.class, BooleanTypeAdapter)
                            .create()
                            .fromJson(json, SportVisibility.class);

                return sport;
            }

         }
        
        /**
         * A GsonBuilder with no settings produces a default Gson, so this parses the same way as
         * defaultGson, with a separate instance built on each call.
         */
        protected static class ElectionDeserializer implements JsonDeserializer<Election> { 

            @Override
            public Election deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
                Election election = new GsonBuilder()
                            .create()
                            .fromJson(json, Election.class);

                return election;
            }

         }
	}
	
	
}
