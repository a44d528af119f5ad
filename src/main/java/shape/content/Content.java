package shape.content;

import java.util.List;

/**
 * A part of a shape layer; it is told which contents come before and after it.
 */
public interface Content {
    void setContents(List<Content> contentsBefore, List<Content> contentsAfter);
}
