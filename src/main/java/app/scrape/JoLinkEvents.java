package app.scrape;

import java.util.ArrayList;

/**
 * Bridge: the result calls of the JO link callbacks (ExtractorCallback, MultiServerCallback,
 * ServerCallback, QualityLinkCallback) under the names their bodies carry. The fetchers call the
 * app.callback interface members; each callback forwards those to these bodies.
 */
interface JoLinkEvents {
    default void onFailure() {}
    default void onUrlExtracted(String url) {}
    default void onError(String error) {}
    default void onVideoFound(String url, String name) {}
    default void onVideosFound(ArrayList urls, ArrayList names) {}
    default void onStreamReady(String url, String streamUrl) {}
    default void onQualitiesFound(ArrayList pairs) {}
    default void onVideoReady(String url, String name) {}
    default void onLoadFailed(String url) {}
    default void onLinksFound(ArrayList urls) {}
    default void onExtractionError(String error) {}
    default void onLinkReady(String link) {}
    default void onUrlsFound(ArrayList urls) {}
    default void onExtractFailed(String error) {}
    default void onUrlFound(String url) {}
    default void onFileReady(String url, String quality) {}
    default void onStreamError(String error) {}
    default void onStreamUrl(String url) {}
}
