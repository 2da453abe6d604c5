/*
 * Receives the response to a category page request, scrapes its post grid into MediaItem entries
 * and hands the result to the UI thread. Kind 0 appends to the fragment's seriesItems and posts
 * DispatchRunnable kind 2; any other kind appends to movieItems and posts kind 4. Failures
 * re-enqueue the same request on the same client while the shared attempts counter allows it, and
 * only then report the error through DispatchTask kind 10 or 12. Image paths are made relative
 * with HomeFragment.stripHost and prefixed with baseUrl.
 */
package app.home3;

import androidx.appcompat.widget.BaseRequest;

import app.call.HttpCall;
import app.html.HtmlElement;
import app.html.HtmlNode;
import app.model.MediaItem;
import app.parser.HtmlParser;
import app.runnables.DispatchRunnable;
import app.runnables.DispatchTask;

import java.io.IOException;
import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.jalvovia.HttpCallback;
import net.jalvovia.HttpClient2;
import net.jalvovia.HttpResponse;
import net.jalvovia.ResponseBody;

public final class PostsCallback implements HttpCallback {
   public final HomeFragment fragment;

   /**
    * A one-element array, so the count survives re-enqueuing; each retry reuses this same callback
    * object and thus the same array.
    */
   public final int[] attempts;

   public final HttpClient2 client;

   public final BaseRequest request;

   /**
    * 0 selects the series list and its dispatch codes; any other value selects the movie list.
    */
   public final int kind;

   public PostsCallback(HomeFragment fragment, int[] attempts, HttpClient2 client, BaseRequest request, int kind) {

      this.kind = kind;
      this.fragment = fragment;
      this.attempts = attempts;
      this.client = client;
      this.request = request;
   }

   // Retries the request up to three times before reporting the failure on the UI thread.
   @Override
   public final void onFailure(IOException error) {
      error.printStackTrace();
      switch (kind) {
         case 0:
            // Trace from 0: failures one to three raise the count to 1, 2 and 3 and re-enqueue, so
            // the fourth failure finds 3 and reports, four calls in total.
            int count = this.attempts[0];
            if (count < 3) {
               this.attempts[0] = count + 1;
               this.client.newCall(this.request).enqueue(this);
            } else if (this.fragment.getActivity() != null) {
               this.fragment.getActivity().runOnUiThread(new DispatchTask(this, error, 10));
            }
            break;
         default:
            count = this.attempts[0];
            if (count < 3) {
               this.attempts[0] = count + 1;
               this.client.newCall(this.request).enqueue(this);
            } else if (this.fragment.getActivity() != null) {
               // This branch reports with DispatchTask code 12 instead of 10.
               this.fragment.getActivity().runOnUiThread(new DispatchTask(this, error, 12));
            }
            break;
      }
   }

