/*
 * Handles a page response: it finds one script assignment whose value begins with a quoted "//"
 * string and rebuilds a URL from its "+"-joined pieces. Each piece's first quoted string is cut by
 * the sum of its substring offsets. Then "&stream=1" and, for protocol-relative results, "https:"
 * are added. The result or an error message goes to the StreamCallback in the holder, when there
 * is one.
 */
package app.callback;

import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.helper.CallbackHolder;
import app.util.HttpUtils;

public final class StreamTapeListener implements i3.StringRequestListener {
  /**
   * Its callback field is cast to StreamCallback in every branch and checked for null before each
   * call.
   */
  public final CallbackHolder holder;

  public StreamTapeListener(CallbackHolder holder) {
    this.holder = holder;
  }

  @Override
  public final void onError(h3.ANError error) {
    // The error is logged before the null check, so it is recorded even when no callback is set.
    HttpUtils.logError(error, new StringBuilder("Error: "), "StreamTapeHelper");
    if (((StreamCallback)this.holder.callback) != null) {
      ((StreamCallback)this.holder.callback).onError(error.getMessage());
    }
  }

  @Override
  public final void onResponse(String html) {
    CallbackHolder target;
    // For getElementById('x').innerHTML = "//h.com/get?id=" + ('ab123').substring(2); the group is
    // everything from the opening quote up to, but not including, the semicolon.
    Matcher matcher = Pattern.compile("ById\\('.+?=\\s*([\"\']//[^;<]+)").matcher(html);
    if (matcher.find()) {
      StringBuilder builder = new StringBuilder();
      String script = matcher.group(1);
      Objects.requireNonNull(script);
      // Normalizing single quotes lets one double-quote pattern read every piece, whichever quote
      // style the page used.
      script = script.replace("\'", "\"");
      // A piece is kept only if it has an opening quote; its value runs up to the next quote or
      // the end of the piece.
      String[] parts = script.split("\\+");
      for(int i = 0; i < parts.length; ++i) {
        matcher = Pattern.compile("\"([^\"]*)").matcher(parts[i]);
        if(matcher.find()) {
          String value = matcher.group(1);
          if(parts[i].contains("substring")) {
            // sum all substring offsets applied to this part
            Matcher offsetMatcher = Pattern.compile("substring\\((\\d+)").matcher(parts[i]);
            int offset = 0;
            while(offsetMatcher.find()) {
              String digits = offsetMatcher.group(1);
              Objects.requireNonNull(digits);
              // ('ab123').substring(1).substring(1) adds up to 2, so the piece contributes "123".
              offset += Integer.parseInt(digits);
            }
            builder.append(value.substring(offset));
          }
          else {
            builder.append(value);
          }
        }
      }
      // Added even when no piece produced text, so the result is never empty.
      builder.append("&stream=1");
      // A result starting with "//" gets "https:" in front; any other start is left as is.
      StringBuilder streamUrl = new StringBuilder(builder.toString().startsWith("//") ? "https:" + builder : builder.toString());
      target = this.holder;
      if(((StreamCallback)target.callback) != null) {
        ((StreamCallback)target.callback).onStream(streamUrl.toString());
      }
    }
    else {
      // No matching assignment in the page means only an error message is sent, with no URL.
      target = this.holder;
      if(((StreamCallback)target.callback) != null) {
        ((StreamCallback)target.callback).onError("Error: No valid stream found");
      }
    }
  }
}
