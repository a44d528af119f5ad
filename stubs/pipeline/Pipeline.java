// Stands in for a Firebase internal that project code refers to under the name pipeline.Pipeline; no
// registry serves it, so it keeps only the members used and does nothing.
package pipeline;

public class Pipeline {
    public interface Stage {
        Object execute();
    }
}
