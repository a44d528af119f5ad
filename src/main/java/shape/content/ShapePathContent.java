/*
 * Supplies the path for a shape element: an animated path set to even-odd fill and trimmed by the
 * trim paths that apply to it. The result stays cached in path until the path animation or a
 * registered trim path reports a change. Such a change clears the cache and invalidates the
 * drawable. Trims and modifiers from setContents take effect only for paths built after that call.
 */
package shape.content;

import android.graphics.Path;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import animation.PathAnimation;
import layer.BaseLayer;
import lottie.LottieDrawable;
import shape.model.ShapeFillModel;
import shape.model.TrimPathModel;
import trim.PathTrimmer;

import java.util.ArrayList;
import java.util.List;

public final class ShapePathContent implements PathContent, BaseKeyframeAnimation.AnimationListener {
  public final boolean hidden;
  public final LottieDrawable drawable;
  public final PathAnimation pathAnimation;

  public final Path path = new Path();
  public final PathTrimmer trimmer = new PathTrimmer();

  public boolean pathCached;

  public ShapePathContent(LottieDrawable drawable, BaseLayer layer, ShapeFillModel shape) {
    this.drawable = drawable;
    hidden = shape.hidden;
    pathAnimation = new PathAnimation((List) shape.shapePath.keyframes);
    layer.addAnimation(pathAnimation);
    pathAnimation.addUpdateListener(this);
  }

  @Override
  public void onValueChanged() {
    pathCached = false;
    drawable.invalidateSelf();
  }

  @Override
  public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
    ArrayList<ShapeModifier> modifiers = null;
    for (int i = 0; i < contentsBefore.size(); i++) {
      Content content = contentsBefore.get(i);
      // Only simultaneous trim paths are applied here. This content listens to each of them, so a
      // trim change clears the cache.
      if (content instanceof TrimPathContent
          && ((TrimPathContent) content).type == TrimPathModel.TrimPathType.SIMULTANEOUSLY) {
        ((ArrayList) trimmer.trimPaths).add((TrimPathContent) content);
        ((TrimPathContent) content).addListener(this);
      } else if (content instanceof ShapeModifier) {
        if (modifiers == null) {
          modifiers = new ArrayList<>();
        }
        modifiers.add(((ShapeModifier) content));
      }
    }
    // Modifiers such as corner rounding go to the path animation; the value is null when none
    // precede this content.
    pathAnimation.shapeModifiers = modifiers;
  }

  @Override
  public Path getPath() {
    if (pathCached) {
      return path;
    }

    path.reset();

    // A hidden shape caches an empty path.
    if (hidden) {
      pathCached = true;
      return path;
    }

    Path shapePath = pathAnimation.getValue();
    // A missing animated path returns an empty path without caching it, so the next call tries
    // again.
    if (shapePath == null) {
      return path;
    }
    path.set(shapePath);
    path.setFillType(Path.FillType.EVEN_ODD);

    trimmer.trim(path);

    pathCached = true;

    return path;
  }
}
