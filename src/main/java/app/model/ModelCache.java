package app.model;

import com.bumptech.glide.util.LruCache;

import java.util.ArrayDeque;
import java.util.Queue;

/**
 * Keeps the last 250 models by equality, so an equal model resolves to the instance stored first.
 */
public final class ModelCache<A, B> {
    public final LruCache<ModelKey<A>, B> cache = new LruCache<>(250);

    public static final class ModelKey<A> {
        /** Lookup keys handed back by callers; get reuses them. */
        public static final Queue<ModelKey<?>> KEY_QUEUE = new ArrayDeque<>();

        public A model;

        public static <A> ModelKey<A> get(A model) {
            ModelKey<A> key;
            synchronized (KEY_QUEUE) {
                key = (ModelKey<A>) KEY_QUEUE.poll();
            }
            if (key == null) {
                key = new ModelKey<>();
            }
            key.model = model;
            return key;
        }

        @Override
        public boolean equals(Object obj) {
            return obj instanceof ModelKey && model.equals(((ModelKey<?>) obj).model);
        }

        @Override
        public int hashCode() {
            return model.hashCode();
        }
    }
}
