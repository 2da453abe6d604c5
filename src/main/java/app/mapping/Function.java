package app.mapping;

/**
 * The two-argument mapping that TaggedCallback tag 15 adapts to an array function (the pair
 * [title, source] becomes a SearchResult). No call builds tag 15; TaggedCallback only checks it.
 */
public interface Function {
}
