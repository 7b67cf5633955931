/*
 * ValueHolder3 specialised to File, passing the given file to the superclass constructor.
 */
package unnamed;

import java.io.File;

public class FileValueHolder extends ValueHolder3<File> {
    public FileValueHolder(File file) {
        super(file);
    }
}
