/*
 * Handles the HTTP result of one search request for SearchFragment. The type given at construction
 * picks one of eight parsers (0 to 7), or parseWorks for any other value. Each parser turns a JSON
 * or HTML body into entries appended to a list held on the fragment, then posts a UiTask to the UI
 * thread when the fragment still has an activity. On a network failure the same request is sent
 * again through the stored client with this callback, up to a retry limit, after which an error
 * runnable chosen by type is posted. Parse exceptions are printed and swallowed, so a bad body can
 * leave a list partly filled and post nothing.
 */
package app.scrape2;

import androidx.appcompat.widget.BaseRequest;

import app.model4.AnimeItem;
import app.data.EpisodeEntry;
import app.model.DefaultEntry;
import app.holders.ThreeStringHolder;
import app.listeners.DataLoaderTask;
import app.model.ServerBrief;
import app.bosearch.BoSearchItem;
import app.source.FhImageEntry;
import model.CastEntry;

import html.HtmlElement;
import html.HtmlElements;
import html.HtmlParser;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import net.jalvovia.HttpClientConfig;
import app.http.HttpResponse;
import net.jalvovia.ResponseContent;
import net.jalvovia.HttpCallback;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.util.Iterator;

public final class ListCallback implements HttpCallback {
   public final SearchFragment fragment;
   /**
    * Single-slot counter kept in an array so that every resend, which reuses this callback, reads
    * and bumps the same value in element 0.
    */
   public final int[] retryCounts;
   public final HttpClientConfig client;
   public final BaseRequest request;
   /**
    * Selects both the parsing branch in onResponse and the error runnable in onFailure, so the two
    * switches must stay in step.
    */
   public final int type;

   public ListCallback(SearchFragment fragment, int[] retryCounts, HttpClientConfig client, BaseRequest request, int type) {
      this.type = type;
      this.fragment = fragment;
      this.retryCounts = retryCounts;
      this.client = client;
      this.request = request;
   }

