/*
 * Lets a resource decoding pipeline treat a File as its own decoded result: the source is wrapped
 * unchanged in a FileResource.
 */
package file.resource;

import app.transform.Options;
import app.transform.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;

import java.io.File;
import java.io.IOException;

/**
 * A {@link app.transform.ResourceDecoder} that wraps a {@link File} in a {@link FileResource}.
 */
public final class FileDecoder implements ResourceDecoder {
  @Override
  public boolean handles(Object source, Options options) throws IOException {
    // The cast makes a non-File source throw ClassCastException; every File is accepted.
    File file = (File) source;
    return true;
  }

  @Override
  public Resource decode(Object source, int width, int height,
      Options options) throws IOException {
    // Width, height and options play no part in the result.
    File file = (File) source;
    return new FileResource(file);
  }
}
