/*
 * Touch listener that gives the touched view focus if it lacks it, and returns false so the event
 * still reaches normal handling.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

public class FocusOnTouchListener implements View.OnTouchListener {
   public FocusOnTouchListener(FocusHost host) {
   }

   @Override
   public boolean onTouch(View v, MotionEvent event) {
      if (!v.hasFocus()) {
         v.requestFocus();
      }

      return false;
   }
}
