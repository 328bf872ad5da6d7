// Stand-in for BlurView (eightbitlab.com.blurview, not served): names the blur algorithm in
// BlurViewFacade.setBlurAlgorithm. This stand-in does not blur, so it holds nothing.
package eightbitlab.com.blurview;

import android.content.Context;

public class RenderScriptBlur {
    public RenderScriptBlur(Context context) {
    }
}
