/*
 * Draws a stroke whose color comes from a keyframe animation; the base stroke content handles cap,
 * join, miter, width, dash and opacity. Before each draw the color, and any color filter, are
 * applied to the inherited paint. Value callbacks can override the color or install a color filter
 * animation.
 */
package shape.content;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;

import animation.ColorFilterAnimation;
import animation.ColorKeyframeAnimation;
import app.draw.LottieValueCallback;
import layer.BaseLayer;
import lottie.LottieDrawable;
import lottie.LottieProperty;
import shape.model.StrokeModel;

public final class StrokeContent extends BaseStrokeContent {
  public final String name;
  public final boolean hidden;
  public final BaseLayer layer;
  public final ColorKeyframeAnimation colorAnimation;
  public ColorFilterAnimation colorFilterAnimation;

  public StrokeContent(LottieDrawable drawable, BaseLayer layer, StrokeModel stroke) {
    super(
        drawable,
        layer,
        stroke.cap.toPaintCap(),
        stroke.join.toPaintJoin(),
        stroke.miterLimit,
        stroke.opacity,
        stroke.width,
        stroke.lineDashPattern,
        stroke.dashOffset);
    this.layer = layer;
    name = stroke.name;
    hidden = stroke.hidden;
    // The color animation is registered with the layer, and this content listens to it so each
    // color change notifies the stroke.
    colorAnimation = (ColorKeyframeAnimation) stroke.color.createAnimation();
    colorAnimation.addUpdateListener(this);
    layer.addAnimation(colorAnimation);
  }

  @Override
  public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
    // A hidden stroke skips drawing entirely.
    if (hidden) {
      return;
    }
    // The color is recomputed from the animation on every draw, so nothing color-related is cached
    // here.
    paint.setColor(colorAnimation.getIntValue(colorAnimation.getStartValue(), colorAnimation.getEndValue()));
    // Once set, the filter stays on the paint; nothing here clears it.
    if (colorFilterAnimation != null) {
      paint.setColorFilter((ColorFilter) colorFilterAnimation.getValue());
    }
    super.draw(canvas, parentMatrix, parentAlpha);
  }

  @Override
  public String getName() {
    return name;
  }

  @Override
  public <T> void addValueCallback(T property, LottieValueCallback callback) {
    // The base class handles the shared stroke properties first.
    super.addValueCallback(property, callback);
    Integer strokeColor = 2;
    if (property == strokeColor) {
      colorAnimation.setValueCallback((LottieValueCallback<Integer>) callback);
    } else if (property == LottieProperty.COLOR_FILTER) {
      // A new color filter callback replaces the previous animation, which is removed from the
      // layer so it stops updating.
      if (colorFilterAnimation != null) {
        layer.removeAnimation(colorFilterAnimation);
      }
      colorFilterAnimation = new ColorFilterAnimation(null, (LottieValueCallback<ColorFilter>) callback);
      colorFilterAnimation.addUpdateListener(this);
      layer.addAnimation(colorFilterAnimation);
    }
  }
}
