// Stand-in for androidx.camera.view.PreviewView (CameraX view): a FrameLayout holding the TextureView the camera draws into.
package androidx.camera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Size;
import android.view.TextureView;
import android.widget.FrameLayout;

public class PreviewView extends FrameLayout {

    public enum ScaleType { FILL_CENTER, FIT_CENTER }

    public final TextureView textureView;
    /** Size of the camera frames as shown (width by height on screen); set by the camera before the preview starts. */
    public Size previewSize;
    ScaleType scaleType = ScaleType.FILL_CENTER;

    public PreviewView(Context context) {
        this(context, null);
    }

    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textureView = new TextureView(context);
        addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setScaleType(ScaleType type) {
        scaleType = type;
        applyScale();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        applyScale();
    }

    /** Fills the view (cropping) or fits the frame inside it, keeping the frame's aspect ratio. */
    void applyScale() {
        if (previewSize == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        float ratio = (float) previewSize.getWidth() / previewSize.getHeight() * getHeight() / getWidth();
        float scaleX = scaleType == ScaleType.FIT_CENTER ? Math.min(ratio, 1f) : Math.max(ratio, 1f);
        textureView.setScaleX(scaleX);
        textureView.setScaleY(scaleX / ratio);
    }
}
