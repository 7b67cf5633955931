/*
 * Declares access to one stored string: reading, presence, timestamp, length, storing, adding,
 * clearing, removing and two listener registrations.
 */
package unnamed;

public interface TokenStore {


  public void clear();

  public String get();



  public boolean isPresent();


  public long getTimestamp();

  public int length();

  void addResultListener(ResultListener3 resultListener3);

  public boolean add(String value);

  public void remove();

  public void addListener(Listener value);

  public void store(String value);


}
