/*
 * Exposes a trim path's start, end and offset as animations registered on the layer. A change in
 * any of the three is passed on to every listener added through addListener, such as path contents
 * that must rebuild trimmed paths. No path is modified here; consumers read the animations and the
 * type.
 */
package shape.content;

import java.util.ArrayList;
import java.util.List;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.FloatKeyframeAnimation;
import com.airbnb.lottie.model.layer.BaseLayer;
import shape.model.TrimPathModel;

/**
 * Contains information about a trim path element.
 */
public final class TrimPathContent implements Content, BaseKeyframeAnimation.AnimationListener {
    /**
     * The list only grows: listeners are never removed and are called in the order they were
     * added.
     */
    public final ArrayList<BaseKeyframeAnimation.AnimationListener> listeners = new ArrayList<>();

    public final boolean hidden;
    public final TrimPathModel.TrimPathType type;
    public final FloatKeyframeAnimation start;
    public final FloatKeyframeAnimation end;
    public final FloatKeyframeAnimation offset;

    public TrimPathContent(BaseLayer layer, TrimPathModel trimPath) {
        hidden = trimPath.hidden;
        type = trimPath.type;
        start = (FloatKeyframeAnimation) trimPath.start.createAnimation();
        end = (FloatKeyframeAnimation) trimPath.end.createAnimation();
        offset = (FloatKeyframeAnimation) trimPath.offset.createAnimation();

        // All three animations are registered on the layer, and this content listens to each of
        // them.
        layer.addAnimation(start);
        layer.addAnimation(end);
        layer.addAnimation(offset);
        start.addUpdateListener(this);
        end.addUpdateListener(this);
        offset.addUpdateListener(this);
    }

    @Override
    public void onValueChanged() {
        // Each listener is notified once per change of any of the three values.
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onValueChanged();
        }
    }

    @Override
    public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
        // Do nothing
    }

    public void addListener(BaseKeyframeAnimation.AnimationListener listener) {
        listeners.add(listener);
    }
}
