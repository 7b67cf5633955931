/*
 * A FileCache that stores nothing: getFile always returns null, and put never invokes its
 * callback.
 */
package unnamed;

import java.io.File;

public class NoOpCache implements FileCache {
    @Override
    public File getFile(Key2 key) {
        return (File) null;
    }

    @Override
    public void put(Key2 key, Callback callback) {

    }

}