   @Override
   public final void onResponse(HttpCall call, HttpResponse response) {
      ResponseBody body = response.body;
      // An unsuccessful status falls through both branches with nothing added and nothing
      // dispatched.
      boolean successful = response.successful;
      switch (this.kind) {
         case 0:
            if (successful) {
               try {
                  String html = body.string();
                  // Posts are taken from every GridItem inside the posts grid, in document order.
                  Iterator posts = ((Iterable) HtmlParser.parse(html).select("div.Grid--WecimaPosts div.GridItem")).iterator();

                  while (posts.hasNext()) {
                     HtmlElement item = (HtmlElement) posts.next();
                     HtmlNode link;
                     link = item.selectFirst("div.Thumb--GridItem a");
                     HtmlNode background = item.selectFirst("div.Thumb--GridItem a span.BG--GridItem");
                     HtmlElement heading = item.selectFirst("div.Thumb--GridItem a strong.hasyear");
                     // Each grid item needs the thumbnail link, its background span and the
                     // heading; items missing any of them are skipped.
                     if (link != null && background != null && heading != null) {
                        String href = link.attr("href");
                        String style = background.attr("data-lazy-style");
                        // The lazy group takes the text inside the first url(...) of the style;
                        // with no match the item keeps a null image.
                        Pattern pattern = Pattern.compile("url\\((.*?)\\)");
                        Matcher matcher = pattern.matcher(style);
                        String image = null;
                        if (matcher.find()) {
                           String rawImage = matcher.group(1);
                           image = this.fragment.stripHost(rawImage);
                           // Example: a style url whose path is /up/a-300x200.jpg becomes baseUrl
                           // + /up/a-300x200.jpg, and the replace below reduces it to baseUrl +
                           // /up/a.jpg; a trailing -N before the dot, as in -300x200-1., is
                           // removed too.
                           String fullImage = this.fragment.baseUrl + image;

                           try {
                              // Drops size suffixes such as "-300x200" to get the full-size image.
                              String resized = fullImage.replaceAll("-(\\d+)x(\\d+)(?:-\\d+)?\\.", ".");
                              image = resized;
                           } catch (Exception error) {
                              System.err.println("An error occurred: " + error.getMessage());
                              // On error the image is reset to null rather than kept as a partial
                              // path.
                              image = null;
                           }
                        }

                        boolean dubbed;
                        // The dubbed marker must be read before the next line removes every em
                        // element, including the one that carries it.
                        dubbed = heading.select("em.modablaj").text().contains("مدبلجة");
                        heading.select("em").remove();
                        heading.select("span.year").remove();
                        // With em and the year span gone, ownText returns only the heading's
                        // direct text, which is trimmed and then has the first occurrence of each
                        // of four fixed words removed.
                        String title = heading.ownText();
                        title = title.trim();
                        title = title.replaceFirst("مشاهدة", "");
                        title = title.replaceFirst("مشاهده", "");
                        title = title.replaceFirst("فيلم", "");
                        title = title.replaceFirst("مسلسل", "");
                        if (dubbed) {
                           // A fixed Arabic suffix marks dubbed titles.
                           title = title + " - مدبلج";
                        }

                        // href is kept as scraped and is not passed through stripHost.
                        MediaItem mediaItem = new MediaItem(image, title, href);
                        this.fragment.seriesItems.add(mediaItem);
                        // The scan runs over the whole list after every add, so entries from
                        // earlier responses are pruned too; Iterator.remove avoids a
                        // ConcurrentModificationException.
                        Iterator existing = this.fragment.seriesItems.iterator();

                        // Episodes are not listed here.
                        while (existing.hasNext()) {
                           MediaItem entry = (MediaItem) existing.next();
                           String entryTitle = entry.title;
                           boolean isEpisode;
                           isEpisode = entryTitle.contains("حلقة");
                           if (isEpisode) {
                              existing.remove();
                           }
                        }
                     }
                  }

                  // Dispatch happens only after the whole grid is parsed; a parse exception skips
                  // it and leaves whatever was added so far in the list.
                  if (this.fragment.getActivity() != null) {
                     this.fragment.getActivity().runOnUiThread(new DispatchRunnable(this, 2));
                  }
               } catch (Exception e) {
                  e.printStackTrace();
               }
            }
            break;
         default:
            // Same scraping as kind 0, except that on success DispatchRunnable kind 4 is posted.
            if (successful) {
               try {
                  String html = body.string();
                  Iterator posts = ((Iterable) HtmlParser.parse(html).select("div.Grid--WecimaPosts div.GridItem")).iterator();

                  while (posts.hasNext()) {
                     HtmlElement item = (HtmlElement) posts.next();
                     HtmlNode link;
                     link = item.selectFirst("div.Thumb--GridItem a");
                     HtmlNode background = item.selectFirst("div.Thumb--GridItem a span.BG--GridItem");
                     HtmlElement heading = item.selectFirst("div.Thumb--GridItem a strong.hasyear");
                     if (link != null && background != null && heading != null) {
                        String href = link.attr("href");
                        String style = background.attr("data-lazy-style");
                        Pattern pattern = Pattern.compile("url\\((.*?)\\)");
                        Matcher matcher = pattern.matcher(style);
                        String image = null;
                        if (matcher.find()) {
                           String rawImage = matcher.group(1);
                           image = this.fragment.stripHost(rawImage);
                           String fullImage = this.fragment.baseUrl + image;

                           try {
                              String resized = fullImage.replaceAll("-(\\d+)x(\\d+)(?:-\\d+)?\\.", ".");
                              image = resized;
                           } catch (Exception error) {
                              System.err.println("An error occurred: " + error.getMessage());
                              image = null;
                           }
                        }

                        boolean dubbed;
                        dubbed = heading.select("em.modablaj").text().contains("مدبلجة");
                        heading.select("em").remove();
                        heading.select("span.year").remove();
                        String title = heading.ownText();
                        title = title.trim();
                        title = title.replaceFirst("مشاهدة", "");
                        title = title.replaceFirst("مشاهده", "");
                        title = title.replaceFirst("فيلم", "");
                        title = title.replaceFirst("مسلسل", "");
                        if (dubbed) {
                           title = title + " - مدبلج";
                        }

                        MediaItem mediaItem = new MediaItem(image, title, href);
                        // Entries land in movieItems, and the title filter below prunes that list.
                        this.fragment.movieItems.add(mediaItem);
                        Iterator existing = this.fragment.movieItems.iterator();

                        while (existing.hasNext()) {
                           MediaItem entry = (MediaItem) existing.next();
                           String entryTitle = entry.title;
                           boolean isEpisode;
                           isEpisode = entryTitle.contains("حلقة");
                           if (isEpisode) {
                              existing.remove();
                           }
                        }
                     }
                  }

                  if (this.fragment.getActivity() != null) {
                     this.fragment.getActivity().runOnUiThread(new DispatchRunnable(this, 4));
                  }
               } catch (Exception e) {
                  e.printStackTrace();
               }
            }
            break;
      }
   }
}