   /**
    * Fallback parser for types outside 0 to 7, reached from the default branch of onResponse with
    * the whole response, so it repeats the success check itself. It uses getString, so a work
    * missing _id, title or poster throws, ends the loop and skips the UI post.
    */
   private void parseWorks(HttpResponse response) {
      try {
         if (!response.P) {
            return;
         }

         // A body without result.works throws here and is only printed by the catch below.
         JSONArray works = (new JSONObject(response.G.l())).getJSONObject("result").getJSONArray("works");

         for(int index = 0; index < works.length(); ++index) {
            JSONObject work = works.getJSONObject(index);
            String id = work.getString("_id");
            String title = work.getString("title");
            String poster = work.getString("poster");
            this.fragment.castEntries.add(new CastEntry(poster, title, id));
         }

         if (this.fragment.getActivity() != null) {
            this.fragment.getActivity().runOnUiThread(new UiTask(this, 15));
         }
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   @Override
   public final void onFailure(IOException e) {
      int[] retries = this.retryCounts;
      e.printStackTrace();
      // Retry the request up to three times before reporting the failure.
      if (retries[0] < 3) {
         // If the counter starts at 0, the first three failures raise it to 1, 2 and 3 and resend.
         // The fourth sees 3 and falls through to reporting.
         ++retries[0];
         this.client.a(this.request).e(this);
      } else if (this.fragment.getActivity() != null) {
         Runnable errorTask;
         // Each known type has its own DataLoaderTask code. Any other type, including the one
         // served by parseWorks, gets a RequestResultRunnable instead.
         switch(this.type) {
         case 0:
            errorTask = new DataLoaderTask(this, e, 13);
            break;
         case 1:
            errorTask = new DataLoaderTask(this, e, 15);
            break;
         case 2:
            errorTask = new DataLoaderTask(this, e, 17);
            break;
         case 3:
            errorTask = new DataLoaderTask(this, e, 19);
            break;
         case 4:
            errorTask = new DataLoaderTask(this, e, 21);
            break;
         case 5:
            errorTask = new DataLoaderTask(this, e, 23);
            break;
         case 6:
            errorTask = new DataLoaderTask(this, e, 25);
            break;
         case 7:
            errorTask = new DataLoaderTask(this, e, 28);
            break;
         default:
            errorTask = new RequestResultRunnable(this, 0, e);
         }

         this.fragment.getActivity().runOnUiThread(errorTask);
      }
   }

   @Override
   public final void onResponse(net.jalvovia.call.HttpCall call, HttpResponse response) {
      ResponseContent body = response.G;
      boolean successful = response.P;
      // The body is closed at once for an unsuccessful response. Every branch below parses only on
      // success, so nothing reads a closed body.
      if (!successful) {
         body.close();
      }
      switch(this.type) {
      case 0:
         if (successful) {
            try {
               JSONArray data = (new JSONObject(body.l())).getJSONArray("data");

               for(int index = 0; index < data.length(); ++index) {
                  JSONObject item = data.getJSONObject(index);
                  // A missing id becomes the string "-1" rather than failing the item.
                  String id = String.valueOf(item.optInt("id", -1));
                  String contentType = item.optString("content_type", "");
                  String title = item.optString("title", "عنوان غير معروف");
                  JSONObject imagery = item.optJSONObject("imagery");
                  String thumbnail;
                  if (imagery != null) {
                     thumbnail = imagery.optString("thumbnail", "لا يوجد صورة");
                  } else {
                     thumbnail = "لا يوجد صورة";
                  }

                  // Items whose content_type contains livetv are skipped, and a missing
                  // content_type defaults to empty, so such items are kept.
                  if (!contentType.contains("livetv")) {
                     this.fragment.yoResults.add(new AnimeItem(thumbnail, title, id));
                  }
               }

               if (this.fragment.getActivity() != null) {
                  // Unlike the other branches, this one posts a ViewUpdateTask rather than a
                  // UiTask.
                  this.fragment.getActivity().runOnUiThread(new app.scraper2.ViewUpdateTask(this, 28));
               }
            } catch (Exception e) {
               e.printStackTrace();
            }
         }
         break;
      case 1:
         if (successful) {
            try {
               HtmlElement document = HtmlParser.parse(body.l());
               // The three selections are read by the same index and looped over the size of
               // links. If images or titles is shorter, get throws and the catch ends parsing
               // without the UI post.
               HtmlElements links = document.select("div[class=col-xl-2 col-lg-2 col-md-3 col-sm-3] div.postDiv a");
               HtmlElements images = document.select("div[class=col-xl-2 col-lg-2 col-md-3 col-sm-3] div.postDiv img");
               HtmlElements titles = document.select("div[class=col-xl-2 col-lg-2 col-md-3 col-sm-3] div.postDiv div.postInner div.h1");
               int size = links.size();

               for(int index = 0; index < size; ++index) {
                  String image = images.get(index).attr("data-src");
                  if (image != null && !this.fragment.checkImageTag.contains("checkimage")) {
                     image = "https://www." + image.replace("https://", "");
                  }

                  // Strip the size suffix to get the full-size image.
                  String fullImage = null;

                  try {
                     // For example, poster-300x450.jpg becomes poster.jpg and
                     // poster-300x450-1.webp becomes poster.webp. A null image throws here, the
                     // empty catch leaves fullImage null, and the entry is still added.
                     fullImage = image.replaceAll("-(\\d+)x(\\d+)(?:-\\d+)?\\.", ".");
                  } catch (Exception e) {
                  }

                  // replaceFirst removes only the first match of any listed word, so a second
                  // listed word in the same title stays.
                  String title = titles.get(index).text().replaceFirst("اوفا|اونا|برنامج|فيلم|مترجم|اون لاين|مسلسل|مشاهدة|انمي|أنمي", "");
                  String href = links.get(index).attr("href");
                  this.fragment.episodes.add(new EpisodeEntry(fullImage, title, href));
                  // The filter walks the whole list after every add, so earlier entries are
                  // checked again. Removal goes through the iterator so the list can shrink while
                  // it is walked.
                  Iterator iterator = this.fragment.episodes.iterator();

                  // Drop entries with placeholder images or excluded titles.
                  while(iterator.hasNext()) {
                     EpisodeEntry entry = (EpisodeEntry)iterator.next();
                     String thumb = entry.thumb;
                     String entryTitle = entry.title;
                     String entryHref = entry.href;
                     // The blocked list is matched by substring. An entry is dropped if any
                     // element appears anywhere in its title.
                     String[] blockedTitles = new String[]{"كرتون", "One Piece أنمي", "Naruto Shippuden", "Naruto: Shippuuden الموسم الثالث", "Naruto: Shippuuden الموسم الرابع", "Naruto: Shippuuden الموسم الخامس", "Naruto: Shippuuden الموسم السادس", "Naruto: Shippuuden الموسم السابع", "Naruto: Shippuuden الموسم الثامن", "Naruto: Shippuuden الموسم التاسع", "Naruto: Shippuuden الموسم العاشر", "Naruto: Shippuuden الموسم الحادي عشر", "Naruto: Shippuuden الموسم الثاني عشر", "Naruto: Shippuuden الموسم الثالث عشر", "Naruto: Shippuuden الموسم الرابع عشر", "Naruto: Shippuuden الموسم الخامس عشر", "Naruto: Shippuuden الموسم السادس عشر", "Naruto: Shippuuden الموسم السابع عشر", "Naruto: Shippuuden الموسم الثامن عشر", "Naruto: Shippuuden الموسم التاسع عشر", "Naruto: Shippuuden الموسم العشرون", "Naruto: Shippuuden الموسم الحادي والعشرون", "Naruto: Shippuuden الموسم الثاني والعشرون"};
                     boolean blocked = false;

                     for(int blockedIndex = 0; blockedIndex < blockedTitles.length; ++blockedIndex) {
                        if (entryTitle.contains(blockedTitles[blockedIndex])) {
                           blocked = true;
                           break;
                        }
                     }

                     // An entry is removed for a placeholder resize thumbnail, one fixed href
                     // path, a blocked title, or a title holding both Arc and that series name.
                     if (thumb.contains("https://?resize=400%2C600") || thumb.contains("https://www.?resize=400%2C600") || entryHref.contains("/anime/one-piece-%d8%a3%d9%86%d9%85%d9%8a") || blocked || entryTitle.contains("Arc") && entryTitle.contains("One Piece")) {
                        iterator.remove();
                     }
                  }
               }

               if (this.fragment.getActivity() != null) {
                  this.fragment.getActivity().runOnUiThread(new UiTask(this, 0));
               }
            } catch (Exception e) {
               e.printStackTrace();
            }
         }
         break;
      case 2:
         if (successful) {
            try {
               JSONObject root = new JSONObject(body.l());
               JSONArray entries;
               // The response key may hold the array directly or an object wrapping it under data.
               // Any other shape gives an empty array, so nothing is added, but the UI task is
               // still posted.
               if (root.has("response")) {
                  Object responseValue = root.get("response");
                  if (responseValue instanceof JSONArray) {
                     entries = (JSONArray)responseValue;
                  } else if (responseValue instanceof JSONObject) {
                     entries = ((JSONObject)responseValue).getJSONArray("data");
                  } else {
                     entries = new JSONArray();
                  }
               } else {
                  entries = new JSONArray();
               }

               int length = entries.length();

               for(int index = 0; index < length; ++index) {
                  JSONObject entry = entries.getJSONObject(index);
                  String animeId = entry.optString("anime_id", "");
                  String animeName = entry.optString("anime_name", "");
                  String coverUrl = entry.optString("anime_cover_image_url", "");
                  // Entries whose anime_status contains Not Yet Aired are left out. A missing
                  // status reads as empty and is kept.
                  if (!entry.optString("anime_status", "").contains("Not Yet Aired")) {
                     this.fragment.defaultEntries.add(new DefaultEntry(coverUrl, animeName, animeId));
                  }
               }

               if (this.fragment.getActivity() != null) {
                  this.fragment.getActivity().runOnUiThread(new UiTask(this, 2));
               }
            } catch (Exception e) {
               e.printStackTrace();
            }
         }
         break;
      case 3:
         if (successful) {
            try {
               HtmlElement document = HtmlParser.parse(body.l());
               // Selectors come from the fragment, so this branch depends on them being set before
               // the request returns. The lists are paired by index as in branch 1.
               HtmlElements links = document.select(this.fragment.linkSelector);
               HtmlElements images = document.select(this.fragment.imageSelector);
               HtmlElements titles = document.select(this.fragment.titleSelector);
               int size = links.size();

               for(int index = 0; index < size; ++index) {
                  // Every /WxH/ path segment, such as /300x450/, is replaced with
                  // imageSizeReplacement. As a replaceAll replacement, any $ or backslash in that
                  // value is treated as a group reference or escape.
                  String image = images.get(index).attr("src").replaceAll("/\\d+x\\d+/", this.fragment.imageSizeReplacement);
                  String href = links.get(index).attr("href");
                  // Each replaceFirst strips the first occurrence of one word, one call swaps a
                  // spelling rather than removing it, and the final trim drops the spaces left at
                  // the ends.
                  String title = titles.get(index).text().replaceFirst("الكرتون", "").replaceFirst("عربي", "").replaceFirst("مسلسلات", "").replaceFirst("كرتون", "").replaceFirst("الكرتون", "").replaceFirst("كاملة", "").replaceFirst("اوفا", "").replaceFirst("أوفا", "").replaceFirst("جميع", "").replaceFirst("حلقات", "").replaceFirst("ارك", "آرك").replaceFirst("كامل", "").replaceFirst("مشاهدة", "").replaceFirst("مسلسل", "").replaceFirst("انمي", "").replaceFirst("فيلم", "").replaceFirst("سلسلة", "").replaceFirst("افلام", "").replaceFirst("اون لاين", "").replaceFirst("الحلقة", "").replace("مترجم + مدبلج", "").trim();
                  this.fragment.holders.add(new ThreeStringHolder(image, title, href));
               }

               if (this.fragment.getActivity() != null) {
                  this.fragment.getActivity().runOnUiThread(new UiTask(this, 4));
               }
            } catch (Exception e) {
               e.printStackTrace();
            }
         }
         break;
      case 4:
         if (successful) {
            try {
               HtmlElement document = HtmlParser.parse(body.l());
               HtmlElements images = document.select("ul.latest-data li.video-grid div.thumb a img");
               HtmlElements links = document.select("ul.latest-data li.video-grid div.thumb a");
               HtmlElements titles = document.select(this.fragment.faselExtra);
               // This loop is sized by images, not links, and reads links and titles by the same
               // index.
               int size = images.size();
               System.out.println("size : " + size);

               for(int index = 0; index < size; ++index) {
                  String image = images.get(index).attr("data-src");
                  String fullImage = null;

                  try {
                     // A null data-src leaves fullImage null, as in branch 1.
                     fullImage = image.replaceAll("-(\\d+)x(\\d+)(?:-\\d+)?\\.", ".");
                  } catch (Exception e) {
                  }

                  String href = links.get(index).attr("href");
                  // Listed words become spaces, then runs of whitespace collapse to one space and
                  // the ends are trimmed. This pattern leaves out the word that the filter below
                  // removes on, so titles holding it are still caught.
                  String title = titles.get(index).text().replaceAll("(?i)(\\b)(الكرتون|عربي|مسلسلات|كرتون|كامل|مشاهدة|انمي|فيلم|سلسلة|افلام|اون لاين|مترجم)(\\b)", " ").replaceAll("\\s+", " ").trim();
                  this.fragment.fhImages.add(new FhImageEntry(fullImage, title, href));
                  Iterator iterator = this.fragment.fhImages.iterator();

                  // As in branch 1, the filter rescans the whole list after each add.
                  while(iterator.hasNext()) {
                     if (((FhImageEntry)iterator.next()).title.contains("مسلسل")) {
                        iterator.remove();
                     }
                  }
               }

               if (this.fragment.getActivity() != null) {
                  this.fragment.getActivity().runOnUiThread(new UiTask(this, 6));
               }
            } catch (Exception e) {
               e.printStackTrace();
            }
         }
         break;
      case 5:
         if (successful) {
            try {
               HtmlElement document = HtmlParser.parse(body.l());
               HtmlElements links = document.select("div.BlocksHolder div.Small--Box a");
               HtmlElements images = document.select("div.BlocksHolder div.Small--Box a div.Poster img");
               HtmlElements titles = document.select("div.BlocksHolder div.Small--Box a h3.title");
               int size = links.size();

               for(int index = 0; index < size; ++index) {
                  String image = images.get(index).attr("data-src");
                  String href = links.get(index).attr("href");
                  // Unlike branch 4, this pattern also strips the word that branch 4 filters on,
                  // and no entries are removed afterwards.
                  String title = titles.get(index).text().replaceAll("(?i)(\\b)(الكرتون|عربي|مسلسلات|كرتون|كامل|مشاهدة|مسلسل|انمي|فيلم|سلسلة|افلام|اون لاين|مترجم)(\\b)", " ").replaceAll("\\s+", " ").trim();
                  this.fragment.serverBriefs.add(new ServerBrief(image, title, href));
               }

               if (this.fragment.getActivity() != null) {
                  this.fragment.getActivity().runOnUiThread(new UiTask(this, 8));
               }
            } catch (Exception e) {
               e.printStackTrace();
            }
         }
         break;
      case 6:
         if (successful) {
            try {
               JSONObject root = new JSONObject(body.l());
               // A missing or null hits key adds nothing, but the UI task is still posted.
               if (root.has("hits") && !root.isNull("hits")) {
                  JSONArray hits = root.getJSONArray("hits");

                  for(int index = 0; index < hits.length(); ++index) {
                     JSONObject hit = hits.getJSONObject(index);
                     String objectId;
                     if (hit.has("objectID") && !hit.isNull("objectID")) {
                        objectId = hit.getString("objectID");
                     } else {
                        objectId = "Unknown";
                     }

                     String name;
                     if (hit.has("name") && !hit.isNull("name")) {
                        name = hit.getString("name");
                     } else {
                        name = "Untitled";
                     }

                     // Each field falls back to a fixed default, Unknown, Untitled or default_url,
                     // so one incomplete hit never stops the loop.
                     String posterUrl = "default_url";
                     if (hit.has("poster") && !hit.isNull("poster")) {
                        JSONObject poster = hit.getJSONObject("poster");
                        if (poster.has("medium") && !poster.isNull("medium")) {
                           posterUrl = poster.getString("medium");
                        }
                     }

                     this.fragment.boItems.add(new BoSearchItem(posterUrl, name, objectId));
                  }
               }

               if (this.fragment.getActivity() != null) {
                  this.fragment.getActivity().runOnUiThread(new UiTask(this, 10));
               }
            } catch (Exception e) {
               e.printStackTrace();
            }
         }
         break;
      case 7:
         if (successful) {
            try {
               String encrypted = (new JSONObject(body.l())).getString("result");
               // The result string goes through fragment.cryptor.decrypt with dramaslayerExtra as
               // the second argument before any JSON is read from it.
               String decrypted = this.fragment.cryptor.decrypt(encrypted, this.fragment.dramaslayerExtra);
               GsonBuilder builder = new GsonBuilder();
               // Lenient mode lets Gson accept loosely formed JSON that org.json might reject.
               // Turning off HTML escaping keeps characters such as < and & literal in the
               // re-serialized text.
               builder.setLenient();
               builder.disableHtmlEscaping();
               Gson codec = builder.create();
               // Round-trip the decrypted payload through the JSON codec before parsing it.
               String json = codec.toJson(codec.fromJson(decrypted, Object.class));
               // The round-tripped text must be a top-level array. An object here throws and ends
               // the branch.
               JSONArray dramas = new JSONArray(json);

               for(int index = 0; index < dramas.length(); ++index) {
                  JSONObject drama = dramas.getJSONObject(index);
                  // getString makes all three keys required, so one incomplete drama aborts the
                  // rest and skips the UI post.
                  String dramaId = drama.getString("drama_id");
                  String dramaName = drama.getString("drama_name");
                  String coverUrl = drama.getString("drama_cover_image_url");
                  this.fragment.dsResults.add(new AnimeItem(coverUrl, dramaName, dramaId));
               }

               if (this.fragment.getActivity() != null) {
                  this.fragment.getActivity().runOnUiThread(new UiTask(this, 13));
               }
            } catch (Exception e) {
               e.printStackTrace();
            }
         }
         break;
      default:
         // The whole response is passed on, since parseWorks makes its own success check.
         this.parseWorks(response);
      }

   }
}
