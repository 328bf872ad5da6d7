// Stand-in for BlurView (eightbitlab.com.blurview, not served): the settings returned by
// BlurView.setupWith. Nothing is blurred in this stand-in; the settings are kept on the controller.
package eightbitlab.com.blurview;

public interface BlurViewFacade {
    BlurViewFacade setBlurAlgorithm(RenderScriptBlur algorithm);

    BlurViewFacade setBlurRadius(float radius);

    BlurViewFacade setHasFixedTransformationMatrix(boolean hasFixedTransformationMatrix);

    BlurViewFacade setBlurAutoUpdate(boolean enabled);
}
