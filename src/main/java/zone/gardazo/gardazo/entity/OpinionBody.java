package zone.gardazo.gardazo.entity;

/**
 * Body of submitOpinion: the feedback text.
 */
public class OpinionBody {
    private String content;

    public void setContent(String content) {
        this.content = content;
    }
}
