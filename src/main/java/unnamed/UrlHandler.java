/*
 * Callback for code that receives a URL string and acts on it.
 */
package unnamed;

public interface UrlHandler
{
    void handleUrl(String url);
}
