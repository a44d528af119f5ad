/*
 * Holds a non-null File as a resource, and get returns that same File.
 */
package file.resource;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.Preconditions;

import java.io.File;

/**
 * A simple {@link cache.tags.Resource} wrapping {@link File} objects.
 */
public final class FileResource implements Resource {
  public final File file;

  public FileResource(File file) {
    // A null file fails here at construction rather than later in get.
    Preconditions.checkNotNull(file, "Argument must not be null");
    this.file = file;
  }

  @Override
  public Class<File> getResourceClass() {
    return (Class<File>) file.getClass();
  }

  @Override
  public Object get() {
    return file;
  }

  @Override
  public int getSize() {
    // A fixed size of 1 is reported whatever the file's length on disk.
    return 1;
  }

  @Override
  public void recycle() {
    // Do nothing.
  }
}
