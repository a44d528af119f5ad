package tasks;

/**
 * A drawing job that TaskRunnable (kind 0) runs later.
 */
public interface PathDrawer extends Runnable {
    static void execute(PathDrawer drawer) {
        drawer.run();
    }
}
