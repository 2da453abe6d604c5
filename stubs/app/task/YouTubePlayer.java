package app.task;

/** Stand-in (library internal with no app caller): The embedded YouTube player that listeners are told about. */
public interface YouTubePlayer {
    void loadVideo(String videoId, float startSeconds);

    void cueVideo(String videoId, float startSeconds);

    void play();

    void pause();

    void seekTo(float time);
}
