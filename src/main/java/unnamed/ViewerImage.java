package unnamed;

/**
 * One image handed to the full-screen ImageViewer: its url and the id of the thumbnail it came
 * from.
 */
public class ViewerImage {

    private String url;
    private Integer id;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }
}
